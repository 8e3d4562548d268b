/*
 * Builds recharge requests from a RechargeBlock, adds fixed channel, partner and language values
 * and the shop location and pin code read from shared preferences, then sends them through task
 * objects. None of the methods returns a result. Each task gets a listener that logs the reply and
 * posts one bus event. That event wraps either the parsed DTO or the VolleyError, so callers see
 * outcomes only as events. The two enable checks work the same way, with CommonResponseDTO
 * replies.
 */
package com.zalmevex.apblib.recharge.provider;

import com.zalmevex.apblib.constants.Constants;
import com.zalmevex.apblib.dto.CommonResponseDTO;
import com.zalmevex.apblib.network.BaseNetworkProvider;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.recharge.dto.DTHRechargeRequestDTO;
import com.zalmevex.apblib.recharge.dto.DTHRechargeResponseDTO;
import com.zalmevex.apblib.recharge.dto.MobileRechargeRequestDTO;
import com.zalmevex.apblib.recharge.dto.MobileRechargeResponseDTO;
import com.zalmevex.apblib.recharge.dto.RechargeBlock;
import com.zalmevex.apblib.recharge.event.DTHRechargeEnableCheckEvent;
import com.zalmevex.apblib.recharge.event.DTHRechargeEvent;
import com.zalmevex.apblib.recharge.event.MobileRechargeEnableCheckEvent;
import com.zalmevex.apblib.recharge.event.MobileRechargeEvent;
import com.zalmevex.apblib.recharge.response.DTHRechargeResponse;
import com.zalmevex.apblib.recharge.response.MobileRechargeResponse;
import com.zalmevex.apblib.recharge.task.DTHRechargeEnableTask;
import com.zalmevex.apblib.recharge.task.DTHRechargeTask;
import com.zalmevex.apblib.recharge.task.MobileRechargeEnableTask;
import com.zalmevex.apblib.recharge.task.MobileRechargeTask;
import com.zalmevex.apblib.recharge.task.MobileRechargeTaskWithPaymentChannel2point1;
import com.zalmevex.apblib.response.APBCommonResponse;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.Util;
import com.android.volley.VolleyError;

public class RechargeNetworkProvider extends BaseNetworkProvider{

    private static final String LOG_TAG = "RechargeNetworkProvider";

    /**
     * Builds the DTH request. Unlike the mobile variants, it carries the OTP together with the
     * block's OTP verification token. It sends depositorNumber as the customer id and
     * beneficiaryNumber as reference1. It returns at once, and the outcome arrives later as a
     * DTHRechargeEvent.
     */
    public void doDTHRechargeTask (String otp, String mpin, RechargeBlock dto) {
        DTHRechargeRequestDTO dthRechargeRequestDTO = new DTHRechargeRequestDTO();
        dthRechargeRequestDTO.setFeSessionId(Util.sessionId());
        dthRechargeRequestDTO.setChannel("RAPP");
        dthRechargeRequestDTO.setVer(Constants.DEFAULT_VERSION);
        dthRechargeRequestDTO.setLangId("001");
        dthRechargeRequestDTO.setBiller(dto.operatorId);
        dthRechargeRequestDTO.setCategory(dto.category);
        dthRechargeRequestDTO.setSubCategory(dto.subcategory);
        dthRechargeRequestDTO.setAmount(dto.amount);
        dthRechargeRequestDTO.setCustomerId(dto.depositorNumber);
        dthRechargeRequestDTO.setReference1(dto.beneficiaryNumber);
        String optverificationToken = dto.otpVerificationToken;
        dthRechargeRequestDTO.setVerificationToken(optverificationToken);
        dthRechargeRequestDTO.setPartnerId("RETAPP");
        dthRechargeRequestDTO.setOtp(otp);
        dthRechargeRequestDTO.setMpin(mpin);
        // The terminal id comes from Util, looked up with the block's isNPCIBillerEnable flag.
        dthRechargeRequestDTO.setTerminalId(Util.getTerminalId(dto.isNPCIBillerEnable));
        // The geo code is the stored shop latitude and longitude joined by a comma, so "10.5" and
        // "20.25" give "10.5,20.25". If neither preference is stored, it is the bare string ",".
        dthRechargeRequestDTO.setGeoCode(APBSharedPrefrenceUtil.getString("shopLat", "") + "," + APBSharedPrefrenceUtil.getString("shopLong", ""));
        dthRechargeRequestDTO.setPostalCode(APBSharedPrefrenceUtil.getString("pinCode", ""));

        // The task sends the request. rechargeDTHResponseHandler turns the reply or the
        // VolleyError into a DTHRechargeEvent on the bus.
        DTHRechargeTask dthRechargeTask = new DTHRechargeTask(dthRechargeRequestDTO, rechargeDTHResponseHandler());
        dthRechargeTask.request();
    }

    /**
     * The mobile request puts the MPIN in the request but no OTP, verification token or customer
     * id. Its result comes back as a MobileRechargeEvent.
     */
    public void doMobileRechargeTask (String otp, String mpin, RechargeBlock dto) {
        MobileRechargeRequestDTO mobileRechargeRequestDTO = new MobileRechargeRequestDTO();
        mobileRechargeRequestDTO.setFeSessionId(Util.sessionId());
        mobileRechargeRequestDTO.setChannel("RAPP");
        mobileRechargeRequestDTO.setVer(Constants.DEFAULT_VERSION);
        mobileRechargeRequestDTO.setLangId("001");
        mobileRechargeRequestDTO.setBiller(dto.operatorId);
        mobileRechargeRequestDTO.setCategory(dto.category);
        mobileRechargeRequestDTO.setSubCategory(dto.subcategory);
        mobileRechargeRequestDTO.setAmount(dto.amount);
        mobileRechargeRequestDTO.setReference1(dto.beneficiaryNumber);
        mobileRechargeRequestDTO.setPartnerId("RETAPP");
        mobileRechargeRequestDTO.setMpin(mpin);
        mobileRechargeRequestDTO.setTerminalId(Util.getTerminalId(dto.isNPCIBillerEnable));
        mobileRechargeRequestDTO.setGeoCode(APBSharedPrefrenceUtil.getString("shopLat", "") + "," + APBSharedPrefrenceUtil.getString("shopLong", ""));
        mobileRechargeRequestDTO.setPostalCode(APBSharedPrefrenceUtil.getString("pinCode", ""));
        MobileRechargeTask mobileRechargeTask = new MobileRechargeTask(mobileRechargeRequestDTO, rechargeMobileResponseHandler());
        mobileRechargeTask.request();
    }

    /**
     * Payment-channel variant that sets neither OTP nor MPIN. On top of the common fields, it
     * passes the block's OS, initiatedFromBank flag, payment and benefit amounts, channel and lob.
     */
    public void doMobileRechargeWithPaymentChannel2point1(RechargeBlock dto) {
        MobileRechargeRequestDTO mobileRechargeRequestDTO = new MobileRechargeRequestDTO();
        mobileRechargeRequestDTO.setFeSessionId(Util.sessionId());
        mobileRechargeRequestDTO.setChannel("RAPP");
        mobileRechargeRequestDTO.setVer(Constants.DEFAULT_VERSION);
        mobileRechargeRequestDTO.setLangId("001");
        mobileRechargeRequestDTO.setBiller(dto.operatorId);
        mobileRechargeRequestDTO.setCategory(dto.category);
        mobileRechargeRequestDTO.setSubCategory(dto.subcategory);
        mobileRechargeRequestDTO.setAmount(dto.amount);
        mobileRechargeRequestDTO.setReference1(dto.beneficiaryNumber);
        mobileRechargeRequestDTO.setPartnerId("RETAPP");
        mobileRechargeRequestDTO.setTerminalId(Util.getTerminalId(dto.isNPCIBillerEnable));
        mobileRechargeRequestDTO.setGeoCode(APBSharedPrefrenceUtil.getString("shopLat", "") + "," + APBSharedPrefrenceUtil.getString("shopLong", ""));
        mobileRechargeRequestDTO.setPostalCode(APBSharedPrefrenceUtil.getString("pinCode", ""));
        mobileRechargeRequestDTO.setOS(dto.OS);
        mobileRechargeRequestDTO.setInitiatedFromBank(dto.isInitiatedFromBank);
        mobileRechargeRequestDTO.setPaymentAmt(dto.paymentAmt);
        mobileRechargeRequestDTO.setBenefitAmount(dto.benefitAmount);
        // Overwrites the "RAPP" channel set earlier in this method, so the block's own channel
        // value is the one sent.
        mobileRechargeRequestDTO.setChannel(dto.channel);
        mobileRechargeRequestDTO.setLob(dto.lob);
        // Shares rechargeMobileResponseHandler with doMobileRechargeTask. Both paths therefore
        // post the same MobileRechargeEvent type, and a subscriber cannot tell which one produced
        // it.
        MobileRechargeTaskWithPaymentChannel2point1 mobileRechargeTask = new MobileRechargeTaskWithPaymentChannel2point1(mobileRechargeRequestDTO, rechargeMobileResponseHandler());
        mobileRechargeTask.request();
    }

    /**
     * Each callback logs, then posts one DTHRechargeEnableCheckEvent. A success wraps the
     * CommonResponseDTO and a failure wraps the VolleyError, both inside an APBCommonResponse.
     */
    private BaseVolleyResponseListener isDTHRechargeEnabledHandler() {
        return new BaseVolleyResponseListener<CommonResponseDTO>() {
            @Override
            public void onResponse(CommonResponseDTO commonResponseDTO) {
                LogUtils.debugLog(LOG_TAG, commonResponseDTO.toString());
                postOnBus(new DTHRechargeEnableCheckEvent(new APBCommonResponse<>(commonResponseDTO)));
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                LogUtils.errorLog(LOG_TAG, error.getMessage());
                postOnBus(new DTHRechargeEnableCheckEvent(new APBCommonResponse<>(error)));
            }
        };
    }

    /**
     * Same shape as the DTH check, but it posts MobileRechargeEnableCheckEvent, so subscribers to
     * the two checks receive separate event types.
     */
    private BaseVolleyResponseListener isMobileRechargeEnabledHandler() {
        return new BaseVolleyResponseListener<CommonResponseDTO>() {
            @Override
            public void onResponse(CommonResponseDTO commonResponseDTO) {
                LogUtils.debugLog(LOG_TAG, commonResponseDTO.toString());
                postOnBus(new MobileRechargeEnableCheckEvent(new APBCommonResponse<>(commonResponseDTO)));
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                LogUtils.errorLog(LOG_TAG, error.getMessage());
                postOnBus(new MobileRechargeEnableCheckEvent(new APBCommonResponse<>(error)));
            }
        };
    }


    /**
     * Wraps the reply or the error in DTHRechargeResponse, whose two constructors keep either the
     * DTO or the exception, and posts it as a DTHRechargeEvent.
     */
    private BaseVolleyResponseListener rechargeDTHResponseHandler() {
        return new BaseVolleyResponseListener<DTHRechargeResponseDTO>() {
            @Override
            public void onResponse(DTHRechargeResponseDTO dthRechargeResponseDTO) {
                LogUtils.debugLog(LOG_TAG, dthRechargeResponseDTO.toString());
                postOnBus(new DTHRechargeEvent(new DTHRechargeResponse(dthRechargeResponseDTO)));
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                LogUtils.errorLog(LOG_TAG, error.getMessage());
                postOnBus(new DTHRechargeEvent(new DTHRechargeResponse(error)));
            }
        };
    }

    /**
     * Used by both mobile recharge methods. It wraps the reply or the error in a
     * MobileRechargeResponse inside a MobileRechargeEvent.
     */
    private BaseVolleyResponseListener rechargeMobileResponseHandler() {
        return new BaseVolleyResponseListener<MobileRechargeResponseDTO>() {
            @Override
            public void onResponse(MobileRechargeResponseDTO rechargeResponseDTO) {
                LogUtils.debugLog(LOG_TAG, rechargeResponseDTO.toString());
                postOnBus(new MobileRechargeEvent(new MobileRechargeResponse(rechargeResponseDTO)));
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                LogUtils.errorLog(LOG_TAG, error.getMessage());
                postOnBus(new MobileRechargeEvent(new MobileRechargeResponse(error)));
            }
        };
    }

    /**
     * Nothing is returned. The answer is only seen as the DTHRechargeEnableCheckEvent posted from
     * isDTHRechargeEnabledHandler.
     */
    public void checkDTHRechargeEnable() {
        DTHRechargeEnableTask dthRechargeEnableTask = new DTHRechargeEnableTask(isDTHRechargeEnabledHandler());
        dthRechargeEnableTask.request();
    }

    /**
     * Mobile counterpart of checkDTHRechargeEnable, answered through a
     * MobileRechargeEnableCheckEvent.
     */
    public void checkMobileRechargeEnable() {
        MobileRechargeEnableTask mobileRechargeEnableTask = new MobileRechargeEnableTask(isMobileRechargeEnabledHandler());
        mobileRechargeEnableTask.request();
    }


}
