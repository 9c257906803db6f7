/*
 * Shows a link widget as an image and performs the link when it is tapped. LinkTouchListener
 * drives the gesture state held here and calls openLink on a tap. createView must run first,
 * because it builds the ImageView and reads the touch slop; createViewAt then loads the image of
 * the given state. Page links go to the UI handler as a message, and web links open either in the
 * browser or in an in-app WebToolBar.
 */
package com.zallato.reader.view.book.animation;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;

import com.zallato.reader.app.ReaderState;
import com.zallato.reader.model.book.core.ValueItem;
import com.zallato.reader.view.book.common.BitmapLoader;
import com.zallato.reader.view.book.common.WebToolBar;
import com.zallato.reader.view.book.share.BookWidget;
import com.zallato.reader.view.book.share.IdentifiedElement;
import com.zallato.reader.view.book.share.ShareOverlay;

public class ImageLinkView extends ShareOverlay {
    LinkElement link;
    boolean moved;
    /**
     * Gesture state written by LinkTouchListener: downX and downY hold the last event position,
     * and moveX and moveY hold the distance summed since the down event.
     */
    float downX, downY, moveX, moveY;
    float touchSlop;
    Bitmap bitmap;
    ImageView imageView;
    private WebToolBar webLauncher;

    View.OnTouchListener touchListener = new LinkTouchListener(this);

    public ImageLinkView(BookWidget model, Context ctx) {
        super(model, ctx);
        link = (LinkElement) model;
    }

    final void openLink() {
        if (link.type == LinkType.PAGE_TYPE) {
            if (link.target == null || link.target.isEmpty()) {
                return;
            }
            // link targets are 1-based page numbers
            Handler uiHandler = ReaderState.getInstance().uiHandler;
            Message m = uiHandler.obtainMessage(1);
            // A target of "3" sends message 1 with arg1 2, so the target must parse as an integer.
            m.arg1 = Integer.parseInt(link.target) - 1;
            uiHandler.sendMessage(m);
            return;
        }
        if (link.type == LinkType.WEB_TYPE) {
            String url = link.target;
            if (link.openInBrowser) {
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                appContext.startActivity(intent);
                return;
            }
            // The toolbar is built once with the URL of the first call and reused until onDetach
            // clears it.
            if (webLauncher == null) {
                webLauncher = new WebToolBar(appContext, url, pageLayout.pageController);
            }
            webLauncher.show();
        }
    }

    @Override
    public View createView() {
        imageView = new ImageView(appContext);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setOnTouchListener(touchListener);
        ViewConfiguration configuration = ViewConfiguration.get(appContext);
        touchSlop = configuration.getScaledTouchSlop();
        return imageView;
    }

    @Override
    public View createViewAt(Integer offset) {
        IdentifiedElement element = (IdentifiedElement) book.states.itemAt(offset.intValue());
        ValueItem itemContent = (ValueItem) element.element.properties.findByKey("content");
        if (itemContent != null && itemContent.valueItem.getReference() != null) {
            // The image is decoded to the widget size times the page layout scale, and the bitmap
            // is kept so onDetach can recycle it.
            bitmap = BitmapLoader.loadBitmapScaled(itemContent.valueItem.getReference().info.getPath(), book.model.getWidth() * pageLayout.scale, book.model.getHeight() * pageLayout.scale);
            imageView.setImageBitmap(bitmap);
        } else {
            imageView.setImageBitmap(null);
            imageView.setBackgroundColor(Color.TRANSPARENT);
        }
        return view;
    }

    @Override
    public void onDetach() {
        // Only a bitmap that is not already recycled is recycled here; the next createViewAt loads
        // a new one.
        if (!(bitmap == null || bitmap.isRecycled())) {
            bitmap.recycle();
        }
        webLauncher = null;
        super.onDetach();
    }
}
