/*
 * Builds a GET for an operator's recharge plans in a circle and gives BaseNetworkTask
 * PackResultsDTO as the reply type for the typed listener.
 */
package com.zalmevex.apblib.recharge.task;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask;
import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.recharge.dto.PackResultsDTO;

/**
 * Fetches the recharge plans of an operator in a circle.
 */
public class GetPlansTask extends BaseNetworkTask {

    public GetPlansTask(String circle, String operator, BaseVolleyResponseListener<PackResultsDTO> listener) {
        super(Request.Method.GET, "", null, PackResultsDTO.class, listener, true);
        // Both values go into the query string as given; a circle of "5" and an operator of "7"
        // give "plans?circle=5&operator=7".
        setURL(APBLibApp.getBaseUrlBBPS() + "recharge/api/v1/plans?circle=" + circle + "&operator=" + operator);
    }
}
