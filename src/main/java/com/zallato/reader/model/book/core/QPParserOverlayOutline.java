package com.zallato.reader.model.book.core;

/**
 * Parser state for an overlayOutline element of the media index. isLeaf "true" gives an entry
 * (name is its label, page and target the 1-based page and the overlay id it plays); otherwise a
 * group whose __catalog__ property names the media kind and whose children are its entries.
 */
class QPParserOverlayOutline extends ParserState
{
    public QPParserOverlayOutline() {
        super(StateType.QPStateOverlayOutline);
    }

    @Override
    protected void onStart(String tag) {
        CatalogHolder catalog = CatalogHolder.create("true".equals(attribute(AttributeName.QPAttributeIsLeaf)));
        catalog.setName(attribute(AttributeName.QPAttributeName));
        if (catalog instanceof OverlayCatalog) {
            Reference reference = ((OverlayCatalog) catalog).getOverlayReference();
            reference.info.index = intAttribute(AttributeName.QPAttributePage);
            reference.info.setId(attribute(AttributeName.QPAttributeTarget));
        }
        this.setValue(catalog);
    }

    @Override
    void addChildren(ParserState child) {
        super.addChildren(child);
        CatalogHolder catalog = (CatalogHolder) this.getValue();
        switch (child.getState()) {
            case QPStateOverlayOutline:
                catalog.propertyList.addItem((CatalogHolder) child.getValue());
                break;
            case QPStatePropertyList:
                addEntries(catalog.properties, child);
                break;
            default:
        }
    }
}
