/*
 * WebView client for the WebToolBar page. It cancels loads that hit an SSL error, and it keeps
 * each link inside the same WebView by loading it there and returning true.
 */
package com.zallato.reader.view.book.common;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class ToolBarWebViewClient extends WebViewClient{
	final WebToolBar panel;

	ToolBarWebViewClient(WebToolBar panel) {
		this.panel = panel;
	}

	@Override
	public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
	    handler.cancel();
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
	    return true;
	}	
}
