/*
 * Builds each Aadhaar Pay request from caller input, session values and fixed channel codes. It
 * then wraps the request in a Single whose subscribe step starts a task, passing a listener made
 * for that subscription's emitter. Request objects are built when the method is called but sent
 * only inside Single.create, so each new subscription sends the same object again. Six operations
 * call the task's request() on the subscribing thread. Profile fetch and the two OTP calls instead
 * submit their task to the shared executor from ThreadUtils. The listener factories in the lower
 * half connect each Volley callback to the emitter.
 */
package com.zalmevex.apblib.aadhaarpay.repository;

import com.zalmevex.apblib.aadhaarpay.dto.AadhaarPayGenerateOTPReqDTO;
import com.zalmevex.apblib.aadhaarpay.dto.AadhaarPayTransHistoryReqDTO;
import com.zalmevex.apblib.aadhaarpay.dto.AadhaarPayTransHistoryResponseDTO;
import com.zalmevex.apblib.aadhaarpay.dto.AadhaarPayVerifyOTPReqDTO;
import com.zalmevex.apblib.aadhaarpay.dto.AadhaarValidatedResponseDTO;
import com.zalmevex.apblib.aadhaarpay.dto.ApplicableMDRResponseDTO;
import com.zalmevex.apblib.aadhaarpay.dto.FetchMerchantReqDTO;
import com.zalmevex.apblib.aadhaarpay.dto.MerchantAuthReqDTO;
import com.zalmevex.apblib.aadhaarpay.dto.MerchantAuthResponseDTO;
import com.zalmevex.apblib.aadhaarpay.dto.MerchantPerformanceReqDTO;
import com.zalmevex.apblib.aadhaarpay.dto.MerchantPerformanceResponseDTO;
import com.zalmevex.apblib.aadhaarpay.dto.PrintReceiptDTO;
import com.zalmevex.apblib.aadhaarpay.response.APGenerateOTPResponse;
import com.zalmevex.apblib.aadhaarpay.response.APVerifyOTPResponse;
import com.zalmevex.apblib.aadhaarpay.response.MerchantProfileResponse;
import com.zalmevex.apblib.aadhaarpay.task.APayTransHistoryTask;
import com.zalmevex.apblib.aadhaarpay.task.AadhaarValidatedTask;
import com.zalmevex.apblib.aadhaarpay.task.ApplicableMDRTask;
import com.zalmevex.apblib.aadhaarpay.task.FetchMerchantTask;
import com.zalmevex.apblib.aadhaarpay.task.GenerateOTPTask;
import com.zalmevex.apblib.aadhaarpay.task.MerchantAuthTask;
import com.zalmevex.apblib.aadhaarpay.task.MerchantPerformanceTask;
import com.zalmevex.apblib.aadhaarpay.task.PrintReceiptTask;
import com.zalmevex.apblib.aadhaarpay.task.VerifyOTPTask;
import com.zalmevex.apblib.constants.Constants;
import com.zalmevex.apblib.dto.DeviceDetailDTO;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.response.APBCommonRestResponse;
import com.zalmevex.apblib.response.APBResponse;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.android.volley.VolleyError;
import com.garnerex.core.biometric.pidblock.PIDDataClass;
import com.google.gson.JsonObject;

import org.json.JSONObject;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
/**
 * Singleton repository that builds each Aadhaar Pay request and adapts the Volley callbacks to
 * Single emitters.
 */
public class AadhaarPayRepositoryImpl implements AadhaarPayRepoInterface{
    /**
     * Shared instance, created lazily; it stays null until the first getInstance call.
     */
    private static AadhaarPayRepositoryImpl sAadhaarPayRepositoryImpl = null;


    /**
     * The null check outside the lock skips locking once the instance exists. The check inside it
     * makes a thread that waited on the lock reuse the instance the first thread made, instead of
     * creating a second one.
     */
    public static AadhaarPayRepositoryImpl getInstance() {
        if (null == sAadhaarPayRepositoryImpl) {
            synchronized (AadhaarPayRepositoryImpl.class) {
                if (null == sAadhaarPayRepositoryImpl) {
                    sAadhaarPayRepositoryImpl = new AadhaarPayRepositoryImpl();
                }
            }
        }
        return sAadhaarPayRepositoryImpl;
    }


    /**
     * Copies a PID capture into a merchant auth request plus a device detail block. A null aadhaar
     * or piddc throws at call time, before any Single is returned.
     */
    @Override
    public Single<APBCommonRestResponse<MerchantAuthResponseDTO.DataDTO>> authenticateMerchant(String aadhaar, PIDDataClass piddc,String biometricType) {
        MerchantAuthReqDTO merchantAuthReqDTO = new MerchantAuthReqDTO();
        merchantAuthReqDTO.setUserIdentifier(aadhaar);
        // The type code depends only on length: 12 characters give "A", while any other length,
        // for example 16 or 0, gives "V". The characters themselves are not inspected.
        if (aadhaar.length()==12)
            merchantAuthReqDTO.setUserIdentifierType("A");
        else
            merchantAuthReqDTO.setUserIdentifierType("V");

        // Biometric data, timestamp, certificate id, HMAC, service code and session key are copied
        // from piddc as they are, so null fields pass into the request.
        merchantAuthReqDTO.setBiometricData(piddc.getPid());
        merchantAuthReqDTO.setAadhaarTimestamp(piddc.getPidTs());
        merchantAuthReqDTO.setCertificateIdentifier(piddc.getCi());
        merchantAuthReqDTO.setHmac(piddc.getHmac());
        merchantAuthReqDTO.setServiceCode(piddc.getServiceType());
        merchantAuthReqDTO.setSkey(piddc.getSkey());
        merchantAuthReqDTO.setBiometricType(biometricType);

        // Device registration fields travel as a nested object that is attached to the request
        // below.
        DeviceDetailDTO detailDTO = new DeviceDetailDTO();
        detailDTO.setRegisteredDeviceCode(piddc.getRegisteredDeviceCode());
        detailDTO.setRegisteredDeviceModelID(piddc.getRegisteredDeviceModelID());
        detailDTO.setRegisteredDeviceProviderCode(piddc.getRegisteredDeviceProviderCode());
        detailDTO.setRegisteredDeviceServiceID(piddc.getRegisteredDeviceServiceID());
        detailDTO.setUniqueDeviceCode(piddc.getUdc());
        detailDTO.setRegisteredDeviceServiceVersion(piddc.getRegisteredDeviceServiceVersion());
        detailDTO.setRegisteredDevicePublicKeyCertificate(piddc.getRegisteredDevicePublicKeyCertificate());

        merchantAuthReqDTO.setDeviceDetails(detailDTO);

        // request() runs on whatever thread subscribes, unlike the executor-based calls below;
        // subscribeOn decides where the network call starts.
        return Single.create(emitter -> {
            new MerchantAuthTask( merchantAuthReqDTO,requestAuthenticateMerchantHandler(emitter)).request();
        });

    }

    /**
     * Sends fixed channel "RAPP", language "001" and the default version, together with the
     * current front-end session id.
     */
    @Override
    public Single<MerchantProfileResponse> fetchMerchantProfile() {
        FetchMerchantReqDTO fetchMerchantReqDTO = new FetchMerchantReqDTO();
        fetchMerchantReqDTO.setChannel("RAPP");
        fetchMerchantReqDTO.setLanguageId("001");
        fetchMerchantReqDTO.setFeSessionId(Util.getFeSessionId());
        fetchMerchantReqDTO.setVersion(Constants.DEFAULT_VERSION);
        // The task goes to the shared executor, so the network call starts off the subscribing
        // thread. submit accepts it as a Runnable or Callable.
        return Single.create(emitter -> {
            ThreadUtils.getDefaultExecutorService()
                    .submit(new FetchMerchantTask(fetchMerchantReqDTO, requestMerchantProfile(emitter)));
        });
    }

    /**
     * Overwrites fields on the caller's DTO before sending. The customer id comes from the stored
     * "mobileNo" preference, or an empty string when none is stored; channel, session, partner and
     * use-case get fixed values.
     */
    @Override
    public Single<APGenerateOTPResponse> generateOTP(AadhaarPayGenerateOTPReqDTO generateOTPReqDTO) {
        generateOTPReqDTO.setCustomerId(APBSharedPrefrenceUtil.getString("mobileNo",""));
        generateOTPReqDTO.setChannel("RAPP");
        generateOTPReqDTO.setFeSessionId(Util.getFeSessionId());
        generateOTPReqDTO.setPartnerId("RETAILER");
        generateOTPReqDTO.setUcid("AADHAAR_PAY_LOGIN");
        return Single.create(emitter -> {

            // Submitted to the shared executor, like fetchMerchantProfile. The listener from
            // requestGenerateOTP turns a failure into onError.
            ThreadUtils.getDefaultExecutorService()
                    .submit(new GenerateOTPTask(generateOTPReqDTO, requestGenerateOTP(emitter)));
        });
    }
    /**
     * Overwrites channel, session, language, partner and version on the caller's DTO, so any
     * values the caller set in those fields are lost.
     */
    @Override
    public Single<APVerifyOTPResponse> verifyOTP(AadhaarPayVerifyOTPReqDTO verifyOTPReqDTO) {
        verifyOTPReqDTO.setChannel("RAPP");
        verifyOTPReqDTO.setFeSessionId(Util.getFeSessionId());
        verifyOTPReqDTO.setLanguageId("001");
        verifyOTPReqDTO.setPartnerId("RETAILER");
        // The version here is the literal "1.0", while fetchMerchantProfile uses
        // Constants.DEFAULT_VERSION.
        verifyOTPReqDTO.setVer("1.0");
        return Single.create(emitter -> {

            ThreadUtils.getDefaultExecutorService()
                    .submit(new VerifyOTPTask(verifyOTPReqDTO, requestVerifyOTP(emitter)));
        });
    }

    /**
     * Private, so instances come only from getInstance.
     */
    private AadhaarPayRepositoryImpl() {
    }

    /**
     * startRecord and endRecord become the minimum and maximum record counts. Status, type and the
     * dates are copied as given, with no format or range checks.
     */
    @Override
    public Single<APBCommonRestResponse<AadhaarPayTransHistoryResponseDTO.DataDTO>> getAPTransactionHistory(
            String fromDate, String toDate,String status,String type,int startRecord, int endRecord,String fe_correlation_id) {
        AadhaarPayTransHistoryReqDTO dto = new AadhaarPayTransHistoryReqDTO();
        dto.setChannel(fe_correlation_id);
        // This session id comes from Util.sessionId(), not from the Util.getFeSessionId() used by
        // the other requests.
        dto.setFeSessionId(Util.sessionId());
        dto.setMinRecords(startRecord);
        dto.setMaxRecords(endRecord);
        dto.setTxnType(type);
        dto.setStatus(status);
        dto.setFromDate(fromDate);
        dto.setToDate(toDate);

        return Single.create(emitter -> {

            // Like authenticateMerchant, the task runs on the subscribing thread.
            new APayTransHistoryTask(dto, requestAPTransactionHistory(emitter)).request();

        });
    }


    /**
     * Builds the body as a Gson JsonObject rather than a request DTO. It uses channel "MAPP"
     * instead of the "RAPP" used by the profile and OTP calls.
     */
    @Override
    public Single<APBCommonRestResponse<ApplicableMDRResponseDTO.DataDTO>> getApplicableMDRData() {
        JsonObject json = new JsonObject();
        json.addProperty("feSessionId", Util.getFeSessionId());
        json.addProperty("channel", "MAPP");
        json.addProperty("languageId", "001");
        return Single.create(emitter -> {
             new ApplicableMDRTask(json,requestMDRDataHandler(emitter)).request();
        });
    }

    /**
     * Sends the date range unchanged with channel "MAPP"; the session id goes in through
     * setFessionId.
     */
    @Override
    public Single<APBCommonRestResponse<MerchantPerformanceResponseDTO.DataDTO>> getMerchantPerformance(String fromDate, String toDate) {
        MerchantPerformanceReqDTO merchantPerformanceReqDTO = new MerchantPerformanceReqDTO();
        merchantPerformanceReqDTO.setChannel("MAPP");
        merchantPerformanceReqDTO.setFessionId(Util.getFeSessionId());
        merchantPerformanceReqDTO.setLanguageId("001");
        merchantPerformanceReqDTO.setFromDate(fromDate);
        merchantPerformanceReqDTO.setToDate(toDate);
        return Single.create(emitter -> {
            new MerchantPerformanceTask(merchantPerformanceReqDTO,requestMerchantPerformanceHandler(emitter)).request();
        });
    }

    /**
     * Each listener factory binds one emitter, so each subscription gets its own listener. This
     * factory and the other DTO-based ones end both callbacks in onSuccess, so callers must
     * inspect the wrapper to tell a reply from a failure.
     */
    private BaseVolleyResponseListener<AadhaarPayTransHistoryResponseDTO> requestAPTransactionHistory(SingleEmitter<APBCommonRestResponse<AadhaarPayTransHistoryResponseDTO.DataDTO>> emitter) {
        return new BaseVolleyResponseListener<AadhaarPayTransHistoryResponseDTO>() {
            @Override
            public void onResponse(AadhaarPayTransHistoryResponseDTO response) {
                // The whole response DTO is handed to the wrapper, although the Single's type
                // parameter names only its DataDTO.
                emitter.onSuccess(new APBCommonRestResponse<AadhaarPayTransHistoryResponseDTO.DataDTO>(response));
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                emitter.onSuccess(new APBCommonRestResponse<AadhaarPayTransHistoryResponseDTO.DataDTO>(error));
            }
        };
    }

    /**
     * Used by validateAadhaar; both callbacks complete the Single successfully.
     */
    private BaseVolleyResponseListener<AadhaarValidatedResponseDTO> requestAadhaarValidate(SingleEmitter<APBCommonRestResponse<AadhaarValidatedResponseDTO.DataDTO>> emitter) {
        return new BaseVolleyResponseListener<AadhaarValidatedResponseDTO>() {
            @Override
            public void onResponse(AadhaarValidatedResponseDTO response) {
                emitter.onSuccess(new APBCommonRestResponse<AadhaarValidatedResponseDTO.DataDTO>(response));
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                emitter.onSuccess(new APBCommonRestResponse<AadhaarValidatedResponseDTO.DataDTO>(error));
            }
        };
    }

    /**
     * Used by authenticateMerchant. A VolleyError becomes an APBCommonRestResponse rather than an
     * error signal.
     */
    private BaseVolleyResponseListener<MerchantAuthResponseDTO> requestAuthenticateMerchantHandler(SingleEmitter<APBCommonRestResponse<MerchantAuthResponseDTO.DataDTO>> emitter) {
        return new BaseVolleyResponseListener<MerchantAuthResponseDTO>() {
            @Override
            public void onResponse(MerchantAuthResponseDTO response) {
                emitter.onSuccess(new APBCommonRestResponse<MerchantAuthResponseDTO.DataDTO>(response));
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                emitter.onSuccess(new APBCommonRestResponse<MerchantAuthResponseDTO.DataDTO>(error));
            }
        };
    }

    /**
     * On failure, the VolleyError is parsed into an APGenerateOTPResponse only to read its error
     * message. That message becomes the text of a plain Throwable passed to onError. On success,
     * the raw JSON is parsed into the response object.
     */
    private BaseVolleyResponseListener<JSONObject> requestGenerateOTP(SingleEmitter<APGenerateOTPResponse> emitter) {
        return new BaseVolleyResponseListener<JSONObject>() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                APBResponse esbResponse = new APGenerateOTPResponse(volleyError);
                // Subscribers need an error consumer here; in RxJava 2, an onError that no
                // subscriber handles goes to RxJavaPlugins.
                emitter.onError(new Throwable(esbResponse.getmErrMsg()));
            }

            @Override
            public void onResponse(JSONObject response) {
                APGenerateOTPResponse esbResponse = new APGenerateOTPResponse(response);
                emitter.onSuccess(esbResponse);
            }
        };
    }

    /**
     * Used by getApplicableMDRData; the diamond constructor infers the DataDTO type from the
     * emitter.
     */
    private BaseVolleyResponseListener<ApplicableMDRResponseDTO> requestMDRDataHandler(SingleEmitter<APBCommonRestResponse<ApplicableMDRResponseDTO.DataDTO>> emitter) {
        return new BaseVolleyResponseListener<ApplicableMDRResponseDTO>() {
            @Override
            public void onResponse(ApplicableMDRResponseDTO response) {
                emitter.onSuccess(new APBCommonRestResponse<>(response));
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                emitter.onSuccess(new APBCommonRestResponse<ApplicableMDRResponseDTO.DataDTO>(error));
            }
        };
    }

    /**
     * Used by getMerchantPerformance, with the same success-only pattern as the other DTO-based
     * factories.
     */
    private BaseVolleyResponseListener<MerchantPerformanceResponseDTO> requestMerchantPerformanceHandler(SingleEmitter<APBCommonRestResponse<MerchantPerformanceResponseDTO.DataDTO>> emitter) {
        return new BaseVolleyResponseListener<MerchantPerformanceResponseDTO>() {
            @Override
            public void onResponse(MerchantPerformanceResponseDTO response) {
                emitter.onSuccess(new APBCommonRestResponse<>(response));
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                emitter.onSuccess(new APBCommonRestResponse<MerchantPerformanceResponseDTO.DataDTO>(error));
            }
        };
    }

    /**
     * Same shape as requestGenerateOTP: the error-side MerchantProfileResponse exists only to
     * carry getmErrMsg into the Throwable.
     */
    private BaseVolleyResponseListener<JSONObject> requestMerchantProfile(SingleEmitter<MerchantProfileResponse> emitter) {
        return new BaseVolleyResponseListener<JSONObject>() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                APBResponse esbResponse = new MerchantProfileResponse(volleyError);
                emitter.onError(new Throwable(esbResponse.getmErrMsg()));
            }

            @Override
            public void onResponse(JSONObject response) {
                MerchantProfileResponse esbResponse = new MerchantProfileResponse(response);
                emitter.onSuccess(esbResponse);
            }
        };
    }

    /**
     * Used by getReceiptDataBytes; both outcomes reach the caller through onSuccess.
     */
    private BaseVolleyResponseListener<PrintReceiptDTO> requestReceiptBytes(SingleEmitter<APBCommonRestResponse<PrintReceiptDTO.DataDTO>> emitter) {
        return new BaseVolleyResponseListener<PrintReceiptDTO>() {
            @Override
            public void onResponse(PrintReceiptDTO response) {
                emitter.onSuccess(new APBCommonRestResponse<>(response));
            }
            @Override
            public void onErrorResponse(VolleyError error) {
                emitter.onSuccess(new APBCommonRestResponse<PrintReceiptDTO.DataDTO>(error));
            }
        };
    }


    /**
     * Same as requestGenerateOTP but for verification: failures go to onError with the parsed
     * message, and JSON bodies are parsed into an APVerifyOTPResponse on success.
     */
    private BaseVolleyResponseListener<JSONObject> requestVerifyOTP(SingleEmitter<APVerifyOTPResponse> emitter) {
        return new BaseVolleyResponseListener<JSONObject>() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                APBResponse esbResponse = new APVerifyOTPResponse(volleyError);
                emitter.onError(new Throwable(esbResponse.getmErrMsg()));
            }

            @Override
            public void onResponse(JSONObject response) {
                APVerifyOTPResponse esbResponse = new APVerifyOTPResponse(response);
                emitter.onSuccess(esbResponse);
            }
        };
    }

    /**
     * The rrn goes to PrintReceiptTask unchanged, and no request object is built here.
     */
    @Override
    public Single<APBCommonRestResponse<PrintReceiptDTO.DataDTO>> getReceiptDataBytes(String rrn) {
        return Single.create(emitter -> {
            new PrintReceiptTask(rrn, requestReceiptBytes(emitter)).request();
        });
    }

    /**
     * The task builds its own request, and the result arrives through requestAadhaarValidate.
     */
    @Override
    public Single<APBCommonRestResponse<AadhaarValidatedResponseDTO.DataDTO>> validateAadhaar() {

        return Single.create(emitter -> {
            // The task runs on the subscribing thread, like the other APBCommonRestResponse calls.
            new AadhaarValidatedTask(requestAadhaarValidate(emitter)).request();
        });
    }

}
