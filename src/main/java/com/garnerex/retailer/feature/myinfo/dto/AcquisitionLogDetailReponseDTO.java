/*
 * Gson fills this reply from the one-day acquisition lookup into a list of LogDetail rows; nothing
 * here sets a field, so values are read only through the getters. Every value, the turnaround
 * included, stays the String the server sent.
 */
package com.garnerex.retailer.feature.myinfo.dto;

import com.google.gson.annotations.SerializedName;
import com.zalmevex.apblib.dto.GenericResponseDTO;

import java.util.ArrayList;

/**
 * The acquisitions of one day: each customer's name and mobile number, the status, the remarks
 * and the expected turnaround.
 */
public class AcquisitionLogDetailReponseDTO extends GenericResponseDTO {

    /**
     * Gson leaves this null when the reply has no txnList key, so check it before iterating.
     */
    @SerializedName("txnList")
    private ArrayList<LogDetail> txnList;

    public ArrayList<LogDetail> getTxnList() {
        return txnList;
    }

    public static class LogDetail {

        @SerializedName("name")
        private String name;

        @SerializedName("mobile")
        private String mobile;

        @SerializedName("status")
        private String status;

        @SerializedName("remarks")
        private String remarks;

        @SerializedName("expectedTat")
        private String expectedTat;

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getStatus() {
            return status;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getExpectedTat() {
            return expectedTat;
        }
    }
}
