package com.zallato.reader.model.book.core;

/**
 * Parser state for the root quickPage element. Its value is the document: the document properties,
 * the pages in order, the page outline (text TOC) and the overlay outline (audio and video index).
 */
class QPParserQuickPage extends ParserState
{
    public QPParserQuickPage() {
        super(StateType.QPStateQuickPage);
    }

    @Override
    protected void onStart(String tag) {
        this.setValue(new DocumentNode(null));
    }

    @Override
    void addChildren(ParserState child) {
        super.addChildren(child);
        DocumentNode document = (DocumentNode) this.getValue();
        switch (child.getState()) {
            case QPStatePropertyList:
                addEntries(document.properties, child);
                break;
            case QPStatePageList:
                addEntries(document.getChildren(), child);
                break;
            case QPStatePageOutlineList:
                addEntries(document.getPageCatalog().propertyList, child);
                break;
            case QPStateOverlayOutlineList:
                addEntries(document.getCatalog().propertyList, child);
                break;
            default:
        }
    }
}
