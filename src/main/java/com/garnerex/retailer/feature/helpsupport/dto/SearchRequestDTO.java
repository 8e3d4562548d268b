/*
 * Request body for a scenario search: three strings written under the JSON keys in their
 * @SerializedName annotations, added to what GenericRequestDTO already carries.
 */
package com.garnerex.retailer.feature.helpsupport.dto;

import com.google.gson.annotations.SerializedName;
import com.zalmevex.apblib.dto.GenericRequestDTO;

/**
 * Searches the help scenarios of a tab for the given text.
 */
public class SearchRequestDTO extends GenericRequestDTO {

    /**
     * The text goes out exactly as set, with no trimming or length check here; a null value is
     * left out under Gson's default settings.
     */
    @SerializedName("searchString")
    private String searchString;

    @SerializedName("tabName")
    private String tabName;

    @SerializedName("actorType")
    private String actorType;

    public String getSearchString() {
        return searchString;
    }

    public void setSearchString(String searchString) {
        this.searchString = searchString;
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
