/*
 * Wraps the callback-based NetcOptionsTask in an RxJava Single. fetchNetcOptions creates the task
 * on subscription, and a listener bridges the task's callbacks into the emitter. Both the success
 * path and the Volley error path complete the Single with onSuccess, so failures reach subscribers
 * as an APBCommonRestResponse rather than through onError.
 */
package com.zalmevex.apblib.netc;

import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.response.APBCommonRestResponse;
import com.android.volley.VolleyError;

import io.reactivex.Single;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.SingleEmitter;
public final class NetcRepository {
    private BaseVolleyResponseListener<NetcModel> netcOptionsResponseHandler(final SingleEmitter<APBCommonRestResponse<NetcModel.DataModel>> singleEmitter) {
        return new BaseVolleyResponseListener<NetcModel>() {

            @Override
            public void onResponse(NetcModel response) {
                Intrinsics.checkNotNullParameter(response, "response");
                singleEmitter.onSuccess(new APBCommonRestResponse<NetcModel.DataModel>(response));
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                Intrinsics.checkNotNullParameter(error, "error");
                // Wrapping the VolleyError keeps failures out of onError, so subscribers must
                // inspect the response object to tell failure from success.
                singleEmitter.onSuccess(new APBCommonRestResponse<NetcModel.DataModel>(error));
            }
        };
    }

    public final Single<APBCommonRestResponse<NetcModel.DataModel>> fetchNetcOptions() {
        // Single.create runs this lambda once per subscriber, so every subscription sends its own
        // network request.
        return Single.create(singleEmitter -> {
            Intrinsics.checkNotNullParameter(singleEmitter, "singleEmitter");
            new NetcOptionsTask(netcOptionsResponseHandler(singleEmitter)).request();
        });
    }
}
