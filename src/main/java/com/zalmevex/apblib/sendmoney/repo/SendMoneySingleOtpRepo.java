/*
 * Exposes four beneficiary and customer operations as RxJava Singles over callback-based volley
 * tasks. Each public method checks its arguments and returns Single.create. Its body builds the
 * matching task, gives it a listener tied to that subscriber's emitter, and calls request(). The
 * private handler factories turn both the success and the error callback into an
 * APBCommonRestResponse passed to onSuccess. A network failure therefore reaches subscribers as a
 * value, not through onError. The class has no fields, so no state is kept between calls.
 */
package com.zalmevex.apblib.sendmoney.repo;

import com.zalmevex.apblib.dto.CommonResponseDTO;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.response.APBCommonRestResponse;
import com.zalmevex.apblib.sendmoney.dto.AddBeneRequestDTO;
import com.zalmevex.apblib.sendmoney.dto.CustomerRegisterRequestDTO;
import com.zalmevex.apblib.sendmoney.dto.FetchBeneResponseDTO;
import com.zalmevex.apblib.sendmoney.task.AddBeneTask;
import com.zalmevex.apblib.sendmoney.task.CustomerRegisterationTask;
import com.zalmevex.apblib.sendmoney.task.FetchBeneTask;
import com.zalmevex.apblib.sendmoney.task.ValidateCustomerTask;
import com.android.volley.VolleyError;

import io.reactivex.Single;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.SingleEmitter;
/**
 * Each public method returns a Single that wraps one volley task; success and failure both
 * arrive as an APBCommonRestResponse value.
 */
public final class SendMoneySingleOtpRepo {
    /**
     * The error branch also calls onSuccess, so the Single completes normally on a VolleyError,
     * and subscribers inspect the wrapper built from that error.
     */
    private final BaseVolleyResponseListener<CommonResponseDTO<?>> addBeneResponseHandler(
            final SingleEmitter<APBCommonRestResponse<CommonResponseDTO<?>>> singleEmitter) {
        return new BaseVolleyResponseListener<CommonResponseDTO<?>>() {
            @Override
            public void onResponse(CommonResponseDTO<?> response) {
                Intrinsics.checkNotNullParameter(response, "response");
                singleEmitter.onSuccess(new APBCommonRestResponse<CommonResponseDTO<?>>(response));
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                Intrinsics.checkNotNullParameter(error, "error");
                singleEmitter.onSuccess(new APBCommonRestResponse<CommonResponseDTO<?>>(error));
            }
        };
    }

    /**
     * Receives the whole FetchBeneResponseDTO but emits it in a wrapper typed by its nested
     * DataDTO, matching the return type of fetchBeneList.
     */
    private final BaseVolleyResponseListener<FetchBeneResponseDTO> fetchBeneResponseHandler(
            final SingleEmitter<APBCommonRestResponse<FetchBeneResponseDTO.DataDTO>> singleEmitter) {
        return new BaseVolleyResponseListener<FetchBeneResponseDTO>() {
            @Override
            public void onResponse(FetchBeneResponseDTO response) {
                Intrinsics.checkNotNullParameter(response, "response");
                singleEmitter.onSuccess(new APBCommonRestResponse<FetchBeneResponseDTO.DataDTO>(response));
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                Intrinsics.checkNotNullParameter(error, "error");
                singleEmitter.onSuccess(new APBCommonRestResponse<FetchBeneResponseDTO.DataDTO>(error));
            }
        };
    }

    /**
     * Has the same shape as the add-beneficiary handler, kept as a separate factory for the
     * registration operation.
     */
    private final BaseVolleyResponseListener<CommonResponseDTO<?>> registerCustomerResponseHandler(
            final SingleEmitter<APBCommonRestResponse<CommonResponseDTO<?>>> singleEmitter) {
        return new BaseVolleyResponseListener<CommonResponseDTO<?>>() {
            @Override
            public void onResponse(CommonResponseDTO<?> response) {
                Intrinsics.checkNotNullParameter(response, "response");
                singleEmitter.onSuccess(new APBCommonRestResponse<CommonResponseDTO<?>>(response));
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                Intrinsics.checkNotNullParameter(error, "error");
                singleEmitter.onSuccess(new APBCommonRestResponse<CommonResponseDTO<?>>(error));
            }
        };
    }

    /**
     * Used by validateCustomer, and like the others it routes errors through onSuccess.
     */
    private final BaseVolleyResponseListener<CommonResponseDTO<?>> validateCustomerResponseHandler(
            final SingleEmitter<APBCommonRestResponse<CommonResponseDTO<?>>> singleEmitter) {
        return new BaseVolleyResponseListener<CommonResponseDTO<?>>() {
            @Override
            public void onResponse(CommonResponseDTO<?> response) {
                Intrinsics.checkNotNullParameter(response, "response");
                singleEmitter.onSuccess(new APBCommonRestResponse<CommonResponseDTO<?>>(response));
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                Intrinsics.checkNotNullParameter(error, "error");
                singleEmitter.onSuccess(new APBCommonRestResponse<CommonResponseDTO<?>>(error));
            }
        };
    }

    /**
     * The argument checks run eagerly when the Single is built, so a null argument fails at the
     * call, before any subscription.
     */
    public final Single<APBCommonRestResponse<CommonResponseDTO<?>>> addBene(
            final String number,
            final AddBeneRequestDTO addBeneRequestDTO) {
        Intrinsics.checkNotNullParameter(number, "number");
        Intrinsics.checkNotNullParameter(addBeneRequestDTO, "addBeneRequestDTO");
        // Single.create is lazy, so no request goes out until subscription, and each subscription
        // builds a new AddBeneTask and sends its own request.
        return Single.create(singleEmitter -> {
            // The $-prefixed checks repeat the null tests on the captured values inside the
            // subscribe body.
            Intrinsics.checkNotNullParameter(number, "$number");
            Intrinsics.checkNotNullParameter(addBeneRequestDTO, "$addBeneRequestDTO");
            Intrinsics.checkNotNullParameter(singleEmitter, "singleEmitter");
            // The listener holds this subscriber's emitter, so the task's callback completes this
            // Single and no other.
            new AddBeneTask(number, addBeneRequestDTO, SendMoneySingleOtpRepo.this.addBeneResponseHandler(singleEmitter))
                    .request();
        });
    }

    /**
     * Fetches the beneficiary list for a number, and as with the other methods, subscribing again
     * issues another request.
     */
    public final Single<APBCommonRestResponse<FetchBeneResponseDTO.DataDTO>> fetchBeneList(
            final String number) {
        Intrinsics.checkNotNullParameter(number, "number");
        return Single.create(singleEmitter -> {
            Intrinsics.checkNotNullParameter(number, "$number");
            Intrinsics.checkNotNullParameter(singleEmitter, "singleEmitter");
            new FetchBeneTask(number, SendMoneySingleOtpRepo.this.fetchBeneResponseHandler(singleEmitter)).request();
        });
    }

    /**
     * Takes only the request DTO, so the registration task gets no separate number.
     */
    public final Single<APBCommonRestResponse<CommonResponseDTO<?>>> registerCustomer(
            final CustomerRegisterRequestDTO customerRegisterRequestDTO) {
        Intrinsics.checkNotNullParameter(customerRegisterRequestDTO, "customerRegisterRequestDTO");
        return Single.create(singleEmitter -> {
            Intrinsics.checkNotNullParameter(customerRegisterRequestDTO, "$customerRegisterRequestDTO");
            Intrinsics.checkNotNullParameter(singleEmitter, "singleEmitter");
            new CustomerRegisterationTask(customerRegisterRequestDTO,
                    SendMoneySingleOtpRepo.this.registerCustomerResponseHandler(singleEmitter)).request();
        });
    }

    /**
     * The validation outcome, including a failed call, arrives as the success value of the Single.
     */
    public final Single<APBCommonRestResponse<CommonResponseDTO<?>>> validateCustomer(
            final String number) {
        Intrinsics.checkNotNullParameter(number, "number");
        return Single.create(singleEmitter -> {
            Intrinsics.checkNotNullParameter(number, "$number");
            Intrinsics.checkNotNullParameter(singleEmitter, "singleEmitter");
            // A new task and listener per subscription keep concurrent validations independent.
            new ValidateCustomerTask(number, SendMoneySingleOtpRepo.this.validateCustomerResponseHandler(singleEmitter))
                    .request();
        });
    }
}
