/*
 * Declares three highlight modes as an enum: DEFAULT, HIGHLIGHT and INHIBIT.
 */
package com.zallato.reader.view.book;

enum HighlightMode {
    DEFAULT,
    HIGHLIGHT,
    INHIBIT
}
