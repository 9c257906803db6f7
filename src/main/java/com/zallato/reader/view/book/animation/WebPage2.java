/*
 * Shows each state's HTML content in a ScrollWebView. The model must be a WebPageSettings, from
 * which createView takes the scroll bar setting. createView builds the web view with JavaScript on
 * and UTF-8 as the default encoding. createViewAt loads the chosen state's HTML into it.
 */
package com.zallato.reader.view.book.animation;

import android.content.Context;
import android.view.View;

import com.zallato.reader.model.book.core.ValueItem;
import com.zallato.reader.view.book.common.ScrollWebView;
import com.zallato.reader.view.book.share.BookWidget;
import com.zallato.reader.view.book.share.IdentifiedElement;
import com.zallato.reader.view.book.share.ShareOverlay;

public class WebPage2 extends ShareOverlay {
	
	private WebPageSettings settings;
	
	private ScrollWebView webView;

	public WebPage2(BookWidget model, Context context) {
		super(model, context);
		// Throws ClassCastException when the widget model is not a WebPageSettings.
		settings = (WebPageSettings)model;
	}
	
	@Override
	public View createView() {
		webView = new ScrollWebView(appContext);
		webView.getSettings().setJavaScriptEnabled(true);
		
		webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		
		if (settings.scrollIndicatorDisabled) {
			webView.setVerticalScrollBarEnabled(false);
			webView.setHorizontalScrollBarEnabled(false);
		}
		webView.getSettings().setDefaultTextEncodingName("utf-8"); 
		
		return webView;
	}
	
	@Override
	public View createViewAt(Integer index) {
		
		IdentifiedElement identifiedElement = (IdentifiedElement)settings.states.itemAt(index);
		ValueItem valueItem = (ValueItem) identifiedElement.element.properties.findByKey("content");
		// Does nothing when the state has no content or the base view is not set yet.
		if (valueItem != null && view != null) {
			String text = valueItem.valueItem.getText();
			// The text is the HTML itself, loaded with no base URL.
			webView.loadDataWithBaseURL(null, text, "text/html", "utf-8", null);

		}
		return view;
	}
	
	@Override
	public void onCreated() {
		super.onCreated();
		// Scrolls one pixel down and back, leaving the position unchanged.
		webView.scrollBy(0, 1);
		webView.scrollBy(0, -1);
	}
	
}
