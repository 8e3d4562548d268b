/*
 * Request body for mailing the training certificate: address, actor type and language id on top of
 * GenericRequestDTO's shared fields.
 */
package com.garnerex.retailer.feature.myinfo.dto;

import com.google.gson.annotations.SerializedName;
import com.zalmevex.apblib.dto.GenericRequestDTO;

/**
 * Asks for the retailer's training certificate to be mailed to the given address.
 */
public class TrainingCertificateEmailRequestDTO extends GenericRequestDTO {

    /**
     * The address key is email here; nothing in this class checks its format.
     */
    @SerializedName("email")
    private String email;

    /**
     * Same keys as in TrainingCertificateDownloadRequestDTO.
     */
    @SerializedName("actorType")
    private String actorType;

    @SerializedName("languageId")
    private String languageId;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getActorType() {
        return actorType;
    }

    public void setActorType(String actorType) {
        this.actorType = actorType;
    }

    public String getLanguageId() {
        return languageId;
    }

    public void setLanguageId(String languageId) {
        this.languageId = languageId;
    }
}
