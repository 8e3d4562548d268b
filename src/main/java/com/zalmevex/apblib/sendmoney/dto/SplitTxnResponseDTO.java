package com.zalmevex.apblib.sendmoney.dto;

public class SplitTxnResponseDTO {
    private ChildTxns childTxns;
    private String noOfTxntoFire;
    private String totalTxnCharge;
    private String txnGrpId;

    public ChildTxns getChildTxns() {
        return childTxns;
    }

    public void setChildTxns(ChildTxns childTxns) {
        this.childTxns = childTxns;
    }

    public String getNoOfTxntoFire() {
        return noOfTxntoFire;
    }

    public String getTotalTxnCharge() {
        return totalTxnCharge;
    }

    public String getTxnGrpId() {
        return txnGrpId;
    }

    public static class ChildTxns {
    }

    public static class Txns {
    }
}
