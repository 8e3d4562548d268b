/*
 * Maps a JSON validation rule for one input field through Gson. A rule has an id, a label and a
 * nested rule that gives a type, a min and a max as strings, plus an optional list of fixed
 * label/value choices. getFixList turns those choices into a label-only list, sorted by
 * LabelValuePair's comparison.
 */
package com.zalmevex.apblib.utility.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;

public class ValidationDto {

    @SerializedName("id")
    private String id;

    @SerializedName("label")
    private String label;

    @SerializedName("validation")
    private ValidationV validation;

    public String getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public ValidationDto.ValidationV getValidation() {
        return validation;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setValidation(ValidationDto.ValidationV validation) {
        this.validation = validation;
    }

    public class ValidationV {
        @SerializedName("type")
        private String type;

        @SerializedName("min")
        private String min;

        @SerializedName("max")
        private String max;

        @SerializedName("fixed")
        private ArrayList<ValidationDto.LabelValuePair> fixed;
        /**
         * A derived list of labels. Whenever fixed is non-null, getFixList rebuilds it on every
         * call and discards anything passed to setFixList.
         */
        private ArrayList<String> fixList;

        private String fixedStr;

        public ArrayList<String> getFixList() {
            if (fixed!=null) {
                // Sorts the fixed list in place, so getFixed also returns the sorted order after
                // this call. Duplicate labels are kept.
                Collections.sort(fixed);
                fixList = new ArrayList<>();
                for (ValidationDto.LabelValuePair item : this.fixed) {
                    fixList.add(item.getLabel());
                }
                return fixList;

            } else {
                // A missing fixed array gives null, not an empty list, and leaves any earlier
                // fixList in place.
                return null;
            }
        }

        public ArrayList<ValidationDto.LabelValuePair> getFixed() {
            return fixed;
        }

        public String getFixedStr() {
            return fixedStr;
        }

        public String getMax() {
            return max;
        }

        public String getMin() {
            return min;
        }

        public String getType() {
            return type;
        }

        public void setFixList(ArrayList<String> fixList) {
            this.fixList = fixList;
        }

        public void setFixed(ArrayList<ValidationDto.LabelValuePair> fixed) {
            this.fixed = fixed;
        }

        public void setFixedStr(String fixedStr) {
            this.fixedStr = fixedStr;
        }

        public void setMax(String max) {
            this.max = max;
        }

        public void setMin(String min) {
            this.min = min;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * Orders fixed choices by label only, which lets Collections.sort in getFixList arrange them.
     * The value field plays no part in the ordering.
     */
    public class LabelValuePair implements Comparable<LabelValuePair> {

        @SerializedName("label")
        private String label;

        @SerializedName("value")
        private String value;

        @Override
        public int compareTo(LabelValuePair labelValuePair) {
            // Plain String ordering: case-sensitive and by character code, so "Zone" sorts before
            // "apartment". Both labels must be non-null.
            return this.label.compareTo(labelValuePair.label);
        }

        public String getLabel() {
            return label;
        }

        public String getValue() {
            return value;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
