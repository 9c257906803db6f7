/*
 * Builds a web overlay for a page. createView assembles the FillLayout, and createViewAt starts
 * loading the content file for the first state. handleEvent answers a "fullScreenPlay" action by
 * posting message 5 to FullScreenHandler. The fullScreen fields, bitmapView and pendingLoad are
 * package-visible so the handler, PageWebViewClient and the close listener can read and change
 * them. The cover bitmap is loaded in createView and recycled on detach.
 */
package com.zallato.reader.view.book.animation;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import com.zallato.reader.view.book.common.BitmapLoader;
import com.zallato.reader.view.book.share.ActionElement;
import com.zallato.reader.view.book.share.BookWidget;
import com.zallato.reader.view.book.share.Message2;
import com.zallato.reader.view.book.share.ShareOverlay;

/**
 * Web content overlay. fillLayout stacks the WebView under an optional cover bitmap, and the cover
 * is dropped when the first requested load finishes or fails.
 */
public class WebPageView extends ShareOverlay {
	private ContentModel host;
	ImageView bitmapView;
	public FillLayout fillLayout;
	/**
	 * Set by createViewAt before a load, and cleared by PageWebViewClient when that load finishes.
	 */
	public boolean pendingLoad;
	public boolean fullScreen = false;

	AlertDialog fullScreenDialog;
	RelativeLayout fullScreenLayout;
	Handler fullScreenHandler = new FullScreenHandler(this);
	Button fullScreenCloseButton;

	private WebView webView;


	public WebPageView(BookWidget elem1, Context context) {
		super(elem1, context);
		host = (ContentModel) elem1;
	}

	private WebView setupWebView(WebView webView) {
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setDomStorageEnabled(true);
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		webView.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT));
		webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		webView.setWebViewClient(new PageWebViewClient(this));
		return webView;
	}
	
	/**
	 * Setting bitmapView to null makes a second call, or a later onReceivedError, do nothing.
	 */
	void removeBitmap(WebView view2) {
		if (bitmapView != null) {
			fillLayout.removeView(bitmapView);
			bitmapView = null;
		}
	}

	@Override
	public View createView() {
		fillLayout = new FillLayout(appContext);
		webView = new WebView(appContext);
		setupWebView(webView);
		fillLayout.addView(webView);

		if (host.coverImage == null) {
			bitmapView = null;
		} else {
		// The target size is the book model's size times the page layout scale; for example, a
		// width of 768 at scale 2 asks for 1536.
		pageBitmap = BitmapLoader.loadBitmapScaled(host.coverImage, 
				book.model.getWidth() * pageLayout.scale, 
				book.model.getHeight() * pageLayout.scale);
		// If loading yields null, no cover is added and the WebView shows alone.
		if (pageBitmap != null) {
			bitmapView = new ImageView(appContext);
			bitmapView.setImageBitmap(pageBitmap);
			bitmapView.setScaleType(ImageView.ScaleType.FIT_CENTER);
			fillLayout.addView(bitmapView);
		}
		}
		
		return fillLayout;
	}

	@Override
	public View createViewAt(Integer pos) {
		// Positions past the last state return null. pos is unboxed here, so it must not be null.
		if (book.states.size() <= pos) {
			return null;
		}

		// The flag is set for every valid position, but only position 0 starts a load, with the
		// content path used as a file URL.
		pendingLoad = true;
		if (pos == 0 && webView != null) {
			webView.loadUrl("file://" + host.contentUrl);
		}
		return webView;
	}

	@Override
	public void handleEvent(Message2 event, ActionElement op) {
		super.handleEvent(event, op);
		if (op.action.equals("fullScreenPlay")) {
			// This amounts to: run unless the trigger is the close trigger and invoking is not
			// allowed.
			if (! triggerName.equals(closeTrigger) || (triggerName.equals(closeTrigger) && invokeAllowed)) {
				Message msg = fullScreenHandler.obtainMessage(5);
				// With no view yet, create() builds one and obj=true sets full screen. If webView
				// is still null, obj stays null, which the handler treats as false. An existing
				// view sends false.
				if (view == null) {
					create();
					if (webView != null) {
						msg.obj = true;
					}
				} else {
					msg.obj = false;
				}
				animateRestore();
				fullScreenHandler.sendMessage(msg);
			}
		}
	}

	private Bitmap pageBitmap;
	@Override
	public void onDetach() {
		// The isRecycled check keeps a repeated detach from recycling the bitmap twice.
		if (pageBitmap != null && !pageBitmap.isRecycled()) {
			pageBitmap.recycle();
		}
		
		super.onDetach();
	}
}
