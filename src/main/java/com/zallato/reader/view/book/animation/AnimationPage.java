/*
 * Shows a content image larger than its widget inside a scrollable container, with an optional
 * decoration image over it and a background color behind it. The user can drag it, or it can
 * auto-scroll in a configured direction. loadParams reads the start offset, target point,
 * decoration image and content size from the model before createView builds the views. Every move
 * goes through advance, which clamps currentX and currentY to bounds derived from content size,
 * widget size and scale. The direction flags, speed and tickerRunning are shared state:
 * AnimationTicker and AnimationHandler read them, and ScrollUpdater applies deferred scrolls on
 * animationHandler.
 */
package com.zallato.reader.view.book.animation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.zallato.reader.model.book.core.Item;
import com.zallato.reader.model.book.core.ValueItem;
import com.zallato.reader.view.book.common.BitmapLoader;
import com.zallato.reader.view.book.share.BookWidget;
import com.zallato.reader.view.book.share.FloatRect;
import com.zallato.reader.view.book.share.IdentifiedElement;
import com.zallato.reader.view.book.share.ShareOverlay;
import com.zallato.reader.view.book.share.ViewLocation;

public class AnimationPage extends ShareOverlay {
	
	/**
	 * Keys under which loadParams reads the start offset, the target point and the decoration
	 * image reference from the model.
	 */
	private String offsetKey = "offset";
	private String toKey = "to";
	private String decorationKey = "decorationImage";

	/**
	 * Property names read from a reference for its numeric width and height.
	 */
	private String widthKey = "width";
	private String heightKey = "height";
	
	PageContainer contentView;
	PageTouchLayout touchLayout;
	private String imagePath;
	private PageContentInfo pageContent;
	
	/**
	 * Unscaled content size, taken from the last state that has a content property; it sets the
	 * scroll bounds.
	 */
	double pageWidth = 0;
	double pageHeight = 0;
	private double decorationWidth = 0;//装饰图片大小
	private double decorationHeight = 0;
	/**
	 * Start position in unscaled units from the "offset" map. It stays 0 when the map is absent.
	 */
	private float offsetX = 0;
	private float offsetY = 0;

	/**
	 * Target point from the "to" map. It serves only to measure the auto-scroll distance in
	 * onVisibilityChanged.
	 */
	private float toX = 0;
	private float toY = 0;
	/**
	 * Auto-scroll direction flags, set from TransitionSettings.direction and passed to advance on
	 * each tick.
	 */
	boolean leftward = false;
	boolean rightward = false;
	boolean upward = false;
	boolean downward = false;
	/**
	 * Set when a step starts exactly at a bound, cleared on the next step that moves and on
	 * ACTION_UP.
	 */
	boolean atMinX = false;
	boolean atMaxX = false;
	private boolean atMinY = false;
	private boolean atMaxY = false;
	/**
	 * Last touch point; each ACTION_MOVE scrolls by the distance from it and then replaces it.
	 */
	float touchX,touchY;
	int deltaX,deltaY;
	/**
	 * pageX and pageY are the position in unscaled units, while currentX and currentY are the
	 * scaled scroll offsets, so pageX = currentX / scale.
	 */
	int pageX,pageY;
	int  currentX,currentY;
	/**
	 * Scroll bounds in scaled pixels: the minimum is 0 and the maximum is max(0, (content size -
	 * widget size) * scale).
	 */
	private int minX,maxX,minY,maxY;
	
	/**
	 * Pixels moved per auto-scroll tick, recomputed in onVisibilityChanged from distance and
	 * duration.
	 */
	int speed = 5;
	
	/**
	 * animationHandler runs the ticker and the deferred ScrollUpdater; handler reacts only to
	 * message code 0.
	 */
	Handler animationHandler = new Handler();
	Handler handler = new AnimationHandler(this);
	/**
	 * Read by AnimationTicker on every run; clearing it ends the repeat loop.
	 */
	boolean tickerRunning = false;
	private int childCount;
	
	public AnimationPage(BookWidget model, Context context) {
		super(model, context);
	}	
	
	
	/**
	 * Only clears the flag; a run already posted still happens but does nothing and does not
	 * repost.
	 */
	private void stopAnimation() {
		tickerRunning = false;
	}
	
	/**
	 * The first tick runs on the next loop pass, then repeats every delay ms until stopAnimation
	 * clears the flag.
	 */
	private void startAnimation(long delay) {
		// The flag must be set before posting, otherwise the first ticker run would see false and
		// never repost.
		tickerRunning = true;
		animationHandler.post(new AnimationTicker(this, delay));		
	}


	// Moves the scroll position by the given steps, clamped to the content bounds.
	final void advance(boolean antiLeft, boolean antiRight, boolean antiUp, boolean antiDown, int leftStep, int upStep, boolean deferred) {
		
		// Moves currentX down toward minX by leftStep. For example, currentX 3, minX 0 and step 5
		// give -2 after the second check, which the third check clamps to 0. Starting exactly at
		// minX zeroes the step and sets atMinX.
		if (antiRight) {
			int delta = -leftStep;
			if(currentX==minX){
				atMinX=true;
				delta = 0;
			}
			if(currentX>minX){
				currentX += delta;
				atMinX=false;
			}
			
			if(currentX<minX){
				delta = minX - (currentX - delta);
				currentX = minX;
				atMinX=false;
			}
		}
		
		// Moves currentX up toward maxX by leftStep. For example, currentX 98, maxX 100 and step 5
		// give 103, which is clamped to 100.
		if (antiLeft) {
			int delta = leftStep;
			if(currentX==maxX){
				atMaxX=true;
				delta = 0;
			}
			
			if(currentX<maxX){
				currentX += delta;
				atMaxX=false;
			}
			
			if(currentX>maxX){
				delta = maxX - (currentX - delta);
				currentX = maxX;
				atMaxX=false;
			}
		}

		// Same clamping on Y: upStep moves currentY down toward minY.
		if (antiDown) {
			int delta = -upStep;
			if(currentY==minY){
				atMinY=true;
				delta = 0;
			}
			if(currentY>minY){
				currentY += delta;
				atMinY=false;
			}
			
			if(currentY<minY){
				delta = minY - (currentY - delta);
				currentY = minY;
				atMinY=false;
			}
		}
		
		// upStep moves currentY up toward maxY, clamped there.
		if (antiUp) {
			int delta = upStep;
			if(currentY==maxY){
				atMaxY=true;
				delta = 0;
			}
			
			if(currentY<maxY){
				currentY += delta;
				atMaxY=false;
			}
			
			if(currentY>maxY){
				delta = maxY - (currentY - delta);
				currentY = maxY;
				atMaxY=false;
			}
		}
		
		// Applies the scroll now and converts it back to unscaled units, preferring
		// scaleTransform.left over pageLayout.scale. For example, currentX 150 at scale 1.5 gives
		// pageX 100.
		if(!deferred){
			contentView.scrollTo(currentX, currentY);
			contentView.scrollBy((float) currentX, (float) currentY);
			float scale;
			if(book.scaleTransform!=null){
				scale = book.scaleTransform.left;
			}else{
				scale = pageLayout.scale;
			}
			pageX = (int)(currentX/scale);
			pageY = (int)(currentY/scale);
		}else{
			// Deferred mode hands the same scroll and conversion to ScrollUpdater on a later pass
			// of animationHandler, as used by the ticker.
			animationHandler.post(new ScrollUpdater(this));
		}
	}
	
	
	@Override
	public void onAttached() {
		// Rebuilds bounds and scroll offsets from the unscaled pageX and pageY with the current
		// scale, so the position holds across a scale change. For example, pageWidth 800, widget
		// width 500 and scale 2 give maxX 600, and pageX 100 gives currentX 200.
		super.onAttached();
		float scale;
		if(book.scaleTransform!=null){
			scale = book.scaleTransform.left;
		}else{
			scale = pageLayout.scale;
		}
		int pW = (int)((pageWidth - book.model.getWidth())*scale);
		int pH = (int)((pageHeight - book.model.getHeight())*scale);
		// A content size smaller than the widget gives a negative span; clamping it to 0 leaves no
		// room to scroll on that axis.
		pW = pW>0?pW:0;
		pH = pH>0?pH:0;
		minX=0;
		maxX = pW;
		minY=0;
		maxY = pH;
		
			currentX=(int)(pageX*scale);
			currentY=(int)(pageY*scale);
	
			contentView.scrollTo(currentX, currentY);
		contentView.setPageItem(this,true);
		
		stateController.refreshPage(stateController.index);
		touchLayout.requestLayout();
	}

	@Override
	public void onDetach() {
		// Stops the ticker before detaching. contentView is null if createView never ran.
		stopAnimation();
		if (contentView != null) {
			contentView.resetZoom();
		}
		super.onDetach();
	}


	@Override
	public View createView() {
		// Must run first, since the content info, decoration path and offsets it fills are used
		// below.
		loadParams();
		touchLayout = new PageTouchLayout(this,appContext);
		touchLayout.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		contentView = new PageContainer(appContext,this,pageContent);
		touchLayout.addView(contentView);
		// The decoration is added after contentView, so it comes later in the child order. A
		// missing path or a null bitmap means no decoration view.
		if (imagePath != null) {
			// The decoration is loaded at the widget's scaled size, and FIT_XY stretches it to the
			// view's bounds.
			Bitmap bitmap = BitmapLoader.loadBitmapScaled(imagePath,book.model.getWidth()*pageLayout.scale,book.model.getHeight()*pageLayout.scale);
			if (bitmap != null) {
				ImageView iv = new ImageView(appContext);
				iv.setScaleType(ImageView.ScaleType.FIT_XY);
				iv.setImageBitmap(bitmap);
			    iv.invalidate(); 
				touchLayout.addView(iv);
			}
		}
		if(offsetX!=0||offsetY!=0){
			contentView.scrollTo((int)(offsetX * pageLayout.scale), (int)(offsetY * pageLayout.scale));
		}
		// Starting offsets: currentX and currentY are scaled, pageX and pageY are unscaled and
		// truncated. Bounds here use pageLayout.scale alone, while onAttached prefers
		// scaleTransform.
		currentX=(int)(offsetX * pageLayout.scale);
		currentY=(int)(offsetY * pageLayout.scale);
		pageX=(int)offsetX;
		pageY=(int)offsetY;
			int pW = (int)((pageWidth - book.model.getWidth())*pageLayout.scale);
			int pH = (int)((pageHeight - book.model.getHeight())*pageLayout.scale);
			pW = pW>0?pW:0;
			pH = pH>0?pH:0;
			minX=0;
			maxX = pW;
			minY=0;
			maxY = pH;
			
		contentView.scrollBy(offsetX * pageLayout.scale, offsetY * pageLayout.scale);
		// Opacity from 0 to 1 maps to alpha from 0 to 255, so 0.5 gives 127. Color.parseColor
		// throws IllegalArgumentException on text it cannot parse.
		if(book.backgroundColor!=null&&!book.backgroundColor.isEmpty()){
			touchLayout.setBackgroundColor(Color.parseColor(book.backgroundColor));
			touchLayout.getBackground().setAlpha((int) (book.opacity*255));
		}else{
			touchLayout.setBackgroundColor(Color.TRANSPARENT);
		}
		
		return touchLayout;
	
	}
	
	
	
	@Override
	public View createViewAt(Integer storyId){
		return contentView;
	}
	
	  @Override
	  public ViewLocation getViewBundle(int sceneId) {
		    // Pairs the container with its current scale and offset; there is no bundle when the
		    // view is not built.
		    PageContainer pc = (PageContainer)createViewAt(sceneId);
		    if (pc == null) {
		      return null;
		    }

		    return ViewLocation.of(pc, 
		    	      FloatRect.of(pc.getScale().x, pc.getScale().y, pc.getOffset().x, pc.getOffset().y));
		  }
	  
		  /**
		   * Dragging scrolls the content with the finger. ACTION_DOWN stops any auto-scroll first,
		   * so a touch takes over from the ticker.
		   */
		  public void handleTouch(MotionEvent e) {
			switch(e.getAction()){
				case MotionEvent.ACTION_DOWN:
				{
					stopAnimation();
					touchX = e.getX();
					touchY = e.getY();
					break;
				}
				case MotionEvent.ACTION_MOVE:{
					float nowX = e.getX();
					float nowY = e.getY();
					// Positive when the finger moves left or up. For example, touchX 200 and nowX
					// 180 give deltaX 20.
					deltaX=(int) (touchX - nowX);
					deltaY=(int) (touchY - nowY);
					boolean antiLeft = nowX > touchX; 
					boolean antiRight = nowX < touchX; 
					boolean antiUp = nowY < touchY;
					boolean antiDown = nowY > touchY; 
					
					// A finger moving left (antiRight) goes into the antiLeft slot, which
					// increases currentX. In the example, currentX grows by 20 and the content
					// follows the finger.
					advance(antiRight, antiLeft, antiUp, antiDown,  Math.abs(deltaX),  Math.abs(deltaY),false);
					touchX = nowX;
					touchY = nowY;
					
					break;
				}
				case MotionEvent.ACTION_UP:
				{
					// Clears the edge flags so the next gesture starts without them.
					atMinX = false;
					atMaxX = false;
					atMinY = false;
					atMaxY = false;
					return;
				}
			}

	   }
	
  @Override
  public void onStateChanged(boolean keepPosition)
  {
    // Stops auto-scroll. Unless the position is kept, it returns to the configured start offset in
    // scaled pixels.
    stopAnimation();
    if (!keepPosition) {
      currentX=(int)(offsetX * pageLayout.scale);
      currentY=(int)(offsetY * pageLayout.scale);
      contentView.scrollTo((int)(offsetX * pageLayout.scale), (int)(offsetY * pageLayout.scale));
	  
	  contentView.scrollBy(offsetX * pageLayout.scale, offsetY * pageLayout.scale);
    }
  }
	  
    public void loadParams(){
    	
    	// Items 0 and 1 of each map hold x and y as text. Float.parseFloat throws
    	// NumberFormatException on non-numeric text.
    	if (book.model.getMap(offsetKey)!=null) {
    		offsetX = Float.parseFloat(((Item)book.model.getMap(offsetKey).itemAt(0)).getText());
    		offsetY = Float.parseFloat(((Item)book.model.getMap(offsetKey).itemAt(1)).getText());
    	}
    	
    	if (book.model.getMap(toKey)!=null) {
    		toX = Float.parseFloat(((Item)book.model.getMap(toKey).itemAt(0)).getText());
    		toY = Float.parseFloat(((Item)book.model.getMap(toKey).itemAt(1)).getText());
    	}
    	
    	if (book.model.getReference(decorationKey)!=null) {
    		imagePath = book.model.getReference(decorationKey).info.getPath();
    		
    		decorationWidth = book.model.getReference(decorationKey).getNumberValue(widthKey);
    		decorationHeight = book.model.getReference(decorationKey).getNumberValue(heightKey);
    	}
    	
    	 // Each state with a content property replaces pageContent and the page size, so the last
    	 // such state wins. When no state has content, pageContent stays null.
    	 childCount = book.states.size();
	        for (int i = 0; i < childCount; ++i) {
	          IdentifiedElement iE = (IdentifiedElement)book.states.itemAt(i);
	          ValueItem vi = (ValueItem)iE.element.properties.findByKey("content");
	          if (vi != null) {
	        	pageContent = new PageContentInfo();
	        	
	      		String contentImagePath = vi.valueItem.getReference().info.getPath();
	      		pageWidth  = vi.valueItem.getReference().getNumberValue(widthKey);
	    		pageHeight = vi.valueItem.getReference().getNumberValue(heightKey);
	    		
	    		pageContent.content = contentImagePath;				
	    		pageContent.originX = (float)pageWidth;
	    	    pageContent.originY = (float)pageHeight;
	          }
	        }
    }
	  
	  @Override
	  public  ViewLocation getCurrentBundle(int sceneId)
	    {
	        // Same bundle as getViewBundle but without the null check, so it needs createView to
	        // have run.
	        FloatRect rect = FloatRect.of(contentView.getScale().x, contentView.getScale().y, contentView.getOffset().x, contentView.getOffset().y);
	        return ViewLocation.of(contentView, rect);
	    }
	    
	    @Override
	    public void onVisibilityChanged(boolean visible) {
	        // Any running ticker is stopped first, so at most one runs.
	        stopAnimation();
	        // Also drops pending ticker and ScrollUpdater runs, so nothing left over from an
	        // earlier run moves the page.
	        animationHandler.removeCallbacksAndMessages(null);
	        // The widget model must be a TransitionSettings, otherwise the cast throws
	        // ClassCastException. The local variable hides the field.
	        TransitionSettings book = (TransitionSettings)this.book;
	        // An unrecognized direction string sets no flag, so the ticker still starts but its
	        // steps move nothing.
	        if(book.direction!=null){
	        	if(book.direction.equals("leftward")){
	        		leftward=true;
	        	}else if(book.direction.equals("rightward")){
	        		rightward=true;
	        	}else if(book.direction.equals("upward")){
	        		upward=true;
	        	}else if(book.direction.equals("downward")){
	        		downward=true;
	        	}
	        	// Distance from start to target along the moving axis, in scaled pixels; it falls
	        	// back to 10 when it is zero.
	        	float distance = 0;
	        	if(leftward||rightward){
	        		distance = Math.abs(toX - offsetX)*pageLayout.scale;
	        		if(distance==0){
	        			distance = Math.abs(toX - offsetX)*pageLayout.scale;
	        		}
	        		
	        	}else if(upward||downward){
	        		distance = Math.abs(toY - offsetY)*pageLayout.scale;
	        	}
	        	if(distance==0){
	        		distance =10;
	        	}
	        	
	        	// Pixels per 100 ms tick that cover the distance in autoPlayDuration seconds. For
	        	// example, 600 px over 3 s gives 600 / 3000 * 100 = 20 px per tick, and 30 ticks
	        	// take 3 s.
	        	speed = (int)(distance/(book.autoPlayDuration*1000)*100);
				
	        	startAnimation(100);
			}
	    }
}
