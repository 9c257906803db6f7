/*
 * Shows a product's preview image, fetched by AsyncImageLoader, in an ImageView with a close
 * button. initViews opens the loading dialog, reads the product id from the intent and starts the
 * download with a callback built on this activity. onWindowFocusChanged passes the view size to
 * imageScaler, and onDestroy clears the image and recycles the bitmap and region decoder.
 */
package com.zallato.reader.view.library;

import android.graphics.Bitmap;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Rect;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;

import com.zallato.reader.LayoutIds;
import com.zallato.reader.ViewIds;
import com.zallato.reader.util.AsyncImageLoader;
import com.zallato.reader.util.ImageRegionTouchListener;

public class BookPreviewActivity extends BaseActivity {
	ImageRegionTouchListener  imageScaler;
	private Button closeButton;
	BitmapRegionDecoder decoder;
	final Rect visibleRect = new Rect();
	private int productId;
	ImageView previewImage;
	private Bitmap bitmap;

	private void initViews() {
		showDialog(0);
		
		// Without a "productID" extra the id is -1, and the download is still requested with "-1".
		this.productId = getIntent().getIntExtra("productID", -1);
		
		this.closeButton = ((Button) findViewById(ViewIds.book_prewview_x));
		this.previewImage = ((ImageView) findViewById(ViewIds.book_preview_image));
		this.closeButton.setOnClickListener(new BackClickListener(this));

		// productId+"" turns the int into the string id the loader takes, e.g. 42 becomes "42".
		new AsyncImageLoader(new RegionDecoderCallback(this))
				.downloadImage(productId+"", "product", "preview", 0);
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.book_preview);

		initViews();
	}

	/**
	 * The bitmap and decoder are recycled only when present and not already recycled, so a missing
	 * or already recycled one is skipped.
	 */
	protected void onDestroy() {
		super.onDestroy();
		if (this.previewImage != null) {
			this.previewImage.setImageBitmap(null);
			this.previewImage = null;
		}
		if ((this.bitmap != null) && (!this.bitmap.isRecycled())) {
			this.bitmap.recycle();
		}
		this.imageScaler = null;
		if ((this.decoder != null) && (!this.decoder.isRecycled())) {
			this.decoder.recycle();
			this.decoder = null;
		}
	}

	/**
	 * Runs on every focus change, gain or loss, and passes the image view's current pixel size to
	 * imageScaler.
	 */
	public void onWindowFocusChanged(boolean hasFocus) {
		this.imageScaler.onViewSized(this.previewImage.getWidth(), this.previewImage.getHeight());
	}
}
