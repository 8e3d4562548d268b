/*
 * Gson writes each field under its SerializedName key, alongside the fields inherited from
 * GenericRequestDTO.
 */
package com.garnerex.retailer.feature.training.dto;

import com.zalmevex.apblib.dto.GenericRequestDTO;
import com.google.gson.annotations.SerializedName;

/**
 * Request to skip the training for now: the common request fields, language, customer and actor.
 */
public class SkipTrainingRequestDto extends GenericRequestDTO {

    /**
     * Each setter stores its value unchanged, and a field never set stays null.
     */
    @SerializedName("languageId")
    private String languageId;

    public String getLanguageId() {
        return languageId;
    }

    public void setLanguageId(String languageId) {
        this.languageId = languageId;
    }

    /**
     * Independent of the other fields; nothing here checks that it is set.
     */
    @SerializedName("customerId")
    private String customerId;

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    /**
     * Sent as given; no value is checked or defaulted here.
     */
    @SerializedName("actorType")
    private String actorType;

    public String getActorType() {
        return actorType;
    }

    public void setActorType(String actorType) {
        this.actorType = actorType;
    }
}
