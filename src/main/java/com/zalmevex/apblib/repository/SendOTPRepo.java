/*
 * Builds an OTP request from a mobile number, an OTP type and a session id, then sends it through
 * SendOTPIntraTask inside an RxJava Single. The same integer otpType chooses the request type, the
 * temporary data model and the IVR fields, each through its own helper. The IVR fields are filled
 * in only when the "otpIvr" shared preference is true. The Single emits a SendOTPIntraResponse for
 * both success and failure.
 */
package com.zalmevex.apblib.repository;

import com.zalmevex.apblib.constants.Constants;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.sendmoney.dto.SendOTPIntraRequestDTO;
import com.zalmevex.apblib.sendmoney.response.SendOTPIntraResponse;
import com.zalmevex.apblib.sendmoney.task.SendOTPIntraTask;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.DeviceUtils;
import com.zalmevex.apblib.util.StringUtils;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import kotlin.jvm.internal.Intrinsics;

public final class SendOTPRepo {
    private final BaseVolleyResponseListener<?> sendOTPIntraResponseHandler(SingleEmitter<SendOTPIntraResponse> singleEmitter) {
        return new SendOTPResponseListener(singleEmitter);
    }

    /**
     * Only 1, 2 and 3 have a request type: 1 gives ASSTSWEEPIN, 2 gives DEVICE_BIND and 3 gives
     * RET_EKYC; any other value gives an empty string. sendOTP passes its otpType here.
     */
    public final String getRequestType(int ivrUseCaseType) {
        if (ivrUseCaseType == 1) {
            return "ASSTSWEEPIN";
        }
        if (ivrUseCaseType == 2) {
            return "DEVICE_BIND";
        }
        if (ivrUseCaseType != 3) {
            return "";
        }
        return "RET_EKYC";
    }

    /**
     * Only type 3 is marked as IVR; every other type gets an empty string.
     */
    public final String getIsIvr(int otpType) {
        if (otpType == 3) {
            return "Y";
        }
        return "";
    }

    /**
     * Matches getIsIvr: type 3 gives use case id "3" and every other type gives "".
     */
    public final String getIvrUseCaseId(int otpType) {
        if (otpType == 3) {
            return "3";
        }
        return "";
    }

    /**
     * Only type 2 (DEVICE_BIND) carries a device description, made from the manufacturer name and
     * the device through getSeparatedString with "/".
     */
    public final String getTempModel(int otpType) {
        if (otpType != 2) {
            return "";
        }
        String separatedString = StringUtils.getSeparatedString("/", DeviceUtils.getDeviceManufacturerName(), DeviceUtils.getDevice());
        Intrinsics.checkNotNullExpressionValue(separatedString, "getSeparatedString(Util.… DeviceUtils.getDevice())");
        return separatedString;
    }

    /**
     * For example, otpType 3 with "otpIvr" on gives RET_EKYC, an empty temp model, isIvr "Y" and
     * ivrUseCaseId "3". otpType 2 gives DEVICE_BIND, the device string, and empty IVR fields.
     */
    public final Single<SendOTPIntraResponse> sendOTP(String mobileNum, int otpType, String feSessionId) {
        Intrinsics.checkNotNullParameter(feSessionId, "feSessionId");
        SendOTPIntraRequestDTO dto = new SendOTPIntraRequestDTO();
        dto.setVer(Constants.DEFAULT_VERSION);
        dto.setChannel("RAPP");
        dto.setFeSessionId(feSessionId);
        dto.setLanguageId("001");
        dto.setRequestType(getRequestType(otpType));
        dto.setCustomerId(mobileNum);
        dto.setTempDataModel(getTempModel(otpType));
        // When the preference is false, the IVR setters are never called, so those DTO fields keep
        // whatever the DTO starts with.
        if (APBSharedPrefrenceUtil.getBoolean("otpIvr", false)) {
            dto.setIvrUseCaseId(getIvrUseCaseId(otpType));
            dto.setIsIvr(getIsIvr(otpType));
        }
        SendOTPRepo repo = this;
        // The DTO is built once, when sendOTP is called, and every subscription sends that same
        // DTO in a new request.
        Single<SendOTPIntraResponse> single = Single.create(singleEmitter -> requestSendOTP(dto, repo, singleEmitter));
        Intrinsics.checkNotNullExpressionValue(single, "create<SendOTPIntraRespo…ter)).request()\n        }");
        return single;
    }

    // Starts the OTP request and passes its outcome to the emitter.
    private static final void requestSendOTP(SendOTPIntraRequestDTO dto, SendOTPRepo repo, SingleEmitter singleEmitter) {
        Intrinsics.checkNotNullParameter(dto, "$dto");
        Intrinsics.checkNotNullParameter(repo, "this$0");
        Intrinsics.checkNotNullParameter(singleEmitter, "singleEmitter");
        new SendOTPIntraTask(dto, repo.sendOTPIntraResponseHandler(singleEmitter)).request();
    }
}
