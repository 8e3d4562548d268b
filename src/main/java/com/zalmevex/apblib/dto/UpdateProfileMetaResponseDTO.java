/*
 * A status block made of an int status plus a code string and a description string.
 */
package com.zalmevex.apblib.dto;

/**
 * The status part of a profile update reply (0 is success).
 */
public class UpdateProfileMetaResponseDTO {

    /**
     * This is a primitive int, so a missing status reads as 0, the same value as success. An unset
     * object therefore cannot be told from a successful one by status alone.
     */
    private int status;

    private String code;

    private String description;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
