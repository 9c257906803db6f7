package com.zallato.reader.model.book.core;

/**
 * Parser state for an overlay element: name is the overlay id, type the widget kind and title its
 * name; the properties child holds its geometry and widget settings.
 */
class QPParserOverlay extends ParserState
{
    public QPParserOverlay() {
        super(StateType.QPStateOverlay);
    }

    @Override
    protected void onStart(String tag) {
        Overlay overlay = new Overlay(attribute(AttributeName.QPAttributeName), attribute(AttributeName.QPAttributeType));
        overlay.setName(attribute(AttributeName.QPAttributeTitle));
        this.setValue(overlay);
    }

    @Override
    void addChildren(ParserState child) {
        super.addChildren(child);
        if (child.getState() == StateType.QPStatePropertyList) {
            addEntries(((Overlay) this.getValue()).properties, child);
        }
    }
}
