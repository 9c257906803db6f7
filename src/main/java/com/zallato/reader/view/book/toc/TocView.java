/*
 * Hosts the reader's side panel, an inflated layout whose tab buttons sit over a ViewFlipper with
 * one page per enabled feature. Static flags on QPReaderActivity decide at construction which
 * pages are created and which buttons become visible, and the index page exists when audio or
 * video is enabled. selectTab flips the page, restyles all four buttons with the phone or pad
 * skin, and refreshes the newly shown page. Page turns from the lists come back through
 * syncWithState, which refreshes either the index or the content selection and then moves the
 * panel with SlidingPanelLayout.animatePanel. onLayout places the root layout at tocWidth, either
 * on screen or shifted fully to the left.
 */
package com.zallato.reader.view.book.toc;

import android.content.Context;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import com.zallato.reader.ColorRes;
import com.zallato.reader.Dimens;
import com.zallato.reader.Drawables;
import com.zallato.reader.LayoutIds;
import com.zallato.reader.ViewIds;
import com.zallato.reader.view.book.QPReaderActivity;

/**
 * Table of Contents view.
 * This view contains tabbed views: Table of Contents, Bookmarks, Notes and Index.
 */
public class TocView extends ViewGroup {

    /**
     * Package-visible so the tab and refresh listeners can stop its playback. It is null unless
     * audio or video is enabled.
     */
    QPIndexView indexView;
    private Button bookmarkButton;
    private Button contentButton;
    private OutlineListView noteView;
    private ViewFlipper contentFlipper;

    private RelativeLayout rootLayout;
    /**
     * Lets onLayout choose between placing the panel at x 0 and shifting it tocWidth to the left.
     */
    private boolean shown = true;
    /**
     * True when the inflated layout has no close button. It selects the pad or phone drawables,
     * and it is passed to the content, bookmark and note pages.
     */
    private boolean isPad = false;

	/**
	 * The owning sliding panel, which supplies content to the outline page and receives
	 * animatePanel calls.
	 */
	SlidingPanelLayout listener;
	/**
	 * Display height in pixels, read once at construction.
	 */
	public int screenHeight;
	public int tocWidth;
	private int bookId;
	private boolean showContent = false;
	private boolean showBookmark = false;
	private boolean showNote = false;
	private boolean showIndex = false;
	/**
	 * Holds the audio setting, while showIndexFlag holds the video one. Either flag makes
	 * showIndex true, and both are passed to QPIndexView.
	 */
	private boolean showNoteFlag = false;
	private boolean showIndexFlag = false;
	private Button indexButton;
	private Button noteButton;
	private ImageButton closeButton;
	private Context context;

    private ContentOutlineListView contentView;
    private BookmarkListView bookmarkView;
    /**
     * The currently selected tab button. selectTab skips work when it is passed again, and
     * refreshSelected and onTabAction compare against it.
     */
    private View selectedView;

    /**
     * Static, so shared by all instances. reloadOutlines clears it. syncWithState uses it to choose
     * between reloadIndex and refreshContentIfShown.
     */
    public static boolean pendingRefresh;

    /**
     * A single listener instance is shared by all four tab buttons.
     */
    View.OnClickListener buttonClickListener = new TocButtonClickListener(this);
    boolean busy = false;

    public TocView(Context activity, SlidingPanelLayout parent, int bookId) {
        super(activity);

        this.showContent = QPReaderActivity.textTocEnabled;
        this.showBookmark = QPReaderActivity.bookmarkEnabled;
        this.showNote = QPReaderActivity.highlightNoteEnabled;
        this.showNoteFlag = QPReaderActivity.audioEnabled;
        this.showIndexFlag = QPReaderActivity.videoEnabled;
        
        // The index tab appears when audio or video is enabled.
        if(showNoteFlag || showIndexFlag) {
        	showIndex = true;
        }
        context = activity;
        listener = parent;
        this.bookId = bookId;

        rootLayout = (RelativeLayout)LayoutInflater.from(activity).inflate(LayoutIds.tocview_layout, null);
        // Only the phone layout has a close button, so its absence marks the pad layout. isPad
        // must be set before bindViews, which needs it to decide whether to look up the close
        // button.
        if(rootLayout.findViewById(ViewIds.close_toc_btn) != null) {
        	this.isPad = false;
        } else {
        	this.isPad = true;
        }
        DisplayMetrics dm = new DisplayMetrics();
        this.screenHeight = this.getResources().getDisplayMetrics().heightPixels;
        // The panel width comes from a dimension resource converted to pixels and truncated to an
        // int.
        tocWidth = (int)activity.getResources().getDimension(Dimens.tocview_width);

        // The root layout has to be added and bound before createContentViews, which adds pages to
        // the flipper that bindViews looks up.
        addView(rootLayout);
        bindViews();
        createContentViews();
        // The first enabled feature in the order content, bookmark, note, index becomes the
        // initial tab, and the later ones only have their buttons made visible. The pages already
        // exist at this point, because selecting a tab refreshes its page. If no feature is
        // enabled, no tab is selected and every button stays GONE from bindViews.
        if (showContent) {
        	selectTab(contentButton);
        	contentButton.setVisibility(View.VISIBLE);
        	contentButton.setGravity(Gravity.CENTER_HORIZONTAL);
        	if (showBookmark) {
        		bookmarkButton.setVisibility(View.VISIBLE);
        	}
        	if(showNote) {
        		noteButton.setVisibility(View.VISIBLE);
        	}
        	if(showIndex) {
        		indexButton.setVisibility(View.VISIBLE);
        	}
        } else if (showBookmark) {
            selectTab(bookmarkButton);
            bookmarkButton.setVisibility(View.VISIBLE);
            if(showNote) {
        		noteButton.setVisibility(View.VISIBLE);
        	}
            if(showIndex) {
        		indexButton.setVisibility(View.VISIBLE);
        	}
        } else if (showNote) {
            selectTab(noteButton);
            noteButton.setVisibility(View.VISIBLE);
            if(showBookmark) {
            	selectTab(bookmarkButton);
            	bookmarkButton.setVisibility(View.VISIBLE);
            }
            if(showIndex) {
        		indexButton.setVisibility(View.VISIBLE);
        	}
        } else if (showIndex) {
            selectTab(indexButton);
            indexButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Looks up the four tab buttons and hides each of them, finds the flipper, and wires the
     * shared click listener. Clearing the flipper animations makes tab switches instant.
     */
    public void bindViews() {
        contentButton = (Button)rootLayout.findViewById(ViewIds.contentBtn);
        bookmarkButton = (Button)rootLayout.findViewById(ViewIds.bookmarkBtn);
        bookmarkButton.setVisibility(View.GONE);
        contentButton.setVisibility(View.GONE);
        noteButton = (Button)rootLayout.findViewById(ViewIds.noteBtn);
        noteButton.setVisibility(View.GONE);
        indexButton = (Button)rootLayout.findViewById(ViewIds.indexBtn);
        indexButton.setVisibility(View.GONE);
        contentFlipper = (ViewFlipper)rootLayout.findViewById(ViewIds.tocContent);
        
        // The close button exists only in the phone layout, so on the pad layout closeButton stays
        // null.
        if(!isPad) {
            closeButton = (ImageButton)rootLayout.findViewById(ViewIds.close_toc_btn);
        	closeButton.setOnClickListener(new CloseButtonListener(this));
        }
        contentFlipper.setInAnimation(null);
        contentFlipper.setOutAnimation(null);
        contentButton.setOnClickListener(buttonClickListener);
        bookmarkButton.setOnClickListener(buttonClickListener);
        noteButton.setOnClickListener(buttonClickListener);
        indexButton.setOnClickListener(buttonClickListener);
    }
    
    /**
     * Does nothing when the button is already selected. Otherwise it shows the matching flipper
     * page, gives the chosen button its pressed left, middle or right background and its down text
     * colour, resets the other three, then records the choice and refreshes that page. A view that
     * matches none of the buttons still becomes selectedView, and refreshSelected does nothing for
     * it.
     */
    public void selectTab(View tabButton) {
        if (tabButton != selectedView) {
            if (tabButton == contentButton) {
                this.contentFlipper.setDisplayedChild(contentFlipper.indexOfChild(contentView));
                if(this.isPad) {
                	this.contentButton.setBackgroundResource(Drawables.toc_left_pressed_pad);
                	this.bookmarkButton.setBackgroundResource(Drawables.toc_middle_normal_pad);
                    this.noteButton.setBackgroundResource(Drawables.toc_middle_normal_pad);
                    this.indexButton.setBackgroundResource(Drawables.toc_right_normal_pad);
                } else {
                	this.contentButton.setBackgroundResource(Drawables.toc_left_pressed_phone);
                    this.bookmarkButton.setBackgroundResource(Drawables.toc_middle_normal_phone);
                    this.noteButton.setBackgroundResource(Drawables.toc_middle_normal_phone);
                    this.indexButton.setBackgroundResource(Drawables.toc_right_normal_phone);
                }
                this.contentButton.setTextColor(context.getResources().getColor(ColorRes.toc_btn_text_down));
                this.bookmarkButton.setTextColor(context.getResources().getColor(ColorRes.toc_btn_text_normal));
                this.noteButton.setTextColor(context.getResources().getColor(ColorRes.toc_btn_text_normal));
                this.indexButton.setTextColor(context.getResources().getColor(ColorRes.toc_btn_text_normal));

            } else if (tabButton == bookmarkButton) {
                this.contentFlipper.setDisplayedChild(contentFlipper.indexOfChild(bookmarkView));
                if(this.isPad) {
                	this.contentButton.setBackgroundResource(Drawables.toc_left_normal_pad);
                	this.bookmarkButton.setBackgroundResource(Drawables.toc_middle_pressed_pad);
                	this.noteButton.setBackgroundResource(Drawables.toc_middle_normal_pad);
                	this.indexButton.setBackgroundResource(Drawables.toc_right_normal_pad);
                } else {
                	this.contentButton.setBackgroundResource(Drawables.toc_left_normal_phone);
                	this.bookmarkButton.setBackgroundResource(Drawables.toc_middle_pressed_phone);
                	this.noteButton.setBackgroundResource(Drawables.toc_middle_normal_phone);
                	this.indexButton.setBackgroundResource(Drawables.toc_right_normal_phone);
                }
                this.contentButton.setTextColor(context.getResources().getColor(ColorRes.toc_btn_text_normal));
                this.bookmarkButton.setTextColor(context.getResources().getColor(ColorRes.toc_btn_text_down));
                this.noteButton.setTextColor(context.getResources().getColor(ColorRes.toc_btn_text_normal));
                this.indexButton.setTextColor(context.getResources().getColor(ColorRes.toc_btn_text_normal));

            } else if (tabButton == noteButton) {
            	this.contentFlipper.setDisplayedChild(contentFlipper.indexOfChild(noteView));
            	if(this.isPad) {
                	this.contentButton.setBackgroundResource(Drawables.toc_left_normal_pad);
                	this.bookmarkButton.setBackgroundResource(Drawables.toc_middle_normal_pad);
                	this.noteButton.setBackgroundResource(Drawables.toc_middle_pressed_pad);
                	this.indexButton.setBackgroundResource(Drawables.toc_right_normal_pad);
                } else {
                	this.contentButton.setBackgroundResource(Drawables.toc_left_normal_phone);
                	this.bookmarkButton.setBackgroundResource(Drawables.toc_middle_normal_phone);
                	this.noteButton.setBackgroundResource(Drawables.toc_middle_pressed_phone);
                	this.indexButton.setBackgroundResource(Drawables.toc_right_normal_phone);
                }
            	this.contentButton.setTextColor(context.getResources().getColor(ColorRes.toc_btn_text_normal));
                this.bookmarkButton.setTextColor(context.getResources().getColor(ColorRes.toc_btn_text_normal));
                this.noteButton.setTextColor(context.getResources().getColor(ColorRes.toc_btn_text_down));
                this.indexButton.setTextColor(context.getResources().getColor(ColorRes.toc_btn_text_normal));
            } else if (tabButton == indexButton) {
            	this.contentFlipper.setDisplayedChild(contentFlipper.indexOfChild(indexView));
            	if(this.isPad) {
                	this.contentButton.setBackgroundResource(Drawables.toc_left_normal_pad);
                	this.bookmarkButton.setBackgroundResource(Drawables.toc_middle_normal_pad);
                	this.noteButton.setBackgroundResource(Drawables.toc_middle_normal_pad);
                	this.indexButton.setBackgroundResource(Drawables.toc_right_pressed_pad);
                } else {
                	this.contentButton.setBackgroundResource(Drawables.toc_left_normal_phone);
                	this.bookmarkButton.setBackgroundResource(Drawables.toc_middle_normal_phone);
                	this.noteButton.setBackgroundResource(Drawables.toc_middle_normal_phone);
                	this.indexButton.setBackgroundResource(Drawables.toc_right_pressed_phone);
                }
            	this.contentButton.setTextColor(context.getResources().getColor(ColorRes.toc_btn_text_normal));
                this.bookmarkButton.setTextColor(context.getResources().getColor(ColorRes.toc_btn_text_normal));
                this.noteButton.setTextColor(context.getResources().getColor(ColorRes.toc_btn_text_normal));
                this.indexButton.setTextColor(context.getResources().getColor(ColorRes.toc_btn_text_down));
            }
            
            this.selectedView = tabButton;
            this.refreshSelected();
        }
    }

    /**
     * Reloads the bookmark or note page only while that tab is selected, and ignores any other
     * action or tab. A null action throws on equals.
     */
    public void onTabAction(String action) {
        if (action.equals("bookmark") && selectedView == bookmarkButton) {
            bookmarkView.reloadBookmarks();
        } else if (action.equals("note") && selectedView == noteButton) {
        	noteView.loadItems();
        }
    }

    /**
     * Builds one page per enabled feature and adds them in the order content, bookmarks, notes,
     * index. Pages for disabled features stay null, which is why recycle, reloadOutlines and
     * refreshContentIfShown check them first.
     */
    public void createContentViews() {
    	if(showContent) {
    		contentView =  new ContentOutlineListView(context,  listener.getContent(), this, isPad, bookId);
            contentFlipper.addView(contentView);
    	}
    	if (showBookmark) {
    		// isPad is passed as BookmarkListView's showThumbs, so bookmark thumbnails show only
    		// on the pad layout.
    		bookmarkView = new BookmarkListView(context, bookId, isPad, this);
            contentFlipper.addView(bookmarkView);
    	}
    	if(showNote) {
    		noteView = new OutlineListView(context, bookId, isPad, this);
            contentFlipper.addView(noteView);
    	}
    	if(showIndex) {
    		indexView = new QPIndexView(context, showIndexFlag, showNoteFlag);
    		contentFlipper.addView(indexView);
    	}
    }

    /**
     * The content page only updates its selection, while bookmarks and notes reload their data.
     * Nothing is refreshed for the index tab.
     */
    public void refreshSelected() {
        if (selectedView == contentButton) {
            contentView.updateSelection();
        } else if (selectedView == bookmarkButton) {
            bookmarkView.reloadBookmarks();
        } else if (selectedView == noteButton) {
        	noteView.loadItems();
        }
    }

    /**
     * Clears data only on the content and index pages, and only if they were created; bookmarks
     * and notes are left as they are.
     */
    public void recycle() {
        if (contentView != null) {
            contentView.clearData();
        }
        
        if (indexView != null) {
        	indexView.clearOutlines();
        }
    }

    /**
     * Updates the content selection only when that page exists and is the visible tab, but always
     * redraws this view.
     */
    public void refreshContentIfShown() {
        if (showContent && contentView != null && selectedView == contentButton) {
        	contentView.updateSelection();
        }
        invalidate();
    }

    /**
     * Posts a TocRefreshRunnable to the calling thread's queue, so playback stops on a later pass
     * after this method returns, while invalidate takes effect immediately.
     */
    public void reloadIndex() {
        Handler handler = new Handler();
        handler.post(new TocRefreshRunnable(this));
        invalidate();
    }

    public int getTocWidth() {
        return tocWidth;
    }

    /**
     * Called, for example, by BookmarkListView after it turns the page. A pending refresh takes
     * the index path, and otherwise only the content selection is updated. The same flag is then
     * passed to animatePanel.
     */
    public void syncWithState() {
        if (pendingRefresh) {
            reloadIndex();
        } else {
            refreshContentIfShown();
        }
        listener.animatePanel(pendingRefresh);
    }

    /**
     * Clears the static pendingRefresh flag first, so a later syncWithState takes the content
     * path, then reloads whichever outline pages exist.
     */
    public void reloadOutlines() {
        pendingRefresh = false;
        if (null != indexView) {
        	indexView.refreshOutlines();
        }
        if(null != contentView) {
        	contentView.reloadOutline();
        }
    }

    /**
     * When shown, the root is measured to exactly tocWidth by this view's full height and placed
     * at the left edge. When hidden, it is only laid out, not measured again, at the same width
     * just off the left side. For example, tocWidth 300 and height 800 give bounds 0,0,300,800
     * when shown and -300,0,0,800 when hidden.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        
        if(shown) {
        	if(rootLayout != null) {
        		rootLayout.measure(MeasureSpec.makeMeasureSpec(tocWidth, MeasureSpec.EXACTLY),
        	                       MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        		rootLayout.layout(0, 0, tocWidth, height);
        	}
        } else {
            if (rootLayout != null) {
            	rootLayout.layout(-tocWidth, 0, 0, height);
        	}
        }

    }

}
