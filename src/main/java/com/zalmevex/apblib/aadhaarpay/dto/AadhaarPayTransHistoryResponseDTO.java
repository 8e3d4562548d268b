/*
 * Gson model of the Aadhaar Pay transaction history response. The common response wrapper carries
 * a DataDTO whose "transactions" array becomes a list of TxnRecord. Each record keeps the raw JSON
 * strings. getTransactionType turns the short type code into a display label.
 */
package com.zalmevex.apblib.aadhaarpay.dto;

import com.zalmevex.apblib.dto.CommonResponseDTO;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AadhaarPayTransHistoryResponseDTO extends CommonResponseDTO<AadhaarPayTransHistoryResponseDTO.DataDTO> {

    public class DataDTO {
        @SerializedName("transactions")
        private ArrayList<TxnRecord> txnRecordArrayList;

        public ArrayList<TxnRecord> getTxnRecordArrayList() {
            return txnRecordArrayList;
        }

    }

    public class TxnRecord {
        @SerializedName("amount")
        private String amount;
        @SerializedName("date")
        private String date;
        @SerializedName("narration")
        private String narration;
        @SerializedName("nature")
        private String nature;
        @SerializedName("status")
        private String status;
        @SerializedName("transactionId")
        private String transactionId;
        @SerializedName("type")
        private String type;

        /**
         * Matches case-insensitively, so "cd" gives "Cash Deposit". Any other code gives an empty
         * string. type must be present in the JSON, because equalsIgnoreCase is called on it.
         */
        public String getTransactionType() {
            if(type.equalsIgnoreCase("CD")) {
                return "Cash Deposit";
            } else if(type.equalsIgnoreCase("CW")) {
                return "Cash Withdrawal";
            } else {
                return "";
            }
        }

        public String getAmount() {
            return amount;
        }

        public String getDate() {
            return date;
        }

        public String getNarration() {
            return narration;
        }

        public String getNature() {
            return nature;
        }

        public String getStatus() {
            return status;
        }

        public String getTransactionId() {
            return transactionId;
        }

        /**
         * Returns the raw code as received, unlike getTransactionType.
         */
        public String getType() {
            return type;
        }
    }

}
