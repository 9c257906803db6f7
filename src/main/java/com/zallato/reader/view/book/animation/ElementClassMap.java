/*
 * Maps element type keys from book content to the fully qualified class names of the ViewFactory
 * implementations that build their views, and exposes the map through ClassNameProvider.
 */
package com.zallato.reader.view.book.animation;

import com.zallato.reader.view.book.share.ClassNameProvider;

import java.util.HashMap;

public class ElementClassMap implements ClassNameProvider {
    /**
     * There is one map per instance. getClassNames fills it on every call and returns this same
     * object, so callers share it and can change it.
     */
    HashMap elementClasses = new HashMap();

    @Override
    public HashMap getClassNames() {
        elementClasses.put("popup", ImagePageFactory2.class.getName());
        elementClasses.put("button", ImagePageFactory.class.getName());
        elementClasses.put("slideAnimation", PageViewFactory.class.getName());
        elementClasses.put("coverVideo", MediaPageFactory.class.getName());
        elementClasses.put("text", WebPageFactory.class.getName());
        elementClasses.put("image", ZoomPageViewFactory.class.getName());
        elementClasses.put("link", LinkViewFactory.class.getName());
        // Both "link" and "PDFLink" resolve to LinkViewFactory, so both build an ImageLinkView.
        // Putting a key again on a later call overwrites it with the same value.
        elementClasses.put("PDFLink", LinkViewFactory.class.getName());
        elementClasses.put("slideshow", BookAnimationViewFactory.class.getName());
        elementClasses.put("video", ReaderViewFactory.class.getName());
        elementClasses.put("htmlWidget", WebPageViewFactory.class.getName());
        elementClasses.put("webView", VideoPageFactory.class.getName());
        elementClasses.put("scrollImage", AnimationPageFactory.class.getName());
        elementClasses.put("audio", AudioPageFactory.class.getName());
        elementClasses.put("tabSetRule", TabSwitchViewFactory.class.getName());
        return elementClasses;
    }
}
