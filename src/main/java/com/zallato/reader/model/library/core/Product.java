/*
 * Holds one product's display and purchase details: names, author, catalog id, price, release
 * date, state and download progress, plus lists of durations and previews. It implements
 * Serializable, and only the cover Bitmap is left out of serialization. The lists and the Bitmap
 * are stored and returned by reference, and no accessor validates or derives anything.
 */
package com.zallato.reader.model.library.core;

import android.graphics.Bitmap;

import java.io.Serializable;
import java.util.List;

/**
 * 
 * @Description: 产品展示信息
 * 
 */
public class Product implements Serializable {

	/**
	 * A fixed version id. If it is changed, data serialized under the old value fails to
	 * deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	private String allowDeviceType;
	private String appPlatform;
	private String author;
	private String catalogID;
	/**
	 * Marked transient, so Java serialization skips it. A deserialized Product has coverImage null
	 * while every other field is restored, and the image must be set again.
	 */
	private transient Bitmap coverImage;
	private String description;
	/**
	 * An int with no range enforced, so nothing here keeps it within 0 to 100; it starts at 0.
	 */
	private int downloadProgress;
	private String downloadSize;
	/**
	 * Duration implements Serializable, so a non-null list serializes only if the List
	 * implementation itself is serializable.
	 */
	private List<Duration> durations;
	/**
	 * Read through isFree() and false until set, separate from the price string.
	 */
	private boolean free;
	private String identifier;
	private String noticeNew;
	private String orderInfo;
	/**
	 * When this list is non-null, serializing the Product succeeds only if both the list and its
	 * elements are serializable.
	 */
	private List<ImageIds> previews;
	/**
	 * Kept as a String and never parsed, so a value such as "0.99" is not checked against free.
	 */
	private String price;
	private String productID;
	private String productName;
	private String reference;
	private String releaseDate;
	/**
	 * An int code with no values defined here; it is 0 until set.
	 */
	private int state;
	private String thumbnail;
	private String title;
	/**
	 * Starts at 0 and has no link to downloadProgress or downloadSize.
	 */
	private int totalPages;

	public String getAllowDeviceType() {
		return allowDeviceType;
	}

	public String getAppPlatform() {
		return appPlatform;
	}

	public String getAuthor() {
		return author;
	}

	public String getCatalogID() {
		return catalogID;
	}

	public Bitmap getCoverImage() {
		return coverImage;
	}

	public String getDescription() {
		return description;
	}

	public int getDownloadProgress() {
		return downloadProgress;
	}

	public String getDownloadSize() {
		return downloadSize;
	}

	public List<Duration> getDurations() {
		return durations;
	}

	public String getIdentifier() {
		return identifier;
	}

	public String getNoticeNew() {
		return noticeNew;
	}

	public String getOrderInfo() {
		return orderInfo;
	}

	public List<ImageIds> getPreviews() {
		return previews;
	}

	public String getPrice() {
		return price;
	}

	public String getProductID() {
		return productID;
	}

	public String getProductName() {
		return productName;
	}

	public String getReference() {
		return reference;
	}

	public String getReleaseDate() {
		return releaseDate;
	}

	public int getState() {
		return state;
	}

	public String getThumbnail() {
		return thumbnail;
	}

	public String getTitle() {
		return title;
	}

	public int getTotalPages() {
		return totalPages;
	}

	public boolean isFree() {
		return free;
	}

	public void setAllowDeviceType(String allowDeviceType) {
		this.allowDeviceType = allowDeviceType;
	}

	public void setAppPlatform(String appPlatform) {
		this.appPlatform = appPlatform;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public void setCatalogID(String catalogID) {
		this.catalogID = catalogID;
	}

	public void setCoverImage(Bitmap coverImage) {
		this.coverImage = coverImage;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setDownloadProgress(int downloadProgress) {
		this.downloadProgress = downloadProgress;
	}

	public void setDownloadSize(String downloadSize) {
		this.downloadSize = downloadSize;
	}

	public void setDurations(List<Duration> durations) {
		this.durations = durations;
	}

	public void setFree(boolean free) {
		this.free = free;
	}

	public void setIdentifier(String identifier) {
		this.identifier = identifier;
	}

	public void setNoticeNew(String noticeNew) {
		this.noticeNew = noticeNew;
	}

	public void setOrderInfo(String orderInfo) {
		this.orderInfo = orderInfo;
	}

	public void setPreviews(List<ImageIds> previews) {
		this.previews = previews;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setProductID(String productID) {
		this.productID = productID;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public void setReference(String reference) {
		this.reference = reference;
	}

	public void setReleaseDate(String releaseDate) {
		this.releaseDate = releaseDate;
	}

	public void setState(int state) {
		this.state = state;
	}

	public void setThumbnail(String thumbnail) {
		this.thumbnail = thumbnail;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTotalPages(int totalPages) {
		this.totalPages = totalPages;
	}

}
