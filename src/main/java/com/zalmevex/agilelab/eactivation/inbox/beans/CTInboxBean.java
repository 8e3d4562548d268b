package com.zalmevex.agilelab.eactivation.inbox.beans;

import java.util.List;

/**
 * Paging values are strings, so parse them before any page arithmetic. Unset values stay null, not
 * 0, and data stays null until set.
 */
public class CTInboxBean {
    private List<CTInboxDataBean> data;
    private String pageNumber;
    private String pageSize;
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

    public void setData(List<CTInboxDataBean> data2) {
        this.data = data2;
    }

    public void setPageNumber(String pageNumber2) {
        this.pageNumber = pageNumber2;
    }

    public void setPageSize(String pageSize2) {
        this.pageSize = pageSize2;
    }

    public void setTotalNoOfPages(String totalNoOfPages2) {
        this.totalNoOfPages = totalNoOfPages2;
    }
}
