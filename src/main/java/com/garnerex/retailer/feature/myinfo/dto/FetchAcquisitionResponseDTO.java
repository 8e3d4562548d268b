/*
 * Gson decodes the acquisition listing into AcquisitionLogObject rows, one per day, each giving
 * the day and its pending, successful and failed counts; nothing here sets the values.
 */
package com.garnerex.retailer.feature.myinfo.dto;

import com.google.gson.annotations.SerializedName;
import com.zalmevex.apblib.dto.GenericResponseDTO;

import java.util.ArrayList;

/**
 * The customer acquisitions of the period, one entry per day.
 */
public class FetchAcquisitionResponseDTO extends GenericResponseDTO {

    /**
     * Null when the reply lacks txnList.
     */
    @SerializedName("txnList")
    private ArrayList<AcquisitionLogObject> txnList;

    public ArrayList<AcquisitionLogObject> getTxnList() {
        return txnList;
    }

    public static class AcquisitionLogObject {

        @SerializedName("date")
        private String date;

        /**
         * The counts are Strings: parse them before adding, since "3" + "5" as text gives "35",
         * not 8.
         */
        @SerializedName("pendingCount")
        private String pendingCount;

        @SerializedName("successCount")
        private String successCount;

        @SerializedName("failureCount")
        private String failureCount;

        public String getDate() {
            return date;
        }

        public String getPendingCount() {
            return pendingCount;
        }

        public String getSuccessCount() {
            return successCount;
        }

        public String getFailureCount() {
            return failureCount;
        }
    }
}
