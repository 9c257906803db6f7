package com.zallato.reader.model.book.core;

/**
 * Parser state for a properties element: collects the ValueItem of each property child.
 */
class QPParserPropertyList extends ParserState
{
    public QPParserPropertyList() {
        super(StateType.QPStatePropertyList);
    }

    @Override
    protected void onStart(String tag) {
        this.setValue(new KeyedList(false));
    }

    @Override
    void addChildren(ParserState child) {
        super.addChildren(child);
        if (child.getState() == StateType.QPStateProperty) {
            ((KeyedList) this.getValue()).addItem((ValueItem) child.getValue());
        }
    }
}
