/*
 * Holds and lays out the overlays of one resource. reload clears the children and builds one
 * ShareOverlay per enabled overlay, keyed by element key. It then links each overlay to its parent
 * with registerSibling and collects the parentless ones into pendingPages, sorted by
 * PageOrderComparator. Finally it shows the non-popup overlays. setBook, and also setScale and
 * setSize, should come before reload. The refresh, resume and reset methods act only on the
 * pendingPages list. Measure and layout size each tagged child from its model, scaled by scale.
 * Touches go to readerView and are never consumed here.
 */
package com.zallato.reader.view.book.animation;

import android.content.Context;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.zallato.reader.model.book.core.Overlay;
import com.zallato.reader.model.book.core.Resource;
import com.zallato.reader.view.book.ReaderView;
import com.zallato.reader.view.book.common.ToggleButtonLayout;
import com.zallato.reader.view.book.share.BookWidget;
import com.zallato.reader.view.book.share.ShareFactory;
import com.zallato.reader.view.book.share.ShareOverlay;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map.Entry;
import java.util.Set;

public class PageContainer2  extends ViewGroup {

	
	public int viewWidth;
	
	public int viewHeight;
	
	private Context context;
	
	/**
	 * The parentless overlays in sorted order. Overlays that have a parent reach the screen
	 * through that parent.
	 */
	private ArrayList pendingPages;
	
	/**
	 * Maps element key to overlay; an overlay with a repeated key replaces the earlier one.
	 */
	public HashMap pageViews;
	
	/**
	 * Factor applied to model sizes in onMeasure and onLayout.
	 */
	public float scale;
	
	public ToggleButtonLayout pageController;
	
	public GestureDetector gestureDetector;

	private Resource book;
	
	public ReaderView readerView;
	
	public PageContainer2(Context context,
						GestureDetector gestureDetector,
						ReaderView readerView,
						ToggleButtonLayout pageController) {
		super(context);
		this.context = context;
		this.gestureDetector=gestureDetector;
		this.readerView=readerView;
		this.pageController=pageController;
	}

	public ShareOverlay createPageView(BookWidget model, Overlay element) {
		ShareOverlay pageView = null;
		// May return null; createPages skips null results.
		pageView = ShareFactory.createView(element, model, context);
		return pageView;
	}
	
	public void clearPages(){
		removeAllViews();
	}
	
	public void setScale(float scale){
		this.scale = scale;
	}

	public void setSize(int viewWidth,int viewHeight){
		this.viewWidth=viewWidth;
		this.viewHeight=viewHeight;
	}
	
	public void setBook(Resource book) {
		this.book = book;
	}
	
	/**
	 * The order matters: createPages fills pageViews, buildPendingList reads it, and
	 * loadPendingPages reads the list it builds.
	 */
	public void reload(){
		if (book != null) {
			clearPages();
			createPages();
			buildPendingList();
			loadPendingPages();
		}
	}
	
	
	public void createPages(){
		// A null resource list yields zero pages, but pageViews is still replaced by an empty map.
		int count = book.getResourceList()==null?0:book.getResourceList().size();
		pageViews = new HashMap();
		for (int i = 0; i < count; i++) {
			Overlay element = (Overlay)book.getResourceList().itemAt(i);
			// The element gets its resource before ShareFactory.getModel reads it.
			element.setResource(book);

			BookWidget model = ShareFactory.getModel(element);
			// Disabled models get no overlay, so they never appear in pageViews or pendingPages.
			if (model.isEnabled()) {
				ShareOverlay pageView = createPageView(model, element);
				if (pageView != null) 
					pageViews.put(element.key, pageView);
			}
		}
	}
	
	
	public void loadPendingPages() {
		if (pendingPages == null) return;
		Iterator iterator  = pendingPages.iterator();
		while(iterator.hasNext()) {
			ShareOverlay page = (ShareOverlay)iterator.next();
			// Popups are not shown here; only the other overlays are shown, via show(false).
			if(!page.isPopup()){
				Log.d("test1", page.book.model.key+" loaded");
				page.show(false);
			}
		}
	}
	
	
	public void buildPendingList() {
		if (pageViews != null) {
			pendingPages = new ArrayList();
			Set<Entry<String, ShareOverlay>> set = pageViews.entrySet();
			Iterator iterator = set.iterator();
			while(iterator.hasNext()) {
				Entry<String, ShareOverlay> e = (Entry)iterator.next();
				ShareOverlay pageView = e.getValue();
				
				ShareOverlay parentView = null;
				String parentKey = pageView.book.getParentKey();
				// When the parent key is absent, empty or not in the map, the overlay is treated
				// as a root.
				if (parentKey != null && !parentKey.isEmpty()) {
					parentView = (ShareOverlay)pageViews.get(parentKey);
				}
					
				if (parentView != null) {
					// The child is registered under the parent's state id it names.
					parentView.registerSibling(pageView, pageView.book.getParentStateId());
				}
				// Every overlay is attached to this container, including those that have a parent.
				pageView.attachLayout(this);
				if (parentView == null) {
					pageView.container = this;
					pendingPages.add(pageView);
				}
			}
			
			// Collections.sort is stable, but HashMap order is unspecified, so overlays with equal
			// z-index keep no fixed relative order.
			if (pendingPages.size() > 0) {
				Collections.sort(pendingPages, new PageOrderComparator(this));
			}
		}
	}
	
	
	/**
	 * Destroys every overlay and empties both collections. Child views stay until clearPages
	 * removes them.
	 */
	public void recycle() {
		if (pageViews != null) {
			Set<Entry<String, ShareOverlay>> set = pageViews.entrySet();
			Iterator iterator = set.iterator();
			while(iterator.hasNext()) {
				Entry<String, ShareOverlay> e = (Entry)iterator.next();
				ShareOverlay pageView = e.getValue();
				pageView.destroy();
			}
			pageViews.clear();
			pendingPages.clear();
		}
	}
		
	public void refreshAll() {
		if (pendingPages != null) {
			Iterator iterator = pendingPages.iterator();
			
			while(iterator.hasNext()) {
				ShareOverlay pageView = (ShareOverlay)iterator.next();
				pageView.refresh();
			}
		}
	}
	
	public void resumeAll() {
		if (pendingPages != null) {
			Iterator iterator = pendingPages.iterator();
			
			while(iterator.hasNext()) {
				ShareOverlay pageView = (ShareOverlay)iterator.next();
				// Only non-popup roots get their show rules scheduled.
				if(!pageView.isPopup()) pageView.scheduleShowRules();
			}
		}
	}
	
	public void resetAll() {
		if (pendingPages != null) {
			Iterator iterator = pendingPages.iterator();
			
			while(iterator.hasNext()) {
				ShareOverlay pageView = (ShareOverlay)iterator.next();
				// Popups are hidden, other roots are reset.
				if(pageView.isPopup())
					pageView.hide(false);
				else
					pageView.reset();
			}
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int count = getChildCount();
		for (int i = 0; i < count; ++i) {
			View child = getChildAt(i);
			// Only children tagged with a ShareOverlay are laid out; untagged children are
			// skipped.
			ShareOverlay pageView = (ShareOverlay)child.getTag();
			if (pageView != null) {
				// Media pages fill the whole container; other overlays are placed by their model
				// at the current scale.
				if (pageView instanceof MediaPage) {
					child.layout(0, 0, r - l, b - t);
				}
				else
					pageView.book.layoutView(child, scale);
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The container takes its own size from the specs; each tagged child then gets an exact
		// scaled size.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		
		int count = getChildCount();
		for (int i = 0; i < count; ++i) {
			View child = getChildAt(i);
			ShareOverlay pageView = (ShareOverlay)child.getTag();
			if (pageView != null) {
				child.measure(MeasureSpec.makeMeasureSpec((int)pageView.book.scaleBy(pageView.book.model.getWidth(), scale), MeasureSpec.EXACTLY),
								MeasureSpec.makeMeasureSpec((int)pageView.book.scaleBy(pageView.book.model.getHeight(), scale), MeasureSpec.EXACTLY));
			}
		}
	}
	
	@Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false means this view does not consume the gesture, so after ACTION_DOWN it
        // gets no further events of that gesture.
        readerView.onTouchEvent(ev);
        return false;
    }

}
