/*
 * onStart must run before addChildren: it sets the empty KeyedList that addChildren casts back and
 * appends each pageOutline child's PageCatalog to, in the order the children arrive.
 */
package com.zallato.reader.model.book.core;

/**
 * Parser state for the pageOutlines element: collects the first-level outline entries.
 */
class QPParserPageOutlineList extends ParserState
{
    public QPParserPageOutlineList() {
        super(StateType.QPStatePageOutlineList);
    }

    @Override
    protected void onStart(String tag) {
        this.setValue(new KeyedList(false));
    }

    @Override
    void addChildren(ParserState child) {
        super.addChildren(child);
        // Other child states are ignored; nested pageOutline entries attach to their parent entry
        // in QPParserPageOutline instead.
        if (child.getState() == StateType.QPStatePageOutline) {
            ((KeyedList) this.getValue()).addItem((PageCatalog) child.getValue());
        }
    }
}
