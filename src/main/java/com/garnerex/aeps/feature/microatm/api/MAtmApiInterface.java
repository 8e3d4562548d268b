/*
 * Declares the HTTP endpoints of the micro-ATM backend for Retrofit: customer PIN setup and
 * validation, mPIN, biometric and OTP authentication, app config, terminal details, key injection,
 * updates and activation, transactions, receipts, and firmware and language downloads.
 * NetworkManager turns it into a live client bound to one base URL and one OkHttpClient. Every
 * method is a Kotlin suspend function in its Java form. It takes a header map first, then any
 * body, path or query value, and a Continuation last, and returns Object, with the result
 * delivered through the continuation.
 */
package com.garnerex.aeps.feature.microatm.api;

import com.garnerex.aeps.feature.microatm.modal.request.activation.ActivationRequest;
import com.garnerex.aeps.feature.microatm.modal.request.biometric.BioMetricDataReq;
import com.garnerex.aeps.feature.microatm.modal.request.customerdetails.CustomerDetailsReq;
import com.garnerex.aeps.feature.microatm.modal.request.keyinjection.KeyInjectionRequest;
import com.garnerex.aeps.feature.microatm.modal.request.otp.GetOtpReq;
import com.garnerex.aeps.feature.microatm.modal.request.otp.VerifyOtpReq;
import com.garnerex.aeps.feature.microatm.modal.request.setpin.SetPINReq;
import com.garnerex.aeps.feature.microatm.modal.request.txn.MPinRequest;
import com.garnerex.aeps.feature.microatm.modal.request.txn.TxnRequest;
import com.garnerex.aeps.feature.microatm.modal.request.updatefirmware.UpdateVersionRequest;
import com.garnerex.aeps.feature.microatm.modal.request.updatereceipt.UpdateReceiptReq;
import com.garnerex.aeps.feature.microatm.modal.response.biometric.BioMetricDataRes;
import com.garnerex.aeps.feature.microatm.modal.response.config.MAtmConfigResponse;
import com.garnerex.aeps.feature.microatm.modal.response.customerdetails.CustomerDetailsRes;
import com.garnerex.aeps.feature.microatm.modal.response.keyinjection.KeyInjectionResponse;
import com.garnerex.aeps.feature.microatm.modal.response.mpin.MPinResponse;
import com.garnerex.aeps.feature.microatm.modal.response.otp.OtpResponse;
import com.garnerex.aeps.feature.microatm.modal.response.print.PrintReceiptResponse;
import com.garnerex.aeps.feature.microatm.modal.response.setpin.SetPINRes;
import com.garnerex.aeps.feature.microatm.modal.response.terminaldetails.TerminalDetailResponse;
import com.garnerex.aeps.feature.microatm.modal.response.txn.TxnResponse;
import com.garnerex.aeps.feature.microatm.modal.response.updatefirmware.GetUpdateResponse;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import kotlin.coroutines.Continuation;

/**
 * Paths carry no leading slash, so Retrofit resolves each one against the path of the base URL
 * instead of replacing it; a leading slash would drop that path. No headers are declared here, so
 * every header comes from the map each caller passes.
 */
public interface MAtmApiInterface {

  /**
   * Results arrive wrapped in Response, so a non-2xx status does not throw; callers check
   * isSuccessful and read body or errorBody themselves.
   */
  @POST("customers/pin")
  Object setPIN(@HeaderMap Map<String, String> map, @Body SetPINReq customerDetailsReq, Continuation<? super Response<SetPINRes>> object);

  @POST("customers/validate")
  Object validateCustomerDetails(@HeaderMap Map<String, String> map, @Body CustomerDetailsReq customerDetailsReq, Continuation<? super Response<CustomerDetailsRes>> object);

  @POST("auth/mpin")
  Object postMPin(@HeaderMap Map<String, String> map, @Body MPinRequest mPinRequest, Continuation<? super Response<MPinResponse>> object);

  @POST("auth/biometric")
  Object validateBiometricData(@HeaderMap Map<String, String> map, @Body BioMetricDataReq bioMetricDataReq, Continuation<? super Response<BioMetricDataRes>> object);

  @POST("auth/otp/verify")
  Object verifyOtp(@HeaderMap Map<String, String> map, @Body VerifyOtpReq verifyOtpReq, Continuation<? super Response<OtpResponse>> object);

  @POST("auth/otp")
  Object sendOtp(@HeaderMap Map<String, String> map, @Body GetOtpReq verifyOtpReq, Continuation<? super Response<OtpResponse>> object);

  @GET("app-config")
  Object getConfig(@HeaderMap Map<String, String> map, Continuation<? super Response<MAtmConfigResponse>> object);

  @GET("terminals")
  Object getTerminalDetails(@HeaderMap Map<String, String> map, Continuation<? super Response<TerminalDetailResponse>> object);

  /**
   * The terminals and terminals/updates paths each serve two calls told apart by verb: GET reads,
   * while POST sends key injection data or a version update.
   */
  @POST("terminals")
  Object postKeyInjection(@HeaderMap Map<String, String> map, @Body KeyInjectionRequest keyInjectionRequest, Continuation<? super Response<KeyInjectionResponse>> object);

  @GET("terminals/updates")
  Object getUpdates(@HeaderMap Map<String, String> map, Continuation<? super Response<GetUpdateResponse>> object);

  @POST("terminals/updates")
  Object updateFirmwareVersion(@HeaderMap Map<String, String> map, @Body UpdateVersionRequest updateVersionRequest, Continuation<? super Response<TerminalDetailResponse>> object);

  /**
   * Activation and version update both decode into TerminalDetailResponse, the same type
   * getTerminalDetails returns.
   */
  @POST("terminals/activation")
  Object activate(@HeaderMap Map<String, String> map, @Body ActivationRequest activationRequest, Continuation<? super Response<TerminalDetailResponse>> object);

  @POST("transactions")
  Object postSale(@HeaderMap Map<String, String> map, @Body TxnRequest saleRequest, Continuation<? super Response<TxnResponse>> object);

  /**
   * Acknowledging a receipt decodes into the same TxnResponse shape as postSale and
   * enquireAboutTransaction.
   */
  @POST("transactions/acknowledge")
  Object postUpdateReceipt(@HeaderMap Map<String, String> map, @Body UpdateReceiptReq saleRequest, Continuation<? super Response<TxnResponse>> object);

  /**
   * Retrofit puts xRequestId in place of {x-request-id} and URL-encodes it, so an id abc/1 becomes
   * abc%2F1 in the path.
   */
  @GET("transactions/{x-request-id}")
  Object enquireAboutTransaction(@HeaderMap Map<String, String> map, @Path("x-request-id") String xRequestId, Continuation<? super Response<TxnResponse>> continuation);

  /**
   * requestId goes into the query string, as in transaction-receipt?requestId=42; Retrofit omits
   * the parameter when the value is null.
   */
  @GET("transaction-receipt")
  Object getPrintReceiptData(@HeaderMap Map<String, String> map, @Query("requestId") String requestId, Continuation<? super Response<PrintReceiptResponse>> object);

  /**
   * A ResponseBody result skips the Gson converter and gives the raw bytes; the caller reads the
   * stream and must close it, which also releases the connection.
   */
  @GET("terminals/updates/firmware/download")
  Object downloadFirmware(@HeaderMap Map<String, String> map, Continuation<? super Response<ResponseBody>> object);

  @GET("terminals/updates/language/download")
  Object downloadLanguage(@HeaderMap Map<String, String> map, Continuation<? super Response<ResponseBody>> object);

}
