/*
 * Fifteen reserved keys, such as QPReservedTop, QPReservedWidth and QPReservedZIndex, each with an
 * ordinal fixed by the order in which it is declared.
 */
package com.zallato.reader.model.book.core;

public enum ReservedKey
{
    QPReservedTop, QPReservedLeft, QPReservedWidth, QPReservedHeight, QPReservedCatalog,QPReservedZIndex, QPReservedPageIndex, QPReservedIsPassive,
    QPReservedFullScreenModeEnabled, QPReservedBackgroundColor, QPReservedBackgroundOpacity, QPReservedSuperOverlay, QPReservedSuperOverlayStateId, QPReservedHasreversibleAction,
    QPReservedHasResumableAction;
}
