/*
 * Shows a book's table of contents as an expandable list of groups and their child entries, and
 * keeps it in step with the reader's current page. The constructor wires an adapter over
 * collections this list owns, plus handlers for child taps, group taps and group expansion.
 * reloadOutline refreshes the adapter, expands and highlights the current page's group and, when
 * thumbnails are on, starts loading them. Loaded bitmaps come back through ThumbnailBitmapListener
 * into thumbBitmaps, followed by a redraw. The current page and entry pages both drop by one
 * before comparison, so page values kept here are zero-based.
 */
package com.zallato.reader.view.book.toc;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListView;

import com.zallato.reader.ColorRes;
import com.zallato.reader.ReaderFacade;
import com.zallato.reader.util.AsyncImageLoader;
import com.zallato.reader.util.BitmapCallback;
import com.zallato.reader.view.book.model.QPContentOutlineItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * Lint check off because the maps are keyed by Integer.
 */
@SuppressLint("UseSparseArrays")
public class ContentOutlineListView extends ExpandableListView {
	private List<QPContentOutlineItem> childItems;
	/**
	 * Zero-based page of the nearest entry before the current page, or -1 when an entry matches
	 * exactly or none precedes it.
	 */
	private int selectedPage;
	/**
	 * Group chosen by the last expandToCurrentPage, or -1 when none was chosen.
	 */
	private int selectedGroup;
	private boolean showThumbnails;
	TocView sidePanel;
	TocAdapter adapter;
	private HashMap<Integer, String> thumbImagePaths;
	private AsyncImageLoader thumbnailStore;
	/**
	 * Filled by ThumbnailBitmapListener as bitmaps arrive; given to the adapter in reloadOutline.
	 */
	HashMap<Integer, Bitmap> thumbBitmaps;
	BitmapCallback thumbListener;
	private HashMap<Integer, List<QPContentOutlineItem>> childrenByGroup;
	private Vector<QPContentOutlineItem> groupItems;
	private int bookId;

	public ContentOutlineListView(Context context, View view, TocView tocview,
			boolean flag, int id) {
		super(context);
		childItems = new ArrayList<QPContentOutlineItem>();
		childrenByGroup = new HashMap<Integer, List<QPContentOutlineItem>>();
		groupItems = new Vector<QPContentOutlineItem>();
		thumbImagePaths = new HashMap<Integer, String>();
		thumbBitmaps = new HashMap<Integer, Bitmap>();
		bookId = id;
		thumbListener = new ThumbnailBitmapListener(this);
		sidePanel = tocview;
		showThumbnails = flag;
		setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT));
		// The adapter gets this list's own collections and the thumbnail flag.
		adapter = new TocAdapter(LayoutInflater.from(context), groupItems,
				childItems, childrenByGroup, flag, thumbImagePaths);
		setCacheColorHint(Color.TRANSPARENT);
		setAdapter(adapter);
		setOnChildClickListener(new ChildClickHandler(this));
		setOnGroupClickListener(new GroupClickHandler(this));
		setChildDivider(getResources().getDrawable(ColorRes.line));
		setGroupIndicator(null);
		setClickable(true);
		setOnGroupExpandListener(new GroupExpandHandler(this));
	}

	/**
	 * Requests one load per entry of thumbImagePaths, passing the book id, the path and the
	 * integer key; needs thumbnailStore, which reloadOutline creates first.
	 */
	private void loadThumbnails() {
		if (thumbImagePaths == null || thumbImagePaths.size() <= 0)
			return;
		for (Iterator iterator = thumbImagePaths.entrySet().iterator(); iterator
				.hasNext();) {
			java.util.Map.Entry entry = (java.util.Map.Entry) iterator.next();
			int i = Integer.parseInt(entry.getKey().toString());
			String s = (String) entry.getValue();
			thumbnailStore.loadImageWithType(String.valueOf(bookId), s, i);
		}
	}

	final void redraw() {
		invalidate();
	}

	// Expands the group holding the current page; if no entry matches it
	// exactly, the group of the nearest preceding entry is used.
	public void expandToCurrentPage() {
		// Child index -1 addresses the group row itself, as in GroupClickHandler.
		int i = -1;
		selectedPage = -1;
		int j = adapter.getGroupCount();
		boolean flag = false;
		int k = ReaderFacade.getCurrentPage() - 1;
		// Parallel lists in visit order: keys "g-" for a group or "g-c" for a child, and their
		// zero-based pages.
		List list = new ArrayList();
		List list1 = new ArrayList();
		int l = 0;
		do {
			if (l >= j)
				break;
			list.add((new StringBuilder(String.valueOf(l))).append("-")
					.toString());
			list1.add(Integer.valueOf(adapter.getItem(l, i).page - 1));
			if (adapter.getItem(l, i).page - 1 == k) {
				expandGroup(l);
				selectedGroup = l;
				flag = true;
				break;
			}
			int i1 = 0;
			do {
				if (i1 >= adapter.getChildrenCount(l))
					break;
				list.add((new StringBuilder(String.valueOf(l))).append("-")
						.append(i1).toString());
				list1.add(Integer.valueOf(adapter.getItem(l, i1).page - 1));
				if (adapter.getItem(l, i1).page - 1 == k) {
					expandGroup(l);
					selectedGroup = l;
					flag = true;
					break;
				}
				i1++;
			} while (true);
			l++;
		} while (true);
		if (!flag) {
			selectedGroup = -1;
			// Example: entries on pages 0, 4 and 9 with k = 6 pick page 4 and the group parsed
			// from its key, "1-2" giving 1; k = 12 picks the last entry. This needs at least two
			// entries, and k below the first entry leaves the group at -1.
			for (int j1 = 0; j1 < list1.size() - 1; j1++) {
				if (k > ((Integer) list1.get(j1)).intValue()
						&& k < ((Integer) list1.get(j1 + 1)).intValue()) {
					selectedPage = ((Integer) list1.get(j1)).intValue();
					selectedGroup = Integer
							.valueOf(((String) list.get(j1))
									.substring(
											0,
											((String) list.get(j1))
													.lastIndexOf("-")));
				}
				if (k > ((Integer) list1.get(list1.size() - 1)).intValue()) {
					selectedPage = ((Integer) list1.get(list1.size() - 1))
							.intValue();
					selectedGroup = Integer.valueOf(((String) list
							.get(list1.size() - 1)).substring(0,
							((String) list.get(list1.size() - 1))
									.lastIndexOf("-")));
				}
			}

			if (selectedGroup != -1)
				expandGroup(selectedGroup);
		}
	}

	public void updateSelection() {
		// Order matters: expandToCurrentPage sets selectedGroup and selectedPage before they are
		// used.
		expandToCurrentPage();
		setSelectedGroup(selectedGroup);
		adapter.setHighlightedPages(ReaderFacade.getCurrentPage() - 1,
				selectedPage);
		adapter.notifyDataSetChanged();
	}

	public void reloadOutline() {
		// Reload first so the group and child counts scanned below are current.
		adapter.reload();
		expandToCurrentPage();
		setSelectedGroup(selectedGroup);
		adapter.setHighlightedPages(ReaderFacade.getCurrentPage() - 1,
				selectedPage);
		if (showThumbnails) {
			// The field now refers to the outline's own map, so a later clearData empties that
			// map.
			thumbImagePaths = ReaderFacade.getContentOutline().thumbImages;
			thumbnailStore = new AsyncImageLoader(thumbListener);
			loadThumbnails();
			adapter.setThumbBitmaps(thumbBitmaps);
		}
		adapter.notifyDataSetChanged();
	}

	public void clearData() {
		groupItems.clear();
		childItems.clear();
		childrenByGroup.clear();
		thumbImagePaths.clear();
		thumbBitmaps.clear();
	}

	public void setSelectedGroup(int i) {
		super.setSelectedGroup(i);
	}

	public void setSelectionFromTop(int i, int j) {
		super.setSelectionFromTop(i, j);
	}
}
