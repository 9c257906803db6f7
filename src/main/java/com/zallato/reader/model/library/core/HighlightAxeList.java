/*
 * Describes one highlight by account and book ids, page, color, text, note, identifier, modify
 * date, action type, upload flag and remove code. It also carries a List of HighlightInfo objects
 * in axeList. Nothing here keeps the single-entry fields consistent with the list's elements.
 */
package com.zallato.reader.model.library.core;

import java.util.List;

public class HighlightAxeList {
	private int accountID;
	private int actionType;
	/**
	 * Null until setAxeList is called. The setter keeps the caller's list reference, so later
	 * changes to that list show through getAxeList.
	 */
	private List<HighlightInfo> axeList;
	private int bookID;
	private String color;
	private String contentText;
	private String highlightIdentifier;
	/**
	 * Read through isUploaded() and written through setUploaded(); it is false on a new object.
	 */
	private boolean isUploaded;
	private String modifyDate;
	private String note;
	private int pageNumber;
	/**
	 * An int rather than a boolean, 0 until set, with no values defined here.
	 */
	private int remove;

	public int getAccountID() {
		return accountID;
	}

	public int getActionType() {
		return actionType;
	}

	public List<HighlightInfo> getAxeList() {
		return axeList;
	}

	public int getBookID() {
		return bookID;
	}

	public String getColor() {
		return color;
	}

	public String getContentText() {
		return contentText;
	}

	public String getHighlightIdentifier() {
		return highlightIdentifier;
	}

	public String getModifyDate() {
		return modifyDate;
	}

	public String getNote() {
		return note;
	}

	public int getPageNumber() {
		return pageNumber;
	}

	public int getRemove() {
		return remove;
	}

	public boolean isUploaded() {
		return isUploaded;
	}

	/**
	 * The parameter accountIdentifier is stored into accountID, and setBookID stores
	 * bookIdentifier into bookID the same way.
	 */
	public void setAccountID(int accountIdentifier) {
		this.accountID = accountIdentifier;
	}

	public void setActionType(int actionType) {
		this.actionType = actionType;
	}

	public void setAxeList(List<HighlightInfo> axeList) {
		this.axeList = axeList;
	}

	public void setBookID(int bookIdentifier) {
		this.bookID = bookIdentifier;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public void setContentText(String contentText) {
		this.contentText = contentText;
	}

	public void setHighlightIdentifier(String highlightIdentifier) {
		this.highlightIdentifier = highlightIdentifier;
	}

	public void setModifyDate(String modifyDate) {
		this.modifyDate = modifyDate;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public void setPageNumber(int pageNumber) {
		this.pageNumber = pageNumber;
	}

	public void setRemove(int remove) {
		this.remove = remove;
	}

	public void setUploaded(boolean isUploaded) {
		this.isUploaded = isUploaded;
	}

}
