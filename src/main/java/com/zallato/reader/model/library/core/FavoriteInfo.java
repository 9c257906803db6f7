/*
 * Records one saved favorite: a save time, a description, a page number, an int action type and
 * two flags, one for upload and one for deletion, all stored and returned as given.
 */
package com.zallato.reader.model.library.core;

public class FavoriteInfo{

	private String saveTime;
	private String description;
	private int pageNumber;
	private int actionType;
	/**
	 * Read through isUpload() and written through setUpload(); both this flag and delete start as
	 * false.
	 */
	private boolean isUpload;
	private boolean delete;

	public int getActionType() {
		return actionType;
	}

	public String getDescription() {
		return description;
	}

	public int getPageNumber() {
		return pageNumber;
	}

	public String getSaveTime() {
		return saveTime;
	}

	public boolean isDelete() {
		return delete;
	}

	public boolean isUpload() {
		return isUpload;
	}

	public void setActionType(int actionType) {
		this.actionType = actionType;
	}

	public void setDelete(boolean delete) {
		this.delete = delete;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setPageNumber(int pageNumber) {
		this.pageNumber = pageNumber;
	}

	public void setSaveTime(String saveTime) {
		this.saveTime = saveTime;
	}

	public void setUpload(boolean isUpload) {
		this.isUpload = isUpload;
	}

}
