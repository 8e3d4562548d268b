@file:JvmName("MAtmApiCalls")

package com.garnerex.aeps.feature.microatm.api

import com.garnerex.aeps.feature.microatm.modal.request.activation.ActivationRequest
import com.garnerex.aeps.feature.microatm.modal.request.biometric.BioMetricDataReq
import com.garnerex.aeps.feature.microatm.modal.request.customerdetails.CustomerDetailsReq
import com.garnerex.aeps.feature.microatm.modal.request.keyinjection.KeyInjectionRequest
import com.garnerex.aeps.feature.microatm.modal.request.otp.GetOtpReq
import com.garnerex.aeps.feature.microatm.modal.request.otp.VerifyOtpReq
import com.garnerex.aeps.feature.microatm.modal.request.setpin.SetPINReq
import com.garnerex.aeps.feature.microatm.modal.request.txn.MPinRequest
import com.garnerex.aeps.feature.microatm.modal.request.txn.TxnRequest
import com.garnerex.aeps.feature.microatm.modal.request.updatefirmware.UpdateVersionRequest
import com.garnerex.aeps.feature.microatm.modal.request.updatereceipt.UpdateReceiptReq
import com.garnerex.aeps.feature.microatm.modal.response.biometric.BioMetricDataRes
import com.garnerex.aeps.feature.microatm.modal.response.config.MAtmConfigResponse
import com.garnerex.aeps.feature.microatm.modal.response.customerdetails.CustomerDetailsRes
import com.garnerex.aeps.feature.microatm.modal.response.keyinjection.KeyInjectionResponse
import com.garnerex.aeps.feature.microatm.modal.response.mpin.MPinResponse
import com.garnerex.aeps.feature.microatm.modal.response.otp.OtpResponse
import com.garnerex.aeps.feature.microatm.modal.response.print.PrintReceiptResponse
import com.garnerex.aeps.feature.microatm.modal.response.setpin.SetPINRes
import com.garnerex.aeps.feature.microatm.modal.response.terminaldetails.TerminalDetailResponse
import com.garnerex.aeps.feature.microatm.modal.response.txn.TxnResponse
import com.garnerex.aeps.feature.microatm.modal.response.updatefirmware.GetUpdateResponse
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import okhttp3.ResponseBody
import retrofit2.Response

/*
 * MAtmApiInterface declares its calls in the compiled form of suspend functions (a trailing
 * Continuation); these let the Kotlin repositories call them as suspend functions.
 */

suspend fun MAtmApiInterface.setPIN(headers: Map<String, String>, body: SetPINReq): Response<SetPINRes> =
    suspendCoroutineUninterceptedOrReturn { setPIN(headers, body, it) }

suspend fun MAtmApiInterface.validateCustomerDetails(headers: Map<String, String>, body: CustomerDetailsReq): Response<CustomerDetailsRes> =
    suspendCoroutineUninterceptedOrReturn { validateCustomerDetails(headers, body, it) }

suspend fun MAtmApiInterface.postMPin(headers: Map<String, String>, body: MPinRequest): Response<MPinResponse> =
    suspendCoroutineUninterceptedOrReturn { postMPin(headers, body, it) }

suspend fun MAtmApiInterface.validateBiometricData(headers: Map<String, String>, body: BioMetricDataReq): Response<BioMetricDataRes> =
    suspendCoroutineUninterceptedOrReturn { validateBiometricData(headers, body, it) }

suspend fun MAtmApiInterface.verifyOtp(headers: Map<String, String>, body: VerifyOtpReq): Response<OtpResponse> =
    suspendCoroutineUninterceptedOrReturn { verifyOtp(headers, body, it) }

suspend fun MAtmApiInterface.sendOtp(headers: Map<String, String>, body: GetOtpReq): Response<OtpResponse> =
    suspendCoroutineUninterceptedOrReturn { sendOtp(headers, body, it) }

suspend fun MAtmApiInterface.getConfig(headers: Map<String, String>): Response<MAtmConfigResponse> =
    suspendCoroutineUninterceptedOrReturn { getConfig(headers, it) }

suspend fun MAtmApiInterface.getTerminalDetails(headers: Map<String, String>): Response<TerminalDetailResponse> =
    suspendCoroutineUninterceptedOrReturn { getTerminalDetails(headers, it) }

suspend fun MAtmApiInterface.postKeyInjection(headers: Map<String, String>, body: KeyInjectionRequest): Response<KeyInjectionResponse> =
    suspendCoroutineUninterceptedOrReturn { postKeyInjection(headers, body, it) }

suspend fun MAtmApiInterface.getUpdates(headers: Map<String, String>): Response<GetUpdateResponse> =
    suspendCoroutineUninterceptedOrReturn { getUpdates(headers, it) }

suspend fun MAtmApiInterface.updateFirmwareVersion(headers: Map<String, String>, body: UpdateVersionRequest): Response<TerminalDetailResponse> =
    suspendCoroutineUninterceptedOrReturn { updateFirmwareVersion(headers, body, it) }

suspend fun MAtmApiInterface.activate(headers: Map<String, String>, body: ActivationRequest): Response<TerminalDetailResponse> =
    suspendCoroutineUninterceptedOrReturn { activate(headers, body, it) }

suspend fun MAtmApiInterface.postSale(headers: Map<String, String>, body: TxnRequest): Response<TxnResponse> =
    suspendCoroutineUninterceptedOrReturn { postSale(headers, body, it) }

suspend fun MAtmApiInterface.postUpdateReceipt(headers: Map<String, String>, body: UpdateReceiptReq): Response<TxnResponse> =
    suspendCoroutineUninterceptedOrReturn { postUpdateReceipt(headers, body, it) }

suspend fun MAtmApiInterface.enquireAboutTransaction(headers: Map<String, String>, xRequestId: String?): Response<TxnResponse> =
    suspendCoroutineUninterceptedOrReturn { enquireAboutTransaction(headers, xRequestId, it) }

suspend fun MAtmApiInterface.getPrintReceiptData(headers: Map<String, String>, requestId: String?): Response<PrintReceiptResponse> =
    suspendCoroutineUninterceptedOrReturn { getPrintReceiptData(headers, requestId, it) }

suspend fun MAtmApiInterface.downloadFirmware(headers: Map<String, String>): Response<ResponseBody> =
    suspendCoroutineUninterceptedOrReturn { downloadFirmware(headers, it) }

suspend fun MAtmApiInterface.downloadLanguage(headers: Map<String, String>): Response<ResponseBody> =
    suspendCoroutineUninterceptedOrReturn { downloadLanguage(headers, it) }
