package com.zallato.reader.view.book.animation;

import com.zallato.reader.model.book.core.Overlay;
import com.zallato.reader.model.book.core.ValueItem;
import com.zallato.reader.model.book.core.WrapperItem;
import com.zallato.reader.app.StoragePaths;
import com.zallato.reader.view.book.share.BookWidget;
import com.zallato.reader.view.book.share.IdentifiedElement;

public class SliderElement extends BookWidget {
    public String url;
    public boolean sliderDisplayed;
    public boolean isExternal;

    public SliderElement(Overlay model) {
        super(model);
        loadAutoPlay();
        loadInertia();
    }

    /**
     * sliderDisplayed stays false unless the transition holds "true", ignoring case.
     */
    private void loadAutoPlay() {
        WrapperItem transition = model.getValue("transition");
        if (transition != null) {
            ValueItem itemSlider = (ValueItem) transition.findByKey("sliderDisplayed");
            if (itemSlider != null && itemSlider.valueItem.getName() != null) {
                sliderDisplayed = Boolean.valueOf(itemSlider.valueItem.getName()).booleanValue();
            }
        }
    }

    /**
     * A resource path is resolved under the resources folder. Otherwise a non-empty name is an
     * external URL, and url stays null when neither is present.
     */
    private void loadInertia() {
        IdentifiedElement element = (IdentifiedElement) states.itemAt(0);
        ValueItem itemContent = (ValueItem) element.element.properties.findByKey("content");
        if (itemContent != null && itemContent.valueItem.getResource() != null) {
            url = StoragePaths.getResourcesPath() + itemContent.valueItem.getResource().valueItem.getPath();
        } else if (itemContent != null && itemContent.valueItem.getName() != null && !itemContent.valueItem.getName().isEmpty()) {
            isExternal = true;
            url = itemContent.valueItem.getName();
            if (!url.toLowerCase().startsWith("http")) {
                url = "http://" + url;
            }
        }
    }
}
