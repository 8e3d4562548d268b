package com.zalmevex.apblib.recharge.repo;

import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.recharge.dto.PackResultsDTO;
import com.zalmevex.apblib.recharge.task.GetPlansTask;
import com.zalmevex.apblib.response.APBCommonRestResponse;
import com.android.volley.VolleyError;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
public final class RechargeRepo {

    /**
     * Both callbacks end in onSuccess, so error handlers on the single are never reached and
     * consumers must inspect the wrapped response.
     */
    private final BaseVolleyResponseListener<PackResultsDTO> getPlansResponseHandler(
            final SingleEmitter<APBCommonRestResponse<PackResultsDTO.DataDTO>> emitter) {

        return new BaseVolleyResponseListener<PackResultsDTO>() {
            @Override
            public void onResponse(PackResultsDTO response) {
                emitter.onSuccess(new APBCommonRestResponse<PackResultsDTO.DataDTO>(response));
            }

            // Errors are delivered as a successful emission wrapping the error
            @Override
            public void onErrorResponse(VolleyError error) {
                emitter.onSuccess(new APBCommonRestResponse<PackResultsDTO.DataDTO>(error));
            }
        };
    }

    /**
     * getPlans itself sends nothing; the GetPlansTask is built and requested only when Single
     * invokes this lambda with its emitter.
     */
    public final Single<APBCommonRestResponse<PackResultsDTO.DataDTO>> getPlans(String circle, String operator) {
        return Single.create(singleEmitter ->
                new GetPlansTask(circle, operator, getPlansResponseHandler(singleEmitter)).request());

    }

}
