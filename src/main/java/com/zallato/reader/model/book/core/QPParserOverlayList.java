/*
 * Parser state that builds an OverlayCollection for an overlays element and appends each overlay
 * child to it, in document order.
 */
package com.zallato.reader.model.book.core;

/**
 * Parser state for a page's overlays element: collects its overlay children.
 */
class QPParserOverlayList extends ParserState
{
    public QPParserOverlayList() {
        super(StateType.QPStateOverlayList);
    }

    @Override
    protected void onStart(String tag) {
        this.setValue(new OverlayCollection(this));
    }

    @Override
    void addChildren(ParserState child) {
        super.addChildren(child);
        // Other children still reach super.addChildren but are not added to the collection.
        if (child.getState() == StateType.QPStateOverlay) {
            ((KeyedList) this.getValue()).addItem((Overlay) child.getValue());
        }
    }
}
