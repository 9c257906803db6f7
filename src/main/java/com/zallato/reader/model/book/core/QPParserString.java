package com.zallato.reader.model.book.core;

/**
 * Parser state for a string element; BookParser sets the element's text on the item.
 */
class QPParserString extends ParserState
{
    public QPParserString() {
        super(StateType.QPStateString);
    }

    @Override
    protected void onStart(String tag) {
        this.setValue(Item.create(ItemType.QPItemString));
    }
}
