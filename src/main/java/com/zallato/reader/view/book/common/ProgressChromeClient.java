/*
 * Mirrors a page's load progress on the ScrollWebView's bar, hiding the bar at 100 and showing it
 * again when a new load reports less.
 */
package com.zallato.reader.view.book.common;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class ProgressChromeClient extends WebChromeClient
{
    final ScrollWebView webView;
    
    public ProgressChromeClient(ScrollWebView scrollwebview)
    {
        webView = scrollwebview;
    }

    @Override
    public void onProgressChanged(WebView webview, int i)
    {
        if(i == 100)
        {
            webView.progressBar.setVisibility(View.GONE);
        }
        else
        {
            if(webView.progressBar.getVisibility() == View.GONE)
            {
                webView.progressBar.setVisibility(View.VISIBLE);
            }

            // The value is used as is, which matches the bar's default maximum of 100.
            webView.progressBar.setProgress(i);
        }

        super.onProgressChanged(webview, i);
    }
}
