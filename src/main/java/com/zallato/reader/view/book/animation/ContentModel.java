/*
 * Reads a content overlay's cover image and content address from its Overlay model at
 * construction. The cover comes from the "coverImage" reference and its optional size links. The
 * address comes from the first state's "location" and "content" properties and ends up in
 * contentUrl, with hasLocalContent set to "YES" or left at "NO".
 */
package com.zallato.reader.view.book.animation;

import com.zallato.reader.app.StoragePaths;
import com.zallato.reader.model.book.core.Overlay;
import com.zallato.reader.model.book.core.Reference;
import com.zallato.reader.model.book.core.TextItem;
import com.zallato.reader.model.book.core.ValueItem;
import com.zallato.reader.view.book.share.BookWidget;
import com.zallato.reader.view.book.share.IdentifiedElement;

public class ContentModel extends BookWidget {

    public String hasLocalContent;
    public String contentUrl;
    public String coverImage;
    public float coverWidth;
    public float coverHeight;

    public ContentModel(Overlay model) {
        super(model);

        loadContent(model);

    }

    private void loadContent(Overlay model) {

        loadAutoPlay();

        loadInertia();

    }

    private void loadAutoPlay() {

        Reference ref = model.getReference("coverImage");

        if (ref != null) {

            coverImage = ref.info.getPath();

            // When links exist there must be at least two TextItems holding float strings, width
            // first and then height; otherwise itemAt or parseFloat fails.
            if (ref.links.size() > 0) {
                coverWidth = Float.parseFloat((String) ((TextItem) ref.links.itemAt(0)).getValue());
                coverHeight = Float.parseFloat((String) ((TextItem) ref.links.itemAt(1)).getValue());
            }

        }

    }

    private void loadInertia() {

        IdentifiedElement first = null;
        ValueItem location = null;
        ValueItem content = null;

        // Defaults are set before any early return, so a model with no states or no content leaves
        // hasLocalContent "NO" and contentUrl null.
        hasLocalContent = "NO";
        contentUrl = null;

        if (states.size() > 0) {

            first = (IdentifiedElement) states.itemAt(0);
            location = (ValueItem) first.element.properties.findByKey("location");
            content = (ValueItem) first.element.properties.findByKey("content");

        } else
            return;

        if (content == null)
            return;


        // The comparison runs against hasLocalContent while it still holds "NO", so it has to come
        // before the assignment below.
        if (location != null && location.valueItem.getText().equals(hasLocalContent)) {

            hasLocalContent = "YES";

            if (content.valueItem.getText() == null || content.valueItem.getText().isEmpty())
                return;

            contentUrl = content.valueItem.getText();
        } else {

            if (content.valueItem.getReference() == null)
                return;

            String pathUrl = content.valueItem.getReference().info.getPath();
            // The extension is cut off and "/index.html" appended: a path "media/intro.zip" gives
            // the resources path plus "media/intro/index.html". A path with no dot makes substring
            // throw.
            contentUrl = StoragePaths.getResourcesPath() + pathUrl.substring(0, pathUrl.lastIndexOf(".")) + "/index.html";

        }

    }

}
