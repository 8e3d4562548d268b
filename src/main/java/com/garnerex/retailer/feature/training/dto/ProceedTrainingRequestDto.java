/*
 * Gson writes each field under its SerializedName key, next to the common fields from
 * GenericRequestDTO.
 */
package com.garnerex.retailer.feature.training.dto;

import com.zalmevex.apblib.dto.GenericRequestDTO;
import com.google.gson.annotations.SerializedName;

/**
 * Request for the training questions in the given language.
 */
public class ProceedTrainingRequestDto extends GenericRequestDTO {

    /**
     * Sent as its own key, independent of languageId; each setter sets only its own field.
     */
    @SerializedName("trainingLanguage")
    private String trainingLanguage;

    public String getTrainingLanguage() {
        return trainingLanguage;
    }

    public void setTrainingLanguage(String trainingLanguage) {
        this.trainingLanguage = trainingLanguage;
    }

    /**
     * Set separately from trainingLanguage; nothing here keeps the two in step.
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
     * Plain text, passed through as the caller sets it.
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
