/*
 * Gson wrapper that adds the list under JSON key result to the base response.
 */
package com.zalmevex.agilelab.eactivation.beans;

import com.zalmevex.agilelab.eCafCore.beans.BaseResponseBean;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DynamicLobResponse extends BaseResponseBean {

    /**
     * Stays null when the JSON has no result key, so check it before iterating.
     */
    @SerializedName("result")
    private ArrayList<DynamicLobData> result = null;

    public ArrayList<DynamicLobData> getDynamicLobData() {
        return result;
    }

    public void setDynamicLobData(ArrayList<DynamicLobData> result) {
        this.result = result;
    }
}
