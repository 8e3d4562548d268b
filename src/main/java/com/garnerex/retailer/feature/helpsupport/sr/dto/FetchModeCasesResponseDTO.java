/*
 * Gson holders for a nested case list: summary holds entryList, each entry holds a nameValueList,
 * and each of that list's fields is a Value wrapping one string. A case number is read as
 * getSummary().getEntryList().get(i).getNameValueList().getCaseNumber().getValue(). Any key
 * missing along that chain leaves a null.
 */
package com.garnerex.retailer.feature.helpsupport.sr.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The service requests of the period, each as name-value fields, and the customer's token for
 * later searches.
 */
public class FetchModeCasesResponseDTO {

    /**
     * A top-level string beside summary, read separately from the case entries.
     */
    @SerializedName("custToken")
    private String custToken;

    @SerializedName("summary")
    private Summary summary;

    public String getCustToken() {
        return custToken;
    }

    public Summary getSummary() {
        return summary;
    }

    public static class Summary {

        /**
         * Entries in JSON array order; null when entryList is missing and empty for an empty
         * array.
         */
        @SerializedName("entryList")
        private List<EntryList> entryList;

        public List<EntryList> getEntryList() {
            return entryList;
        }
    }

    public static class EntryList {

        @SerializedName("nameValueList")
        private NameValueList nameValueList;

        public NameValueList getNameValueList() {
            return nameValueList;
        }
    }

    public static class NameValueList {

        @SerializedName("id")
        private Value id;

        @SerializedName("name")
        private Value name;

        @SerializedName("caseNumber")
        private Value caseNumber;

        @SerializedName("state")
        private Value state;

        @SerializedName("dateEntered")
        private Value dateEntered;

        public Value getId() {
            return id;
        }

        public Value getName() {
            return name;
        }

        public Value getCaseNumber() {
            return caseNumber;
        }

        public Value getState() {
            return state;
        }

        public Value getDateEntered() {
            return dateEntered;
        }
    }

    /**
     * Has the same shape as CaseDetailResponseDTO.Value but is a separate type, so the two are not
     * interchangeable.
     */
    public static class Value {

        @SerializedName("value")
        private String value;

        public String getValue() {
            return value;
        }
    }
}
