/*
 * Reads a media widget's settings from its model: whether the slider is shown, whether playback
 * loops, and the media URL. The URL comes from the first state's "content" property, either as a
 * packaged file under the resources path or as an external address.
 */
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
    /** Whether the player starts the media again when it ends ("loop"). */
    public boolean looping;

    public SliderElement(Overlay model) {
        super(model);
        loadAutoPlay();
        loadInertia();
        looping = model.getBoolean("loop");
    }

    private void loadAutoPlay() {
        WrapperItem transition = model.getValue("transition");
        if (transition != null) {
            ValueItem itemSlider = (ValueItem) transition.findByKey("sliderDisplayed");
            if (itemSlider != null && itemSlider.valueItem.getText() != null) {
                // Boolean.valueOf treats only "true", in any letter case, as true.
                sliderDisplayed = Boolean.valueOf(itemSlider.valueItem.getText()).booleanValue();
            }
        }
    }

    private void loadInertia() {
        // Assumes there is at least one state; item 0 supplies the content.
        IdentifiedElement element = (IdentifiedElement) states.itemAt(0);
        ValueItem itemContent = (ValueItem) element.element.properties.findByKey("content");
        if (itemContent != null && itemContent.valueItem.getReference() != null) {
            // A file reference takes precedence over text. Text is used only when it is non-empty,
            // and it marks the media as external.
            url = StoragePaths.getResourcesPath() + itemContent.valueItem.getReference().info.getPath();
        } else if (itemContent != null && itemContent.valueItem.getText() != null && !itemContent.valueItem.getText().isEmpty()) {
            isExternal = true;
            url = itemContent.valueItem.getText();
            if (!url.toLowerCase().startsWith("http")) {
                url = "http://" + url;
            }
        }
    }
}
