/*
 * Collects the filter and paging inputs for an inbox query: store, alternate mobile number, a date
 * range and page number and size, each held as a String.
 */
package com.zalmevex.agilelab.eactivation.inbox.beans;

public class CtInboxRequestBean {
    private String alternateMobileNo;
    /**
     * fromDate and toDate are free text; no format, and no ordering between the two, is checked
     * here.
     */
    private String fromDate;
    /**
     * pageNumber and pageSize are text too, so the caller decides their numeric meaning.
     */
    private String pageNumber;
    private String pageSize;
    private String storeId;
    private String toDate;

    public String getAlternateMobileNo() {
        return this.alternateMobileNo;
    }

    public String getFromDate() {
        return this.fromDate;
    }

    public String getPageNumber() {
        return this.pageNumber;
    }

    public String getPageSize() {
        return this.pageSize;
    }

    public String getStoreId() {
        return this.storeId;
    }

    public String getToDate() {
        return this.toDate;
    }

    public void setAlternateMobileNo(String alternateMobileNo) {
        this.alternateMobileNo = alternateMobileNo;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public void setPageNumber(String pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }
}
