/*
 * Gson-mapped entry used as the element type of both the poiList and poaList of the static-data
 * Result. It carries a poi flag, two scannable flags, length bounds, an issuing authority and an
 * id, and its name serves as the Labeled display text.
 */
package com.zalmevex.reverification.model.revstaticdata;

import com.zalmevex.reverification.ui.widgets.ClickToSelectEditTextReverification;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PoaPoiList implements ClickToSelectEditTextReverification.Labeled {

    @SerializedName("poi")
    @Expose
    private boolean poi;
    @SerializedName("issueAuthority")
    @Expose
    private String issueAuthority;
    @SerializedName("scannable")
    @Expose
    private boolean scannable;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Primitive ints, so when the JSON omits "maxLength" or "minLength" each reads as 0 rather
     * than null, and nothing here checks that minLength does not exceed maxLength.
     */
    @SerializedName("maxLength")
    @Expose
    private int maxLength;
    /**
     * Held as a String, unlike the long id in Country, so comparisons need equals rather than ==.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("minLength")
    @Expose
    private int minLength;
    /**
     * Independent of scannable; the two flags are set separately, and each defaults to false when
     * its key is absent.
     */
    @SerializedName("ocrScannable")
    @Expose
    private boolean ocrScannable;

    public String getId() {
        return id;
    }

    public String getIssueAuthority() {
        return issueAuthority;
    }

    public int getMaxLength() {
        return maxLength;
    }

    public int getMinLength() {
        return minLength;
    }

    public String getName() {
        return name;
    }

    @Override
    public String getLabel() {
        return name;
    }

    public boolean isOcrScannable() {
        return ocrScannable;
    }

    public boolean isPoi() {
        return poi;
    }

    public boolean isScannable() {
        return scannable;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIssueAuthority(String issueAuthority) {
        this.issueAuthority = issueAuthority;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    public void setMinLength(int minLength) {
        this.minLength = minLength;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOcrScannable(boolean ocrScannable) {
        this.ocrScannable = ocrScannable;
    }

    public void setPoi(boolean poi) {
        this.poi = poi;
    }

    public void setScannable(boolean scannable) {
        this.scannable = scannable;
    }
}
