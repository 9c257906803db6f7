package com.zallato.reader.model.book.core;

/**
 * Parser state for a pageOutline element, one entry of the text TOC: title, desc and the 1-based
 * page it points to. Nested pageOutline children are its sub-entries; its properties may hold a
 * thumbnail.
 */
class QPParserPageOutline extends ParserState
{
    public QPParserPageOutline() {
        super(StateType.QPStatePageOutline);
    }

    @Override
    protected void onStart(String tag) {
        PageCatalog catalog = new PageCatalog(true);
        catalog.setTitle(attribute(AttributeName.QPAttributeTitle));
        catalog.setDescription(attribute(AttributeName.QPAttributeDesc));
        catalog.getPageReference().info.index = intAttribute(AttributeName.QPAttributePage);
        this.setValue(catalog);
    }

    @Override
    void addChildren(ParserState child) {
        super.addChildren(child);
        PageCatalog catalog = (PageCatalog) this.getValue();
        switch (child.getState()) {
            case QPStatePageOutline:
                catalog.propertyList.addItem((PageCatalog) child.getValue());
                break;
            case QPStatePropertyList:
                addEntries(catalog.properties, child);
                break;
            default:
        }
    }
}
