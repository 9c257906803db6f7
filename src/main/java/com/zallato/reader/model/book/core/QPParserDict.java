package com.zallato.reader.model.book.core;

/**
 * Parser state for a dict element: each property child is added to the item's properties.
 */
class QPParserDict extends ParserState
{
    public QPParserDict() {
        super(StateType.QPStateDict);
    }

    @Override
    protected void onStart(String tag) {
        this.setValue(Item.create(ItemType.QPItemDictionary));
    }

    @Override
    void addChildren(ParserState child) {
        super.addChildren(child);
        if (child.getState() == StateType.QPStateProperty) {
            ((Item) this.getValue()).properties.addItem((ValueItem) child.getValue());
        }
    }
}
