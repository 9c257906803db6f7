/*
 * Shows web content in a ScrollWebView with JavaScript on, a software layer and a WebPageClient
 * that keeps links inside the view. createViewAt reads the state at the given index. When that
 * state's "location" is "remote", its "content" text is loaded as a URL; other states leave the
 * page as it is.
 */
package com.zallato.reader.view.book.animation;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.zallato.reader.model.book.core.ValueItem;
import com.zallato.reader.view.book.common.ScrollWebView;
import com.zallato.reader.view.book.share.BookWidget;
import com.zallato.reader.view.book.share.IdentifiedElement;
import com.zallato.reader.view.book.share.ShareOverlay;

public class WebPage extends ShareOverlay {
    private ScrollWebView webView;

    public WebPage(BookWidget element, Context context) {
        super(element, context);
    }

    @Override
    public View createView() {
        webView = new ScrollWebView(appContext);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.FILL_PARENT);
        webView.setLayoutParams(params);
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        webView.setWebViewClient(new WebPageClient(this));

        return webView;

    }

    @Override
    public View createViewAt(Integer index) {
        // The state at index and its properties must exist, or the lookups below throw.
        IdentifiedElement element = (IdentifiedElement) book.states.itemAt(index.intValue());

        ValueItem location = (ValueItem) element.element.properties.findByKey("location");

        if (location != null && location.valueItem.getText().equals("remote")) {

            ValueItem content = (ValueItem) element.element.properties.findByKey("content");

            // With a remote location, content must be present; an empty or null text loads
            // nothing.
            if (content.valueItem.getText() == null || content.valueItem.getText().isEmpty())
                ;
            else {
                String url = content.valueItem.getText();
                webView.loadUrl(url);
            }
        }

        return view;
    }

}
