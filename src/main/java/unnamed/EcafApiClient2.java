/*
 * Sends the eCAF postpaid API calls. Each request method builds a JSON body from its arguments,
 * keeps the plain text in requestBody2, and then calls sendRequest with a URL, the output of
 * encryptPayload, the listener and the response class to parse. The buildRequestParams override
 * signs whatever body was stored last and creates a new requestId, which getHashKey returns.
 * requestBody2, headers and requestId are instance state shared by every method, so when calls
 * overlap on one instance, these fields hold the values of the latest one.
 */
package unnamed;

import com.zalmevex.agilelabs.prepaid.utils.SecurityUtils;

import android.app.Activity;
import android.content.Context;

import com.zalmevex.agilelabs.utils.NativeEncryptionUtils;
import com.android.postpaid_jk.MyApplication;
import com.android.postpaid_jk.beans.BookYourNumberResponseBean;
import com.android.postpaid_jk.beans.CafGenrationResponseBean;
import com.android.postpaid_jk.beans.CompleteUserButteryFlyDataBean;
import com.android.postpaid_jk.beans.CreateCafBeanResponse;
import com.android.postpaid_jk.beans.GetOTPResponseBean;
import com.android.postpaid_jk.beans.GetOpertorResponseBean;
import com.android.postpaid_jk.beans.ImageMatchResultResponse;
import com.android.postpaid_jk.beans.MasterLobResponseBean;
import com.android.postpaid_jk.beans.OCRResponses;
import com.android.postpaid_jk.beans.PerToPostNumberResponseBean;
import com.android.postpaid_jk.beans.PreToPostBean;
import com.android.postpaid_jk.beans.ReconnectionValidationResponseBean;
import com.android.postpaid_jk.beans.ResponseCombinedJourneyBean;
import com.android.postpaid_jk.beans.ResponseStateCodeBean;
import com.android.postpaid_jk.beans.ResponseTariffPlanBean;
import com.android.postpaid_jk.beans.TOCSendOtpResponseBean;
import com.android.postpaid_jk.beans.TOCValidationResponseBean;
import com.android.postpaid_jk.beans.TOCVerifyOtpRequest;
import com.android.postpaid_jk.beans.TOCVerifyOtpResponseBean;
import com.android.postpaid_jk.homes.model.HomesInboxResponse;
import com.android.postpaid_jk.homes.model.HomesOrderResponse;
import com.android.postpaid_jk.homes.model.HomesPlanResponse;
import com.android.postpaid_jk.network.RequestConfig;
import com.android.postpaid_jk.nonadhaarbutterfly.bean.PinCodeResponseBean;
import com.android.postpaid_jk.nonadhaarbutterfly.thirdAppController.beans.ResponseOrderButterflyBean;
import com.android.postpaid_jk.number.beans.GetNumbersRequestBean;
import com.zalmevex.agilelab.eactivation.number.beans.ReserveRequestBean;
import com.android.postpaid_jk.number.beans.butteryfly.GetAvailableResponseBean;
import com.android.postpaid_jk.number.beans.butteryfly.ReserverNumberResponseBean;
import com.android.postpaid_jk.other.MySharedPrefs;
import com.android.postpaid_jk.plan.beans.BaseESLResponse;
import com.google.gson.Gson;
import com.library.applicationcontroller.network.WebServiceConnector;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class EcafApiClient2 extends PlansBaseNetworkController {
    private final String contentTypeHeader = "Content-Type";
    /**
     * Sent as the Content-Type value even when encryptPayload has replaced the JSON body with the
     * native encryptor's output.
     */
    private final String jsonContentType = "application/json;charset=UTF-8";
    /**
     * Returned unchanged by getTimeout; the unit is whatever the base class reading it expects.
     */
    private int connectTimeout = 60;
    private int readTimeout = 60;
    /**
     * One map reused for every request: each buildRequestParams call overwrites its entries but
     * never removes any, and returns this same object, so keys set for one request remain for the
     * next.
     */
    private HashMap<String, String> headers = new HashMap<>();
    /**
     * Plain-text JSON of the latest request. It is null only until the first request method runs,
     * and that is the only case in which buildRequestParams adds no signature headers.
     */
    private String requestBody2;
    /**
     * UUID string created anew in each buildRequestParams call; null before the first call.
     */
    private String requestId;
    /**
     * Read once, when the instance is created, so later changes to MyApplication's value never
     * reach this instance's requests; most endpoints are appended to it.
     */
    private String baseUrl = MyApplication.getInstance().getLastMsisdn();

    public EcafApiClient2(Activity activity) {
        this.activity = activity;
    }

    /**
     * Returns the body unchanged when AppUtils.isNotSupported() is true; otherwise it returns the
     * native encryptor's output for the ECAF app. Callers keep the plain text in requestBody2
     * because buildRequestParams signs that plain text, not this result.
     */
    private String encryptPayload(String requestBody) {
        Log2.debug2("AndroidUtils", "request prepared");
        if (AppUtils.isNotSupported()) {
            return requestBody;
        }
        return NativeEncryptionUtils.encryptFromNative(this.activity, requestBody, NativeEncryptionUtils.APP_NAME.ECAF);
    }

    /**
     * Posts {"msisdn": ...} to the OTP generation path and parses the reply as GetOTPResponseBean.
     * Android's JSONObject.put removes the key when the value is null, so a null msisdn sends {}.
     */
    public void requestOtp(RequestConfig requestConfig, String msisdn, WebServiceListener2 validator, Context context) throws JSONException {
        JSONObject reqBean = new JSONObject();
        reqBean.put("msisdn", msisdn);
        this.requestBody2 = reqBean.toString();
        sendRequest(requestConfig, WebServiceConnector.MethodType.POST, baseUrl + PostpaidApiPaths.getOtpGenerationPath(), encryptPayload(this.requestBody2), validator, GetOTPResponseBean.class);
    }

    /**
     * The null check keeps submittingChannel out of the body when it is absent. A null appName or
     * orderId also drops its key, because put removes the mapping for null. The body goes to the
     * plan-details path.
     */
    public void requestButterflyOrder(RequestConfig requestConfig, WebServiceListener2 validator, String appName, String orderId, String submittingChannel) throws JSONException {
        JSONObject reqBean = new JSONObject();
        reqBean.put("appName", appName);
        reqBean.put("orderId", orderId);
        if (submittingChannel != null) {
            reqBean.put("submittingChannel", submittingChannel);
        }
        String requestBody = reqBean.toString();
        this.requestBody2 = requestBody;
        sendRequest(requestConfig, WebServiceConnector.MethodType.POST, baseUrl + PostpaidApiPaths.getPlanDetailsPath(), encryptPayload(requestBody), validator, ResponseOrderButterflyBean.class);
    }

    /**
     * The host is read from MyApplication.getEmailId() at call time rather than from baseUrl;
     * requestHomesInbox and requestImageMatchResult do the same.
     */
    public void requestHomesOrder(RequestConfig requestConfig, WebServiceListener2 validator, String orderId) throws JSONException {
        JSONObject reqBean = new JSONObject();
        reqBean.put("orderId", orderId);
        this.requestBody2 = reqBean.toString();
        sendRequest(requestConfig, WebServiceConnector.MethodType.POST, MyApplication.getInstance().getEmailId() + PostpaidApiPaths.getLeadFetchPath(), encryptPayload(this.requestBody2), validator, HomesOrderResponse.class);
    }

    public void requestHomesInbox(RequestConfig requestConfig, WebServiceListener2 validator, String from, String to) throws JSONException {
        JSONObject reqBean = new JSONObject();
        reqBean.put("from", from);
        reqBean.put("to", to);
        this.requestBody2 = reqBean.toString();
        sendRequest(requestConfig, WebServiceConnector.MethodType.POST, MyApplication.getInstance().getEmailId() + PostpaidApiPaths.getInboxFetchPath(), encryptPayload(this.requestBody2), validator, HomesInboxResponse.class);
    }


    /**
     * Gson serializes the whole bean, leaving out null fields by default; calling toString on the
     * resulting String returns the same text.
     */
    public void requestPerToPostNumber(RequestConfig requestConfig, WebServiceListener2 validator, PreToPostBean preToPostBean, Context context) throws JSONException {
        Gson gson = new Gson();
        this.requestBody2 = gson.toJson((Object) preToPostBean).toString();
        sendRequest(requestConfig, WebServiceConnector.MethodType.POST, baseUrl + PostpaidApiPaths.getCheckNumberPath(), encryptPayload(this.requestBody2), validator, PerToPostNumberResponseBean.class);
    }

    /**
     * Same body as requestPerToPostNumber, sent to the V2 check-number path instead.
     */
    public void requestPerToPostSubmit(RequestConfig requestConfig, WebServiceListener2 validator, PreToPostBean preToPostBean, Context context) throws JSONException {
        Gson gson = new Gson();
        this.requestBody2 = gson.toJson((Object) preToPostBean).toString();
        sendRequest(requestConfig, WebServiceConnector.MethodType.POST, baseUrl + PostpaidApiPaths.getCheckNumberV2Path(), encryptPayload(this.requestBody2), validator, PerToPostNumberResponseBean.class);
    }

    /**
     * Uses PostpaidApiPaths.checkEligibilityUrl as the complete URL, with no baseUrl prefix. A
     * JSONException is printed rather than thrown, so the request still goes out with whatever
     * keys were put before the failure.
     */
    public void requestMnpValidation(RequestConfig requestConfig, String msisdn, WebServiceListener2 validator) {
        this.headers.put(this.contentTypeHeader, this.jsonContentType);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("msisdn", msisdn);
            jsonObject.put("type", "mnp");
            jsonObject.put("productType", "postpaid");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.requestBody2 = jsonObject.toString();
        sendRequest(requestConfig, WebServiceConnector.MethodType.POST, PostpaidApiPaths.checkEligibilityUrl, encryptPayload(this.requestBody2), validator, ReconnectionValidationResponseBean.class);
    }

    /**
     * lrStatus is always the string "12"; number, storeId and viewId come from the caller, and
     * Gson serializes the bean as the body.
     */
    public void reserveNumber(RequestConfig requestConfig, WebServiceListener2 validator, String number, String storeId, Context context, String viewId) throws JSONException {
        ReserveRequestBean regBean = new ReserveRequestBean();
        regBean.setNumber(number);
        regBean.setStoreId(storeId);
        regBean.setLrStatus("12");
        regBean.setViewId(viewId);
        String requestBody = new Gson().toJson(regBean).toString();
        this.requestBody2 = requestBody;
        sendRequest(requestConfig, WebServiceConnector.MethodType.POST, baseUrl + PostpaidApiPaths.getReserveNumberPath(), encryptPayload(requestBody), validator, ReserverNumberResponseBean.class);
    }

    /**
     * Same {"msisdn": ...} shape as requestOtp, but built from a raw HashMap through Gson and sent
     * to the generic OTP generation path.
     */
    public void requestTocSendOtp(RequestConfig requestConfig, String msisdn, WebServiceListener2 validator) {
        Map request = new HashMap();
        request.put("msisdn", msisdn);
        this.requestBody2 = new Gson().toJson((Object) request);
        sendRequest(requestConfig, WebServiceConnector.MethodType.POST, baseUrl + PostpaidApiPaths.getGenericOtpGenerationPath(), encryptPayload(this.requestBody2), validator, TOCSendOtpResponseBean.class);
    }

    public void requestTariffPlan(RequestConfig requestConfig, WebServiceListener2 validator, String billPlanId, Context context) throws JSONException {
        JSONObject reqBean = new JSONObject();
        reqBean.put("billPlanId", billPlanId);
        this.requestBody2 = reqBean.toString();
        sendRequest(requestConfig, WebServiceConnector.MethodType.POST, baseUrl + PostpaidApiPaths.getTariffDetailsPath(), encryptPayload(this.requestBody2), validator, ResponseTariffPlanBean.class);
    }

    public void requestTocValidation(RequestConfig requestConfig, String msisdn, WebServiceListener2 validator) {
        Map request = new HashMap();
        request.put("msisdn", msisdn);
        this.requestBody2 = new Gson().toJson((Object) request);
        sendRequest(requestConfig, WebServiceConnector.MethodType.POST, baseUrl + PostpaidApiPaths.getTransferConnectionValidationPath(), encryptPayload(this.requestBody2), validator, TOCValidationResponseBean.class);
    }

    public void requestPinCodeLookup(RequestConfig requestConfig, WebServiceListener2 validator, String pincode, Context context) throws JSONException {
        JSONObject reqBean = new JSONObject();
        reqBean.put("userPincode", pincode);
        this.requestBody2 = reqBean.toString();
        sendRequest(requestConfig, WebServiceConnector.MethodType.POST, baseUrl + PostpaidApiPaths.getPincodeDetailsPath(), encryptPayload(this.requestBody2), validator, PinCodeResponseBean.class);
    }

    /**
     * The caller's request object is serialized as it is; nothing is added here.
     */
    public void requestTocVerifyOtp(RequestConfig requestConfig, TOCVerifyOtpRequest request, WebServiceListener2 validator) {
        this.requestBody2 = new Gson().toJson((Object) request);
        sendRequest(requestConfig, WebServiceConnector.MethodType.POST, baseUrl + PostpaidApiPaths.getGenericOtpVerificationPath(), encryptPayload(this.requestBody2), validator, TOCVerifyOtpResponseBean.class);
    }

    /**
     * Returns the ID made by the most recent buildRequestParams call, so it matches the
     * securityField header only when read for that same request; it is null before any call.
     */
    @Override
    public String getHashKey() {
        Log2.debug2("AndroidUtils", "Random Number requested");
        return this.requestId;
    }

    @Override
    protected HashMap<String, String> buildRequestParams(String input) {
        this.headers.put("User-Agent", "android");
        this.headers.put(this.contentTypeHeader, this.jsonContentType);
        this.headers.put("x-access-token", MySharedPrefs.getInstance(this.activity, "eCaf_prefs", 0).getString("jwt_token"));
        this.headers.put(this.contentTypeHeader, this.jsonContentType);
        if (this.requestBody2 != null) {
            String encryptedHashCode = SecurityUtils.getEncryptedHashCode(this.requestBody2);
            this.headers.put("request_signature", encryptedHashCode);
            this.headers.put("request-signature", encryptedHashCode);
            this.headers.put("requestsignature", encryptedHashCode);
        }
        // A new ID on each call, kept for getHashKey and sent only in transformed form as
        // securityField; calling this twice for one request replaces the ID that getHashKey
        // reports.
        this.requestId = UUID.randomUUID().toString();
        this.headers.put("securityField", SecurityUtils.getEncryptedRandomToken(this.requestId));
        return this.headers;
    }

    @Override
    protected int getTimeout() {
        return this.connectTimeout;
    }

    @Override
    protected int getMaxRetries() {
        return this.readTimeout;
    }

    public void requestHomesPlan(RequestConfig requestConfig, WebServiceListener2 validator, String planCode, String planName) throws JSONException {
        JSONObject homesPlanRequest = new JSONObject();
        homesPlanRequest.put("planCode", planCode);
        homesPlanRequest.put("planName", planName);
        this.requestBody2 = homesPlanRequest.toString();
        sendRequest(requestConfig, WebServiceConnector.MethodType.POST, baseUrl + PostpaidApiPaths.getFetchPlanDetailsPath(), encryptPayload(this.requestBody2), validator, HomesPlanResponse.class);
    }

    /**
     * bookNumberStatusPath is read as a field of PostpaidApiPaths, not through a getter, and is
     * appended to baseUrl.
     */
    public void requestBookNumber(RequestConfig requestConfig, String msisdn, String storeId, String viewId, String circleId, WebServiceListener2 validator) throws JSONException {
        JSONObject bookRequest = new JSONObject();
        bookRequest.put("msisdn", msisdn);
        bookRequest.put("storeId", storeId);
        bookRequest.put("viewId", viewId);
        bookRequest.put("circleId", circleId);
        this.requestBody2 = bookRequest.toString();
        sendRequest(requestConfig, WebServiceConnector.MethodType.POST, baseUrl + PostpaidApiPaths.bookNumberStatusPath, encryptPayload(this.requestBody2), validator, BookYourNumberResponseBean.class);
    }

    public void requestCafGeneration(RequestConfig requestConfig, String interactionId, WebServiceListener2 validator) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("interactionId", interactionId);
        this.requestBody2 = jsonObject.toString();
        sendRequest(requestConfig, WebServiceConnector.MethodType.POST, baseUrl + PostpaidApiPaths.getGenerateCafPath(), encryptPayload(this.requestBody2), validator, CafGenrationResponseBean.class);
    }

    /**
     * isHomesJourney is read from TransactionFlowChecks at call time and sent as a JSON boolean;
     * this path is written inline rather than taken from PostpaidApiPaths.
     */
    public void requestCombinedJourney(RequestConfig requestConfig, WebServiceListener2 validator, String interactionId, String billPlanBrand, String parentMsisdn) throws JSONException {
        JSONObject reqBean = new JSONObject();
        reqBean.put("interactionId", interactionId);
        reqBean.put("billPlanBrand", billPlanBrand);
        reqBean.put("parentMsisdn", parentMsisdn);
        reqBean.put("isHomesJourney", TransactionFlowChecks.isRetailHomesFlow());
        this.requestBody2 = reqBean.toString();
        sendRequest(requestConfig, WebServiceConnector.MethodType.POST, baseUrl + "/ecafPostpaid/v1/combinedJourney/validate", encryptPayload(this.requestBody2), validator, ResponseCombinedJourneyBean.class);
    }

    public void requestCreateCaf(RequestConfig requestConfig, WebServiceListener2 validator, CompleteUserButteryFlyDataBean completeUserButteryFlyDataBean, Context context) throws JSONException {
        String requestBody = new Gson().toJson((Object) completeUserButteryFlyDataBean).toString();
        this.requestBody2 = requestBody;
        sendRequest(requestConfig, WebServiceConnector.MethodType.POST, baseUrl + PostpaidApiPaths.getCreateOrderPath(), encryptPayload(requestBody), validator, CreateCafBeanResponse.class);
    }

    /**
     * The host comes from the eCafNodeUrl argument, and the value of networkMobile is sent under
     * the key email.
     */
    public void requestEmailCafUpdate(RequestConfig requestConfig, String eCafNodeUrl, String networkMobile, String cafNumber, WebServiceListener2 validator) throws JSONException {
        JSONObject bookRequest = new JSONObject();
        bookRequest.put("email", networkMobile);
        bookRequest.put("cafNumber", cafNumber);
        this.requestBody2 = bookRequest.toString();
        sendRequest(requestConfig, WebServiceConnector.MethodType.POST, eCafNodeUrl + PostpaidApiPaths.getSendEmailOtpPath(), encryptPayload(this.requestBody2), validator, BaseESLResponse.class);
    }

    /**
     * Sends networkMobile as email, requestNumber as otp and imageUrl as cafNumber to the email
     * validation path on the host the caller supplies.
     */
    public void requestVerifyEmailOtp(RequestConfig requestConfig, String eCafNodeUrl, String networkMobile, String requestNumber, String imageUrl, WebServiceListener2 validator) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("email", networkMobile);
        jsonObject.put("otp", requestNumber);
        jsonObject.put("cafNumber", imageUrl);
        this.requestBody2 = jsonObject.toString();
        sendRequest(requestConfig, WebServiceConnector.MethodType.POST, eCafNodeUrl + PostpaidApiPaths.getValidateEmailOtpPath(), encryptPayload(this.requestBody2), validator, BaseESLResponse.class);
    }

    /**
     * As in requestMnpValidation, a JSONException is printed and the request is still sent with
     * the keys put so far.
     */
    public void requestStateCode(RequestConfig requestConfig, WebServiceListener2 validator, String interactionId, String stateName) {
        JSONObject object = new JSONObject();
        try {
            object.put("interactionId", interactionId);
            object.put("stateName", stateName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.requestBody2 = object.toString();
        sendRequest(requestConfig, WebServiceConnector.MethodType.POST, baseUrl + PostpaidApiPaths.getFetchStateCodePath(), encryptPayload(this.requestBody2), validator, ResponseStateCodeBean.class);
    }

    /**
     * All search filters go into a GetNumbersRequestBean that Gson serializes; preBook is a
     * boolean, while isVanity and isFree are passed through as strings.
     */
    public void requestAvailableNumbers(RequestConfig requestConfig, WebServiceListener2 validator, String searchCriteriaType, String searchCriteriaValue, String isVanity, String isFree, boolean preBook, String storeId, Context context) throws JSONException {
        GetNumbersRequestBean availableRequest = new GetNumbersRequestBean();
        availableRequest.setSearchCriteriaType(searchCriteriaType);
        availableRequest.setSearchCriteriaValue(searchCriteriaValue);
        availableRequest.setIsVanity(isVanity);
        availableRequest.setIsFree(isFree);
        availableRequest.setPreBook(preBook);
        availableRequest.setStoreId(storeId);
        this.requestBody2 = new Gson().toJson((Object) availableRequest).toString();
        sendRequest(requestConfig, WebServiceConnector.MethodType.POST, baseUrl + PostpaidApiPaths.getAvailableNumbersPath(), encryptPayload(this.requestBody2), validator, GetAvailableResponseBean.class);
    }

    /**
     * lob is fixed to Postpaid; the inline path is appended to getEmailId(), which is read at call
     * time.
     */
    public void requestImageMatchResult(RequestConfig requestConfig, WebServiceListener2 validator, String interactionId, String imageSameAsPoa) throws JSONException {
        JSONObject imageMatchRequest = new JSONObject();
        imageMatchRequest.put("interactionId", interactionId);
        imageMatchRequest.put("imageSameAsPOA", imageSameAsPoa);
        imageMatchRequest.put("lob", "Postpaid");
        this.requestBody2 = imageMatchRequest.toString();
        sendRequest(requestConfig, WebServiceConnector.MethodType.POST, MyApplication.getInstance().getEmailId() + "/api/v2/image/nonAadhaar/imageResult", encryptPayload(this.requestBody2), validator, ImageMatchResultResponse.class);
    }

    /**
     * Sets the inherited showErrorDialog to false before sending. Nothing in this class sets it
     * back, so later requests through this instance also run with it false. The msisdn in the body
     * is a fixed literal, not a caller's number.
     */
    public void requestMasterLob(RequestConfig requestConfig, WebServiceListener2 validator, Context context) throws JSONException {
        this.showErrorDialog = false;
        JSONObject authenticateRequest = new JSONObject();
        authenticateRequest.put("msisdn", "9999999999");
        this.requestBody2 = authenticateRequest.toString();
        sendRequest(requestConfig, WebServiceConnector.MethodType.POST, baseUrl + PostpaidApiPaths.getFetchAllLovPath(), encryptPayload(this.requestBody2), validator, MasterLobResponseBean.class);
    }

    public void requestOperator(RequestConfig requestConfig, String mobileNumber, WebServiceListener2 validator, Context context) throws JSONException {
        JSONObject authenticateRequest = new JSONObject();
        authenticateRequest.put("mobileNumber", mobileNumber);
        this.requestBody2 = authenticateRequest.toString();
        sendRequest(requestConfig, WebServiceConnector.MethodType.POST, baseUrl + PostpaidApiPaths.getMnpDetailsPath(), encryptPayload(this.requestBody2), validator, GetOpertorResponseBean.class);
    }

    /**
     * The host is the ecafCommonsUrl of MyApplication's postpaid request object, read at call
     * time; a JSONException is printed and the request is still sent.
     */
    public void requestOcrParse(RequestConfig requestConfig, WebServiceListener2 validator, String interactionId, String frontImageType, String backImageType, String documentType) {
        JSONObject object = new JSONObject();
        try {
            object.put("interactionId", interactionId);
            object.put("frontImageType", frontImageType);
            object.put("backImageType", backImageType);
            object.put("documentType", documentType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.requestBody2 = object.toString();
        sendRequest(requestConfig, WebServiceConnector.MethodType.POST, MyApplication.getInstance().getPosPaidRequest().getEcafCommonsUrl() + "/api/v2/image/parse-image", encryptPayload(this.requestBody2), validator, OCRResponses.class);
    }
}
