/*
 * Link kinds; the ordinals must match LinkElement's TYPE_NAMES order, page then web.
 */
package com.zallato.reader.view.book.animation;

public enum LinkType {
    PAGE_TYPE, WEB_TYPE
}
