/*
 * Turns each DBT call (bank list, OTP request, OTP resend, OTP verify and the DBT action itself)
 * into an RxJava Single. A public method first fills a request DTO from its arguments. The
 * Single's subscribe callback then builds a task with a Volley listener that completes the
 * emitter. Nothing is sent until subscription. Each subscription creates a new task and so sends a
 * new request, reusing the DTO built when the public method ran. The bank list path also stores a
 * successful list and a cache day in shared preferences before handing the list on.
 */
package com.zalmevex.apblib.dbt.provider;

import com.zalmevex.apblib.dbt.dto.DBTActionRequestDTO;
import com.zalmevex.apblib.dbt.dto.GetBankListDBTResponseDTO;
import com.zalmevex.apblib.dbt.dto.GetOtpDBTRequestDTO;
import com.zalmevex.apblib.dbt.dto.GetOtpDBTResponseDTO;
import com.zalmevex.apblib.dbt.dto.VerifyOTPDBTRequestDTO;
import com.zalmevex.apblib.dbt.dto.VerifyOtpDBTResponseDTO;
import com.zalmevex.apblib.dbt.task.DBTActionTask;
import com.zalmevex.apblib.dbt.task.DBTGetBankListTask;
import com.zalmevex.apblib.dbt.task.DBTGetOTPTask;
import com.zalmevex.apblib.dbt.task.DBTResendOTPTask;
import com.zalmevex.apblib.dbt.task.DBTVerifyOTPTask;
import com.zalmevex.apblib.dto.CommonResponseDTO;
import com.zalmevex.apblib.network.BaseNetworkProvider;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.response.APBCommonResponse;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.Util;
import com.android.volley.VolleyError;
import com.garnerex.core.biometric.pidblock.PIDDataClass;

import java.util.ArrayList;
import java.util.Calendar;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.functions.Function;
import io.reactivex.SingleOnSubscribe;
/**
 * Wraps each DBT network task in a Single. Every response handler below calls onSuccess, even
 * on a Volley error, so subscribers must check isSuccessful() on the APBCommonResponse.
 * getBankListData is the exception: it throws on failure instead.
 */
public class DBTProvider extends BaseNetworkProvider {
    /**
     * Maps the wrapped bank list response to the bare list, caching it only when the response
     * reports success.
     */
    public Single<ArrayList<GetBankListDBTResponseDTO.BankItem>> getBankListData() {
        return getBankList().map(new Function<APBCommonResponse<ArrayList<GetBankListDBTResponseDTO.BankItem>>, ArrayList<GetBankListDBTResponseDTO.BankItem>>() {
            @Override
            public ArrayList<GetBankListDBTResponseDTO.BankItem> apply(APBCommonResponse<ArrayList<GetBankListDBTResponseDTO.BankItem>> commonArrayListAPBCommonResponse) throws Exception {
                // A failed response, including one wrapped from a Volley error, is thrown here, so
                // RxJava delivers it to the subscriber's onError rather than onSuccess.
                if (commonArrayListAPBCommonResponse.isSuccessful()) {
                    APBSharedPrefrenceUtil.saveDbtBankList(commonArrayListAPBCommonResponse.getData());
                    // Only the day of the year (1 to 366) is stored, without the year, so the
                    // stamp alone says which day of any year the list was cached.
                    APBSharedPrefrenceUtil.setDbtBankListCacheDate(Calendar.getInstance().get(Calendar.DAY_OF_YEAR));
                    return commonArrayListAPBCommonResponse.getData();
                } else throw new RuntimeException(commonArrayListAPBCommonResponse.getErrorMessage());
            }
        });
    }

    /**
     * The DTO is filled once, here. accountNumber goes into the dbtRefToken field, and bankIIN
     * into prevBankIIN.
     */
    public Single<APBCommonResponse> requestDBT(String msisdn, String bankIIN, String accountNumber, PIDDataClass pidData, String mpin) {
        final DBTActionRequestDTO dto = new DBTActionRequestDTO();
        dto.setCustMsisdn(msisdn);
        dto.setPrevBankIIN(bankIIN);
        dto.setDbtRefToken(accountNumber);
        dto.setPIDData(pidData);
        dto.setMpinInfo(mpin);
        // The session id and biometric type are read when requestDBT is called, not at
        // subscription, so a later resubscription sends the same values.
        dto.setFeSessionId(Util.sessionId());
        // Reads shared preference key "b_type". It falls back to an empty string when the key is
        // unset.
        String biometricType = APBSharedPrefrenceUtil.getString("b_type", "");
        dto.setBiometricType(biometricType);

        return Single.create(new SingleOnSubscribe<APBCommonResponse>() {
            @Override
            public void subscribe(SingleEmitter<APBCommonResponse> emitter) throws Exception {
                // The response type is the raw APBCommonResponse, so callers get no typed data
                // from this call.
                new DBTActionTask(dto, requestDBTResponseHandler(emitter)).request();
            }
        });
    }

    public Single<APBCommonResponse<GetOtpDBTResponseDTO.DataDTO>> requestOTP(String msisdn, String context, boolean consent) {
        final GetOtpDBTRequestDTO dto = new GetOtpDBTRequestDTO();
        dto.setCustPhoneNum(msisdn);
        dto.setDbtActionContext(context);
        // The consent flag is sent as the string "Y" for true and "N" for false.
        dto.setDbtConsent(consent ? "Y" : "N");

        return Single.create(new SingleOnSubscribe<APBCommonResponse<GetOtpDBTResponseDTO.DataDTO>>() {
            @Override
            public void subscribe(final SingleEmitter<APBCommonResponse<GetOtpDBTResponseDTO.DataDTO>> emitter) throws Exception {
                new DBTGetOTPTask(dto, requestOTPResponseHandler(emitter)).request();
            }
        });
    }


    /**
     * Only the phone number and reference token are set, so the action context and consent fields
     * stay unset on a resend.
     */
    public Single<APBCommonResponse<GetOtpDBTResponseDTO.DataDTO>> resendOTP(String msisdn, String referenceToken) {
        final GetOtpDBTRequestDTO dto = new GetOtpDBTRequestDTO();
        dto.setCustPhoneNum(msisdn);
        dto.setDbtRefToken(referenceToken);
        return Single.create(new SingleOnSubscribe<APBCommonResponse<GetOtpDBTResponseDTO.DataDTO>>() {
            @Override
            public void subscribe(final SingleEmitter<APBCommonResponse<GetOtpDBTResponseDTO.DataDTO>> emitter) throws Exception {
                new DBTResendOTPTask(dto, resendOTPResponseHandler(emitter)).request();
            }
        });
    }

    public Single<APBCommonResponse<VerifyOtpDBTResponseDTO.DataDTO>> verifyOTP(String customerMsisdn, String dbtRefToken, String otpRef, String otp) {
        final VerifyOTPDBTRequestDTO dto = new VerifyOTPDBTRequestDTO();
        dto.setCustMsisdn(customerMsisdn);
        dto.setDbtRefToken(dbtRefToken);
        // otpRef is sent as the OTP token and otp as the OTP code.
        dto.setOtpToken(otpRef);
        dto.setOtpCode(otp);

        return Single.create(new SingleOnSubscribe<APBCommonResponse<VerifyOtpDBTResponseDTO.DataDTO>>() {
            @Override
            public void subscribe(final SingleEmitter<APBCommonResponse<VerifyOtpDBTResponseDTO.DataDTO>> emitter) throws Exception {
                new DBTVerifyOTPTask(dto, verifyOTPResponseHandler(emitter)).request();
            }
        });
    }

    /**
     * Needs no request DTO. The task is built with just the listener, and the public
     * getBankListData adds the success check and caching on top.
     */
    private Single<APBCommonResponse<ArrayList<GetBankListDBTResponseDTO.BankItem>>> getBankList() {
        return Single.create(new SingleOnSubscribe<APBCommonResponse<ArrayList<GetBankListDBTResponseDTO.BankItem>>>() {
            @Override
            public void subscribe(final SingleEmitter<APBCommonResponse<ArrayList<GetBankListDBTResponseDTO.BankItem>>> emitter) throws Exception {
                new DBTGetBankListTask(getBankListResponseHandler(emitter)).request();
            }
        });
    }

    private BaseVolleyResponseListener<GetBankListDBTResponseDTO> getBankListResponseHandler(final SingleEmitter<APBCommonResponse<ArrayList<GetBankListDBTResponseDTO.BankItem>>> emitter) {
        return new BaseVolleyResponseListener<GetBankListDBTResponseDTO>() {
            @Override
            public void onResponse(GetBankListDBTResponseDTO response) {
                // Uses the raw APBCommonResponse constructor, so the generic type of the emitted
                // value is not checked by the compiler.
                emitter.onSuccess(new APBCommonResponse(response));
            }

            @Override
            public void onErrorResponse(VolleyError e) {
                // The error is wrapped and emitted as a success. getBankListData's map then sees
                // isSuccessful() false and throws.
                emitter.onSuccess(new APBCommonResponse(e));
            }
        };
    }


    /**
     * Returns a raw listener typed for CommonResponseDTO, matching the raw Single from requestDBT.
     */
    private BaseVolleyResponseListener requestDBTResponseHandler(final SingleEmitter<APBCommonResponse> emitter) {
        return new BaseVolleyResponseListener<CommonResponseDTO>() {
            @Override
            public void onResponse(CommonResponseDTO response) {
                emitter.onSuccess(new APBCommonResponse(response));
            }

            @Override
            public void onErrorResponse(VolleyError e) {
                emitter.onSuccess(new APBCommonResponse(e));
            }
        };
    }

    private BaseVolleyResponseListener<GetOtpDBTResponseDTO> requestOTPResponseHandler(final SingleEmitter<APBCommonResponse<GetOtpDBTResponseDTO.DataDTO>> emitter) {
        return new BaseVolleyResponseListener<GetOtpDBTResponseDTO>() {
            @Override
            public void onResponse(GetOtpDBTResponseDTO response) {
                emitter.onSuccess(new APBCommonResponse(response));
            }

            @Override
            public void onErrorResponse(VolleyError e) {
                emitter.onSuccess(new APBCommonResponse(e));
            }
        };
    }

    /**
     * Same body as requestOTPResponseHandler, kept separate so the resend path has its own
     * listener instance per subscription.
     */
    private BaseVolleyResponseListener<GetOtpDBTResponseDTO> resendOTPResponseHandler(final SingleEmitter<APBCommonResponse<GetOtpDBTResponseDTO.DataDTO>> emitter) {
        return new BaseVolleyResponseListener<GetOtpDBTResponseDTO>() {
            @Override
            public void onResponse(GetOtpDBTResponseDTO response) {
                emitter.onSuccess(new APBCommonResponse(response));
            }

            @Override
            public void onErrorResponse(VolleyError e) {
                emitter.onSuccess(new APBCommonResponse(e));
            }
        };
    }

    private BaseVolleyResponseListener<VerifyOtpDBTResponseDTO> verifyOTPResponseHandler(final SingleEmitter<APBCommonResponse<VerifyOtpDBTResponseDTO.DataDTO>> emitter) {
        return new BaseVolleyResponseListener<VerifyOtpDBTResponseDTO>() {
            @Override
            public void onResponse(VerifyOtpDBTResponseDTO response) {
                emitter.onSuccess(new APBCommonResponse(response));
            }

            @Override
            public void onErrorResponse(VolleyError e) {
                emitter.onSuccess(new APBCommonResponse(e));
            }
        };
    }
}
