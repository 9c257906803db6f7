/*
 * Parser states, one per XML element; each ordinal indexes both BookParser.stateTagNames and
 * parserClassNames, so a new constant needs a matching entry at the same position in both.
 */
package com.zallato.reader.model.book.core;

public enum StateType
{
    QPStateDict,
    QPStatePage,
    QPStateArray,
    QPStateOption,
    QPStateString,
    QPStateOverlay,
    QPStateProperty,
    QPStatePageList,
    QPStateQuickPage,
    QPStateContentRef,
    QPStateOverlayList,
    QPStatePageOutline,
    QPStatePropertyList,
    QPStateOverlayOutline,
    QPStatePageOutlineList,
    QPStateOverlayOutlineList;
}
