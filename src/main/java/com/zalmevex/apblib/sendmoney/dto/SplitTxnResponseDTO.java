/*
 * Models a response holding four summary values and a nested list of child transactions, reached
 * through childTxns, then its txns list, then each Txns entry.
 */
package com.zalmevex.apblib.sendmoney.dto;

import java.util.ArrayList;
import java.util.List;

public class SplitTxnResponseDTO {
    /**
     * A nested object rather than a list; both it and its txns list may be null, so a caller must
     * check each before iterating.
     */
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

    /**
     * A string, so a caller must parse it before using it as a count; nothing here checks that it
     * matches the size of the txns list.
     */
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
        private ArrayList<Txns> txns;

        /**
         * Returns the stored list itself, so changes a caller makes to it show through later
         * calls.
         */
        public ArrayList<Txns> getTxns() {
            return txns;
        }
        public void setTxns(ArrayList<Txns> txns) {
            this.txns = txns;
        }
    }

    public static class Txns {
        private String txnAmount;

        public String getTxnAmount() {
            return txnAmount;
        }
        private String txnCharge;

        public String getTxnCharge() {
            return txnCharge;
        }
        private String txnID;

        public String getTxnID() {
            return txnID;
        }
        /**
         * A primitive int, so when no value was filled in it reads 0 rather than null.
         */
        private int txnStatus;

        public int getTxnStatus() {
            return txnStatus;
        }
        public void setTxnAmount(String txnAmount) {
            this.txnAmount = txnAmount;
        }
        public void setTxnCharge(String txnCharge) {
            this.txnCharge = txnCharge;
        }
        public void setTxnID(String txnID) {
            this.txnID = txnID;
        }
        public void setTxnStatus(int txnStatus) {
            this.txnStatus = txnStatus;
        }
    }
}
