package com.zallato.reader.model.book.core;

/**
 * Parser state for a page element. name is the key, number the 1-based page number and type
 * (pdf, img or html) the page kind. The contentRef child is the page's content, the properties
 * child fills its property table (__width__, __height__) and the overlays child its overlays.
 */
class QPParserPage extends ParserState
{
    public QPParserPage() {
        super(StateType.QPStatePage);
    }

    @Override
    protected void onStart(String tag) {
        String type = attribute(AttributeName.QPAttributeType);
        Resource page = new Resource("img".equals(type) ? PageType.QPPageIMG : "html".equals(type) ? PageType.QPPageHTML : PageType.QPPagePDF);
        page.key = attribute(AttributeName.QPAttributeName);
        page.setNumber(intAttribute(AttributeName.QPAttributeNumber));
        page.setPropertyTable(page.properties);
        this.setValue(page);
    }

    @Override
    void addChildren(ParserState child) {
        super.addChildren(child);
        Resource page = (Resource) this.getValue();
        switch (child.getState()) {
            case QPStateContentRef:
                page.setReference((Reference) child.getValue());
                break;
            case QPStatePropertyList:
                addEntries(page.properties, child);
                break;
            case QPStateOverlayList:
                for (Object overlay : ((KeyedList) child.getValue()).items) {
                    ((Overlay) overlay).setResource(page);
                    page.getResourceList().addItem((Overlay) overlay);
                }
                break;
            default:
        }
    }
}
