package com.zallato.reader.model.book.core;

/**
 * Parser state for an option element: a TextItem keyed by the name attribute; BookParser sets the
 * element's text as its value.
 */
class QPParserOption extends ParserState
{
    public QPParserOption() {
        super(StateType.QPStateOption);
    }

    @Override
    protected void onStart(String tag) {
        this.setValue(new TextItem(attribute(AttributeName.QPAttributeName)));
    }
}
