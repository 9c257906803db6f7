/*
 * Enumerates three touch modes; no behavior is attached to them here.
 */
package com.zallato.reader.view.book;

enum PageTouchMode {
	DEFAULT, HIGHLIGHT, INHIBIT;
}
