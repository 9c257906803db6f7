package com.zallato.reader.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.zallato.reader.Dimens;
import com.zallato.reader.Drawables;
import com.zallato.reader.StyleableIds;
import com.zallato.reader.model.library.core.Element;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for an endless cover flow: positions wrap around the element list, and loaded images can
 * be given a faded reflection in place.
 */
public class CoverFlowAdapter extends BaseAdapter {

    private List<Element> elements;
    int styleId;
    private List<Integer> reflectedIndices;

    private Context context;

    
    public CoverFlowAdapter(Context context, List<Element> elements) {
    	this.context = context;
    	this.elements = elements;      	                
    	TypedArray attributes = context.obtainStyledAttributes(StyleableIds.Gallery);    	
        // Keeps the first resource id of the Gallery styleable, 0 if unset; the typed array is
        // recycled right after, as the platform requires.
        styleId = attributes.getResourceId(0, 0);  
        attributes.recycle();
        reflectedIndices = new ArrayList<Integer>();
    }

    
    /**
     * Replaces each loaded image with a copy that has a reflection under it. reflectedIndices
     * records finished positions so an image is never reflected twice; always returns true.
     */
    public boolean addReflections() {
    	    
    	if (reflectedIndices.size() == elements.size()) {

    		return true;

    	} else {

    		for (int i = 0, len = elements.size(); i < len; i++) {

    			Element element = elements.get(i);    		
    			Bitmap originalImage = element.getImage();

    			// Missing or recycled bitmaps are skipped without recording their index, so a
    			// later call retries them.
    			if (originalImage != null && !element.getImage().isRecycled() && reflectedIndices.indexOf(Integer.valueOf(i))==-1) {

    				reflectedIndices.add(Integer.valueOf(i));
    				int width = originalImage.getWidth();
    				int height = originalImage.getHeight();

    				// This will not scale but will flip on the Y axis
    				Matrix matrix = new Matrix();
    				matrix.preScale(1, -1);

    				// Create a Bitmap with the flip matrix applied to it.
    				// We only want the bottom half of the image
    				Bitmap reflectionImage = Bitmap.createBitmap(originalImage, 0, height / 2, width, height / 2, matrix, false);

    				// Create a new bitmap with same width but taller to fit reflection
    				Bitmap bitmapWithReflection = Bitmap.createBitmap(width, (height + height / 5), Bitmap.Config.ARGB_8888);

    				// Create a new Canvas with the bitmap that's big enough for
    				// the image plus gap plus reflection
    				Canvas canvas = new Canvas(bitmapWithReflection);

    				// Draw in the original image
    				canvas.drawBitmap(originalImage, 0, 0, null);
    				// Draw in the gap
    				Paint defaultPaint = new Paint();
    				defaultPaint.setAntiAlias(false);
    				canvas.drawRect(0, height, width, height + 4, defaultPaint);
    				// Draw in the reflection
    				canvas.drawBitmap(reflectionImage, 0, height + 4, null);
    				// Create a shader that is a linear gradient that covers the reflection
    				Paint paint = new Paint();
    				paint.setAntiAlias(false);
    				// Alpha fades from 0x70 to 0; with DST_IN the gradient only scales the alpha
    				// of what is already drawn below height.
    				LinearGradient shader = new LinearGradient(0, height, 0, bitmapWithReflection.getHeight() + 4, 
    						 0x70ffffff, 0x00ffffff, Shader.TileMode.MIRROR);
    					// Set the paint to use this shader (linear gradient)
    				paint.setShader(shader);
    				// Set the Transfer mode to be porter duff and destination in
    				paint.setXfermode( new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    				// Draw a rectangle using the paint with our linear gradient
    				canvas.drawRect(0, height, width, bitmapWithReflection.getHeight() + 4, paint);

    				// Source and flipped half are recycled, so afterwards the element holds only
    				// the combined bitmap and any old reference is unusable.
    				reflectionImage.recycle();
    				element.getImage().recycle();
    				element.setImage(bitmapWithReflection);
    			}
    		}
    	}

    	return true;
    }


    @Override
    public int getCount() {
        // Integer.MAX_VALUE items let the gallery scroll without end; getView maps each position
        // back with a modulo.
        return elements.isEmpty() ? 0 : Integer.MAX_VALUE;        
    }

    @Override
    public Object getItem(int position) {
        // Item and id are the raw position, not the element.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
   
    /**
     * Returns a new ImageView to be displayed,
     * with its LayoutParams and ScaleType set and showing the image of the
     * element at this position (the list repeats), or a default icon
     */
    public View getView(int position, View convertView, ViewGroup parent){
       
		if (convertView != null) {
			System.out.println("convert View is not all");
		}
		
		ReaderImageView iv = new ReaderImageView(context);
		float itemWidth = context.getResources().getDimension(Dimens.cover_flow_width);
		float itemHeight = context.getResources().getDimension(Dimens.cover_flow_height);	

		// Item size is the dimension divided by 1.5, e.g. 300 px gives 200.
		iv.setLayoutParams(new Gallery.LayoutParams((int)(itemWidth/1.5F), (int)(itemHeight/1.5F)));
		iv.setScaleType(ImageView.ScaleType.FIT_XY);
		// Wraps the endless position onto the list; getCount reports no items for an empty
		// list, so this modulo never divides by zero.
		Element element = this.elements.get(position % this.elements.size());
		if (element.getImage() !=null && !element.getImage().isRecycled()){
			iv.setImageBitmap(element.getImage());
        }
        else
        	iv.setImageResource(Drawables.default_icon);
		// The cast relies on both the bitmap and the default icon producing a BitmapDrawable.
		BitmapDrawable drawable = (BitmapDrawable)iv.getDrawable();
        if (drawable != null)
		    drawable.setAntiAlias(true);
        
        
        return iv;
    }

        
}
