/*
 * Store-home banner that shows a section's elements in an endlessly repeating cover flow.
 * initViews inflates the layout, puts a CoverFlowAdapter over the section's element list, selects
 * a middle position and starts a Timer. On each tick the timer's AutoScrollTask posts MSG_SCROLL
 * to CoverFlowHandler, which moves the flow on the handler's thread. Missing thumbnails are
 * fetched by AsyncImageLoader and come back through CoverFlowImageCallback. The helper classes
 * read this class's package-private fields, so elements, adapter, coverFlow, handler and
 * selectedIndex are shared state.
 */
package com.zallato.reader.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zallato.reader.LayoutIds;
import com.zallato.reader.Dimens;
import com.zallato.reader.ViewIds;
import com.zallato.reader.model.library.core.Element;
import com.zallato.reader.model.library.core.Section;
import com.zallato.reader.util.AsyncImageLoader;
import com.zallato.reader.util.BitmapCallback;
import com.zallato.reader.view.library.StoreNavigator;

import java.util.List;
import java.util.Timer;

import org.taptwo.android.widget.CoverFlow;

@SuppressLint({"ViewConstructor", "HandlerLeak"})
public class CoverFlowBanner extends LinearLayout {

	private View rootView;	
	
	private Context context;	
	private Section section;
	List<Element> elements;
	StoreNavigator listener;		
	
	private RelativeLayout frame;	
	CoverFlow coverFlow;		
	
	CoverFlowAdapter adapter;
	
	static int MSG_SCROLL = 1;

	// Holds the current flow position. The selection listener writes it, and the auto-scroll task
	// increments it from the timer thread.
	int selectedIndex;
	private Timer timer;

	static int SCROLL_DELAY_MS = 5000;
	private boolean autoScroll = true;

	private AsyncImageLoader imageLoader;
	
	AdapterView.OnItemClickListener itemClickListener = new CoverFlowItemClickListener(this);
    BitmapCallback imageCallback = new CoverFlowImageCallback(this);
    // CoverFlowHandler calls super() with no looper, so it binds to the looper of the thread that
    // constructs this view.
    Handler handler = new CoverFlowHandler(this);
    AdapterView.OnItemSelectedListener selectionListener = new CoverFlowSelectionListener(this);
	

	public CoverFlowBanner(Context context, Section section, StoreNavigator listener) {
		    
		super(context);	
		this.context = context;
		this.section = section;
		elements = this.section.getElementList();
		this.listener = listener;
		
		imageLoader = new AsyncImageLoader(imageCallback);		
		
		initViews();
	}	


	private void initViews() {
			
		LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		rootView = vi.inflate(LayoutIds.store_home_st1_view, this);		
		
		coverFlow = (CoverFlow)rootView.findViewById(ViewIds.coverflow);
		frame = (RelativeLayout)rootView.findViewById(ViewIds.frame3Dlayout);
		
		frame.setVisibility(View.VISIBLE);
		
		coverFlow.setAnimationDuration(1000);					
		adapter = new CoverFlowAdapter(this.context, elements);		
		coverFlow.setAdapter(adapter);
		
		
		// The flow starts deep inside the adapter's huge count, so it can scroll either way. With
		// 4 elements the start is 2000, and the adapter shows element 2000 % 4 = 0 there. An empty
		// list starts at 0.
		selectedIndex = elements.size()*500;		
		coverFlow.setSelection(selectedIndex, true);			
        		
		coverFlow.setOnItemClickListener(itemClickListener);		
		coverFlow.setOnItemSelectedListener(selectionListener);
		
		this.setOnClickListener(new CoverFlowClickListener(this));
		
		startAutoScroll();
		loadMissingImages();
	}
	
	
	// Only thumbnails that are absent or recycled are requested. The list index travels with each
	// request, so the callback can put the bitmap back on the matching element.
	private void loadMissingImages() {
    	
		for(int i=0; i<elements.size(); i++){
    		
    		if (elements.get(i).getImage() == null || elements.get(i).getImage().isRecycled()) {
				imageLoader.loadImage(elements.get(i).getThumbnail(), i );			
			}    		
    	}		
	}
	
	
	// Each call cancels any earlier Timer, then makes a new Timer and replaces the field.
	public void startAutoScroll(){
	
        if (autoScroll) { 
        	if (timer != null) {
        		timer.cancel();
        	}
        	timer = new Timer();        	
        	timer.schedule(new AutoScrollTask(this), 0, SCROLL_DELAY_MS);
        }
	}
	
	
	// The banner height dimension is read again, since it can differ per configuration, and
	// applied to the frame; the items are then redrawn.
	public void resizeForConfiguration(Configuration config){
		
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)frame.getLayoutParams();
		params.height = (int)(context.getResources().getDimension(Dimens.store_home_st1_height) );
		frame.setLayoutParams(params);		
		adapter.notifyDataSetChanged();		
	}
	

	
	public void stopAutoScroll(){		
		timer.cancel();
	}
	
	
	// Stops the timer, detaches the adapter and clears the shared element list. After this, image
	// callbacks find an empty list, fail their bounds check and never reach the adapter, which is
	// now null.
	public void release(){
		
		stopAutoScroll();
		
		coverFlow.setAdapter(null);
		coverFlow.clearAnimation();
		frame.removeAllViews();
		
		if (elements != null) {
			elements.clear();
		}
		
		adapter = null;
	}
    
	
	 @Override
	 protected void onVisibilityChanged(View changedView, int visibility) {
		
		 	// Ties the timer to visibility. Becoming visible restarts it through startAutoScroll,
		 	// which first cancels any earlier timer.
		 	if(visibility == View.VISIBLE){
		 		startAutoScroll();	
		 	}else{
		 		stopAutoScroll();	 		
		 	}
	 }	
}
