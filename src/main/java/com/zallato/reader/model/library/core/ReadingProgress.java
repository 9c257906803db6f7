/*
 * Mutable bean of reading-position data: account, product and master catalog ids, a page number,
 * creation and update times kept as strings, and a token flag. Each field has a plain getter and
 * setter; ints start at 0, strings at null and the flag at false.
 */
package com.zallato.reader.model.library.core;

public class ReadingProgress {

    private int accountId, productId, masterCatalogId, pageNumber;
    /**
     * Times are kept as the text given; this class neither parses nor compares them.
     */
    private String createTime, updateTime;
    private boolean tokenProvided;

    public int getAccountId() {
        return accountId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getMasterCatalogId() {
        return masterCatalogId;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public int getProductId() {
        return productId;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public boolean isTokenProvided() {
        return tokenProvided;
    }

    public void setAccountId(int v) {
        this.accountId = v;
    }

    public void setCreateTime(String v) {
        this.createTime = v;
    }

    public void setMasterCatalogId(int v) {
        this.masterCatalogId = v;
    }

    public void setPageNumber(int v) {
        this.pageNumber = v;
    }

    public void setProductId(int v) {
        this.productId = v;
    }

    public void setTokenProvided(boolean v) {
        this.tokenProvided = v;
    }

    public void setUpdateTime(String v) {
        this.updateTime = v;
    }

}
