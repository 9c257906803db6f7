package com.zallato.reader.model.book.core;

/**
 * Parser state for a contentRef element. type "page" or "overlay" gives that kind of reference,
 * anything else a resource. name is the key, target the id, parent/target the path and page the
 * index; the option children are the links, in order.
 */
class QPParserContentRef extends ParserState
{
    public QPParserContentRef() {
        super(StateType.QPStateContentRef);
    }

    @Override
    protected void onStart(String tag) {
        String type = attribute(AttributeName.QPAttributeType);
        Reference reference;
        if ("page".equals(type)) {
            reference = Reference.create(ReferenceType.QPReferencePage);
        } else if ("overlay".equals(type)) {
            reference = Reference.create(ReferenceType.QPReferenceOverlay);
        } else {
            reference = Reference.create(ReferenceType.QPReferenceResource);
        }
        String parent = attribute(AttributeName.QPAttributeParent);
        String target = attribute(AttributeName.QPAttributeTarget);
        reference.info.setKey(attribute(AttributeName.QPAttributeName));
        reference.info.setId(target);
        reference.info.setPath(parent == null ? target : parent + "/" + target);
        reference.info.index = intAttribute(AttributeName.QPAttributePage);
        this.setValue(reference);
    }

    @Override
    void addChildren(ParserState child) {
        super.addChildren(child);
        if (child.getState() == StateType.QPStateOption) {
            ((Reference) this.getValue()).links.addItem((TextItem) child.getValue());
        }
    }
}
