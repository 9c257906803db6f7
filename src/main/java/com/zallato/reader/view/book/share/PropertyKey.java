package com.zallato.reader.view.book.share;

/**
 * Ordinals must stay in step with Message2.propertyNames, which keyOf indexes by ordinal.
 */
enum PropertyKey {
	
    QPPropertyName,
    QPPropertyPage,
    QPPropertySender,
    QPPropertyOverlay,
    QPPropertyResource,
    QPPropertyAnimation
}
