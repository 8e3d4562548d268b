/*
 * Wraps a device-validation network call in an RxJava Single. validateDevice checks its arguments,
 * builds one request DTO and returns a lazy Single whose subscription submits a
 * DeviceValidationTask to the shared executor. The task reports through the listener from
 * requestDeviceValidationHandler, which turns a JSON reply and a VolleyError alike into an
 * APBResponse, so both outcomes reach subscribers through onSuccess.
 */
package com.garnerex.retailer.feature.login.repository;

import com.zalmevex.apblib.dto.DeviceValidationRequestDTO;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.response.APBResponse;
import com.zalmevex.apblib.task.DeviceValidationTask;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.android.volley.VolleyError;

import org.json.JSONObject;

import io.reactivex.Single;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.SingleEmitter;

public final class DeviceValidationRepo {

    /**
     * The request DTO is built once here. The network task is submitted only from the emitter
     * callback given to Single.create.
     */
    public final Single<APBResponse> validateDevice(String verificationToken, String customerId, String otpCode, String imeiNumber, String ipAddress) {
        // Each argument is checked before anything is built, so a null throws at call time rather
        // than inside a later subscription.
        Intrinsics.checkNotNullParameter(verificationToken, "verificationToken");
        Intrinsics.checkNotNullParameter(customerId, "customerId");
        Intrinsics.checkNotNullParameter(otpCode, "otpCode");
        Intrinsics.checkNotNullParameter(imeiNumber, "imeiNumber");
        Intrinsics.checkNotNullParameter(ipAddress, "ipAddress");

        // The fixed values "001", "RAPP" and "1.0" go into every request; only the session id
        // comes from runtime state.
        final DeviceValidationRequestDTO dto = new DeviceValidationRequestDTO(verificationToken, customerId, otpCode, "001");
        dto.setFeSessionId(Util.getFeSessionId());
        dto.setChannel("RAPP");
        dto.setVer("1.0");

        // Single.create is lazy: each subscription runs this lambda again and submits a fresh
        // DeviceValidationTask that reuses the same dto.
        Single<APBResponse> single = Single.create(
                emitter -> {
                    Intrinsics.checkNotNullParameter(dto, "$dto");
                    Intrinsics.checkNotNullParameter(imeiNumber, "$imeiNumber");
                    Intrinsics.checkNotNullParameter(ipAddress, "$ipAddress");
                    Intrinsics.checkNotNullParameter(this, "this$0");
                    Intrinsics.checkNotNullParameter(emitter, "singleEmitter");

                    // Submitting returns at once; the emitter is completed later, when the task
                    // calls the listener built for this subscription.
                    ThreadUtils.getDefaultExecutorService().submit(
                            new DeviceValidationTask(
                                    dto,
                                    imeiNumber,
                                    ipAddress,
                                    requestDeviceValidationHandler(emitter)));
                }
        );
        Intrinsics.checkNotNullExpressionValue(single, "create<APBResponse> { si…ingleEmitter)))\n        }");
        return single;
    }

    private final BaseVolleyResponseListener<JSONObject> requestDeviceValidationHandler(final SingleEmitter<APBResponse> emitter) {
        return new BaseVolleyResponseListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Intrinsics.checkNotNullParameter(response, "response");
                emitter.onSuccess(new APBResponse(response));
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                Intrinsics.checkNotNullParameter(error, "error");
                // Errors also go out through onSuccess, wrapped in an APBResponse built from the
                // VolleyError, so the Single does not fail on a network error and subscribers must
                // inspect the response.
                emitter.onSuccess(new APBResponse(error));
            }
        };
    }
}
