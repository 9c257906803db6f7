/*
 * A named item for a page, overlay or resource reference, holding a ReferenceInfo, its type and a
 * keyed list of links; create picks the subclass that matches a ReferenceType.
 */
package com.zallato.reader.model.book.core;

public class Reference extends NamedItem
{
    public ReferenceType type;
    public ReferenceInfo info;
    public ReferenceLink links;

    static Reference create(ReferenceType referenceType)
    {
        Reference reference = null;
        switch (referenceType)
        {
            case QPReferencePage:
                reference = new PageReference();
                break;
            case QPReferenceOverlay:
                reference = new OverlayReference();
                break;
            case QPReferenceResource:
                reference = new ResourceReference();
                break;
        }
        return reference;
    }



    public Reference(ReferenceType referenceType)
    {
        this.info = new ReferenceInfo(referenceType);
        this.type = this.info.getType();
        this.links = new ReferenceLink(this);
    }

    /**
     * A key with no entry gives 0.0; a TextItem value "12.5" gives 12.5, and a non-numeric value
     * throws NumberFormatException.
     */
    public double getNumberValue(String key) {
        TextItem textItem = (TextItem)this.links.findByKey(key);
        return textItem == null ? 0.0D : Double.parseDouble(textItem.getValue().toString());
    }
}
