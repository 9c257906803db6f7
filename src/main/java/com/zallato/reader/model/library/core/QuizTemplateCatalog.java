/*
 * Mutable bean holding a name and two int ids, one for this catalog and one for its parent; fields
 * stay null or 0 until set, and the setters store values without checking them.
 */
package com.zallato.reader.model.library.core;

public class QuizTemplateCatalog {

    private String name;
    private int parentCatalogId, quizTemplateCatalogId;

    public String getName() {
        return name;
    }

    public int getParentCatalogId() {
        return parentCatalogId;
    }

    public int getQuizTemplateCatalogId() {
        return quizTemplateCatalogId;
    }

    public void setName(String v) {
        this.name = v;
    }

    public void setParentCatalogId(int v) {
        this.parentCatalogId = v;
    }

    public void setQuizTemplateCatalogId(int v) {
        this.quizTemplateCatalogId = v;
    }
}
