package com.zallato.reader.model.book.core;

/**
 * Parser state for an array element: each string, array or dict child becomes an entry of the
 * item's map, in order.
 */
class QPParserArray extends ParserState
{
    public QPParserArray() {
        super(StateType.QPStateArray);
    }

    @Override
    protected void onStart(String tag) {
        this.setValue(Item.create(ItemType.QPItemArray));
    }

    @Override
    void addChildren(ParserState child) {
        super.addChildren(child);
        if (child.getState() == StateType.QPStateString || child.getState() == StateType.QPStateArray || child.getState() == StateType.QPStateDict) {
            ((Item) this.getValue()).getMap().addItem((Item) child.getValue());
        }
    }
}
