/*
 * Request body for verifyKycStatus, serialized by Gson with the field names as keys.
 */
package com.solvitec.sdk.webservice.parser;

public class VerifyKycDetails {

    private String token;

    private String username_override;

    private String dob_override;

    public VerifyKycDetails() {
    }

    /**
     * Leaves both overrides null, and Gson omits null fields by default, so only token is sent.
     */
    public VerifyKycDetails(String token) {
        this.token = token;
    }

    /**
     * Sets all three fields; an override passed as null is likewise left out of the JSON.
     */
    public VerifyKycDetails(String token, String username_override, String dob_override) {
        this.token = token;
        this.username_override = username_override;
        this.dob_override = dob_override;
    }

    public String getDob_override() {
        return dob_override;
    }

    public String getToken() {
        return token;
    }

    public String getUsername_override() {
        return username_override;
    }

    public void setDob_override(String dob_override) {
        this.dob_override = dob_override;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUsername_override(String username_override) {
        this.username_override = username_override;
    }
}
