/*
 * Turns the callback-based retailer onboarding requests into RxJava Singles. Each public method
 * checks its arguments, then returns a Single whose subscribe step builds one task from the
 * caller's data and a listener made by a matching handler factory, and starts it with request().
 * That listener sends the task's success or error callback back to the SingleEmitter it was built
 * around, so the Single and its listener share only that emitter. The class keeps no fields, so
 * calls share no state, need no particular order and may run side by side.
 */
package com.garnerex.retailer.feature.retonboarding.repository;

import com.zalmevex.apblib.dto.CommonResponseDTO;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.onboarding.dto.GetEsignDocsRequestDto;
import com.zalmevex.apblib.response.APBCommonRestResponse;
import com.android.volley.VolleyError;
import com.garnerex.retailer.feature.retonboarding.dto.CheckOnboardVisibilityResponseDTO;
import com.garnerex.retailer.feature.retonboarding.dto.FetchDeviceDataResponseDTO;
import com.garnerex.retailer.feature.retonboarding.dto.FetchDevicedataRequestDTO;
import com.garnerex.retailer.feature.retonboarding.dto.RegisterRetailerRequestDTO;
import com.garnerex.retailer.feature.retonboarding.dto.RegisterRetailerResponseDTO;
import com.garnerex.retailer.feature.retonboarding.dto.RetAUAOnBoardingRequestDTO;
import com.garnerex.retailer.feature.retonboarding.dto.RetAddressReqDTO;
import com.garnerex.retailer.feature.retonboarding.dto.RetESignDocsResponseDTO;
import com.garnerex.retailer.feature.retonboarding.dto.RetKUAOnBoardingRequestDTO;
import com.garnerex.retailer.feature.retonboarding.dto.RetailerAUAResponseDTO;
import com.garnerex.retailer.feature.retonboarding.dto.RetailerKUAResponseDTO;
import com.garnerex.retailer.feature.retonboarding.dto.ValidateDistNumRequestDTO;
import com.garnerex.retailer.feature.retonboarding.dto.VerifyOTPRequestDTO;
import com.garnerex.retailer.feature.retonboarding.dto.VerifyOTPResponseDTO;
import com.garnerex.retailer.feature.retonboarding.task.CheckRetailerOnboardFlagTask;
import com.garnerex.retailer.feature.retonboarding.task.FetchDeviceDataTask;
import com.garnerex.retailer.feature.retonboarding.task.RetESignDocsTask;
import com.garnerex.retailer.feature.retonboarding.task.RetUpdateAddressTask;
import com.garnerex.retailer.feature.retonboarding.task.RetailerOnBoardAUATask;
import com.garnerex.retailer.feature.retonboarding.task.RetailerOnBoardKUATask;
import com.garnerex.retailer.feature.retonboarding.task.ValidateDistNumTask;
import com.garnerex.retailer.feature.retonboarding.task.ValidateRetESignDocsTask;
import com.garnerex.retailer.feature.retonboarding.task.VerifyOTPTask;

import io.reactivex.Single;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.SingleEmitter;

/**
 * Repository for the retailer onboarding calls. Each public call returns a Single that wraps
 * one task request and always delivers its outcome, including network failures, as a single
 * APBCommonRestResponse value.
 */
public final class RetailerOnboardRepository {
    /**
     * Sends a distributor number check. Nothing goes out when this method returns: the task is
     * built and requested only when the Single is subscribed. Subscribing twice sends two
     * requests, each with its own emitter and listener.
     */
    public final Single<APBCommonRestResponse<CommonResponseDTO<?>>> doVerifyDistNum(final
            ValidateDistNumRequestDTO dto) {
        // A null dto throws here, at call time, before any Single exists, instead of failing later
        // inside the stream.
        Intrinsics.checkNotNullParameter(dto, "dto");
        // Single.create defers the body below until subscription. If the body itself throws, for
        // example while building the task, RxJava sends that exception to the subscriber's
        // onError. This is the one path on which this Single reports an error rather than a
        // wrapped value.
        Single<APBCommonRestResponse<CommonResponseDTO<?>>> baseSingle = Single.create(singleEmitter -> {
                Intrinsics.checkNotNullParameter(singleEmitter, "singleEmitter");
                // The listener is made for each subscription from this emitter, so the reply can
                // only reach the subscriber that started this request.
                new ValidateDistNumTask(dto, validateDistNumHandler(singleEmitter)).request();
        });
        // This re-checks that create returned a non-null Single before handing it out. The
        // string only labels the failure.
        Intrinsics.checkNotNullExpressionValue(baseSingle, "create<APBCommonRestResp\u2026ter)).request()\n        }");
        return baseSingle;
    }

    /**
     * Both the OTP request and the pincode are required non-null and are handed to the task
     * together. A null for either fails before any Single is created.
     */
    public final Single<APBCommonRestResponse<VerifyOTPResponseDTO.DataDTO>> doVerifyOTP(final
            VerifyOTPRequestDTO dto,
            final String pincode) {
        Intrinsics.checkNotNullParameter(dto, "dto");
        Intrinsics.checkNotNullParameter(pincode, "pincode");
        Single<APBCommonRestResponse<VerifyOTPResponseDTO.DataDTO>> baseSingle = Single.create(singleEmitter -> {
                Intrinsics.checkNotNullParameter(singleEmitter, "singleEmitter");
                new VerifyOTPTask(dto, pincode, verifyOTPHandler(singleEmitter)).request();
        });
        Intrinsics.checkNotNullExpressionValue(baseSingle, "create<APBCommonRestResp\u2026ter)).request()\n        }");
        return baseSingle;
    }

    /**
     * Asks whether onboarding is shown for the given number. The number must not be null and goes
     * to the flag task unchanged.
     */
    public final Single<APBCommonRestResponse<CheckOnboardVisibilityResponseDTO.DataDTO>> checkRetOnboardVisibility(final String number) {
        Intrinsics.checkNotNullParameter(number, "number");
        Single<APBCommonRestResponse<CheckOnboardVisibilityResponseDTO.DataDTO>> baseSingle = Single.create(singleEmitter -> {
                Intrinsics.checkNotNullParameter(singleEmitter, "singleEmitter");
                // The handler used here is private, unlike the two handlers below it, so this
                // listener is only built through this method's Single.
                new CheckRetailerOnboardFlagTask(number, validateCheckOnboardHandler(singleEmitter)).request();
        });
        Intrinsics.checkNotNullExpressionValue(baseSingle, "create<APBCommonRestResp\u2026ter)).request()\n        }");
        return baseSingle;
    }

    /**
     * The request type comes from the shared library package, not this feature's DTOs. The reply
     * is delivered through eSignHandler as a wrapped value.
     */
    public final Single<APBCommonRestResponse<RetESignDocsResponseDTO.DataDTO>> getESignDocs(final GetEsignDocsRequestDto dto) {
        Intrinsics.checkNotNullParameter(dto, "dto");
        Single<APBCommonRestResponse<RetESignDocsResponseDTO.DataDTO>> baseSingle = Single.create(singleEmitter -> {
                Intrinsics.checkNotNullParameter(singleEmitter, "singleEmitter");
                new RetESignDocsTask(dto, eSignHandler(singleEmitter)).request();
        });
        Intrinsics.checkNotNullExpressionValue(baseSingle, "create<APBCommonRestResp\u2026ter)).request()\n        }");
        return baseSingle;
    }

    /**
     * Runs the AUA onboarding step for the given request. It follows the same path as the calls
     * above: checking at call time, creating on subscribe, then requesting, with at most one
     * wrapped result.
     */
    public final Single<APBCommonRestResponse<RetailerAUAResponseDTO.DataDTO>> doRetailerAUA(final RetAUAOnBoardingRequestDTO dto) {
        Intrinsics.checkNotNullParameter(dto, "dto");
        Single<APBCommonRestResponse<RetailerAUAResponseDTO.DataDTO>> baseSingle = Single.create(singleEmitter -> {
                Intrinsics.checkNotNullParameter(singleEmitter, "singleEmitter");
                new RetailerOnBoardAUATask(dto, retailerAUAResponseHandler(singleEmitter)).request();
        });
        Intrinsics.checkNotNullExpressionValue(baseSingle, "create<APBCommonRestResp\u2026ter)).request()\n        }");
        return baseSingle;
    }

    /**
     * onboardNo is required alongside the KUA request DTO. Both are checked here, before the
     * Single is built, so a null for either throws at call time rather than on request.
     */
    public final Single<APBCommonRestResponse<RetailerKUAResponseDTO.DataDTO>> doRetailerKUA(final RetKUAOnBoardingRequestDTO dto, final String onboardNo) {
        Intrinsics.checkNotNullParameter(dto, "dto");
        Intrinsics.checkNotNullParameter(onboardNo, "onboardNo");
        Single<APBCommonRestResponse<RetailerKUAResponseDTO.DataDTO>> baseSingle = Single.create(singleEmitter -> {
                Intrinsics.checkNotNullParameter(singleEmitter, "singleEmitter");
                new RetailerOnBoardKUATask(dto, onboardNo, verifyRetailerKUAResponseHandler(singleEmitter)).request();
        });
        Intrinsics.checkNotNullExpressionValue(baseSingle, "create<APBCommonRestResp\u2026ter)).request()\n        }");
        return baseSingle;
    }

    /**
     * Fetches device data for the given request. As elsewhere, work starts only on subscription,
     * and a network failure arrives as a value rather than an error signal.
     */
    public final Single<APBCommonRestResponse<FetchDeviceDataResponseDTO.DataDTO>> doRetailerFetchDeviceData(final FetchDevicedataRequestDTO dto) {
        Intrinsics.checkNotNullParameter(dto, "dto");
        Single<APBCommonRestResponse<FetchDeviceDataResponseDTO.DataDTO>> baseSingle = Single.create(singleEmitter -> {
                Intrinsics.checkNotNullParameter(singleEmitter, "singleEmitter");
                new FetchDeviceDataTask(dto, verifyFetchDeviceDataResponseHandler(singleEmitter)).request();
        });
        Intrinsics.checkNotNullExpressionValue(baseSingle, "create<APBCommonRestResp\u2026ter)).request()\n        }");
        return baseSingle;
    }

    /**
     * Sends the registration request to the e-sign validation task and types the reply as
     * registration data.
     */
    public final Single<APBCommonRestResponse<RegisterRetailerResponseDTO.DataDTO>> validateESignDocs(final RegisterRetailerRequestDTO dto) {
        Single<APBCommonRestResponse<RegisterRetailerResponseDTO.DataDTO>> baseSingle = Single.create(singleEmitter -> {
                Intrinsics.checkNotNullParameter(singleEmitter, "singleEmitter");
                new ValidateRetESignDocsTask(dto, validateESignHandler(singleEmitter)).request();
        });
        Intrinsics.checkNotNullExpressionValue(baseSingle, "create<APBCommonRestResp\u2026ter)).request()\n        }");
        return baseSingle;
    }

    // Errors are emitted as a successful result that wraps the VolleyError.
    public final BaseVolleyResponseListener<CommonResponseDTO<?>> validateDistNumHandler(final SingleEmitter<APBCommonRestResponse<CommonResponseDTO<?>>> emitter) {
        // Because both callbacks below end in onSuccess, a subscriber's onError is never reached
        // from this listener. Code that consumes the Single must look inside the wrapper to tell a
        // reply from an error before reading any data.
        Intrinsics.checkNotNullParameter(emitter, "emitter");
        return new BaseVolleyResponseListener<CommonResponseDTO<?>>() {
            @Override
            public void onResponse(CommonResponseDTO<?> response) {
                // A null response throws here, before anything is emitted, so the Single gets no
                // value from this callback.
                Intrinsics.checkNotNullParameter(response, "response");
                // The emitter accepts only its first terminal signal. If the listener were called
                // again, or the subscriber had already disposed, later values are dropped.
                emitter.onSuccess(new APBCommonRestResponse<>(response));
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                Intrinsics.checkNotNullParameter(error, "error");
                emitter.onSuccess(new APBCommonRestResponse<>(error));
            }
        };
    }

    /**
     * The listener takes the full OTP response, while the Single it feeds is typed to its DataDTO,
     * so the wrapper's constructor is what bridges the two types. It is public, as
     * validateDistNumHandler is, and it checks its emitter on entry.
     */
    public final BaseVolleyResponseListener<VerifyOTPResponseDTO> verifyOTPHandler(final SingleEmitter<APBCommonRestResponse<VerifyOTPResponseDTO.DataDTO>> emitter) {
        Intrinsics.checkNotNullParameter(emitter, "emitter");
        return new BaseVolleyResponseListener<VerifyOTPResponseDTO>() {
            @Override
            public void onResponse(VerifyOTPResponseDTO response) {
                Intrinsics.checkNotNullParameter(response, "response");
                emitter.onSuccess(new APBCommonRestResponse<>(response));
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                Intrinsics.checkNotNullParameter(error, "error");
                emitter.onSuccess(new APBCommonRestResponse<>(error));
            }
        };
    }

    /**
     * Unlike the public handlers, this one does not check its emitter on entry. It is only called
     * inside the create lambda, which has already checked it.
     */
    private final BaseVolleyResponseListener<CheckOnboardVisibilityResponseDTO> validateCheckOnboardHandler(final SingleEmitter<APBCommonRestResponse<CheckOnboardVisibilityResponseDTO.DataDTO>> singleEmitter) {
        return new BaseVolleyResponseListener<CheckOnboardVisibilityResponseDTO>() {
            @Override
            public void onResponse(CheckOnboardVisibilityResponseDTO response) {
                // Both callbacks check their argument first, so a null from the task throws
                // instead of being wrapped.
                Intrinsics.checkNotNullParameter(response, "response");
                singleEmitter.onSuccess(new APBCommonRestResponse<>(response));
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                Intrinsics.checkNotNullParameter(error, "error");
                singleEmitter.onSuccess(new APBCommonRestResponse<>(error));
            }
        };
    }

    /**
     * Builds the listener for getESignDocs. The parsed document reply, or the VolleyError, becomes
     * the only value of that Single.
     */
    private final BaseVolleyResponseListener<RetESignDocsResponseDTO> eSignHandler(final SingleEmitter<APBCommonRestResponse<RetESignDocsResponseDTO.DataDTO>> singleEmitter) {
        return new BaseVolleyResponseListener<RetESignDocsResponseDTO>() {
            @Override
            public void onResponse(RetESignDocsResponseDTO response) {
                Intrinsics.checkNotNullParameter(response, "response");
                singleEmitter.onSuccess(new APBCommonRestResponse<>(response));
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                Intrinsics.checkNotNullParameter(error, "error");
                singleEmitter.onSuccess(new APBCommonRestResponse<>(error));
            }
        };
    }

    /**
     * Builds the listener for doRetailerAUA. It has the same shape as the other handlers, so a
     * failed AUA call still completes the Single with a value.
     */
    private final BaseVolleyResponseListener<RetailerAUAResponseDTO> retailerAUAResponseHandler(final SingleEmitter<APBCommonRestResponse<RetailerAUAResponseDTO.DataDTO>> singleEmitter) {
        return new BaseVolleyResponseListener<RetailerAUAResponseDTO>() {
            @Override
            public void onResponse(RetailerAUAResponseDTO response) {
                Intrinsics.checkNotNullParameter(response, "response");
                singleEmitter.onSuccess(new APBCommonRestResponse<>(response));
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                Intrinsics.checkNotNullParameter(error, "error");
                singleEmitter.onSuccess(new APBCommonRestResponse<>(error));
            }
        };
    }

    /**
     * Builds the listener for doRetailerKUA. onboardNo is passed to the task, not here, so the
     * listener needs only the emitter.
     */
    private final BaseVolleyResponseListener<RetailerKUAResponseDTO> verifyRetailerKUAResponseHandler(final SingleEmitter<APBCommonRestResponse<RetailerKUAResponseDTO.DataDTO>> singleEmitter) {
        return new BaseVolleyResponseListener<RetailerKUAResponseDTO>() {
            @Override
            public void onResponse(RetailerKUAResponseDTO response) {
                Intrinsics.checkNotNullParameter(response, "response");
                singleEmitter.onSuccess(new APBCommonRestResponse<>(response));
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                Intrinsics.checkNotNullParameter(error, "error");
                singleEmitter.onSuccess(new APBCommonRestResponse<>(error));
            }
        };
    }

    /**
     * Builds the listener for validateESignDocs. It takes the registration response, so the reply
     * type follows the task this feeds, not the e-sign document type that eSignHandler uses.
     */
    private final BaseVolleyResponseListener<RegisterRetailerResponseDTO> validateESignHandler(final SingleEmitter<APBCommonRestResponse<RegisterRetailerResponseDTO.DataDTO>> singleEmitter) {
        return new BaseVolleyResponseListener<RegisterRetailerResponseDTO>() {
            @Override
            public void onResponse(RegisterRetailerResponseDTO response) {
                Intrinsics.checkNotNullParameter(response, "response");
                singleEmitter.onSuccess(new APBCommonRestResponse<>(response));
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                Intrinsics.checkNotNullParameter(error, "error");
                singleEmitter.onSuccess(new APBCommonRestResponse<>(error));
            }
        };
    }

    /**
     * Builds the listener for doRetailerFetchDeviceData. Like the other private factories, it
     * relies on its caller for the emitter check.
     */
    private final BaseVolleyResponseListener<FetchDeviceDataResponseDTO> verifyFetchDeviceDataResponseHandler(final SingleEmitter<APBCommonRestResponse<FetchDeviceDataResponseDTO.DataDTO>> singleEmitter) {
        return new BaseVolleyResponseListener<FetchDeviceDataResponseDTO>() {
            @Override
            public void onResponse(FetchDeviceDataResponseDTO response) {
                Intrinsics.checkNotNullParameter(response, "response");
                singleEmitter.onSuccess(new APBCommonRestResponse<>(response));
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                Intrinsics.checkNotNullParameter(error, "error");
                singleEmitter.onSuccess(new APBCommonRestResponse<>(error));
            }
        };
    }

    /**
     * Saves the shop address. The reply is typed as the common response with an Object payload
     * rather than a feature-specific DTO, so callers get no typed data fields from it.
     */
    public final Single<APBCommonRestResponse<CommonResponseDTO<Object>>> saveShopAddress(final RetAddressReqDTO dto) {
        Intrinsics.checkNotNullParameter(dto, "dto");
        Single<APBCommonRestResponse<CommonResponseDTO<Object>>> baseSingle = Single.create(singleEmitter -> {
                Intrinsics.checkNotNullParameter(singleEmitter, "singleEmitter");
                new RetUpdateAddressTask(dto, saveAddressHandler(singleEmitter)).request();
        });
        Intrinsics.checkNotNullExpressionValue(baseSingle, "create<APBCommonRestResp\u2026ter)).request()\n        }");
        return baseSingle;
    }

    private final BaseVolleyResponseListener<CommonResponseDTO<Object>> saveAddressHandler(final SingleEmitter<APBCommonRestResponse<CommonResponseDTO<Object>>> singleEmitter) {
        return new BaseVolleyResponseListener<CommonResponseDTO<Object>>() {
            @Override
            public void onResponse(CommonResponseDTO<Object> dto) {
                // The response is wrapped without a null check, unlike the other handlers, so
                // whatever the task delivers, null included, reaches the subscriber inside the
                // wrapper.
                singleEmitter.onSuccess(new APBCommonRestResponse<>(dto));
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                Intrinsics.checkNotNullParameter(error, "error");
                // The error branch still checks its argument. A null error throws before emitting,
                // and a real one reaches the subscriber as a wrapped value, the same as in every
                // other handler.
                singleEmitter.onSuccess(new APBCommonRestResponse<>(error));
            }
        };
    }
}
