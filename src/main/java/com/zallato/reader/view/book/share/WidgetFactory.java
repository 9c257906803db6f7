/*
 * Shared cache that maps each Overlay to one BookWidget, creating the widget subclass chosen by
 * the overlay's target id. getInstance creates the single instance lazily on first use. elements
 * and sources are parallel lists: the widget at position i was built from the overlay at position
 * i, and getOrCreate appends to both together so the positions stay matched. Lookups use contains
 * and indexOf, so matching follows Overlay.equals and scans the list in order.
 */
package com.zallato.reader.view.book.share;

import com.zallato.reader.model.book.core.Overlay;
import com.zallato.reader.view.book.animation.AudioBookItem;
import com.zallato.reader.view.book.animation.ContentModel;
import com.zallato.reader.view.book.animation.CoverImageState;
import com.zallato.reader.view.book.animation.LinkElement;
import com.zallato.reader.view.book.animation.MediaModel;
import com.zallato.reader.view.book.animation.OverlayBook;
import com.zallato.reader.view.book.animation.TransitionSettings;
import com.zallato.reader.view.book.animation.TransitionWidget;
import com.zallato.reader.view.book.animation.WebPageSettings;
import com.zallato.reader.view.book.animation.ZoomSettings;

import java.util.ArrayList;

public class WidgetFactory {
	static WidgetFactory instance = null;
	public ArrayList elements = new ArrayList();
	public ArrayList sources = new ArrayList();

	public static WidgetFactory getInstance() {
		if (instance == null) {
			instance = new WidgetFactory();
		}

		return instance;
	}

	public BookWidget getOrCreate(Overlay overlay) {
		BookWidget element;
		// A repeat call with an equal overlay returns the cached widget, so each overlay's model
		// is parsed only once.
		if (sources.contains(overlay)) {
			element = (BookWidget) elements.get(sources.indexOf(overlay));
		} else {
			// Target ids are compared after toLowerCase, so "Video" and "video" match; "link" and
			// "pdflink" both give LinkElement, and any other id falls back to a plain BookWidget.
			if ((overlay.getTargetId().toLowerCase().equals("link")) || (overlay.getTargetId().toLowerCase().equals("pdflink"))) {
				element = new LinkElement(overlay);
			} else if (overlay.getTargetId().toLowerCase().equals("slideshow")) {
				element = new TransitionWidget(overlay);
			} else if (overlay.getTargetId().toLowerCase().equals("video")) {
				element = new CoverImageState(overlay);
			} else if (overlay.getTargetId().toLowerCase().equals("htmlwidget")) {
				element = new ContentModel(overlay);
			} else if (overlay.getTargetId().toLowerCase().equals("scrollimage")) {
				element = new TransitionSettings(overlay);
			} else if (overlay.getTargetId().toLowerCase().equals("audio")) {
				element = new AudioBookItem(overlay);
			} else if (overlay.getTargetId().toLowerCase().equals("covervideo")) {
				element = new MediaModel(overlay);
			} else if (overlay.getTargetId().toLowerCase().equals("tabsetrule")) {
				element = new OverlayBook(overlay);
			} else if (overlay.getTargetId().toLowerCase().equals("text")) {
				element = new WebPageSettings(overlay);
			} else if (overlay.getTargetId().toLowerCase().equals("image")) {
				element = new ZoomSettings(overlay);
			} else {
				element = new BookWidget(overlay);
			}

			if (element != null) {
				elements.add(element);
				sources.add(overlay);
			}
		}

		return element;
	}
}
