/*
 * Keeps every link inside the same WebView by loading the URL there itself.
 */
package com.zallato.reader.view.book.animation;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebPageClient extends WebViewClient {
    final WebPage webPage;

    WebPageClient(WebPage receiver) {
        webPage = receiver;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);

        // Returning true tells the WebView the navigation has been handled.
        return true;
    }

}
