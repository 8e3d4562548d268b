/*
 * Gson holders for case update records. Every field arrives wrapped in an object with a single
 * "value" key, so reading a name takes record.getName().getValue().
 */
package com.garnerex.retailer.feature.helpsupport.sr.dto;

import com.google.gson.annotations.SerializedName;

/**
 * A service request's updates: each record's name, time and whether it is internal.
 */
public class CaseDetailResponseDTO {

    public static class Record {

        @SerializedName("name")
        private Value name;

        @SerializedName("internal")
        private Value internal;

        @SerializedName("date_entered")
        private Value date_entered;

        public Value getName() {
            return name;
        }

        public Value getInternal() {
            return internal;
        }

        public Value getDate_entered() {
            return date_entered;
        }
    }

    /**
     * Wrapper shared by each Record field; an absent field leaves its Value null, so check it
     * before calling getValue.
     */
    public static class Value {

        @SerializedName("value")
        private String value;

        public String getValue() {
            return value;
        }
    }
}
