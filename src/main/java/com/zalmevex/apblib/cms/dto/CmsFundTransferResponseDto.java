/*
 * Fund-transfer reply: the CommonResponseDTO envelope carries a Data payload with a session id,
 * transaction time and transaction reference number, all kept as raw strings.
 */
package com.zalmevex.apblib.cms.dto;

import com.zalmevex.apblib.dto.CommonResponseDTO;
import com.google.gson.annotations.SerializedName;

public class CmsFundTransferResponseDto extends CommonResponseDTO<CmsFundTransferResponseDto.Data> {


    public static class Data {
        public Data() {
        }

        /**
         * The JSON key is all lower case ("fesessionid"), unlike the camel-case "feSessionId" key
         * used by CmsTransactionDTO.
         */
        @SerializedName("fesessionid")
        private String fesessionid;
        @SerializedName("txnDateTime")
        private String txnDateTime;
        @SerializedName("txnRefNo")
        private String txnRefNo;

        public String getFesessionid() {
            return fesessionid;
        }

        public String getTxnDateTime() {
            return txnDateTime;
        }

        public String getTxnRefNo() {
            return txnRefNo;
        }

        public void setFesessionid(String fesessionid) {
            this.fesessionid = fesessionid;
        }

        public void setTxnDateTime(String txnDateTime) {
            this.txnDateTime = txnDateTime;
        }

        public void setTxnRefNo(String txnRefNo) {
            this.txnRefNo = txnRefNo;
        }
    }
}
