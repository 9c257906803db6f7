/*
 * Reads a link widget's settings from its model properties: "linkType" becomes a LinkType,
 * "linkTo" becomes the target, and "browser" decides whether web links leave the app. Missing or
 * unmatched values leave the fields at their defaults: null type, null target and false.
 */
package com.zallato.reader.view.book.animation;

import com.zallato.reader.model.book.core.Overlay;
import com.zallato.reader.model.book.core.ValueItem;
import com.zallato.reader.view.book.share.BookWidget;

import java.util.Arrays;
import java.util.List;

public class LinkElement extends BookWidget {
    /**
     * The position of a name in this array is its LinkType ordinal, so "page" gives PAGE_TYPE and
     * "web" gives WEB_TYPE.
     */
    static String[] TYPE_NAMES = new String[]{"page", "web"};
    static List typeList = null;
    public LinkType type;
    public String target;
    public boolean openInBrowser;

    public LinkElement(Overlay model) {
        super(model);
        loadAutoPlay();
    }

    private void loadAutoPlay() {
        ValueItem typeValue = (ValueItem) model.properties.findByKey("linkType");
        if (typeValue != null && typeValue.valueItem.getText() != null
                && indexOfPosition(typeValue.valueItem.getText()) >= 0) {
            // A name outside TYPE_NAMES gives -1 and leaves type null, and openLink then does
            // nothing for it.
            type = LinkType.values()[indexOfPosition(typeValue.valueItem.getText())];
        }
        ValueItem targetValue = (ValueItem) model.properties.findByKey("linkTo");
        if (targetValue != null && targetValue.valueItem.getText() != null) {
            target = targetValue.valueItem.getText();
        }
        ValueItem browserValue = (ValueItem) model.properties.findByKey("browser");
        if (browserValue != null && browserValue.valueItem.getText() != null) {
            // Only "true", in any letter case, sets the flag.
            openInBrowser = Boolean.parseBoolean(browserValue.valueItem.getText());
        }
    }

    @Override
    public int indexOfPosition(String name) {
        if (typeList == null) {
            typeList = Arrays.asList(TYPE_NAMES);
        }
        return typeList.indexOf(name);
    }
}
