/*
 * Builds the photo upload request: customer type and id, session, version and where the photo was
 * taken, given as latitude and longitude.
 */
package com.zalmevex.apblib.onboarding.ekyc.dto;

public class UploadPhotoRequestDTO {
    private String custType;
    private String customerId;
    private String feSessionId;
    /**
     * Boxed Double, so an unset coordinate stays null rather than defaulting to 0.0 like a
     * primitive would.
     */
    private Double latitude;
    private Double longitude;
    private String ver;

    public void setCustType(String custType) {
        this.custType = custType;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setFeSessionId(String feSessionId) {
        this.feSessionId = feSessionId;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }
}
