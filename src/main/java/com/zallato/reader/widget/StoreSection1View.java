/*
 * Store-home section that shows a section's elements as an auto-advancing ViewFlow with a circle
 * indicator. initViews inflates the layout, builds an InfiniteElementAdapter over the section's
 * element list, opens the flow deep in the repeated range and starts its auto-flow timer.
 * Thumbnails that are not yet loaded are fetched by AsyncImageLoader and come back through
 * FlowImageCallback. That callback writes them onto the shared element list and refreshes the
 * adapter.
 */
package com.zallato.reader.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zallato.reader.LayoutIds;
import com.zallato.reader.ViewIds;
import com.zallato.reader.model.library.core.Element;
import com.zallato.reader.model.library.core.Section;
import com.zallato.reader.util.AsyncImageLoader;
import com.zallato.reader.util.BitmapCallback;
import com.zallato.reader.view.library.StoreNavigator;

import java.util.List;

import org.taptwo.android.widget.CircleFlowIndicator;
import org.taptwo.android.widget.ViewFlow;

@SuppressLint("ViewConstructor")
public class StoreSection1View extends LinearLayout {

	private Context context;	
	private Section section;
	private View rootView;
	/**
	 * This is the section's own list object, shared with the adapter and the callbacks, so images
	 * set on its elements appear on the next redraw.
	 */
	List<Element> elements;
	InfiniteElementAdapter adapter;
	
	private RelativeLayout frame;	
	private ViewFlow viewFlow;
	private CircleFlowIndicator indicator;	
	private AsyncImageLoader imageLoader;	
	StoreNavigator listener;
	
	AdapterView.OnItemClickListener itemClickListener = new FlowItemClickListener(this);
    BitmapCallback imageCallback = new FlowImageCallback(this);
    	
	public StoreSection1View(Context context, Section section, StoreNavigator listener) {
		super(context);
		this.context = context;
		this.section = section;
		elements = section.getElementList();
		this.listener = listener;
		imageLoader = new AsyncImageLoader(imageCallback);
		initViews();
	}

	private void initViews() {
					
		LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		rootView = vi.inflate(LayoutIds.store_home_st1_view, this);			
		
		frame = (RelativeLayout)rootView.findViewById(ViewIds.framelayout);
		frame.setVisibility(View.VISIBLE);
		viewFlow = (ViewFlow)rootView.findViewById(ViewIds.viewflow);
		viewFlow.setVisibility(View.VISIBLE);
		indicator = (CircleFlowIndicator)rootView.findViewById(ViewIds.viewflowindic);
		
		viewFlow.setFlowIndicator(indicator);
		viewFlow.setmSideBuffer(elements.size());
		
		adapter = new InfiniteElementAdapter(this.context, elements);
		adapter.setListener(listener);
		// The flow opens at elements.size()*1000. With 5 elements that is position 5000, which
		// wraps to element 0 and leaves plenty of room to swipe back.
		viewFlow.setAdapter(adapter, elements.size()*1000);
		viewFlow.setTimeSpan(5000L);
		viewFlow.startAutoFlowTimer();
		
		// Add refresh click listener to layout itself
		this.setOnClickListener(new FlowClickListener(this));	
		loadMissingImages();
	}
	
	/**
	 * Queues a load for each element whose image is missing or recycled, passing the element's
	 * index for the callback.
	 */
	private void loadMissingImages() {
    	
		for(int i=0; i<elements.size(); i++){
    		
    		if (elements.get(i).getImage() == null || elements.get(i).getImage().isRecycled()) {
				imageLoader.loadImage(elements.get(i).getThumbnail(), i );			
			}  
    		
    	}		
	}
	
	
	 @Override
	 protected void onVisibilityChanged(View changedView, int visibility) {
		
		 	// Pauses the auto-flow timer while the view is hidden and resumes it when the view is
		 	// shown again.
		 	if(visibility == View.VISIBLE){
		 		viewFlow.startAutoFlowTimer();	
		 	}else{
		 		viewFlow.stopAutoFlowTimer();	 		
		 	}
	 }
	
}
