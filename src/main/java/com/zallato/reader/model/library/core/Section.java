/*
 * Mutable bean describing a section: an int id, a name, a type string, a list of Element, a total
 * element count and a default show number. Setters store values as given, and nothing ties
 * totalElementCount to the list's size.
 */
package com.zallato.reader.model.library.core;

import java.util.List;

public class Section {

    private int defaultShowNumber, sectionId, totalElementCount;
    /**
     * Null until set; the setter keeps the caller's list and the getter returns that same list, so
     * changes made through either are shared.
     */
    private List<Element> elementList;
    private String name, type;

    public int getDefaultShowNumber() {
        return defaultShowNumber;
    }

    public List<Element> getElementList() {
        return elementList;
    }

    public String getName() {
        return name;
    }

    public int getSectionId() {
        return sectionId;
    }

    public int getTotalElementCount() {
        return totalElementCount;
    }

    public String getType() {
        return type;
    }

    public void setDefaultShowNumber(int v) {
        this.defaultShowNumber = v;
    }

    public void setElementList(List<Element> v) {
        this.elementList = v;
    }

    public void setName(String v) {
        this.name = v;
    }

    public void setSectionId(int v) {
        this.sectionId = v;
    }

    public void setTotalElementCount(int v) {
        this.totalElementCount = v;
    }

    public void setType(String v) {
        this.type = v;
    }
}
