/*
 * Request body for one scenario, made of three strings. Each is written under the JSON key in its
 * @SerializedName, alongside whatever GenericRequestDTO adds.
 */
package com.garnerex.retailer.feature.helpsupport.dto;

import com.google.gson.annotations.SerializedName;
import com.zalmevex.apblib.dto.GenericRequestDTO;

/**
 * Asks for one help scenario, with its decision tree.
 */
public class ScenarioRequestDTO extends GenericRequestDTO {

    /**
     * Stays null until setId is called; by default Gson leaves null fields out of the JSON it
     * writes.
     */
    @SerializedName("id")
    private String id;

    @SerializedName("tabName")
    private String tabName;

    @SerializedName("actorType")
    private String actorType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTabName() {
        return tabName;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    public String getActorType() {
        return actorType;
    }

    public void setActorType(String actorType) {
        this.actorType = actorType;
    }
}
