/*
 * Shows a book's states as pages, either in a swipeable pager (push mode, optionally looping) or
 * in a cover-flow gallery, with an optional row of indicator dots. createView fills pages from
 * each state's "content" reference and then builds the views for the chosen mode. Swipes, gallery
 * selections and dot taps all lead to stateController, and showPage moves the visible widget to a
 * given page. The "fullScreenPlay" action sends message 5 to StateHandler, which moves the view
 * into a dialog or expands it. The show, hide and attach hooks switch the pager's cover mode and
 * lay out the dots either at ReaderState's offsetX or at the overlay's scaled width on the page.
 */
package com.zallato.reader.view.book.animation;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.zallato.reader.app.ReaderState;
import com.zallato.reader.model.book.core.TextItem;
import com.zallato.reader.model.book.core.ValueItem;
import com.zallato.reader.view.book.common.BookViewPager;
import com.zallato.reader.view.book.common.CoverFlowGallery;
import com.zallato.reader.view.book.common.LoopBookViewPager;
import com.zallato.reader.view.book.common.OnDotSelectedListener;
import com.zallato.reader.view.book.common.PageIndicator;
import com.zallato.reader.view.book.share.ActionElement;
import com.zallato.reader.view.book.share.BookWidget;
import com.zallato.reader.view.book.share.ContinueElement;
import com.zallato.reader.view.book.share.FloatRect;
import com.zallato.reader.view.book.share.IdentifiedElement;
import com.zallato.reader.view.book.share.Message2;
import com.zallato.reader.view.book.share.ShareOverlay;
import com.zallato.reader.view.book.share.ViewLocation;

import java.util.ArrayList;

public class BookAnimationView extends ShareOverlay {

    /**
     * PageContentInfo entries built by loadPages, one for each state that has a "content"
     * property, in state order.
     */
    public ArrayList pages;
    /**
     * Set only in push mode; it is a LoopBookViewPager when circularEnabled, and its items are
     * then shifted by one.
     */
    public BookViewPager pushView;
    PageContainerLayout pushLayout;
    public CoverFlowGallery coverFlowView;
    private int currentPage;
    /**
     * Filled by loadPages only when autoplay is on; it stays null if there are no pause actions.
     */
    private ArrayList pageNumbers;
    public PageIndicator pageIndicator;
    /**
     * Number of book states, set by loadPages; setStateIndex loops up to it.
     */
    int pageCount;
    public OnDotSelectedListener pageSelectionListener = new BookPageListener(this);
    /**
     * Receives message 5 (enter full screen) and message 6 (close).
     */
    Handler handler = new StateHandler(this);
    ViewPager.OnPageChangeListener pageChangeListener = new PageChangeListener(this);
    AdapterView.OnItemSelectedListener itemSelectionListener = new ItemSelectionListener(this);
    /**
     * The same object as book, cast in the constructor; createView may rewrite its animation and
     * sliderDisplayed values.
     */
    TransitionWidget settings;
    AlertDialog dialog;
    /**
     * Non-null while the view sits inside the full-screen dialog; DialogDismissListener sets it
     * back to null.
     */
    RelativeLayout dialogLayout;
    /**
     * Set to true by fullScreenPlay only when that action had to create the view first; the
     * dismiss and hide-end paths then just hide the overlay.
     */
    boolean fullScreenPlaying;
    Button closeButton;

    public BookAnimationView(BookWidget book, Context app) {
        super(book, app);
        // The book must be a TransitionWidget, or this cast throws ClassCastException.
        settings = (TransitionWidget) this.book;
    }

    /**
     * Posts the move so it runs on the widget's UI thread after pending layout. In push mode
     * ScrollToPageTask maps the page to a pager item, which is page plus one in circular mode.
     * Fade and flip return before the indicator is touched.
     */
    void showPage(int page) {
        if (settings.animation == AnimationType.ANIMATION_PUSH) {
            pushView.post(new ScrollToPageTask(this, page));
        } else if (settings.animation == AnimationType.ANIMATION_COVER_FLOW) {
            coverFlowView.post(new SelectPageTask(this, page));
        } else if (settings.animation == AnimationType.ANIMATION_FADE) {
            return;
        } else if (settings.animation == AnimationType.ANIMATION_FLIP) {
            return;
        }
        if (settings.sliderDisplayed) {
            pageIndicator.post(new ShowPageTask(this, page));
        }
    }

    @Override
    @SuppressWarnings("deprecation")
    public View createView() {
        View view = null;
        loadPages();
        // Fade, flip or any other value becomes push, so after this only push or cover flow
        // remain.
        if (settings.animation != AnimationType.ANIMATION_COVER_FLOW
                && settings.animation != AnimationType.ANIMATION_PUSH) {
            settings.animation = AnimationType.ANIMATION_PUSH;
        }
        if (settings.animation == AnimationType.ANIMATION_COVER_FLOW
                && pages.size() < 3) {
            settings.animation = AnimationType.ANIMATION_PUSH;
        }
        if (settings.animation == AnimationType.ANIMATION_PUSH) {
            pushLayout = new PageContainerLayout(this, appContext);
            view = pushLayout;
            if (settings.circularEnabled) {
                pushView = new LoopBookViewPager(appContext, this);
                ((LoopBookViewPager)pushView).setPages(pages, handler);
            } else {
        pushView = new BookViewPager(appContext, this);
            pushView.setPages(pages, handler);
            }        
                // Reports swipes to PageChangeListener, which updates the dots and the state
                // controller.
                pushView.setOnPageChangeListener(pageChangeListener);
            pushLayout.addView(pushView);
        } else if (settings.animation == AnimationType.ANIMATION_COVER_FLOW) {
            // Cover flow turns the indicator off, so the indicator block below is skipped and
            // pushLayout stays null.
            suppressed = true;
            coverFlowView = new CoverFlowGallery(appContext, this);
            view = coverFlowView;
            coverFlowView.setItems(pages, handler);
            coverFlowView.setOnItemSelectedListener(itemSelectionListener);
            settings.sliderDisplayed = false;
        } else if (settings.animation == AnimationType.ANIMATION_FADE) {
        } else if (settings.animation == AnimationType.ANIMATION_FLIP) {
        }

        if (settings.sliderDisplayed) {
            // The dots are spread over the overlay's width on the page.
            double width = settings.scaleBy(settings.model.getWidth(),
                    pageLayout.scale);
            // One dot per loaded page, spread over the scaled width.
            pageIndicator = new PageIndicator(appContext, pages.size(), width);
            pageIndicator.setOnDotSelectedListener(pageSelectionListener);
            // pushLayout exists only in push mode.
            if(pushLayout != null) {
            	pushLayout.addView(pageIndicator);
            }
        }
			// 修改半透明表面积
			if ((null != book.backgroundColor)
					&& (!book.backgroundColor.isEmpty())) {
				// opacity is scaled to an alpha from 0 to 255, so 0.5 gives 127. Color.parseColor
				// throws IllegalArgumentException on a string it cannot read. With no color set,
				// the background is opaque black.
				view.setBackgroundColor(Color.parseColor(book.backgroundColor));
				view.getBackground().setAlpha((int) (book.opacity * 255));
			} else {
				view.setBackgroundColor(Color.BLACK);
			}

        view.setLayerType(View.LAYER_TYPE_NONE, null);

        return view;
    }

    @SuppressWarnings("deprecation")
    @Override
    public View createViewAt(Integer state) {
        View view = null;
        if (settings.animation == AnimationType.ANIMATION_PUSH) {
            view = pushView.getPageItem(state);
        } else if (settings.animation == AnimationType.ANIMATION_COVER_FLOW) {
            view = coverFlowView.getItem(state);
        } else if (settings.animation == AnimationType.ANIMATION_FADE) {
        } else if (settings.animation == AnimationType.ANIMATION_FLIP) {
        }
        return view;
    }

    @Override
    public ViewLocation getViewBundle(int paperEffect) {
        // The item has to be a PageContainer or the cast throws. Its scale x/y and offset x/y are
        // packed into the ViewLocation.
        PageContainer view = (PageContainer)createViewAt(paperEffect);

        ViewLocation location = ViewLocation.of(view, FloatRect.of(view.getScale().x, view.getScale().y, view.getOffset().x, view.getOffset().y));
        return location;
    }

    @Override
    public void handleEvent(Message2 message2, ActionElement actionElement) {
        if (actionElement.action.equals("close")) {
            if (book.hasAutoPlay) {
                pauseAnimation();
            }

            if (book.zoomEnabled) {
                clearAnimation();
            }
        } else if (actionElement.action.equals("fullScreenPlay")) {
        	if(!triggerName.equals(closeTrigger) && invokeAllowed || triggerName.equals("")) {
	            if (view == null) {
	                create();  
	                fullScreenPlaying = true;
	            }
                else {
                    fullScreenPlaying = false;
                }
	            // StateHandler then shows the dialog, or expands the view in place.
	            Message msg = handler.obtainMessage(5);
	            handler.sendMessage(msg);
        	}
        }
        super.handleEvent(message2, actionElement);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onStateChanged(boolean fromUser) {
        // A reset that does not come from the user rewinds to the first real page, which is item 1
        // in circular mode because item 0 is a wrap copy.
        if (!fromUser) {
            if (settings.animation == AnimationType.ANIMATION_PUSH) {
                if (settings.circularEnabled) {
                    pushView.setCurrentItem(1);
                }
                else {
                    pushView.setCurrentItem(0);
                }
            } else if (settings.animation == AnimationType.ANIMATION_COVER_FLOW) {
                coverFlowView.setSelection(0);
            } else if (settings.animation == AnimationType.ANIMATION_FADE) {
            } else if (settings.animation == AnimationType.ANIMATION_FLIP) {
            }
        }
        currentPage = 0;
       
    	// Any full-screen dialog is closed before the base class handles the state change.
    	if ( dialog != null && dialog.isShowing()) {
        	dialog.dismiss();
    	}
        super.onStateChanged(fromUser);
    }

    @SuppressWarnings("deprecation")
    @Override
    public ViewLocation getCurrentBundle(int state) {
        PageContainer view = null;
        ViewLocation location = null;

           // Same packing as getViewBundle, plus a debug log of the scale and offsets.
           view = (PageContainer) createViewAt(state);

            location = ViewLocation.of(view, FloatRect.of(view.getScale().x, view.getScale().y, view.getOffset().x, view.getOffset().y));
            Log.d("zallato", "state " + state + " subScaleX=" + view.getScale().x + "  subOffsetX=" + view.getOffset().x + " subOffsetY=" + view.getOffset().y);

        return location;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onDetach() {
        // Pager pages are cleared before the base detach.
        if (settings.animation == AnimationType.ANIMATION_PUSH) {
            if (pushView != null) {
                pushView.clearPages();
            }
        } else if (settings.animation == AnimationType.ANIMATION_COVER_FLOW) {
        } else if (settings.animation == AnimationType.ANIMATION_FADE) {
        } else if (settings.animation == AnimationType.ANIMATION_FLIP) {
        }
        super.onDetach();
    }

    @Override
    public boolean goToState(int state) {
        // The state controller moves first, then showPage updates the widget and dots; the result
        // is always true.
        stateController.goTo(state);
        showPage(state);
        return true;
    }

    @Override
    public void setStateIndex(int state) {
        // Deactivate all
        for (int i = 0; i < pageCount; i++) {
            // The state argument is not read; each index below pageCount is passed to
            // stateController.showPage.
            stateController.showPage(i);
        }
    }

    public void loadPages() {
        currentPage = 0;
        this.pageCount = book.states.size();
        pages = new ArrayList();
        for (int index = 0; index < pageCount; index++) {
            // Each state's element must be an IdentifiedElement, and its "content" property must
            // be a ValueItem, or the casts throw.
            ValueItem contentItem = (ValueItem) ((IdentifiedElement) book.states.itemAt(index)).element.properties.findByKey("content");
            if (contentItem != null) {
                PageContentInfo item = new PageContentInfo();
                String content = contentItem.valueItem.getReference().info.getPath();
                // A null path leaves the item's content at its default.
                if (content != null) {
                    item.content = content;
                }
                
                // The first two links are parsed as the origin x and y, so "12.5" gives 12.5f. A
                // non-numeric value throws NumberFormatException.
                if (contentItem.valueItem.getReference().links.size() > 0) {
                    item.originX = Float.parseFloat((String) ((TextItem) contentItem.valueItem.getReference().links.itemAt(0)).getValue());  
                    item.originY = Float.parseFloat((String) ((TextItem) contentItem.valueItem.getReference().links.itemAt(1)).getValue());
               }
                                
                pages.add(item);
            }
        }

        if (book.hasAutoPlay) {
            for (int index = 0; index < book.pauseActions.size(); index++) {
                ContinueElement continueElement = (ContinueElement) book.pauseActions.itemAt(index);
                if (pageNumbers == null) {
                    pageNumbers = new ArrayList();
                }

                // Each pause action's continueAction must be a decimal integer string, or parseInt
                // throws.
                pageNumbers.add(Integer.parseInt(continueElement.continueAction));
            }
        }

    }

    @Override
    public void onAttached() {	
        if (pushLayout != null) {
            pushLayout.invalidate();
        }
        if (settings.sliderDisplayed && pageIndicator != null) {
        	// While the view is in the dialog, the dots follow ReaderState's offsetX; otherwise
        	// they use the overlay's scaled width on the page.
        	if(dialog!=null && 
        			(dialog.isShowing() || dialogLayout != null)) {
        		ReaderState readerState = ReaderState.getInstance();
        		pageIndicator.layoutDots(readerState.offsetX);
        	} else {
	            double width = settings.scaleBy(settings.model.getWidth(),
	                    pageLayout.scale);
	            pageIndicator.layoutDots(width);
        	}
        }
        
        if (settings.animation == AnimationType.ANIMATION_PUSH) {
            // Makes the adapter rebuild its items after reattachment.
            pushView.getAdapter().notifyDataSetChanged();
            
        } else if (settings.animation == AnimationType.ANIMATION_COVER_FLOW) {
            BaseAdapter adapter = (BaseAdapter) coverFlowView.getAdapter();
            adapter.notifyDataSetChanged();
        } else if (settings.animation == AnimationType.ANIMATION_FADE) {
        } else if (settings.animation == AnimationType.ANIMATION_FLIP) {
        }
    }
    
    @Override
    public void onShowStart() {
    	// Registers this overlay with the page controller before cover mode is turned on.
    	pageLayout.pageController.configure(this, true);
    	if (settings.animation == AnimationType.ANIMATION_PUSH) {
    			pushView.setCoverMode(true);
    			pushView.getAdapter().notifyDataSetChanged();
        } else if (settings.animation == AnimationType.ANIMATION_COVER_FLOW) {
        } else if (settings.animation == AnimationType.ANIMATION_FADE) {
        } else if (settings.animation == AnimationType.ANIMATION_FLIP) {
        }
    	if(settings.sliderDisplayed) {
    		pageIndicator.layoutDots(ReaderState.getInstance().offsetX);
    	}
    }
    
    @Override
    public void onHideEnd() {
    		// When full-screen play created the view, ending the hide just hides it. Otherwise the
    		// view animates back in, leaves cover mode, lays out its dots at the on-page width and
    		// resumes animation.
    		if (fullScreenPlaying) {
    			this.hide(false);
    		} else {
    			if(animationMode.equals("keyframe")) {
    				animateIn();
    			} else {
    				animateFade();
    			}
                if (pushView != null) {
                    pushView.setCoverMode(false);
                    pushView.getAdapter().notifyDataSetChanged();
                }
            	if(settings.sliderDisplayed) {
            		double width = settings.scaleBy(settings.model.getWidth(), pageLayout.scale);
            		pageIndicator.layoutDots(width);
            	}
    			resumeAnimation();
    		}
    }
}
