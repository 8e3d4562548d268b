/*
 * Declares the remote operations of the sim swap flow in the form Kotlin suspend functions take
 * when seen from Java. Each method takes its input, if any, plus a Continuation, and returns
 * Object. Under the Kotlin calling convention that Object is either the finished ResponseResult or
 * the coroutine suspension marker, and in the second case the result arrives later through the
 * Continuation. Inputs come in four kinds: typed request models, Gson JsonObject bodies, a plain
 * String, or nothing at all.
 */
package com.zalmevex.agilelabs.simswap.domain;

import com.zalmevex.agilelabs.simswap.data.model.CommonImageUploadRequest;
import com.zalmevex.agilelabs.simswap.data.model.CommonImageUploadResponse;
import com.zalmevex.agilelabs.simswap.data.model.DedupeImageStatus;
import com.zalmevex.agilelabs.simswap.data.model.ESimSimswapRequest;
import com.zalmevex.agilelabs.simswap.data.model.ESimSimswapResult;
import com.zalmevex.agilelabs.simswap.data.model.EkycValidateSimRequest;
import com.zalmevex.agilelabs.simswap.data.model.InboxDetailData;
import com.zalmevex.agilelabs.simswap.data.model.PaymentInstrumentData;
import com.zalmevex.agilelabs.simswap.data.model.PosAndUserImageValidate;
import com.zalmevex.agilelabs.simswap.data.model.SimResult;
import com.zalmevex.agilelabs.simswap.data.model.SimSwapNonAadhaarOTPResponse;
import com.zalmevex.agilelabs.simswap.data.model.SimswapCityResponse;
import com.zalmevex.agilelabs.simswap.data.model.SimswapCreateCAFRequest;
import com.zalmevex.agilelabs.simswap.data.model.SimswapCreateCAFResult;
import com.zalmevex.agilelabs.simswap.data.model.SimswapCustomerProfileNonAadhaarRequest;
import com.zalmevex.agilelabs.simswap.data.model.SimswapCustomerProfileNonAadhaarResult;
import com.zalmevex.agilelabs.simswap.data.model.SimswapFaceMatchRequest;
import com.zalmevex.agilelabs.simswap.data.model.SimswapInboxDetailDataRequest;
import com.zalmevex.agilelabs.simswap.data.model.SimswapMessageTemplateRequest;
import com.zalmevex.agilelabs.simswap.data.model.SimswapNonAadhaarOTPOperationsResponse;
import com.zalmevex.agilelabs.simswap.data.model.SimswapPaymentInstrumentRequest;
import com.zalmevex.agilelabs.simswap.data.model.SimswapPaymentResponse;
import com.zalmevex.agilelabs.simswap.data.model.SimswapStateResult;
import com.zalmevex.agilelabs.simswap.data.model.SimswapStaticDataResponse;
import com.zalmevex.agilelabs.simswap.data.model.SimswapUpdatePaymentRequest;
import com.zalmevex.agilelabs.simswap.data.model.SimswapVerifyNumberResult;
import com.zalmevex.agilelabs.simswap.data.model.ValidateFaceMatch;
import com.zalmevex.agilelabs.simswap.data.model.ValidatePosAndUserImage;
import com.cyvobex.networking.helpers.ResponseResult;
import com.google.gson.JsonObject;

import java.util.Map;

import kotlin.coroutines.Continuation;

/**
 * Implementors must honour the Continuation contract on every method: either return the result
 * directly or suspend and resume the continuation exactly once.
 */
public interface SimswapRepository {
   /**
    * This and the next method take no input and declare the same SimswapStaticDataResponse result,
    * so a caller can tell them apart only by the method it picks.
    */
   Object fetchStaticData(Continuation<? super ResponseResult<SimswapStaticDataResponse> > continuation);
   Object fetchSimswapStaticData(Continuation<? super ResponseResult<SimswapStaticDataResponse> > continuation);

   /**
    * Requests typed as JsonObject, here and in the next two methods and in verifyNumber, have no
    * field structure the compiler can check, so key names must match what the implementation
    * reads.
    */
   Object posAndUserImageValidations(JsonObject request, Continuation<? super ResponseResult<PosAndUserImageValidate> > continuation);

   Object getFaceDedupeStatus(JsonObject request, Continuation<? super ResponseResult<DedupeImageStatus> > continuation);

   Object validatePosAndUserImage(JsonObject request, Continuation<? super ResponseResult<ValidatePosAndUserImage> > continuation);

   Object validateFaceMatch(SimswapFaceMatchRequest request, Continuation<? super ResponseResult<ValidateFaceMatch> > continuation);

   /**
    * The request type is EkycValidateSimRequest, so it is shared by name with the eKYC flow rather
    * than declared for sim swap.
    */
   Object validateSimNumber(EkycValidateSimRequest request, Continuation<? super ResponseResult<SimResult> > continuation);

   Object fetchPaymentInstruments(SimswapPaymentInstrumentRequest request, Continuation<? super ResponseResult<PaymentInstrumentData> > continuation);

   Object verifyNumber(JsonObject request, Continuation<? super ResponseResult<SimswapVerifyNumberResult> > continuation);

   Object fetchInboxDetailsData(SimswapInboxDetailDataRequest request, Continuation<? super ResponseResult<InboxDetailData> > continuation);

   Object simswapNonAadhaarOTPOperation(SimSwapNonAadhaarOTPResponse request, Continuation<? super ResponseResult<SimswapNonAadhaarOTPOperationsResponse> > continuation);

   /**
    * No input is taken here, while getCityList below needs a state String, so the state list is
    * normally fetched first to obtain that value.
    */
   Object getStateList(Continuation<? super ResponseResult<SimswapStateResult> > continuation);

   Object getCityList(String state, Continuation<? super ResponseResult<SimswapCityResponse> > continuation);

   Object fetchEsimNumber(ESimSimswapRequest request, Continuation<? super ResponseResult<ESimSimswapResult> > continuation);

   Object updatePaymentInstruments(SimswapUpdatePaymentRequest request, Continuation<? super ResponseResult<SimswapPaymentResponse> > continuation);

   /**
    * This is the only operation that takes a headers map alongside its request, which lets the
    * caller attach per-call headers to this one submission.
    */
   Object createCafSubmit(SimswapCreateCAFRequest request, Map<String, String> headers, Continuation<? super ResponseResult<SimswapCreateCAFResult> > continuation);

   Object getSimswapInfo(SimswapCustomerProfileNonAadhaarRequest request, Continuation<? super ResponseResult<SimswapCustomerProfileNonAadhaarResult> > continuation);

   /**
    * The result is a raw String rather than a model, so any parsing of the template is left to the
    * caller.
    */
   Object fetchDynamicMessageTemplate(SimswapMessageTemplateRequest request, Continuation<? super ResponseResult<String> > continuation);

   Object uploadImage(CommonImageUploadRequest request, Continuation<? super ResponseResult<CommonImageUploadResponse> > continuation);

   /**
    * This shares both its request and its response type with uploadImage, so the method chosen,
    * not the payload type, decides which upload runs.
    */
   Object uploadFaceMatch(CommonImageUploadRequest request, Continuation<? super ResponseResult<CommonImageUploadResponse> > continuation);
}
