/*
 * Declares OTP send and verify calls and supplies default builders for their request bodies. The
 * default methods forward to static helpers in DefaultImpls. Those helpers stamp each request with
 * the client id, client secret, service id and current date-time from MAtmUtils, plus a scope
 * built from the stored "imei" preference. Implementations only provide sendOtp and verifyOtp,
 * whose Continuation receives a Flow of MAtmResult<OtpResponse>.
 */
package com.garnerex.aeps.feature.microatm.repository.devicelist.otp;

import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.garnerex.aeps.feature.microatm.api.MAtmResult;
import com.garnerex.aeps.feature.microatm.modal.request.otp.GetOtpReq;
import com.garnerex.aeps.feature.microatm.modal.request.otp.OtpScope;
import com.garnerex.aeps.feature.microatm.modal.request.otp.VerifyOtpReq;
import com.garnerex.aeps.feature.microatm.modal.response.otp.OtpResponse;
import com.garnerex.aeps.feature.microatm.others.util.MAtmUtils;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface OtpRepo {

    /**
     * [getOtpRequest] to get getOtp Req Body
     * @param number: Customer number
     * @return [GetOtpReq]
     */
    public default GetOtpReq getOtpRequest(String number) {
        return DefaultImpls.getOtpRequest(this, number);
    }

    /**
     * [getVerifyOtpRequest] to get verify otp req body
     * @param mobile: Customer number
     * @param otp
     * @param token
     * @return [VerifyOtpReq]
     */
    public default VerifyOtpReq getVerifyOtpRequest(String mobile, String otp, String token) {
        return DefaultImpls.getVerifyOtpRequest(this, mobile, otp, token);
    }

    /**
     * [sendOtp] to send otp to the given number
     */
    public Object sendOtp(String number, Continuation<? super Flow<? extends MAtmResult<OtpResponse>>> continuation);

    /**
     * [verifyOtp] to verify the otp
     * @return [OtpResponse]
     */
    public Object verifyOtp(String mobile, String otp, String communicationId, String token, Continuation<? super Flow<? extends MAtmResult<OtpResponse>>> continuation);

    /**
     * Static form of the default builders, taking the repo explicitly so other interfaces, such as
     * RegisterDeviceRepo's helpers, can reuse them.
     */
    public static final class DefaultImpls {

        public static GetOtpReq getOtpRequest(  OtpRepo otpRepo, String number) {
            MAtmUtils mAtmUtils = MAtmUtils.INSTANCE;
            // Read on every call, so each built request carries the time it was built rather than
            // a shared timestamp.
            String dateTime = mAtmUtils.getDateAndTime();
            // Falls back to the given default when the key has never been stored; no error is
            // raised, and the scope is still built from that default.
            String mac = APBSharedPrefrenceUtil.getString("imei", "");
            OtpScope otpScope = new OtpScope(mac);
            return new GetOtpReq(number, mAtmUtils.getClientId(), mAtmUtils.getClientSecret(),
                    mAtmUtils.getServiceId(), dateTime, otpScope);
        }

        /**
         * Same credentials, fresh timestamp and preference-based scope as getOtpRequest, with the
         * entered otp added to the body.
         */
        public static VerifyOtpReq getVerifyOtpRequest(  OtpRepo otpRepo, String mobile,  String otp,
                                                          String token) {
            MAtmUtils mAtmUtils = MAtmUtils.INSTANCE;
            String dateTime = mAtmUtils.getDateAndTime();
            String mac = APBSharedPrefrenceUtil.getString("imei", "");
            OtpScope otpScope = new OtpScope(mac);
            return new VerifyOtpReq(mobile,  mAtmUtils.getClientId(),
                    mAtmUtils.getClientSecret(),  mAtmUtils.getServiceId(),
                    dateTime, otp, otpScope);
        }
    }
}
