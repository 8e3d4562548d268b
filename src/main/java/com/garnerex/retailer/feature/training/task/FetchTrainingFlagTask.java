/*
 * Describes the training-flag request for the base task: a GET to the relative action below, whose
 * reply is parsed into FetchTrainingFlagResponseDto and handed to the given listener.
 */
package com.garnerex.retailer.feature.training.task;

import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.android.volley.Request;
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask;
import com.garnerex.retailer.feature.training.dto.FetchTrainingFlagResponseDto;
import com.google.gson.JsonObject;

/*
NetworkProvider Task to fetch training flags
 */
public class FetchTrainingFlagTask extends BaseNetworkTask<FetchTrainingFlagResponseDto> {

    private static final String ACTION = "MitraTraining/v1/getTrainingUrl";

    public FetchTrainingFlagTask(
            JsonObject requestDto,
            BaseVolleyResponseListener responseListener) {
        // requestDto may be null, as the provider passes it.
        super(Request.Method.GET, ACTION, requestDto, FetchTrainingFlagResponseDto.class, responseListener, false);

    }

}
