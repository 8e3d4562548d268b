package com.garnerex.aeps.feature.microatm.repository.register;

import com.garnerex.aeps.feature.microatm.api.MAtmResult;
import com.garnerex.aeps.feature.microatm.db.entity.DeviceDetailEntity;
import com.garnerex.aeps.feature.microatm.modal.request.activation.ActivationRequest;
import com.garnerex.aeps.feature.microatm.modal.request.keyinjection.KeyInjectionRequest;
import com.garnerex.aeps.feature.microatm.modal.request.otp.GetOtpReq;
import com.garnerex.aeps.feature.microatm.modal.request.otp.VerifyOtpReq;
import com.garnerex.aeps.feature.microatm.modal.response.keyinjection.KeyInjectionResponse;
import com.garnerex.aeps.feature.microatm.modal.response.terminaldetails.TerminalDetailResponse;
import com.garnerex.aeps.feature.microatm.repository.devicelist.otp.OtpRepo;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Device registration: OTP through OtpRepo, key injection, activation, and keeping the local DB
 * record of the device and its active state.
 */
public interface RegisterDeviceRepo extends OtpRepo {

    /**
     * [getActivationRequest] a [ActivationRequest] model class with device serial number
     * @param keyInjectionRequest: [KeyInjectionRequest]
     */
    public default ActivationRequest getActivationRequest(KeyInjectionRequest keyInjectionRequest) {
        return DefaultImpls.getActivationRequest(this, keyInjectionRequest);
    }

    /**
     * [postKeyInjectionReq] post [KeyInjectionRequest] model class to get [KeyInjectionResponse] model class as response
     * @param keyInjectionReq: [KeyInjectionRequest]
     * @param authToken
     * @return [KeyInjectionResponse]
     */
    public Object postKeyInjectionReq(KeyInjectionRequest keyInjectionReq, String authToken, Continuation<? super Flow<? extends MAtmResult<KeyInjectionResponse>>> continuation);

    /**
     * [activateDevice] to activate the device described by the given [KeyInjectionRequest]
     * @param activationRequest: [KeyInjectionRequest]
     * @return [TerminalDetailResponse] model class as response
     */
    public Object activateDevice(KeyInjectionRequest activationRequest, Continuation<? super Flow<? extends MAtmResult<TerminalDetailResponse>>> continuation);

    /**
     * [saveDeviceDetailsIntoDB] to save activated device details into DB
     * @param keyInjectionRequest: [KeyInjectionRequest]
     */
    public Object saveDeviceDetailsIntoDB(KeyInjectionRequest keyInjectionRequest, Continuation<? super Unit> continuation);

    /**
     * [updateDeviceActiveStatusIntoDB] to update given device's isActive
     *
     * @param keyInjectionRequest: [KeyInjectionRequest]
     */
    public Object updateDeviceActiveStatusIntoDB(boolean isLock, KeyInjectionRequest keyInjectionRequest, Continuation<? super Unit> continuation);

    /**
     * Same signature as DeviceListRepo.getDeviceDetails, so one class can implement both
     * interfaces with a single method.
     */
    public Object getDeviceDetails(String deviceId, Continuation<? super List<DeviceDetailEntity>> continuation);

    /**
     * Static helpers. The OTP builders forward to OtpRepo.DefaultImpls, so registration and OTP
     * screens send the same request shape.
     */
    public final static class DefaultImpls {
        /**
         * Despite its name, the first argument is the repo instance, not a request.
         */
        public static ActivationRequest getActivationRequest(RegisterDeviceRepo activationRequest,
                                                             KeyInjectionRequest keyInjectionRequest) {
            // Only the serial number carries over from the key injection request.
            return new ActivationRequest( keyInjectionRequest.getSerialNumber());
        }

        public static GetOtpReq getOtpRequest(RegisterDeviceRepo registerDeviceRepo, String number) {
            return OtpRepo.DefaultImpls.getOtpRequest(registerDeviceRepo, number);
        }

        public static VerifyOtpReq getVerifyOtpRequest(  RegisterDeviceRepo registerDeviceRepo, String mobile,  String otp,
                                                          String token) {
            return OtpRepo.DefaultImpls.getVerifyOtpRequest(registerDeviceRepo, mobile, otp, token);
        }
    }
}
