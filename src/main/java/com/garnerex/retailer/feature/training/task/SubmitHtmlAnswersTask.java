/*
 * Posts the given JSON answers and parses the reply into SubmitHtmlAnswersResponseDto.
 */
package com.garnerex.retailer.feature.training.task;

import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.android.volley.Request;
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask;
import com.garnerex.retailer.feature.training.dto.SubmitHtmlAnswersResponseDto;
import com.google.gson.JsonObject;

/*
NetworkProvider Task to submit the answers given on a training page
 */
public class SubmitHtmlAnswersTask extends BaseNetworkTask<SubmitHtmlAnswersResponseDto> {

    private static final String ACTION = "MitraTraining/v1/submitAnswers";

    public SubmitHtmlAnswersTask(JsonObject requestDto, BaseVolleyResponseListener responseListener) {
        // The JsonObject is sent as the request body. No base URL or extra headers are set in this
        // class.
        super(Request.Method.POST, ACTION, requestDto, SubmitHtmlAnswersResponseDto.class, responseListener, false);
    }
}
