package com.zallato.reader.model.book.core;

/**
 * Parser state for the pages element: collects the pages in document order.
 */
class QPParserPageList extends ParserState
{
    public QPParserPageList() {
        super(StateType.QPStatePageList);
    }

    @Override
    protected void onStart(String tag) {
        this.setValue(new PageListItem(this));
    }

    @Override
    void addChildren(ParserState child) {
        super.addChildren(child);
        if (child.getState() == StateType.QPStatePage) {
            ((KeyedList) this.getValue()).addItem((Resource) child.getValue());
        }
    }
}
