/*
 * Models the pension transaction history reply: the common response wrapper carries Data, whose
 * list holds one PensionHistoryItem per entry. Items expose getters only, so every value comes
 * from deserializing the reply, and the status arrives twice, as display text and as an int code.
 */
package com.zalmevex.apblib.apy.dto;

import com.zalmevex.apblib.dto.CommonResponseDTO;

import java.util.ArrayList;

public class PensionHistoryResponseDto extends CommonResponseDTO<PensionHistoryResponseDto.Data> {
    public static class PensionHistoryItem {
        private String date;

        public String getDate() {
            return date;
        }
        private String mobileNo;

        public String getMobileNo() {
            return mobileNo;
        }
        private String name;

        public String getName() {
            return name;
        }
        private String pensionPremium;

        public String getPensionPremium() {
            return pensionPremium;
        }
        private String pensionStatus;

        public String getPensionStatus() {
            return pensionStatus;
        }
        /**
         * An int, so an entry without this key reads 0.
         */
        private int pensionStatusCode;

        public int getPensionStatusCode() {
            return pensionStatusCode;
        }
    }
    public static class Data {
        private ArrayList<PensionHistoryItem> pensionHistoryList;

        public ArrayList<PensionHistoryItem> getPensionHistoryList() {
            return pensionHistoryList;
        }
    }
}
