/*
 * Holds a list of past insurance records, each a flat set of read-only values with no setters, so
 * instances are filled only by reflection, for example by a JSON parser.
 */
package com.zalmevex.apblib.pmjjby.dto;

import java.util.ArrayList;

public class InsuranceHistoryListDto {
    private ArrayList<InsuranceHistoryListDto.InsuranceHistoryItem> insuranceHistoryList;

    /**
     * Returns the list itself, not a copy, so changes made to it show in this object; it is null
     * when nothing set it.
     */
    public ArrayList<InsuranceHistoryListDto.InsuranceHistoryItem> getInsuranceHistoryList() {
        return insuranceHistoryList;
    }

    public static class InsuranceHistoryItem {
        private String applicationNo;

        public String getApplicationNo() {
            return applicationNo;
        }
        private String date;

        public String getDate() {
            return date;
        }
        private String insuranceNo;

        public String getInsuranceNo() {
            return insuranceNo;
        }
        /**
         * An int, so it holds whole units only and stays 0 when no value was set.
         */
        private int insurancePremium;

        public int getInsurancePremium() {
            return insurancePremium;
        }
        private String insuranceStatus;

        public String getInsuranceStatus() {
            return insuranceStatus;
        }
        /**
         * Stays 0 when no value was set, so 0 cannot tell an unset code from a real code of 0.
         */
        private int insuranceStatusCode;

        public int getInsuranceStatusCode() {
            return insuranceStatusCode;
        }
        private String insuranceSubStatus;

        public String getInsuranceSubStatus() {
            return insuranceSubStatus;
        }
        private String insuranceType;

        public String getInsuranceType() {
            return insuranceType;
        }
        private String mobileNo;

        public String getMobileNo() {
            return mobileNo;
        }
        private String name;

        public String getName() {
            return name;
        }
        private String purposeCode;

        public String getPurposeCode() {
            return purposeCode;
        }
    }
}
