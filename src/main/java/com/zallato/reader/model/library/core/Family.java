package com.zallato.reader.model.library.core;

import java.util.List;

/**
 * Families are not Serializable, but the Duration objects they hold are.
 */
public class Family {
	private String description;
	private List<Duration> durations;
	private String familyID;
	private String name;

	/**
	 * @return the description
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * @return the durations
	 */
	public List<Duration> getDurations() {
		// This returns the list passed to setDurations, not a copy, so changes through either
		// reference affect both. It is null until set.
		return durations;
	}

	/**
	 * @return the familyID
	 */
	public String getFamilyID() {
		return familyID;
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param description
	 *            the description to set
	 */
	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * @param durations
	 *            the durations to set
	 */
	public void setDurations(List<Duration> durations) {
		this.durations = durations;
	}

	/**
	 * @param familyID
	 *            the familyID to set
	 */
	public void setFamilyID(String familyID) {
		this.familyID = familyID;
	}

	/**
	 * @param name
	 *            the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}

}
