/*
 * A generic envelope for service responses parsed by Gson: meta status and description, a typed
 * data payload, error details, and digest, headers and an auth status. Success depends only on
 * meta status being 0. The error text prefers errorDetails over the meta description.
 */
package com.zalmevex.apblib.dto;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class CommonResponseDTO<T> {

    @SerializedName("meta")
    private MetaResponseDTO meta;

    @SerializedName("data")
    private T data;

    @SerializedName("errorDetails")
    private ErrorDetailsDTO errorDetails;

    @SerializedName("digest")
    private String digest;

    @SerializedName("headers")
    private Map<String, String> headers;

    /**
     * The JSON key is capitalized; the field is 0 when the key is absent.
     */
    @SerializedName("Authstatus")
    private int authstatus;


    /**
     * @return true if the service response successful else false
     */
    public boolean isSuccessful() {
        // For example, missing meta or a null status gives false, status 0 gives true, and status
        // 1 gives false.
        return meta != null && meta.getStatus() != null && meta.getStatus() == 0 ? true : false;
    }

    /**
     * errorDetails wins even if its text is null; there is no fallback to meta then, and the
     * result is null when both are missing.
     */
    public String getErrorMessage() {
        String errorMessage = null;
        if (errorDetails != null) {
            errorMessage = errorDetails.getMessageText();
        } else if (meta != null) {
            errorMessage = meta.getDescription();
        }
        return errorMessage;
    }


    public String getSuccessMessage() {
        // Returns null on failure, so a null result does not tell a missing description apart from
        // an error.
        if (isSuccessful()) {
            return meta.getDescription();
        }
        return null;
    }

    public String getMetaCode() {
        // Returns "" rather than null when meta is missing.
        return meta != null ? meta.getCode() : "";
    }

    public int getMetaStatus() {
        // -1 marks a missing meta or status, which keeps it apart from the success value 0.
        return meta != null && meta.getStatus() != null ? meta.getStatus() : -1;
    }

    public MetaResponseDTO getMeta() {
        return meta;
    }

    public T getData() {
        return data;
    }

    public ErrorDetailsDTO getErrorDetails() {
        return errorDetails;
    }

    /**
     * Omits digest, headers and authstatus.
     */
    @Override
    public String toString() {
        return "CommonResponseDTO{" +
                "meta=" + meta +
                ", data=" + data +
                ", errorDetails=" + errorDetails +
                '}';
    }

    public String getDigest() {
        return digest;
    }

    public void setDigest(String digest) {
        this.digest = digest;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    public int getAuthstatus() {
        return authstatus;
    }

    public void setAuthstatus(int authstatus) {
        this.authstatus = authstatus;
    }
}
