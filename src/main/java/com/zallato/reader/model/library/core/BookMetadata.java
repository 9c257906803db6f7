/*
 * Holds per-book reading and sharing options keyed by a server id: page-turn and animation
 * settings, spacing between pages, table-of-contents data and on/off switches for features. The
 * switches are Boolean wrappers, so each can be null, true or false, and a never-set switch is
 * null rather than false. Every accessor simply stores or returns its field.
 */
package com.zallato.reader.model.library.core;

/**
 * 
 * @Description: 电子书的一些元数据
 * 
 */
public class BookMetadata {
	/**
	 * The alpha, color and width between pages are all kept as Strings and never parsed, so "0.5",
	 * "#FFFFFF" or any other text is accepted alike.
	 */
	private String alphaBetweenPages;
	private String animation;
	/**
	 * Starts at 0 until set. Book has an int field of the same name, but nothing here links the
	 * two objects.
	 */
	private int bookServerId;
	/**
	 * A null Boolean that is unboxed, as in if (m.getBookmarkEnable()), throws
	 * NullPointerException. Boolean.TRUE.equals(m.getBookmarkEnable()) treats a null value as
	 * false instead. The same holds for every Boolean switch in this class.
	 */
	private Boolean bookmarkEnable;
	private String colorBetweenPages;
	private String description;
	private Boolean emailEnable;
	private Boolean highlightEnable;
	private Boolean imageTOCEnabled;
	/**
	 * Kept as a String under this name, with no parsing.
	 */
	private String mindex;
	private String orientation;
	/**
	 * Stored next to animation as a separate String; nothing here makes the two agree.
	 */
	private String pageTurningEffect;
	private Boolean readingProgressBarEnable;
	private String share;
	/**
	 * Like the other switches, it starts as null rather than false until its setter is called.
	 */
	private Boolean sinaEnable;
	private Boolean tencentEnable;
	private Boolean textSearchEnable;
	private Boolean textTOCEnabled;
	/**
	 * The table of contents is held as a single String, and nothing here splits or checks it.
	 */
	private String toc;
	private String widthBetweenPages;

	public String getAlphaBetweenPages() {
		return alphaBetweenPages;
	}

	public String getAnimation() {
		return animation;
	}

	public int getBookServerId() {
		return bookServerId;
	}

	public Boolean getBookmarkEnable() {
		return bookmarkEnable;
	}

	public String getColorBetweenPages() {
		return colorBetweenPages;
	}

	public String getDescription() {
		return description;
	}

	public Boolean getEmailEnable() {
		return emailEnable;
	}

	public Boolean getHighlightEnable() {
		return highlightEnable;
	}

	public Boolean getImageTOCEnabled() {
		return imageTOCEnabled;
	}

	public String getMindex() {
		return mindex;
	}

	public String getOrientation() {
		return orientation;
	}

	public String getPageTurningEffect() {
		return pageTurningEffect;
	}

	public Boolean getReadingProgressBarEnable() {
		return readingProgressBarEnable;
	}

	public String getShare() {
		return share;
	}

	public Boolean getSinaEnable() {
		return sinaEnable;
	}

	public Boolean getTencentEnable() {
		return tencentEnable;
	}

	public Boolean getTextSearchEnable() {
		return textSearchEnable;
	}

	public Boolean getTextTOCEnabled() {
		return textTOCEnabled;
	}

	public String getToc() {
		return toc;
	}

	public String getWidthBetweenPages() {
		return widthBetweenPages;
	}

	public void setAlphaBetweenPages(String alphaBetweenPages) {
		this.alphaBetweenPages = alphaBetweenPages;
	}

	public void setAnimation(String animation) {
		this.animation = animation;
	}

	public void setBookServerId(int bookServerId) {
		this.bookServerId = bookServerId;
	}

	public void setBookmarkEnable(Boolean bookmarkEnable) {
		this.bookmarkEnable = bookmarkEnable;
	}

	public void setColorBetweenPages(String colorBetweenPages) {
		this.colorBetweenPages = colorBetweenPages;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setEmailEnable(Boolean emailEnable) {
		this.emailEnable = emailEnable;
	}

	public void setHighlightEnable(Boolean highlightEnable) {
		this.highlightEnable = highlightEnable;
	}

	public void setImageTOCEnabled(Boolean imageTOCEnabled) {
		this.imageTOCEnabled = imageTOCEnabled;
	}

	public void setMindex(String mindex) {
		this.mindex = mindex;
	}

	public void setOrientation(String orientation) {
		this.orientation = orientation;
	}

	public void setPageTurningEffect(String pageTurningEffect) {
		this.pageTurningEffect = pageTurningEffect;
	}

	public void setReadingProgressBarEnable(Boolean readingProgressBarEnable) {
		this.readingProgressBarEnable = readingProgressBarEnable;
	}

	public void setShare(String share) {
		this.share = share;
	}

	public void setSinaEnable(Boolean sinaEnable) {
		this.sinaEnable = sinaEnable;
	}

	public void setTencentEnable(Boolean tencentEnable) {
		this.tencentEnable = tencentEnable;
	}

	public void setTextSearchEnable(Boolean textSearchEnable) {
		this.textSearchEnable = textSearchEnable;
	}

	public void setTextTOCEnabled(Boolean textTOCEnabled) {
		this.textTOCEnabled = textTOCEnabled;
	}

	public void setToc(String toc) {
		this.toc = toc;
	}

	public void setWidthBetweenPages(String widthBetweenPages) {
		this.widthBetweenPages = widthBetweenPages;
	}
}
