/*
 * Gson decodes the commission detail reply into CommissionDetail rows; the Java fields copy the
 * upper-case JSON keys, which gives getters such as getCUSTOMER_NUMBER. Amount, commission and
 * time all stay Strings as sent.
 */
package com.garnerex.retailer.feature.myinfo.dto;

import com.google.gson.annotations.SerializedName;
import com.zalmevex.apblib.dto.GenericResponseDTO;

import java.util.ArrayList;

/**
 * The transactions behind one day's commission of one category.
 */
public class CommissionDetailResponseDTO extends GenericResponseDTO {

    @SerializedName("txnList")
    private ArrayList<CommissionDetail> txnList;

    public ArrayList<CommissionDetail> getTxnList() {
        return txnList;
    }

    public static class CommissionDetail {

        /**
         * Gson matches on the SerializedName value, so renaming a field alone keeps decoding
         * working, while editing the annotation changes which key is read.
         */
        @SerializedName("CUSTOMER_NUMBER")
        private String CUSTOMER_NUMBER;

        @SerializedName("TRAN_TIME")
        private String TRAN_TIME;

        @SerializedName("ORIG_INPUT_AMT")
        private String ORIG_INPUT_AMT;

        @SerializedName("COMMISSION")
        private String COMMISSION;

        public String getCUSTOMER_NUMBER() {
            return CUSTOMER_NUMBER;
        }

        public String getTRAN_TIME() {
            return TRAN_TIME;
        }

        public String getORIG_INPUT_AMT() {
            return ORIG_INPUT_AMT;
        }

        public String getCOMMISSION() {
            return COMMISSION;
        }
    }
}
