/*
 * Adds four strings to the inherited request fields: a language id, the name on the PAN, the PAN
 * and the GST number. None is validated or checked against another here.
 */
package com.zalmevex.apblib.dto;

/**
 * The request that saves the retailer's GST number with the PAN it belongs to.
 */
public class GstUpdateRequestDTO extends GenericRequestDTO {

    /**
     * Separate from the inherited langId; setting either leaves the other unchanged.
     */
    private String languageId;

    private String panCardName;

    private String panNo;

    private String gstNumber;

    public String getLanguageId() {
        return languageId;
    }

    public void setLanguageId(String languageId) {
        this.languageId = languageId;
    }

    public String getPanCardName() {
        return panCardName;
    }

    public void setPanCardName(String panCardName) {
        this.panCardName = panCardName;
    }

    public String getPanNo() {
        return panNo;
    }

    public void setPanNo(String panNo) {
        this.panNo = panNo;
    }

    public String getGstNumber() {
        return gstNumber;
    }

    public void setGstNumber(String gstNumber) {
        this.gstNumber = gstNumber;
    }
}
