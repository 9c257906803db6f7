/*
 * Carries one book's library record: descriptive text, a server id, type and download state codes,
 * reading position, times and sizes, plus an in-memory cover Bitmap. Sizes are Strings rather than
 * numbers, and the four size fields start as "0" while every other reference field starts null.
 * Every accessor just stores or returns its field.
 */
package com.zallato.reader.model.library.core;

import android.graphics.Bitmap;

public class Book {

	private String bookAuthor;
	private String bookDes;
	private String bookName;
	private String bookOrientation;
	private int bookServerId;
	/**
	 * Spelled bookThumbanil, and its getter and setter keep that spelling.
	 */
	private String bookThumbanil;
	private int bookType;
	/**
	 * The setter keeps the Bitmap object it is given, and the getter returns that same object
	 * rather than a copy.
	 */
	private Bitmap coverImage;
	private String createTime;
	/**
	 * An int code with nothing here defining its values; it is 0 until set.
	 */
	private int downloadState;
	/**
	 * Starts as "0", so getDownloadedSize returns a non-null string before any setter runs;
	 * passing null later makes it null again.
	 */
	private String downloadedSize = "0";
	private String expiredTime;
	/**
	 * Like the other size strings, it is never parsed here, so "1024" and "1,024" are both stored
	 * as given.
	 */
	private String hasZipSize = "0";
	/**
	 * Starts at 0 and is not checked against any page count.
	 */
	private int lastReadPageNumber;
	/**
	 * Times are kept as Strings and no format is checked.
	 */
	private String lastReadTime;
	private String totalSize = "0";
	private String zipSize = "0";

	public String getBookAuthor() {
		return bookAuthor;
	}

	public String getBookDes() {
		return bookDes;
	}

	public String getBookName() {
		return bookName;
	}

	public String getBookOrientation() {
		return bookOrientation;
	}

	public int getBookServerId() {
		return bookServerId;
	}

	public String getBookThumbanil() {
		return bookThumbanil;
	}

	public int getBookType() {
		return bookType;
	}

	public Bitmap getCoverImage() {
		return coverImage;
	}

	public String getCreateTime() {
		return createTime;
	}

	public int getDownloadState() {
		return downloadState;
	}

	public String getDownloadedSize() {
		return downloadedSize;
	}

	public String getExpiredTime() {
		return expiredTime;
	}

	public String getHasZipSize() {
		return hasZipSize;
	}

	public int getLastReadPageNumber() {
		return lastReadPageNumber;
	}

	public String getLastReadTime() {
		return lastReadTime;
	}

	public String getTotalSize() {
		return totalSize;
	}

	public String getZipSize() {
		return zipSize;
	}

	public void setBookAuthor(String bookAuthor) {
		this.bookAuthor = bookAuthor;
	}

	public void setBookDes(String bookDes) {
		this.bookDes = bookDes;
	}

	public void setBookName(String bookName) {
		this.bookName = bookName;
	}

	public void setBookOrientation(String bookOrientation) {
		this.bookOrientation = bookOrientation;
	}

	public void setBookServerId(int bookServerId) {
		this.bookServerId = bookServerId;
	}

	public void setBookThumbanil(String bookThumbanil) {
		this.bookThumbanil = bookThumbanil;
	}

	public void setBookType(int bookType) {
		this.bookType = bookType;
	}

	public void setCoverImage(Bitmap coverImage) {
		this.coverImage = coverImage;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setDownloadState(int downloadState) {
		this.downloadState = downloadState;
	}

	public void setDownloadedSize(String downloadedSize) {
		this.downloadedSize = downloadedSize;
	}

	public void setExpiredTime(String expiredTime) {
		this.expiredTime = expiredTime;
	}

	public void setHasZipSize(String hasZipSize) {
		this.hasZipSize = hasZipSize;
	}

	public void setLastReadPageNumber(int lastReadPageNumber) {
		this.lastReadPageNumber = lastReadPageNumber;
	}

	public void setLastReadTime(String lastReadTime) {
		this.lastReadTime = lastReadTime;
	}

	public void setTotalSize(String totalSize) {
		this.totalSize = totalSize;
	}

	public void setZipSize(String zipSize) {
		this.zipSize = zipSize;
	}
}
