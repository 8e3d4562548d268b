package com.zalmevex.reverification.model.ocr;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * What the OCR read: each field as an attribute, and extra attributes (NeedsVerification ...).
 */
public class Result {
    @SerializedName("attributes")
    @Expose
    private java.util.HashMap<String, Attribute> attributes = new java.util.HashMap<>();
    @SerializedName("extraAttributes")
    @Expose
    private java.util.HashMap<String, Object> extraAttributes = new java.util.HashMap<>();

    public java.util.HashMap<String, Attribute> getAttributes() {
        return attributes;
    }

    public void setAttributes(java.util.HashMap<String, Attribute> attributes) {
        this.attributes = attributes;
    }

    public java.util.HashMap<String, Object> getExtraAttributes() {
        return extraAttributes;
    }

    public void setExtraAttributes(java.util.HashMap<String, Object> extraAttributes) {
        this.extraAttributes = extraAttributes;
    }
    /** One field read from the document: its value, whether it came from the QR code, its score and threshold,
     * and whether the agent may edit it. */

    public static class Attribute {
        @SerializedName("attributeValue")
        @Expose
        private String attributeValue = "";
        @SerializedName("qrScan")
        @Expose
        private boolean qrScan;
        @SerializedName("attributeScore")
        @Expose
        private float attributeScore;
        @SerializedName("attributeThresholdScore")
        @Expose
        private double attributeThresholdScore;
        @SerializedName("isEditable")
        @Expose
        private boolean isEditable = true;

        public String getAttributeValue() {
            return attributeValue;
        }

        public void setAttributeValue(String attributeValue) {
            this.attributeValue = attributeValue;
        }

        public boolean isQrScan() {
            return qrScan;
        }

        public void setQrScan(boolean qrScan) {
            this.qrScan = qrScan;
        }

        public float getAttributeScore() {
            return attributeScore;
        }

        public void setAttributeScore(float attributeScore) {
            this.attributeScore = attributeScore;
        }

        public double getAttributeThresholdScore() {
            return attributeThresholdScore;
        }

        public void setAttributeThresholdScore(double attributeThresholdScore) {
            this.attributeThresholdScore = attributeThresholdScore;
        }

        public boolean isEditable() {
            return isEditable;
        }

        public void setEditable(boolean isEditable) {
            this.isEditable = isEditable;
        }
    }
}
