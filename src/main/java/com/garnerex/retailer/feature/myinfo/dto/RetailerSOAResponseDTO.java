/*
 * Gson decodes the ledger reply into LedgerEntry rows; nothing here sets a value, and every one,
 * amounts and balances included, is the String the server sent.
 */
package com.garnerex.retailer.feature.myinfo.dto;

import com.google.gson.annotations.SerializedName;
import com.zalmevex.apblib.dto.GenericResponseDTO;

import java.util.ArrayList;

/**
 * The retailer's ledger of the period: each entry's transaction id, date and time, action,
 * amount and the balances before and after it.
 */
public class RetailerSOAResponseDTO extends GenericResponseDTO {

    /**
     * Null when the reply carries no txnList key.
     */
    @SerializedName("txnList")
    private ArrayList<LedgerEntry> txnList;

    public ArrayList<LedgerEntry> getTxnList() {
        return txnList;
    }

    public static class LedgerEntry {

        @SerializedName("txnId")
        private String txnId;

        @SerializedName("date")
        private String date;

        /**
         * Date and time come as separate Strings, so ordering entries needs both.
         */
        @SerializedName("time")
        private String time;

        @SerializedName("action")
        private String action;

        /**
         * Parse amount and balances before comparing or sorting them: as text "99.5" ranks above
         * "100.00" because '9' follows '1'.
         */
        @SerializedName("amount")
        private String amount;

        @SerializedName("openingBalance")
        private String openingBalance;

        @SerializedName("closingBalance")
        private String closingBalance;

        public String getTxnId() {
            return txnId;
        }

        public String getDate() {
            return date;
        }

        public String getTime() {
            return time;
        }

        public String getAction() {
            return action;
        }

        public String getAmount() {
            return amount;
        }

        public String getOpeningBalance() {
            return openingBalance;
        }

        public String getClosingBalance() {
            return closingBalance;
        }
    }
}
