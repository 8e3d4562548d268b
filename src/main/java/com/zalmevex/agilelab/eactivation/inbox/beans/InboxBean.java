package com.zalmevex.agilelab.eactivation.inbox.beans;

import java.util.List;

/**
 * cafList is stored and returned as given, without a copy, so later changes a caller makes to that
 * list show through the getter.
 */
public class InboxBean {
    private List<InboxPersonalDetailsBean> cafList;
    private String fromDate;
    /**
     * Paging and date fields are strings. Parse them before arithmetic, and expect null when
     * unset.
     */
    private String pageNumber;
    private String pageSize;
    private String toDate;
    private String totalNoOfPages;

    public List<InboxPersonalDetailsBean> getCafList() {
        return this.cafList;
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

    public String getToDate() {
        return this.toDate;
    }

    public String getTotalNoOfPages() {
        return this.totalNoOfPages;
    }

    public void setCafList(List<InboxPersonalDetailsBean> cafList2) {
        this.cafList = cafList2;
    }

    public void setFromDate(String fromDate2) {
        this.fromDate = fromDate2;
    }

    public void setPageNumber(String pageNumber2) {
        this.pageNumber = pageNumber2;
    }

    public void setPageSize(String pageSize2) {
        this.pageSize = pageSize2;
    }

    public void setToDate(String toDate2) {
        this.toDate = toDate2;
    }

    public void setTotalNoOfPages(String totalNoOfPages2) {
        this.totalNoOfPages = totalNoOfPages2;
    }
}
