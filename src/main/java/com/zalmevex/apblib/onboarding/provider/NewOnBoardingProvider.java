/*
 * Wraps onboarding network tasks (correspondence address, customer photo, POI documents, account
 * offer, account status, retailer profile, consent, FaceRD data and other-POI customer details) so
 * callers get RxJava Singles instead of Volley callbacks. Each public method either fills a
 * request DTO or takes one from the caller. It then hands that DTO, plus any files, to a task
 * whose listener comes from a private handler factory bound to the subscriber's emitter. The
 * handler turns the single Volley callback into a single emission. The only shared state is the
 * static CustomerProfile.sessionId, which the upload builders read when they are called, not when
 * the Single is subscribed.
 */
package com.zalmevex.apblib.onboarding.provider;

import com.zalmevex.apblib.constants.Constants;
import com.zalmevex.apblib.dto.GenericRequestDTO;
import com.zalmevex.apblib.network.BaseNetworkProvider;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.onboarding.dto.AccountOfferResponseDto;
import com.zalmevex.apblib.onboarding.dto.AccountStatusRequestDto;
import com.zalmevex.apblib.onboarding.dto.CustomerProfile;
import com.zalmevex.apblib.onboarding.dto.RetailerProfileResponseDto;
import com.zalmevex.apblib.onboarding.dto.SaveConsentRequestDto;
import com.zalmevex.apblib.onboarding.dto.SaveFaceRDDataRequest;
import com.zalmevex.apblib.onboarding.dto.SubmitOtherPOICustomerDetail;
import com.zalmevex.apblib.onboarding.ekyc.dto.CorrespondAddrDataDTO;
import com.zalmevex.apblib.onboarding.ekyc.dto.CorrespondAddrRequestDTO;
import com.zalmevex.apblib.onboarding.ekyc.dto.CorrespondAddrResponseDTO;
import com.zalmevex.apblib.onboarding.ekyc.dto.PoiRequestDTO;
import com.zalmevex.apblib.onboarding.ekyc.dto.PoiResponseDTO;
import com.zalmevex.apblib.onboarding.ekyc.dto.UploadPhotoRequestDTO;
import com.zalmevex.apblib.onboarding.ekyc.dto.UploadPhotoResponseDTO;
import com.zalmevex.apblib.onboarding.ekyc.task.CorrespondAddrTask;
import com.zalmevex.apblib.onboarding.ekyc.task.SendPOIDataTask;
import com.zalmevex.apblib.onboarding.ekyc.task.UploadCustPhotoTask;
import com.zalmevex.apblib.onboarding.response.OnBoardAccountStatusResponse;
import com.zalmevex.apblib.onboarding.response.OnBoardSaveConsentResponse;
import com.zalmevex.apblib.onboarding.response.OnBoardSaveFaceRDResponse;
import com.zalmevex.apblib.onboarding.task.AccountStatusTask;
import com.zalmevex.apblib.onboarding.task.FetchAccountOfferTask;
import com.zalmevex.apblib.onboarding.task.RetailerFetchProfileTask;
import com.zalmevex.apblib.onboarding.task.SaveConsentTask;
import com.zalmevex.apblib.onboarding.task.SaveFaceRDDataTask;
import com.zalmevex.apblib.onboarding.task.SaveOtherPOICustomerTask;
import com.zalmevex.apblib.physicalproof.data.Meta;
import com.zalmevex.apblib.response.APBCommonResponse;
import com.android.volley.VolleyError;

import java.io.File;

import io.reactivex.Single;
import unnamed.KotlinUnit;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
/**
 * Every call builds its request up front but sends nothing until the returned Single is
 * subscribed. Each subscription starts a new network task with the same request object. Network
 * failures do not reach the Single's error path: handlers wrap the VolleyError in an
 * APBCommonResponse and pass it to onSuccess, so subscribers must check the response itself to
 * tell success from failure.
 */
public class NewOnBoardingProvider extends BaseNetworkProvider {

    /**
     * Builds the correspondence-address request from its arguments, the static session ID, the
     * default version and a fixed channel. The three files are not put into the DTO; they go
     * straight to the task. If CustomerProfile.sessionId is "A" when this is called and "B" when
     * the Single is subscribed, the request still carries "A", because the value was copied into
     * the DTO before Single.create.
     */
    public Single<APBCommonResponse<CorrespondAddrResponseDTO.DataDTO>> uploadCorrespondAddrObv(String customerId, String custType, File documentUri1, File documentUri2, File documentUri3, CorrespondAddrDataDTO correspondenceAddress, String poaType) {
        CorrespondAddrRequestDTO requestDTO = new CorrespondAddrRequestDTO();
        requestDTO.setCorrespondenceAddress(correspondenceAddress);
        requestDTO.setPoaType(poaType);
        requestDTO.setCustomerId(customerId);
        requestDTO.setFeSessionId(CustomerProfile.sessionId);
        requestDTO.setVer(Constants.DEFAULT_VERSION);
        requestDTO.setCustType(custType);
        // Of the request builders in this class, only this one sets a channel; the photo and POI
        // requests leave it unset.
        requestDTO.setChannel("RAPP");
        return Single.create(new SingleOnSubscribe<APBCommonResponse<CorrespondAddrResponseDTO.DataDTO>>() {
            @Override
            public void subscribe(SingleEmitter<APBCommonResponse<CorrespondAddrResponseDTO.DataDTO>> emitter) throws Exception {
                // A fresh listener is built per subscription, so each subscriber's emitter gets
                // its own callbacks and one subscriber's result never reaches another.
                new CorrespondAddrTask(requestDTO, documentUri1, documentUri2, documentUri3, uploadCorrespondAddrResponseHandler(emitter)).request();
            }
        });
    }

    /**
     * Same pattern as the address upload, with location added. Latitude and longitude are boxed
     * Doubles copied into the request as given, with no range or null check here.
     */
    public Single<APBCommonResponse<UploadPhotoResponseDTO.DataDTO>> uploadCustPhotoObv(String custType, String customerId, File custPhoto, Double latitude, Double longitude) {
        UploadPhotoRequestDTO requestDTO = new UploadPhotoRequestDTO();
        requestDTO.setCustType(custType);
        requestDTO.setCustomerId(customerId);
        requestDTO.setFeSessionId(CustomerProfile.sessionId);
        requestDTO.setVer(Constants.DEFAULT_VERSION);
        requestDTO.setLatitude(latitude);
        requestDTO.setLongitude(longitude);
        return Single.create(new SingleOnSubscribe<APBCommonResponse<UploadPhotoResponseDTO.DataDTO>>() {
            @Override
            public void subscribe(SingleEmitter<APBCommonResponse<UploadPhotoResponseDTO.DataDTO>> emitter) throws Exception {
                new UploadCustPhotoTask(requestDTO, custPhoto, uploadCustPhotoResponseHandler(emitter)).request();
            }
        });
    }

    /**
     * Fire-and-forget version of uploadPOIDataObv. It sends immediately when called rather than on
     * subscription, sets no custType, and returns nothing, so the caller learns neither the result
     * nor a failure.
     */
    public void uploadPOIData(String customerId, File frontImage, File backImage, String ovdType, String ovdNumber) {
        PoiRequestDTO dto = new PoiRequestDTO();
        dto.setCustomerId(customerId);
        dto.setVer(Constants.DEFAULT_VERSION);
        dto.setFeSessionId(CustomerProfile.sessionId);
        dto.setOvdNumber(ovdNumber);
        dto.setOvdType(ovdType);

        // No emitter: the response is ignored
        new SendPOIDataTask(dto, frontImage, backImage, sendPoiResponseHandler(null)).request();
    }

    /**
     * Fills the same fields as uploadPOIData and also custType, but defers sending until
     * subscription.
     */
    public Single<APBCommonResponse<PoiResponseDTO.DataDTO>> uploadPOIDataObv(String custType, String customerId, File frontImage, File backImage, String ovdType, String ovdNumber) {
        PoiRequestDTO requestDTO = new PoiRequestDTO();
        requestDTO.setCustType(custType);
        requestDTO.setCustomerId(customerId);
        requestDTO.setVer(Constants.DEFAULT_VERSION);
        requestDTO.setFeSessionId(CustomerProfile.sessionId);
        requestDTO.setOvdNumber(ovdNumber);
        requestDTO.setOvdType(ovdType);

        return Single.create(new SingleOnSubscribe<APBCommonResponse<PoiResponseDTO.DataDTO>>() {
            @Override
            public void subscribe(SingleEmitter<APBCommonResponse<PoiResponseDTO.DataDTO>> emitter) throws Exception {
                // Shares sendPoiResponseHandler with uploadPOIData; here the emitter is non-null,
                // so the answer or the wrapped error reaches the subscriber.
                new SendPOIDataTask(requestDTO, frontImage, backImage, sendPoiResponseHandler(emitter)).request();
            }
        });
    }

    /**
     * Used only by fetchAccountStatus, which always passes a non-null emitter. The listener
     * receives the whole OnBoardAccountStatusResponse, but the Single is typed by its DataDto. The
     * diamond constructor call builds an APBCommonResponse of that type from either the response
     * or the error.
     */
    private BaseVolleyResponseListener<OnBoardAccountStatusResponse> accountStatusTaskHandle(SingleEmitter<APBCommonResponse<OnBoardAccountStatusResponse.DataDto>> emitter) {
        return new BaseVolleyResponseListener<OnBoardAccountStatusResponse>() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (emitter != null) {
                    // SingleEmitter delivers only its first terminal event, so any callback after
                    // the first has no effect on the subscriber.
                    emitter.onSuccess(new APBCommonResponse<>(error));
                }
            }

            @Override
            public void onResponse(OnBoardAccountStatusResponse response) {
                if (emitter != null) {
                    emitter.onSuccess(new APBCommonResponse<>(response));
                }
            }
        };
    }

    /**
     * Same shape as accountStatusTaskHandle; only fetchAccountOffer calls it, always with an
     * emitter.
     */
    private BaseVolleyResponseListener<AccountOfferResponseDto> fetchAccountOfferHandle(SingleEmitter<APBCommonResponse<AccountOfferResponseDto.DataDto>> emitter) {
        return new BaseVolleyResponseListener<AccountOfferResponseDto>() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (emitter != null) {
                    emitter.onSuccess(new APBCommonResponse<>(error));
                }
            }

            @Override
            public void onResponse(AccountOfferResponseDto response) {
                if (emitter != null) {
                    emitter.onSuccess(new APBCommonResponse<>(response));
                }
            }
        };
    }

    /**
     * Same shape again; only fetchRetailerProfile calls it, always with an emitter.
     */
    private BaseVolleyResponseListener<RetailerProfileResponseDto> fetchRetailerProfileHandle(SingleEmitter<APBCommonResponse<RetailerProfileResponseDto.DataDto>> emitter) {
        return new BaseVolleyResponseListener<RetailerProfileResponseDto>() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (emitter != null) {
                    emitter.onSuccess(new APBCommonResponse<>(error));
                }
            }

            @Override
            public void onResponse(RetailerProfileResponseDto response) {
                if (emitter != null) {
                    emitter.onSuccess(new APBCommonResponse<>(response));
                }
            }
        };
    }

    /**
     * Ends the Single with the server's error, or with Unit on an answer, whose Meta is not kept.
     * Only saveOtherPOICustomerInfo uses it.
     */
    private BaseVolleyResponseListener<Meta> getEmptyListener(SingleEmitter<KotlinUnit> emitter) {
        // Unlike the other handlers, it has no null check on the emitter, so it needs a real
        // emitter. saveOtherPOICustomerInfo always passes the one RxJava gives its subscribe
        // method.
        return new BaseVolleyResponseListener<Meta>() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // This is the one handler that fails the Single. A subscriber without an error
                // callback would get RxJava's unhandled-error path instead of a response object.
                emitter.onError(error);
            }

            @Override
            public void onResponse(Meta response) {
                emitter.onSuccess(KotlinUnit.INSTANCE);
            }
        };
    }

    /**
     * Here the Single carries the full OnBoardSaveConsentResponse rather than an inner DataDto, so
     * the listener and the emitter share one response type. Only saveConsent calls it.
     */
    private BaseVolleyResponseListener<OnBoardSaveConsentResponse> saveConsentHandle(SingleEmitter<APBCommonResponse<OnBoardSaveConsentResponse>> emitter) {
        return new BaseVolleyResponseListener<OnBoardSaveConsentResponse>() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (emitter != null) {
                    emitter.onSuccess(new APBCommonResponse<>(error));
                }
            }

            @Override
            public void onResponse(OnBoardSaveConsentResponse response) {
                if (emitter != null) {
                    emitter.onSuccess(new APBCommonResponse<>(response));
                }
            }
        };
    }

    /**
     * Mirrors saveConsentHandle for the FaceRD response; only saveFaceRDData calls it.
     */
    private BaseVolleyResponseListener<OnBoardSaveFaceRDResponse> saveFaceRDDataHandle(SingleEmitter<APBCommonResponse<OnBoardSaveFaceRDResponse>> emitter) {
        return new BaseVolleyResponseListener<OnBoardSaveFaceRDResponse>() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (emitter != null) {
                    emitter.onSuccess(new APBCommonResponse<>(error));
                }
            }

            @Override
            public void onResponse(OnBoardSaveFaceRDResponse response) {
                if (emitter != null) {
                    emitter.onSuccess(new APBCommonResponse<>(response));
                }
            }
        };
    }

    /**
     * The only handler factory that is ever given a null emitter: uploadPOIData passes null, and
     * then both callbacks do nothing. The null checks in the other factories never take that
     * branch from the calls shown.
     */
    private BaseVolleyResponseListener<PoiResponseDTO> sendPoiResponseHandler(SingleEmitter<APBCommonResponse<PoiResponseDTO.DataDTO>> emitter) {
        return new BaseVolleyResponseListener<PoiResponseDTO>() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (emitter != null) {
                    emitter.onSuccess(new APBCommonResponse<>(error));
                }
            }

            @Override
            public void onResponse(PoiResponseDTO response) {
                if (emitter != null) {
                    emitter.onSuccess(new APBCommonResponse<>(response));
                }
            }
        };
    }

    /**
     * Handler for uploadCorrespondAddrObv; the listener type is the full response, and the Single
     * is typed by its DataDTO.
     */
    private BaseVolleyResponseListener<CorrespondAddrResponseDTO> uploadCorrespondAddrResponseHandler(SingleEmitter<APBCommonResponse<CorrespondAddrResponseDTO.DataDTO>> emitter) {
        return new BaseVolleyResponseListener<CorrespondAddrResponseDTO>() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (emitter != null) {
                    emitter.onSuccess(new APBCommonResponse<>(error));
                }
            }

            @Override
            public void onResponse(CorrespondAddrResponseDTO response) {
                if (emitter != null) {
                    emitter.onSuccess(new APBCommonResponse<>(response));
                }
            }
        };
    }

    /**
     * Handler for uploadCustPhotoObv, built the same way as the address handler.
     */
    private BaseVolleyResponseListener<UploadPhotoResponseDTO> uploadCustPhotoResponseHandler(SingleEmitter<APBCommonResponse<UploadPhotoResponseDTO.DataDTO>> emitter) {
        return new BaseVolleyResponseListener<UploadPhotoResponseDTO>() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (emitter != null) {
                    emitter.onSuccess(new APBCommonResponse<>(error));
                }
            }

            @Override
            public void onResponse(UploadPhotoResponseDTO response) {
                if (emitter != null) {
                    emitter.onSuccess(new APBCommonResponse<>(response));
                }
            }
        };
    }

    /**
     * The lambda parameter is typed explicitly so that the call resolves to the intended generic
     * type of Single.create.
     */
    public Single<APBCommonResponse<AccountOfferResponseDto.DataDto>> fetchAccountOffer(GenericRequestDTO dto){
         // Adds no session ID or version; the DTO is sent as the caller built it. Because the
         // Single keeps the reference, changes the caller makes to the DTO before subscribing are
         // included in the request.
         return Single.create((SingleEmitter<APBCommonResponse<AccountOfferResponseDto.DataDto>> emitter) -> {
            new FetchAccountOfferTask(dto,fetchAccountOfferHandle(emitter)).request();
        });
    }


    /**
     * Same as fetchAccountOffer: the caller's DTO is passed through unchanged, and a task is
     * started per subscription.
     */
    public Single<APBCommonResponse<OnBoardAccountStatusResponse.DataDto>> fetchAccountStatus(AccountStatusRequestDto dto){
        return Single.create((SingleEmitter<APBCommonResponse<OnBoardAccountStatusResponse.DataDto>> emitter) -> {
            new AccountStatusTask(dto, accountStatusTaskHandle(emitter)).request();
        });
    }


    /**
     * Written with an anonymous SingleOnSubscribe rather than a lambda; it behaves the same as the
     * lambda-based fetch methods.
     */
    public Single<APBCommonResponse<RetailerProfileResponseDto.DataDto>> fetchRetailerProfile(GenericRequestDTO dto){
        return Single.create(new SingleOnSubscribe<APBCommonResponse<RetailerProfileResponseDto.DataDto>>() {
            @Override
            public void subscribe(SingleEmitter<APBCommonResponse<RetailerProfileResponseDto.DataDto>> emitter) throws Exception {
                new RetailerFetchProfileTask(dto,fetchRetailerProfileHandle(emitter)).request();
            }
        });
    }

    /**
     * Emits the whole consent response wrapped in APBCommonResponse, or the wrapped VolleyError,
     * as a success.
     */
    public Single<APBCommonResponse<OnBoardSaveConsentResponse>> saveConsent(SaveConsentRequestDto dto){
        return Single.create((SingleEmitter<APBCommonResponse<OnBoardSaveConsentResponse>> emitter) -> {
            new SaveConsentTask(dto,saveConsentHandle(emitter)).request();
        });
   }

    /**
     * Same pattern as saveConsent for FaceRD data; the request object is used as passed in.
     */
    public Single<APBCommonResponse<OnBoardSaveFaceRDResponse>> saveFaceRDData(SaveFaceRDDataRequest request){
        return Single.create((SingleEmitter<APBCommonResponse<OnBoardSaveFaceRDResponse>> emitter) -> {
            new SaveFaceRDDataTask(request,saveFaceRDDataHandle(emitter)).request();
        });
    }

    /**
     * Subscribing sends the request. The Single succeeds when the server answers and fails with
     * its error.
     */
    public Single<KotlinUnit> saveOtherPOICustomerInfo(SubmitOtherPOICustomerDetail requestDto) {
        // Because failures arrive through onError here, operators such as retry() or onErrorReturn
        // act on network errors for this call. For the other methods, the subscriber must inspect
        // the returned response instead.
        return Single.create(new SingleOnSubscribe<KotlinUnit>() {
            @Override
            public void subscribe(SingleEmitter<KotlinUnit> emitter) throws Exception {
                new SaveOtherPOICustomerTask(requestDto, getEmptyListener(emitter)).request();
            }
        });
    }
}
