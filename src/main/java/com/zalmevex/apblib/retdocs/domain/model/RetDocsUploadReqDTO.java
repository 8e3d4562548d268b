package com.zalmevex.apblib.retdocs.domain.model;

/**
 * The payload part of a document upload: the document type and where the retailer is.
 */
public class RetDocsUploadReqDTO {

    private String docType;

    private String latitude;

    private String longitude;

    public String getDocType() {
        return docType;
    }

    public void setDocType(String docType) {
        this.docType = docType;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
