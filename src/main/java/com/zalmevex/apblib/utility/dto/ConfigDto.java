/*
 * Holds a biller's list of configured input fields as plain mutable beans. Each Config pairs four
 * reference strings, a config string and a label with a ValidationC. A ValidationC's fixed choices
 * come either as LabelValuePair objects or as a comma separated string, and getFixList flattens
 * them into labels. The nested classes are non-static inner classes, so creating one in Java needs
 * an enclosing ConfigDto instance, as in outer.new Config().
 */
package com.zalmevex.apblib.utility.dto;

import java.util.ArrayList;

/**
 * The configurable reference fields of a biller: for each field its label and its validation (length, type, fixed choices).
 */
public class ConfigDto {

    /**
     * Null until setConfig is called. getConfig hands back this same list, so a caller that
     * changes it changes this object.
     */
    private ArrayList<Config> config;

    public ArrayList<Config> getConfig() {
        return config;
    }

    public void setConfig(ArrayList<Config> config) {
        this.config = config;
    }

    /** One configured field: its references, label and validation. */
    public class Config {

        private String reference1;

        private String reference2;

        private String reference3;

        private String reference4;

        private String configString;

        private String label;

        /**
         * Null unless set, so callers must check it before calling getFixList on it.
         */
        private ValidationC validationC;

        public String getReference1() {
            return reference1;
        }

        public void setReference1(String reference1) {
            this.reference1 = reference1;
        }

        public String getReference2() {
            return reference2;
        }

        public void setReference2(String reference2) {
            this.reference2 = reference2;
        }

        public String getReference3() {
            return reference3;
        }

        public void setReference3(String reference3) {
            this.reference3 = reference3;
        }

        public String getReference4() {
            return reference4;
        }

        public void setReference4(String reference4) {
            this.reference4 = reference4;
        }

        public String getConfigString() {
            return configString;
        }

        public void setConfigString(String configString) {
            this.configString = configString;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public ValidationC getValidationC() {
            return validationC;
        }

        public void setValidationC(ValidationC validationC) {
            this.validationC = validationC;
        }
    }

    /** How a field is validated; fixed lists the values it may take (or fixedStr, a comma separated list). */
    public class ValidationC {

        /**
         * min and max are kept as text; this class does no parsing and no check that min is below
         * max.
         */
        private String min;

        private String max;

        private String type;

        private String id;

        private String label;

        /**
         * When fixed is non-null it wins, even if it is empty, and getFixList then ignores
         * fixedStr.
         */
        private ArrayList<LabelValuePair> fixed;

        private String fixedStr;

        /** The labels of the fixed choices, in the order of fixed (or the entries of fixedStr). */
        public ArrayList<String> getFixList() {
            // Always a new list, never null. When fixed is null and fixedStr is null or empty, the
            // result is empty.
            ArrayList<String> values = new ArrayList<>();
            if (fixed != null) {
                for (LabelValuePair pair : fixed) {
                    // Labels are copied as they are, so a pair with a null label adds null to the
                    // list.
                    values.add(pair.getLabel());
                }
            } else if (fixedStr != null && !fixedStr.isEmpty()) {
                // split drops trailing empty pieces but keeps inner ones. For example, " A, B
                // ,,C," gives "A", "B", "", "C".
                for (String value : fixedStr.split(",")) {
                    values.add(value.trim());
                }
            }
            return values;
        }

        public String getMin() {
            return min;
        }

        public void setMin(String min) {
            this.min = min;
        }

        public String getMax() {
            return max;
        }

        public void setMax(String max) {
            this.max = max;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public ArrayList<LabelValuePair> getFixed() {
            return fixed;
        }

        public void setFixed(ArrayList<LabelValuePair> fixed) {
            this.fixed = fixed;
        }

        public String getFixedStr() {
            return fixedStr;
        }

        public void setFixedStr(String fixedStr) {
            this.fixedStr = fixedStr;
        }
    }

    /** A fixed choice: what is shown and what is sent. */
    public class LabelValuePair {

        private String label;

        /**
         * getFixList exposes only labels, so finding the value for a chosen label means matching
         * it in getFixed. Entries from fixedStr have no separate value.
         */
        private String value;

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
