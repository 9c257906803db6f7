/*
 * Parser state that collects the overlayOutline groups of the media index into a KeyedList, in
 * document order.
 */
package com.zallato.reader.model.book.core;

/**
 * Parser state for the overlayOutlines element: collects the index groups.
 */
class QPParserOverlayOutlineList extends ParserState
{
    public QPParserOverlayOutlineList() {
        super(StateType.QPStateOverlayOutlineList);
    }

    @Override
    protected void onStart(String tag) {
        this.setValue(new KeyedList(false));
    }

    @Override
    void addChildren(ParserState child) {
        super.addChildren(child);
        // Only overlayOutline children join the list; any other child reaches super.addChildren
        // alone.
        if (child.getState() == StateType.QPStateOverlayOutline) {
            ((KeyedList) this.getValue()).addItem((CatalogHolder) child.getValue());
        }
    }
}
