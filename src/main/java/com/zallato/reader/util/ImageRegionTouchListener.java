/*
 * Pans a large image inside an ImageView by decoding only the visible rectangle of a
 * BitmapRegionDecoder. onViewSized must run first with the view's size: it sets the scroll limits
 * and the starting rectangle, then decodes it. Each drag move in onTouch shifts offsetX and
 * offsetY, clamps them to the limits, moves the rectangle to the new offset and decodes again.
 * With a null decoder neither method does anything, and touches are not consumed.
 */
package com.zallato.reader.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory.Options;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Rect;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

public class ImageRegionTouchListener implements View.OnTouchListener {
	
	/**
	 * Cap on the decoded area in pixels: the visible width is limited so that width times image
	 * height stays within this value.
	 */
	private static final float MAX_SIZE = 1000000.0f;
	
	/**
	 * Range allowed for the rectangle's top-left corner in image pixels; left and top stay 0,
	 * while right and bottom are set in onViewSized.
	 */
	int leftLimit = 0;
	int rightLimit = 0;
	int topLimit = 0;
	int bottomLimit = 0;
	/**
	 * Last touch position; it is reset after every move, so each move is measured from the one
	 * before.
	 */
	float downX = 0.0f;
	float downY = 0.0f;
	float currentX;
	float currentY;
	int offsetX = 0;
	int offsetY = 0;
	int deltaX;
	int deltaY;
	float scale = 1.0f;
	private ImageView imageView;
	private Rect visibleRect;
	private BitmapRegionDecoder decoder;

	public ImageRegionTouchListener(ImageView view, Rect rect, BitmapRegionDecoder decoder){
		this.imageView = view;
		this.visibleRect = rect;
		this.decoder = decoder;
	}
	public void onViewSized( int w, int h){
		if( null != this.decoder ){
			
			// Slack is how far the rectangle can slide right; a negative value means the image is
			// narrower than the view, so scrolling is off and the rectangle is cut to the image
			// width.
			this.rightLimit = this.decoder.getWidth() - w;
			this.bottomLimit = this.decoder.getHeight() - h ;
			this.visibleRect.set(0, 0, w, h);
	
			if (this.rightLimit < 0 ) {
				rightLimit = 0;
				this.visibleRect.right = this.decoder.getWidth() ;
			}
			// change it to 1:1 size
			if (this.bottomLimit > 0 ) { 
				// When the image is taller than the view, the full image height maps to the view
				// height. For example, image 3000x2000 and view 480x800 give scale 2.5 and
				// targetWidth 1200. That is capped at 1000000/2000 = 500, so rightLimit becomes
				// 2500 and the rectangle is 500 wide.
				this.scale = (float) this.decoder.getHeight() / h;
				float targetWidth = w * this.scale;
				if(targetWidth > MAX_SIZE / this.decoder.getHeight()){
					targetWidth = MAX_SIZE / this.decoder.getHeight();
				}
				
				// blank at right-bottom
				if (targetWidth > this.decoder.getWidth()  ) {
					this.rightLimit = 0;
					this.visibleRect.right = this.decoder.getWidth();
				} else {
					//image greater than targetWidth
					this.rightLimit =(int) (   this.decoder.getWidth() - targetWidth  );
					this.visibleRect.right = (int)targetWidth;
				}
			}
			// Vertical panning is switched off in every case: the rectangle always spans the full
			// image height.
			this.bottomLimit = 0; 
			this.visibleRect.bottom = this.decoder.getHeight();
			android.util.Log.d( "tag" , "mDecoder.getWidth()=" +  this.decoder.getWidth()  + "mDecoder.getHeight()=" +  this.decoder.getHeight() ) ;
			android.util.Log.d( "tag in on windowfocuschanged!" , "mRect =" +  this.visibleRect   ) ;
			
			// load image by region
			Options options = new Options();
			// A new Options with default settings decodes at full resolution.
			Bitmap bitmap = this.decoder.decodeRegion(  this.visibleRect,  options);
			this.imageView.setImageBitmap(bitmap);
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if( null != this.decoder) {
			// Only DOWN and MOVE change state, but every action is consumed by returning true.
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				downX = event.getX();
				downY = event.getY();
				android.util.Log.d( "tag" , "onTouch downX=" + downX + "downY=" + downY  ) ;
				break;
			case MotionEvent.ACTION_MOVE:
				currentX = event.getX();
				currentY = event.getY();
				android.util.Log.d( "tag" , "onTouch currentX=" + currentX + "currentY=" + currentY  ) ;
				// Positive deltas mean the finger moved left or up, which moves the rectangle
				// right or down in the image.
				deltaX = (int) (downX - currentX);
				deltaY = (int) (downY - currentY);

				// Finger moving right: the negative delta lowers offsetX toward leftLimit, and it
				// is not applied at all once offsetX is already at the limit.
				if (currentX > downX) {
					if (this.offsetX == leftLimit)
						deltaX = 0;
					if (this.offsetX > leftLimit ) {
						this.offsetX += deltaX;
					}
					if (this.offsetX < leftLimit) {
						// Overshoot is clamped and delta becomes the step actually taken. For
						// example, offset 10 with delta -30 gives -20, then delta -10 and offset
						// 0.
						deltaX = (leftLimit - (this.offsetX - deltaX));
						this.offsetX = leftLimit;
					}
				}

				// Mirror case: finger moving left raises offsetX, clamped at rightLimit.
				if (currentX < downX) {
					if (this.offsetX == rightLimit)
						deltaX = 0;
					if ( this.offsetX < rightLimit) {
						this.offsetX += deltaX;
					}

					if ( this.offsetX > rightLimit) {
						deltaX = (rightLimit - (this.offsetX - deltaX));
						this.offsetX = rightLimit;
					}
				}
				// Vertical moves follow the same rules; since both limits are 0 after onViewSized,
				// offsetY stays 0.
				if (currentY > downY) {
					if (this.offsetY == topLimit)
						deltaY = 0;
					if ( this.offsetY > topLimit) {
						this.offsetY += deltaY;
					}
					if ( this.offsetY < topLimit) {
						deltaY = (topLimit - (this.offsetY - deltaY));
						this.offsetY = topLimit;
					}
				}
				if (currentY < downY) {
					// when width>screen
					if ( this.offsetY == bottomLimit)
						deltaY = 0;
					if (this.offsetY < bottomLimit) {
						this.offsetY += deltaY;
					}

					// when width<screen
					if (this.offsetY > bottomLimit) {
						deltaY = (bottomLimit - (this.offsetY - deltaY));
						this.offsetY = bottomLimit;
					}
				}

				// The rectangle size never changes, only its position: image size minus the
				// limits, for example 3000 - 2500 = 500 wide at any offset.
				this.visibleRect.set(this.offsetX, 
						this.offsetY, 
						this.offsetX + this.decoder.getWidth()  - this.rightLimit,
						this.offsetY + this.decoder.getHeight() - this.bottomLimit);
				android.util.Log.d( "tag" , "mRect =" +  this.visibleRect   ) ;
				
				Options options = new Options();
				Bitmap bitmap = this.decoder.decodeRegion(this.visibleRect, options);
				this.imageView.setImageBitmap(bitmap);
				
				downX = currentX;
				downY = currentY;
			}

			return true;
		}else {
			return false;
		}
	}

}
