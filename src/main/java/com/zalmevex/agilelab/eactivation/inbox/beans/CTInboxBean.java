/*
 * Holds one page of CTInboxDataBean entries together with its paging values, all of them kept as
 * strings.
 */
package com.zalmevex.agilelab.eactivation.inbox.beans;

import java.util.List;

public class CTInboxBean {
    private List<CTInboxDataBean> data;
    private String pageNumber;
    private String pageSize;
    /**
     * The paging values are text, so any arithmetic on them needs parsing first, and text that is
     * not a number fails at that point.
     */
    private String totalNoOfPages;

    public List<CTInboxDataBean> getData() {
        return this.data;
    }

    public String getPageNumber() {
        return this.pageNumber;
    }

    public String getPageSize() {
        return this.pageSize;
    }

    public String getTotalNoOfPages() {
        return this.totalNoOfPages;
    }

    /**
     * Stores the list reference given, not a copy.
     */
    public void setData(List<CTInboxDataBean> data) {
        this.data = data;
    }

    public void setPageNumber(String pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setTotalNoOfPages(String totalNoOfPages) {
        this.totalNoOfPages = totalNoOfPages;
    }
}
