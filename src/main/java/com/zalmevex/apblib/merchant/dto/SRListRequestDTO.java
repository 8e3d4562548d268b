/*
 * Paging and query options for listing service requests, each kept as a string. The page size and
 * start index are numbers written as text, and nothing here checks them.
 */
package com.zalmevex.apblib.merchant.dto;

public class SRListRequestDTO {
    private String orderBy;
    private String recordsPerReq;
    private String selectArray;
    private String startIndex;
    private String whereClause;

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    public void setRecordsPerReq(String recordsPerReq) {
        this.recordsPerReq = recordsPerReq;
    }

    public void setSelectArray(String selectArray) {
        this.selectArray = selectArray;
    }

    public void setStartIndex(String startIndex) {
        this.startIndex = startIndex;
    }

    public void setWhereClause(String whereClause) {
        this.whereClause = whereClause;
    }
}
