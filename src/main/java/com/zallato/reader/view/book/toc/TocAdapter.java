/*
 * Feeds a two-level table of contents to an ExpandableListView. First-level chapters are the
 * groups, and each group's children are the second-level entries stored in subChapters under that
 * chapter's page number. Rows are built through view holders and show a title, a page label padded
 * to three digits, an optional description and, when thumbnails are on, a bitmap looked up by
 * page. Highlighting compares each row's one-based page with the zero-based currentPage and
 * lastPage given to setHighlightedPages. reload swaps all three data sources for the ones
 * ReaderFacade currently holds, and thumbBitmaps arrives separately.
 */
package com.zallato.reader.view.book.toc;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zallato.reader.Drawables;
import com.zallato.reader.LayoutIds;
import com.zallato.reader.ReaderFacade;
import com.zallato.reader.ViewIds;
import com.zallato.reader.view.book.model.QPContentOutlineItem;

import java.util.HashMap;
import java.util.List;
import java.util.Vector;

public class TocAdapter extends BaseExpandableListAdapter {
	private final LayoutInflater inflater;
	/**
	 * Group rows in display order; each item's page is also the key into subChapters and
	 * thumbPaths.
	 */
	private List<QPContentOutlineItem> chapters;
	/**
	 * Second-level entries keyed by their parent chapter's page number; a missing key means the
	 * chapter has no children.
	 */
	private HashMap<Integer, List<QPContentOutlineItem>> subChapters;
    /**
     * Thumbnail paths keyed by page. Rows only test whether a path is non-empty, and the image
     * itself comes from thumbBitmaps.
     */
    private HashMap<Integer, String> thumbPaths;
    /**
     * Stays null until setThumbBitmaps is called, and rows that show a thumbnail read from it.
     */
    private HashMap<Integer, Bitmap> thumbBitmaps;
    /**
     * Zero-based page indexes to highlight. A row matches when its page minus one equals either
     * value.
     */
    private int currentPage;
    private int lastPage;
    private boolean showThumbs = false;

    public TocAdapter(LayoutInflater inflater, Vector<QPContentOutlineItem> items, List<QPContentOutlineItem> chapters,
                      HashMap<Integer, List<QPContentOutlineItem>> subChapters, boolean showThumb,
                      HashMap<Integer, String> thumbPaths) {
        this.inflater = inflater;
        this.chapters = chapters;
        this.subChapters = subChapters;
        this.showThumbs = showThumb;
        this.thumbPaths = thumbPaths;
	}

	/**
	 * A child of -1 returns the chapter itself. Any other value indexes that chapter's sub-list,
	 * which must then exist under the chapter's page.
	 */
	public QPContentOutlineItem getItem(int group, int child) {
		int page = chapters.get(group).page;
		return child == -1 ? chapters.get(group) : subChapters.get(page).get(child);
	}

    public void reload() {
        // Only the references change here. Nothing notifies the attached list, so any redraw has
        // to come from the caller.
        this.chapters = ReaderFacade.getContentOutline().firstLevelOutLines;
        this.subChapters = ReaderFacade.getContentOutline().secondLevelOutLines;
        this.thumbPaths = ReaderFacade.getContentOutline().thumbImages;
    }

    public void setThumbBitmaps(HashMap<Integer, Bitmap> bitmaps) {
        thumbBitmaps = bitmaps;
    }

    /**
     * Scans the group's children in order and stops at the first one on page currentPage + 1 or
     * lastPage + 1. For example, with currentPage 4 and lastPage 5, a child on page 5 or 6 makes
     * this true, and a group with no children returns false.
     */
    public boolean containsHighlight(int group) {
        boolean containHighlighted = false;
        for(int child = 0; child < getChildrenCount(group); child++) {
            if((getItem(group, child) != null && getItem(group, child).page == currentPage + 1)
                    || getItem(group, child).page == lastPage + 1) {
                containHighlighted = true;
                break;
            }
        }

        return containHighlighted;
    }

    /**
     * Stores both indexes for the next bind and returns current unchanged. Rows already on screen
     * keep their colours until they are rebound.
     */
    public int setHighlightedPages(int current, int last) {
        lastPage = last;
        currentPage = current;
        return currentPage;
    }

    public HashMap<Integer, Bitmap> getThumbBitmaps() {
        return thumbBitmaps;
    }

    /**
     * Uses the same lookup as getItem, keyed by the chapter's page.
     */
    @Override
	public Object getChild(int group, int child) {
		int page = chapters.get(group).page;
		return subChapters.get(page).get(child);
	}

	@Override
	public long getChildId(int group, int child) {
		return child;
	}

	@Override
	public View getChildView(int group, int child, boolean isLastChild, View convertView, ViewGroup parent) {
		// subIndex is the child's own page number. It keys the thumbnail lookups and drives both
		// the page label and the highlight.
		int page = chapters.get(group).page;
        int subIndex = subChapters.get(page).get(child).page;

        ChildViewHolder holder;
        // A null convertView means no recycled row is available, so the sub-row layout is inflated
        // once and its views are cached in a holder on the tag. Otherwise the cached holder is
        // reused.
        if(convertView == null) {
            convertView = inflater.inflate(LayoutIds.outline_sublist, null);
            holder = new ChildViewHolder(this);
            holder.thumb = (ImageView)convertView.findViewById(ViewIds.sub_thumb);
            holder.titleView = (TextView)convertView.findViewById(ViewIds.sub_title);
            holder.pageView = (TextView)convertView.findViewById(ViewIds.sub_page);
            holder.descView = (TextView)convertView.findViewById(ViewIds.sub_decs);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder)convertView.getTag();
        }
        // Clears only the title and page text. Padding, description and colour carry over from a
        // recycled row unless set below; the thumbnail is cleared here.
        holder.reset();
        holder.thumb.setImageBitmap(null);
        if(showThumbs) {
            String thumbPath = thumbPaths.get(subIndex);
            // Rows with a thumbnail path indent their text 65 px to clear the image, and rows
            // without one indent it 10 px. A description splits the vertical padding between title
            // and description, while a row without one pushes the title down 30 px.
            if(thumbPath != null && !thumbPath.isEmpty()) {
                if(null != subChapters.get(page).get(child).description && !subChapters.get(page).get(child).description.isEmpty()) {
                    holder.titleView.setPadding(65, 10, 0, 10);
                    holder.descView.setPadding(65, 10, 0, 10);
                    holder.descView.setText(subChapters.get(page).get(child).description);
                } else {
                    holder.titleView.setPadding(65, 30, 0, 0);
                    holder.descView.setText("");
                }
                // thumbBitmaps comes separately through setThumbBitmaps. If the page has no
                // bitmap, the ImageView stays empty.
                Bitmap thumb = thumbBitmaps.get(subIndex);
                if(thumb != null) {
                    holder.thumb.setImageBitmap(thumb);
                }
            } else {
                if(null != subChapters.get(page).get(child).description && !subChapters.get(page).get(child).description.isEmpty()) {
                    holder.titleView.setPadding(10, 10, 0, 0);
                    holder.descView.setPadding(10, 0, 0, 10);
                    holder.descView.setText(subChapters.get(page).get(child).description);
                } else {
                    holder.descView.setText("");
                    holder.titleView.setPadding(10, 30, 0, 0);
                }
            }
        }
        // The title is set on every row, whatever the thumbnail mode.
        holder.titleView.setText(subChapters.get(page).get(child).title);
        // The page is padded to three digits between dashes: 7 gives -007-, 42 gives -042- and 123
        // gives -123-.
        if(subIndex < 10) {
            holder.pageView.setText("-00" + String.valueOf(subIndex) + "-");
        } else if(subIndex >= 10 && subIndex < 100) {
            holder.pageView.setText("-0" + String.valueOf(subIndex) + "-");
        } else if(subIndex >= 100) {
            holder.pageView.setText("-" + String.valueOf(subIndex) + "-");
        }
        // The minus one converts the one-based page to the zero-based index. With currentPage 4, a
        // child on page 5 is drawn in red 0xCC0000 and the others in dark grey 0x333333; the
        // description colour changes only when a description exists.
        if(subIndex - 1 == currentPage || subIndex - 1== lastPage) {
            holder.titleView.setTextColor(Color.rgb(0xcc, 0x00, 0x00));
            holder.pageView.setTextColor(Color.rgb(0xcc, 0x00, 0x00));
            if(holder.descView != null && subChapters.get(page).get(child).description != null
                    && !subChapters.get(page).get(child).description.isEmpty()) {
                holder.descView.setTextColor(Color.rgb(0xcc, 0x00, 0x00));
            }
        } else {
            holder.titleView.setTextColor(Color.rgb(0x33, 0x33, 0x33));
            holder.pageView.setTextColor(Color.rgb(0x33, 0x33, 0x33));
            if(holder.descView != null && subChapters.get(page).get(child).description != null
                    && !subChapters.get(page).get(child).description.isEmpty()) {
                holder.descView.setTextColor(Color.rgb(0x33, 0x33, 0x33));
            }
        }

		return convertView;
	}

	/**
	 * A chapter with no entry under its page in subChapters has zero children, which also gives
	 * its group the empty indicator in getGroupView.
	 */
	@Override
	public int getChildrenCount(int group) {
        int page = chapters.get(group).page;
		return subChapters.get(page) != null ? subChapters.get(page).size() : 0;
	}

	@Override
	public Object getGroup(int group) {
		return chapters.get(group);
	}

    @Override
    public int getGroupCount() {
        return chapters.size();
    }

    @Override
    public long getGroupId(int group) {
        return group;
    }

    /**
     * page is the chapter's own page number. It keys the chapter's thumbnail and sub-list and is
     * the source of its label.
     */
    @Override
    public View getGroupView(int group, boolean isExpanded, View convertView, ViewGroup parent) {
        int page = chapters.get(group).page;

        GroupViewHolder holder;
        // Uses the same holder pattern as child rows, but with the chapter-row layout, which adds
        // the group icon.
        if (convertView == null) {
            convertView = inflater.inflate(LayoutIds.outline_entry, null);
            holder = new GroupViewHolder(this);
            holder.groupIcon = (ImageView)convertView.findViewById(ViewIds.group_icon);
            holder.thumb = (ImageView)convertView.findViewById(ViewIds.thumb);
            holder.titleView = (TextView)convertView.findViewById(ViewIds.title);
            holder.pageView = (TextView)convertView.findViewById(ViewIds.page);
            holder.descView = (TextView)convertView.findViewById(ViewIds.decs);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder)convertView.getTag();
        }

        holder.reset();
        holder.thumb.setImageBitmap(null);
        if(showThumbs) {
            String thumbPath = thumbPaths.get(page);
            // Thumbnail rows indent the text 104 px and plain rows 34 px, wider than the child-row
            // insets of 65 and 10.
            if(thumbPath != null && !thumbPath.isEmpty()) {
                if(null != chapters.get(group).description && !chapters.get(group).description.isEmpty()) {
                    holder.titleView.setPadding(104, 10, 0, 0);
                    holder.descView.setPadding(104, 0, 0, 10);
                    holder.descView.setText(chapters.get(group).description);
                } else {
                    holder.descView.setText("");
                    holder.titleView.setPadding(104, 30, 0, 0);
                }
                Bitmap thumb = thumbBitmaps.get(page);
                if(thumb != null) {
                    holder.thumb.setImageBitmap(thumb);
                }
            } else {
                if(null != chapters.get(group).description && !chapters.get(group).description.isEmpty()) {
                    holder.titleView.setPadding(34, 10, 0, 0);
                    holder.descView.setPadding(34, 0, 0, 10);
                    holder.descView.setText(chapters.get(group).description);
                } else {
                    holder.titleView.setPadding(34, 30, 0, 0);
                    holder.descView.setText("");
                }
            }
        }
        holder.titleView.setText(chapters.get(group).title);
        if(page < 10) {
            holder.pageView.setText("-00" + String.valueOf(page) + "-");
        } else if(page >= 10 && page < 100) {
            holder.pageView.setText("-0" + String.valueOf(page) + "-");
        } else if(page >= 100) {
            holder.pageView.setText("-" + String.valueOf(page) + "-");
        }
        Log.d("ida","groupPosition--"+group + ",childCount--" + getChildrenCount(group));
        // Only groups with children get a clickable indicator. Its listener captures isExpanded at
        // bind time, so a click toggles away from the state that was drawn.
        if (getChildrenCount(group) > 0) {
            // Indicator group by state
            if (isExpanded) {
                holder.groupIcon.setImageResource(Drawables.expend_open);
            } else {
                holder.groupIcon.setImageResource(Drawables.expend_close);
            }
            holder.groupIcon.setFocusable(false);
            holder.groupIcon.setClickable(true);
            holder.groupIcon.setOnClickListener(new GroupToggleListener(this, isExpanded, parent, group));
        } else {
            // Childless groups show the empty indicator image.
            holder.groupIcon.setImageResource(Drawables.expend_none);
        }
        // When a child of this group also matches a highlighted page, return early so the group
        // row is not highlighted.
        if(page - 1 == currentPage || page - 1 == lastPage) {
            // For example, with currentPage 4 and a chapter on page 5 that also has a child on
            // page 5, the group row stays grey and the child row carries the red highlight.
            if(containsHighlight(group)) {
                holder.pageView.setTextColor(Color.rgb(0x33, 0x33, 0x33));
                if(holder.descView != null) {
                    holder.descView.setTextColor(Color.rgb(0x33, 0x33, 0x33));
                }
                holder.titleView.setTextColor(Color.rgb(0x33, 0x33, 0x33));
                return convertView;
            }
            holder.pageView.setTextColor(Color.rgb(0xcc, 0x00, 0x00));
            if(holder.descView != null) {
                holder.descView.setTextColor(Color.rgb(0xcc, 0x00, 0x00));
            }
            holder.titleView.setTextColor(Color.rgb(0xcc, 0x00, 0x00));
        } else {
            holder.pageView.setTextColor(Color.rgb(0x33, 0x33, 0x33));
            if(holder.descView != null) {
                holder.descView.setTextColor(Color.rgb(0x33, 0x33, 0x33));
            }
            holder.titleView.setTextColor(Color.rgb(0x33, 0x33, 0x33));
        }

        return convertView;
    }

    /**
     * Ids are plain positions: groups use their group index, and children use their index within
     * the group.
     */
    @Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public boolean isChildSelectable(int group, int child) {
		return true;
	}
}
