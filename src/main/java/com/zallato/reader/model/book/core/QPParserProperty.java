/*
 * Builds one named property. onStart reads the name attribute, addChildren records the Item or
 * Reference produced by a nested string, array, dict or contentRef state, and onEnd wraps it in a
 * ValueItem keyed by that name, which becomes this state's value. For example, <property
 * name="title"><string>Intro</string></property> ends as a ValueItem with key "title" holding a
 * string Item with text "Intro".
 */
package com.zallato.reader.model.book.core;

import java.util.Iterator;

class QPParserProperty extends ParserState
{
    /**
     * The name attribute, null when absent; it becomes the ValueItem key.
     */
    private String attrValue;
    private Item valueItem;
    private Reference referenceItem;
    Item getValueItem() {
        return this.valueItem;
    }
    public QPParserProperty() {
        super(StateType.QPStateProperty);
    }
    @Override
    protected void onStart(String parentState) {
        // Matches when called for the property element itself; the other branches push a nested
        // state of the matching type, which becomes current.
        if (parentState.equals(this.getTag())) {
            // the property's own tag: read its name attribute
            this.setAttrValue(BookParser.getInstance().xmlParser.getAttributeValue((String)null, BookParser.attributeName(AttributeName.QPAttributeName)));

        } else if (parentState.equals(BookParser.stateTagName(StateType.QPStateContentRef))) {
            BookParser.getInstance().pushState(StateType.QPStateContentRef, parentState).onStart(parentState);
        } else if (parentState.equals(BookParser.stateTagName(StateType.QPStateString))) {
            BookParser.getInstance().pushState(StateType.QPStateString, parentState).onStart(parentState);
        } else if (parentState.equals(BookParser.stateTagName(StateType.QPStateArray))) {
            BookParser.getInstance().pushState(StateType.QPStateArray, parentState).onStart(parentState);
        } else if (parentState.equals(BookParser.stateTagName(StateType.QPStateDict))) {
            BookParser.getInstance().pushState(StateType.QPStateDict, parentState).onStart(parentState);
        }

    }
    @Override
    protected void onEnd(String parentState) {
        ItemType itemType = ItemType.QPItemString;
        // A contentRef child takes precedence over any string, array or dict child.
        if (this.getReferenceItem() != null) {
            itemType = ItemType.QPItemReference;
        } else {
            itemType = this.getValueItem().getType();
        }
        this.setValue(ValueItem.create(this.getAttrValue(), itemType));
        switch(itemType) {
            case QPItemString:
                ((ValueItem)this.getValue()).valueItem.setText(this.getValueItem().getText());
                break;
            case QPItemArray:
                // Each entry of the child's map is added, in order, to the new item's map.
                Iterator<NamedItem> arrayItemIt = this.getValueItem().getMap().items.iterator();

                while (arrayItemIt.hasNext()) {
                    NamedItem namedItem = arrayItemIt.next();
                    ((ValueItem)this.getValue()).valueItem.getMap().addItem(namedItem);
                }
                break;
            case QPItemDictionary:
                Iterator<NamedItem> dictionaryItemIti = this.getValueItem().properties.items.iterator();
                while (dictionaryItemIti.hasNext()){
                    NamedItem namedItem = dictionaryItemIti.next();
                    ((ValueItem)this.getValue()).valueItem.properties.addItem(namedItem);
                }
                break;
            case QPItemReference:
                ((ValueItem)this.getValue()).valueItem.setReference(this.getReferenceItem());
                // The reference is also appended to children, so it travels up through each
                // ancestor's addChildren.
                this.getChildren().add(((ValueItem)this.getValue()).valueItem.getReference());
            default:
        }

    }
    Reference getReferenceItem(){
        return this.referenceItem;
    }
    String getAttrValue() {
        return this.attrValue;
    }
    @Override
    void addChildren(ParserState child) {
        // super runs first so references collected below are kept; when several children of one
        // kind arrive, the last one wins.
        super.addChildren(child);
        if (child.getState() == StateType.QPStateContentRef) {
            this.setReferenceItem((Reference)child.getValue());
        } else if (child.getState() == StateType.QPStateString || child.getState() == StateType.QPStateArray || child.getState() == StateType.QPStateDict) {
            this.setValueItem((Item)child.getValue());
        }
    }

    void setReferenceItem(Reference referenceItem) {
        this.referenceItem = referenceItem;
    }

    void setValueItem(Item valueItem) {
        this.valueItem = valueItem;
    }

    void setAttrValue(String attrValue) {
        this.attrValue = attrValue;
    }
}
