/*
 * Watches a WebPageView's loads so its cover bitmap is removed once a requested page finishes or
 * fails, and keeps link navigation inside the same WebView.
 */
package com.zallato.reader.view.book.animation;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class PageWebViewClient extends WebViewClient
{
	final WebPageView owner;
	PageWebViewClient(WebPageView owner) { this.owner = owner; }
	
	@Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Only a load flagged by createViewAt clears the cover. Resetting the flag means later
        // finishes, such as followed links, change nothing.
        if (owner.pendingLoad) {
        	owner.pendingLoad = false;
        	owner.removeBitmap(view);
        	}
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    // Error received from webclient, load error string
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        if (owner.bitmapView != null) {
			owner.fillLayout.removeView(owner.bitmapView);
			owner.bitmapView = null;
		}
        // Shows the error code and description, joined by a colon, as the page text, with the
        // failing URL as the base.
        view.loadDataWithBaseURL(failingUrl, errorCode + ":" + description, "text/html", "utf-8", null);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // The URL is loaded here and true is returned, so navigation stays in this WebView and is
        // not handed to another app.
        view.loadUrl(url);
        return true;
    }

}
