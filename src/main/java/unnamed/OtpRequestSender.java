package unnamed;

import android.app.Activity;
import android.content.Context;

import com.android.postpaid_jk.MyApplication;
import com.android.postpaid_jk.beans.ValidatePosImageRequestBean;
import com.android.postpaid_jk.beans.ValidatePostpaidPosImageResponse;
import com.android.postpaid_jk.network.RequestConfig;
import com.android.postpaid_jk.nonadhaarbutterfly.bean.ID;
import com.android.postpaid_jk.nonadhaarbutterfly.bean.MessageTemplateFiller;
import com.android.postpaid_jk.nonadhaarbutterfly.bean.OtpRequestBean;
import com.android.postpaid_jk.nonadhaarbutterfly.bean.OtpResponseBean;
import com.android.postpaid_jk.other.MySharedPrefs;
import com.library.applicationcontroller.network.WebServiceConnector;

import java.util.HashMap;

/**
 * Sends the OTP operations of the postpaid forms (send or verify an OTP to the customer, the
 * retailer, a referee or a parent account) to the non-Aadhaar OTP endpoint; a referee's first
 * send goes to the endpoint that validates the referee as well. The answer is an
 * OtpResponseBean. The message template values let the server word the SMS.
 */
public class OtpRequestSender extends WebServiceRequestHandler<Object> {

    private static final int TIMEOUT_SECONDS = 60;

    private final HashMap<String, String> headers = new HashMap<>();

    public OtpRequestSender(Activity activity) {
        this.activity = activity;
        prefs = MySharedPrefs.getInstance(activity, "eCaf_prefs", Context.MODE_PRIVATE);
    }

    /**
     * An OTP operation of the retailer (POS) or the customer: the device number is the retailer's
     * registered number and goes only with the POS request.
     */
    public void sendOtpRequest(RequestConfig config, WebServiceListener2 listener, String msisdn, String operationType,
                               String lob, String otp, String selectedMsisdn, String interactionId, String deviceMsisdn) {
        OtpRequestBean request = newRequest(msisdn, operationType, lob, otp, selectedMsisdn, interactionId);
        request.setDeviceMsisdn(deviceMsisdn);
        send(config, request, listener);
    }

    /**
     * An OTP operation that names the account, the customer and the plan (parent consent): the
     * SMS tells the parent account which child number takes which plan.
     */
    public void sendOtpRequest(RequestConfig config, WebServiceListener2 listener, String msisdn, String operationType,
                               String lob, String otp, String selectedMsisdn, String storeId, String interactionId,
                               String customerName, String planName, String childMsisdn, String planCharge) {
        OtpRequestBean request = newRequest(msisdn, operationType, lob, otp, selectedMsisdn, interactionId);
        request.setStoreId(storeId);
        request.setCustomerName(customerName);
        request.setPlanName(planName);
        request.setChildMsisdn(childMsisdn);
        request.setPlanCharge(planCharge);
        MessageTemplateFiller fillers = new MessageTemplateFiller();
        fillers.setActivationMsisdn(selectedMsisdn);
        fillers.setCustomerName(customerName);
        fillers.setParentMobile(msisdn);
        fillers.setChildMobile(childMsisdn);
        fillers.setPlanCharge(planCharge);
        request.setMessageTemplateFillers(fillers);
        send(config, request, listener);
    }

    /** Same as the long sendOtpRequest; used for the referee's number. */
    public void sendRequest(RequestConfig config, WebServiceListener2 listener, String msisdn, String operationType,
                            String lob, String otp, String selectedMsisdn, String storeId, String interactionId,
                            String customerName, String planName, String childMsisdn, String planCharge) {
        sendOtpRequest(config, listener, msisdn, operationType, lob, otp, selectedMsisdn, storeId, interactionId,
                customerName, planName, childMsisdn, planCharge);
    }

    /**
     * Asks the server to match the retailer's live photo of this journey (interactionId) against
     * the photo of the retailer's onboarding (posOnboardingInteractionId). The answer is a
     * ValidatePostpaidPosImageResponse.
     */
    public void validatePosImage(RequestConfig config, WebServiceListener2 listener, String interactionId,
                                 String posOnboardingInteractionId) {
        ValidatePosImageRequestBean request = new ValidatePosImageRequestBean();
        request.setInteractionId(interactionId);
        request.setPosOnboardingInteractionId(posOnboardingInteractionId);
        request.setLob("postpaid");
        headers.put("Content-Type", "application/json;charset=UTF-8");
        send(config, WebServiceConnector.MethodType.POST, PostpaidApiPaths.apiBaseUrl + PostpaidApiPaths.posAndUserImageValidationsPath,
                request, listener, ValidatePostpaidPosImageResponse.class);
    }

    private OtpRequestBean newRequest(String msisdn, String operationType, String lob, String otp,
                                      String selectedMsisdn, String interactionId) {
        OtpRequestBean request = new OtpRequestBean();
        request.setMsisdn(msisdn);
        request.setOperationType(operationType);
        request.setLob(lob);
        request.setOtp(otp);
        request.setSelectedMsisdn(selectedMsisdn);
        request.setId(new ID(interactionId, operationType));
        request.setLatitude(prefs.getString("latitude"));
        request.setLongitude(prefs.getString("longitude"));
        return request;
    }

    private void send(RequestConfig config, OtpRequestBean request, WebServiceListener2 listener) {
        boolean refereeSend = "REFEREE".equalsIgnoreCase(request.getLob()) && "SEND".equalsIgnoreCase(request.getOperationType());
        String path = refereeSend ? PostpaidApiPaths.validateRefreeAndSendOtpPath : PostpaidApiPaths.nonAadhaarOtpOperationPath;
        headers.put("Content-Type", "application/json;charset=UTF-8");
        send(config, WebServiceConnector.MethodType.POST, PostpaidApiPaths.apiBaseUrl + path, request, listener,
                OtpResponseBean.class);
    }

    @Override
    protected HashMap<String, String> getHeaders(String requestUrl) {
        headers.put("User-Agent", "android");
        headers.put("Authorization", "bearer " + MyApplication.getInstance().getPosPaidRequest().getRetailerToken());
        return headers;
    }

    @Override
    protected int getConnectTimeout() {
        return TIMEOUT_SECONDS;
    }

    @Override
    protected int getReadTimeout() {
        return TIMEOUT_SECONDS;
    }
}
