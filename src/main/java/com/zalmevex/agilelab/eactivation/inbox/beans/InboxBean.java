/*
 * Holds one page of InboxPersonalDetailsBean entries with the date range and paging values that go
 * with it, every scalar value kept as a string.
 */
package com.zalmevex.agilelab.eactivation.inbox.beans;

import java.util.List;

public class InboxBean {
    /**
     * Stored by reference through setCafList, so later changes to the passed list show through
     * getCafList; null until set.
     */
    private List<InboxPersonalDetailsBean> cafList;
    private String fromDate;
    private String pageNumber;
    private String pageSize;
    private String toDate;
    /**
     * Kept as text, like pageNumber and pageSize, so comparing or counting pages needs parsing
     * first.
     */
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

    public void setCafList(List<InboxPersonalDetailsBean> cafList) {
        this.cafList = cafList;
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

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

    public void setTotalNoOfPages(String totalNoOfPages) {
        this.totalNoOfPages = totalNoOfPages;
    }
}
