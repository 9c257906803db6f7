package com.zallato.reader.view.book.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The book's table of contents: chapters, their sections keyed by the chapter's page, and the
 * thumbnail of each page that has one.
 */
public class QPContentOutline {
	public List<QPContentOutlineItem> firstLevelOutLines = new ArrayList<QPContentOutlineItem>();
	public HashMap<Integer, List<QPContentOutlineItem>> secondLevelOutLines = new HashMap<Integer, List<QPContentOutlineItem>>();
	public HashMap<Integer, String> thumbImages = new HashMap<Integer, String>();
}
