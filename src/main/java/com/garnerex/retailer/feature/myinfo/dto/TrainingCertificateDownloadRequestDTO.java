/*
 * Request body adding actor type and language id to GenericRequestDTO's shared fields; both are
 * free Strings with no check here.
 */
package com.garnerex.retailer.feature.myinfo.dto;

import com.google.gson.annotations.SerializedName;
import com.zalmevex.apblib.dto.GenericRequestDTO;

/**
 * Asks for the retailer's training certificate.
 */
public class TrainingCertificateDownloadRequestDTO extends GenericRequestDTO {

    @SerializedName("actorType")
    private String actorType;

    /**
     * Set independently of the inherited setLangId value.
     */
    @SerializedName("languageId")
    private String languageId;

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
