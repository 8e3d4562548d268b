/*
 * Request body with two strings, each written under its @SerializedName key on top of
 * GenericRequestDTO's fields.
 */
package com.garnerex.retailer.feature.helpsupport.dto;

import com.google.gson.annotations.SerializedName;
import com.zalmevex.apblib.dto.GenericRequestDTO;

/**
 * Asks for the help categories and their scenarios of the given channel.
 */
public class SearchTextRequestDTO extends GenericRequestDTO {

    @SerializedName("actorType")
    private String actorType;

    /**
     * A single string under the key "channelsName"; a null value leaves the key out under Gson's
     * default settings.
     */
    @SerializedName("channelsName")
    private String channelsName;

    public String getActorType() {
        return actorType;
    }

    public void setActorType(String actorType) {
        this.actorType = actorType;
    }

    public String getChannelsName() {
        return channelsName;
    }

    public void setChannelsName(String channelsName) {
        this.channelsName = channelsName;
    }
}
