package com.zallato.reader.model.library.core;

import java.io.Serializable;

public class Duration implements Serializable {

	/**
	 * The fixed serialVersionUID lets previously serialized Durations be read back. Changing a
	 * field's type or this number breaks reading them.
	 */
	private static final long serialVersionUID = 5140337159450664833L;
	/**
	 * Duration and unit are separate Strings, so a length means nothing without its unit.
	 */
	private String duration;
	private String familyDurationID;
	private String identifier;
	private String unit;

	/**
	 * @return the duration
	 */
	public String getDuration() {
		return duration;
	}

	/**
	 * @return the familyDurationID
	 */
	public String getFamilyDurationID() {
		return familyDurationID;
	}

	/**
	 * @return the identifier
	 */
	public String getIdentifier() {
		return identifier;
	}

	/**
	 * @return the unit
	 */
	public String getUnit() {
		return unit;
	}

	/**
	 * @param duration
	 *            the duration to set
	 */
	public void setDuration(String duration) {
		this.duration = duration;
	}

	/**
	 * @param familyDurationID
	 *            the familyDurationID to set
	 */
	public void setFamilyDurationID(String familyDurationID) {
		this.familyDurationID = familyDurationID;
	}

	/**
	 * @param identifier
	 *            the identifier to set
	 */
	public void setIdentifier(String identifier) {
		this.identifier = identifier;
	}

	/**
	 * @param unit
	 *            the unit to set
	 */
	public void setUnit(String unit) {
		this.unit = unit;
	}

}
