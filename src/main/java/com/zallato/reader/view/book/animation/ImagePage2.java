package com.zallato.reader.view.book.animation;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.zallato.reader.model.book.core.ValueItem;
import com.zallato.reader.view.book.common.BitmapLoader;
import com.zallato.reader.view.book.share.BookWidget;
import com.zallato.reader.view.book.share.IdentifiedElement;
import com.zallato.reader.view.book.share.ShareOverlay;

public class ImagePage2 extends ShareOverlay {

	
	private Bitmap bitmap;
	private ImageView imageView;
	
	public ImagePage2(BookWidget model, Context context) {
		super(model, context);
	}
	
	@Override
	public View createView() {
		imageView = new ImageView(appContext);
		return imageView;
	}
	
	/**
	 * Loads the content bitmap of the state at index into the ImageView from createView (a
	 * self-closing popup's view wraps it with a close button). Without a content property, or when
	 * loading returns null, the view keeps its current image.
	 */
	@Override
	public View createViewAt(Integer index) {
		IdentifiedElement identifiedElement = (IdentifiedElement)book.states.itemAt(index);
		ValueItem item = (ValueItem) identifiedElement.element.properties.findByKey("content");
		if (item != null) {
			bitmap = BitmapLoader.loadBitmapScaled(item.valueItem.getReference().info.getPath(),
					book.model.getWidth()*pageLayout.scale,
					book.model.getHeight()*pageLayout.scale);
			if (bitmap != null) {
				imageView.setImageBitmap(bitmap);
			}
		}
		
		return view;
	}
	

	
}
