/*
 * Holds three plain strings for the profile-and-balance request: channel, session id and language
 * id. None has a default, and none carries a serialized-name annotation, unlike the update DTOs.
 */
package com.garnerex.retailer.feature.myprofile.model.dto;

/**
 * The request for the retailer's profile and balance.
 */
public class ProfileRequestDTO {

    private String channel;

    private String feSessionId;

    private String languageId;

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getFeSessionId() {
        return feSessionId;
    }

    public void setFeSessionId(String feSessionId) {
        this.feSessionId = feSessionId;
    }

    public String getLanguageId() {
        return languageId;
    }

    public void setLanguageId(String languageId) {
        this.languageId = languageId;
    }
}
