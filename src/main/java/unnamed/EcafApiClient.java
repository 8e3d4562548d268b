/*
 * Sends the app's backend calls as POST requests through the inherited sendRequest. Each method
 * builds a JSON body, picks an endpoint and names the response bean class to parse the reply into.
 * A body comes either from JSONObject puts or from Gson serialization of a request bean. Shared
 * instance state links the calls: one headers map that buildHeaders refills and some methods
 * extend, and the inherited requestBody field that buildHeaders signs when it is non-empty. The
 * cacheEnabled flag and extendedTimeout are also changed by some methods and stay changed for
 * later calls on the same instance.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.zalmevex.agilelab.eactivation.beans.BulkCancellationRequest;
import com.zalmevex.agilelab.eactivation.beans.ChildMigrationResponseBean;
import com.zalmevex.agilelab.eactivation.beans.GetOpertorResponseBean;
import com.zalmevex.agilelab.eactivation.beans.MasterLobResponseBean;
import com.zalmevex.agilelab.eactivation.beans.OCRResponseBean;
import com.zalmevex.agilelab.eactivation.beans.PersonalDetailsBean;
import com.zalmevex.agilelab.eactivation.beans.PinCodeResponseBean;
import com.zalmevex.agilelab.eactivation.beans.ResponseSolvitec;
import com.zalmevex.agilelab.eactivation.beans.RespushButterflyResponseBean;
import com.zalmevex.agilelab.eactivation.beans.SendOtpResponseBean;
import com.zalmevex.agilelab.eactivation.beans.TransactionBean;
import com.zalmevex.agilelab.eactivation.beans.ValidateOtpResponseBean;
import com.zalmevex.agilelab.eactivation.form.beans.aadhaar.CoipGroupSegmentResponse;
import com.zalmevex.agilelab.eactivation.form.beans.aadhaar.CoipSearchCompanyResponse;
import com.zalmevex.agilelab.eactivation.form.beans.aadhaar.CoipSearchGroupCompanyResponse;
import com.zalmevex.agilelab.eactivation.form.beans.aadhaar.GenericCoipResponse;
import com.zalmevex.agilelab.eactivation.form.beans.orion.SubmitOrderResponseBean;
import com.zalmevex.agilelab.eactivation.form.network.RequestConfig;
import com.zalmevex.agilelab.eactivation.inbox.beans.COCPStatusUpdateResponse;
import com.zalmevex.agilelab.eactivation.inbox.beans.CtInboxDetailRequestBean;
import com.zalmevex.agilelab.eactivation.inbox.beans.CtInboxRequestBean;
import com.zalmevex.agilelab.eactivation.inbox.beans.InboxDetailResponseBean;
import com.zalmevex.agilelab.eactivation.inbox.beans.InboxResponseBean;
import com.zalmevex.agilelab.eactivation.inbox.beans.butterfly.ResponseCTInboxListBean;
import com.zalmevex.agilelab.eactivation.inbox.beans.butterfly.ResponseMyOpDetailButterflyBean;
import com.zalmevex.agilelab.eactivation.login.beans.ParsedExternalAppResult;
import com.zalmevex.agilelab.eactivation.login.beans.VerifyOTPRequestBean;
import com.zalmevex.agilelab.eactivation.number.beans.GetNumbersRequestBean;
import com.zalmevex.agilelab.eactivation.number.beans.orion.responseBean.AvExemptResponseBean;
import com.zalmevex.agilelab.eactivation.number.beans.orion.responseBean.NMSSearchResponseBean;
import com.zalmevex.agilelab.eactivation.number.beans.orion.responseBean.ReserverNumberResponseBean;
import com.zalmevex.agilelab.eactivation.number.beans.orion.responseBean.StateCodeResponseBean;
import com.zalmevex.agilelab.eactivation.order.beans.ConsentRespopnse;
import com.zalmevex.agilelab.eactivation.order.beans.FetchOrderDetails;
import com.zalmevex.agilelab.nonAadhaar.AppDataResponseBean;
import com.zalmevex.agilelab.nonAadhaar.CafGenerationResponseBean;
import com.zalmevex.agilelab.nonAadhaar.InboxRequestBean;
import com.zalmevex.agilelab.nonAadhaar.SfoCodeResponse;
import com.android.postpaid_jk.beans.ReconnectionValidationResponseBean;
import com.android.postpaid_jk.nonadhaarbutterfly.FetchLocationWrapper;
import com.google.gson.Gson;
import com.library.applicationcontroller.network.WebServiceConnector;

import java.util.HashMap;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class EcafApiClient extends BaseRequestHandler {
	/**
	 * This header name is also used as a body key by the consent, order-detail and Solvitec calls.
	 * There it carries the caller's channel, not the fixed value that buildHeaders puts in the
	 * header.
	 */
	private final String appNameKey = "appName";
	/**
	 * Holds the nonce from the most recent buildHeaders call. It is null until headers have been
	 * built once.
	 */
	private String randomId;
	private FetchLocationWrapper locationWrapper;

	public EcafApiClient(Activity activity) {
		this.activity = activity;
		// Opens the preferences store under eCaf_prefs in private mode. buildHeaders reads
		// jwt_token from it, and submitAadhaarPostpaidCaf reads store_id.
		prefs = LocationPreferences.getInstance(activity, "eCaf_prefs", Activity.MODE_PRIVATE);
		locationWrapper = new FetchLocationWrapper(this.activity);
	}

	/**
	 * One map is reused for every request from this instance. buildHeaders overwrites its fixed
	 * keys each time, but keys added by single methods, such as storeId and token_header, stay in
	 * the map for all later requests.
	 */
	private HashMap<String, String> headers = new HashMap<>();
	/**
	 * getConnectTimeout and getReadTimeout return these values, and both start at 60.
	 * submitAadhaarPostpaidCaf sets extendedTimeout to 240 and nothing here sets it back, so every
	 * later read timeout on this instance is 240.
	 */
	private int defaultTimeout = 60, extendedTimeout = 60;

	/**
	 * Refills the shared map and returns the same map object, not a copy. The fixed entries are
	 * user agent, JSON content type, the stored jwt_token, the securityField nonce and the app
	 * name.
	 */
	@Override
	protected HashMap<String, String> buildHeaders(String credentials) {
		headers.put("User-Agent", "android");
		headers.put("Content-Type", "application/json;charset=UTF-8");
		headers.put("x-access-token", prefs.getString("jwt_token"));
		// Signature headers are written only when requestBody has text, and the same signature
		// goes under two header names. Nothing removes these keys, so for an empty body the map
		// keeps any signature entries from an earlier request.
		if (!TextUtils.isEmpty(requestBody)) {
			headers.put("request_signature", SignatureUtil.createSignature(requestBody));
			headers.put("requestsignature", SignatureUtil.createSignature(requestBody));
		}
		// Makes a new UUID on every call. getRandomNumber does not make its own; it returns the
		// nonce behind the latest securityField header.
		randomId = UUID.randomUUID().toString();
		headers.put("securityField", SignatureUtil.createSecurityField(randomId));
		headers.put(appNameKey, "Ecaf");
		return headers;
	}

	@Override
	protected int getConnectTimeout() {
		return defaultTimeout;
	}

	@Override
	protected int getReadTimeout() {
		return extendedTimeout;
	}

	/**
	 * Logs and returns the current nonce without creating one, so it returns null if called before
	 * any headers are built.
	 */
	@Override
	public String getRandomNumber() {
		Log2.debug2("AndroidUtils", "Random Number: " + randomId);
		return randomId;
	}

	/**
	 * Passes null as the body and leaves requestBody unchanged. fetchGroupSegments below does the
	 * same with its own endpoint and response class.
	 */
	public void fetchAvExempt(RequestConfig requestConfig, WebServiceCallback callback) {
		sendRequest(requestConfig, WebServiceConnector.MethodType.POST, UrlEndpoints.getAvExemptUrl(), null, callback, AvExemptResponseBean.class);
	}

	public void fetchGroupSegments(RequestConfig requestConfig, WebServiceCallback callback) {
		sendRequest(requestConfig, WebServiceConnector.MethodType.POST, UrlEndpoints.getGroupSegmentUrl(), null, callback, CoipGroupSegmentResponse.class);
	}

	/**
	 * The body is just orderId. JSONObject.put with a null value removes the key, so a null
	 * orderId sends an empty object.
	 */
	public void getInboxDetail(RequestConfig requestConfig, WebServiceCallback callback, String orderId, Context context) throws JSONException {
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("orderId", orderId);
		sendRequest(requestConfig, WebServiceConnector.MethodType.POST, UrlEndpoints.getInboxDetailUrl(), jsonObject, callback, InboxDetailResponseBean.class);
	}

	/**
	 * The caller supplies the URL, so one method can serve several inbox endpoints that share
	 * InboxResponseBean as the response type.
	 */
	public void sendInboxRequest(RequestConfig requestConfig, WebServiceCallback callback, InboxRequestBean inboxRequestBean, String url) throws JSONException {
		JSONObject jsonBody = null;
		Gson gson = new Gson();

		// If Gson's output cannot be parsed into a JSONObject, the exception is logged.
		// sendRequest still runs with a null body, and requestBody keeps its earlier value. The
		// Gson-based methods below follow the same pattern.
		try {
			// By default Gson leaves out null bean fields, so only the fields the caller set reach
			// the request.
			jsonBody = new JSONObject(gson.toJson(inboxRequestBean));
			requestBody = jsonBody.toString();

		} catch (Exception e) {
			Log2.error2("AndroidUtils", "Exception in executeInboxRequest request :: ", e);
		}


		sendRequest(requestConfig, WebServiceConnector.MethodType.POST, url, jsonBody, callback, InboxResponseBean.class);

	}

	/**
	 * The body is the single key cafNumber. For "C1" the request text and requestBody are both
	 * {"cafNumber":"C1"}.
	 */
	public void fetchAppData(RequestConfig reqeustConfig, WebServiceCallback callback, String cafNumber) throws JSONException {
		JSONObject jsonBody = new JSONObject();
		jsonBody.put("cafNumber", cafNumber);
		requestBody = jsonBody.toString();
		sendRequest(reqeustConfig, WebServiceConnector.MethodType.POST, UrlEndpoints.getAppDataUrl(), jsonBody, callback, AppDataResponseBean.class);

	}

	/**
	 * The inbox list request bean is serialized as it is and posted to the fixed inbox-list
	 * endpoint.
	 */
	public void fetchCtInboxList(RequestConfig reqeustConfig, WebServiceCallback callback, CtInboxRequestBean ctInboxRequestBean) throws JSONException {
		JSONObject jsonBody = null;
		Gson gson = new Gson();

		try {
			jsonBody = new JSONObject(gson.toJson(ctInboxRequestBean));
			requestBody = jsonBody.toString();

		} catch (Exception e) {
			Log2.error2("AndroidUtils", "Exception in executeCreateTableListInbox request :: ", e);
		}

		sendRequest(reqeustConfig, WebServiceConnector.MethodType.POST, UrlEndpoints.getCtInboxListUrl(), jsonBody, callback, ResponseCTInboxListBean.class);


	}

	/**
	 * Same serialization pattern as fetchCtInboxList, but with the detail request bean and the
	 * detail endpoint.
	 */
	public void fetchMyOpDetail(RequestConfig reqeustConfig, WebServiceCallback callback, CtInboxDetailRequestBean ctInboxDetailRequestBean) throws JSONException {
		JSONObject jsonBody = null;
		Gson gson = new Gson();

		try {
			jsonBody = new JSONObject(gson.toJson(ctInboxDetailRequestBean));
			requestBody = jsonBody.toString();

		} catch (Exception e) {
			Log2.error2("AndroidUtils", "Exception in executeGetCreateInboxDetails request :: ", e);
		}

		sendRequest(reqeustConfig, WebServiceConnector.MethodType.POST, UrlEndpoints.getCtInboxDetailUrl(), jsonBody, callback, ResponseMyOpDetailButterflyBean.class);


	}

	/**
	 * The key is userPincode, which is a different key from the pinCode key sent by
	 * fetchStateCode.
	 */
	public void fetchPincodeDetails(RequestConfig reqeustConfig, WebServiceCallback callback, String userPinCode) throws JSONException {
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("userPincode", userPinCode);
		requestBody = jsonObject.toString();
		sendRequest(reqeustConfig, WebServiceConnector.MethodType.POST, UrlEndpoints.getPincodeUrl(), jsonObject, callback, PinCodeResponseBean.class);
	}

	/**
	 * Sends a fixed pinCode together with the caller's stateName. requestBody is not set here.
	 */
	public void fetchStateCode(RequestConfig requestConfig, WebServiceCallback callback, String gstnNumber, String stateName) {
		JSONObject json = new JSONObject();
		try {
			json.put("pinCode", "110089");
			json.put("stateName", stateName);
		} catch (Exception e) {
			Log2.error2("AndroidUtils", "Exception in executeGSTStateCode request :: ", e);
		}
		sendRequest(requestConfig, WebServiceConnector.MethodType.POST, UrlEndpoints.getStateCodeUrl(), json, callback, StateCodeResponseBean.class);
	}

	/**
	 * Unlike most methods here, the endpoint is a literal address and not a UrlEndpoints lookup.
	 * Any null argument is dropped from the body by JSONObject.put.
	 */
	public void parseImage(RequestConfig requestConfig, WebServiceCallback callback, String interactionId, String frontImageType, String backImageType, String documentType) {
		JSONObject json = new JSONObject();
		try {
			json.put("interactionId", interactionId);
			json.put("frontImageType", frontImageType);
			json.put("backImageType", backImageType);
			json.put("documentType", documentType);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		requestBody = json.toString();
		sendRequest(requestConfig, WebServiceConnector.MethodType.POST, "https://api.example:9443/ecaf-commons/api/v2/image/parse-image", json, callback, OCRResponseBean.class);
	}

	/**
	 * The identifier goes under cafNumber, the same body shape as fetchAppData, but it is posted
	 * to the respush endpoint.
	 */
	public void fetchRespushButterfly(RequestConfig requestConfig, WebServiceCallback callback, String identifier) throws JSONException {
		JSONObject jsonBody = new JSONObject();
		jsonBody.put("cafNumber", identifier);
		requestBody = jsonBody.toString();
		sendRequest(requestConfig, WebServiceConnector.MethodType.POST, UrlEndpoints.getRespushButterflyUrl(), jsonBody, callback, RespushButterflyResponseBean.class);
	}

	/**
	 * sendOtp, verifyOtp and validateOtp post to fixed device-OTP addresses, and each includes the
	 * caller's interactionId in the body. None of the three sets requestBody.
	 */
	public void sendOtp(RequestConfig requestConfig, String msisdn, String interactionId, WebServiceCallback callback) throws JSONException {
		headers.put("Content-Type", "application/json;charset=UTF-8");
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("msisdn", msisdn);
		jsonObject.put("interactionId", interactionId);
		sendRequest(requestConfig, WebServiceConnector.MethodType.POST, "https://api.example:9443/cms/userOnDevice/sendOtp/v1", jsonObject, callback, SendOtpResponseBean.class);
	}

	/**
	 * Besides msisdn and otp, the body carries the caller's otpToken and the device imei and imsi
	 * values. Any null argument removes its key. The reply is parsed into VerifyOTPRequestBean.
	 */
	public void verifyOtp(RequestConfig requestConfig, String msisdn, String otpNumber, String token, String imeiNumber, String imsiNumber, String interactionId, WebServiceCallback callback) throws JSONException {
		headers.put("Content-Type", "application/json;charset=UTF-8");
		HashMap<String, String> param = new HashMap<>();
		JSONObject object = new JSONObject();
		object.put("msisdn", msisdn);
		object.put("otp", otpNumber);
		object.put("otpToken", token);
		object.put("imeiNumber", imeiNumber);
		object.put("imsiNumber", imsiNumber);
		object.put("interactionId", interactionId);
		sendRequest(requestConfig, WebServiceConnector.MethodType.POST, "https://api.example:9443/cms/userOnDevice/verifyOtp/v1", object, callback, VerifyOTPRequestBean.class);
	}

	/**
	 * Sends only device identifiers and interactionId, with no msisdn or OTP, and expects a
	 * ValidateOtpResponseBean.
	 */
	public void validateOtp(RequestConfig requestConfig, String imeiNumber, String imsiNumber, String interactionId, WebServiceCallback callback) throws JSONException {
		headers.put("Content-Type", "application/json;charset=UTF-8");
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("imeiNumber", imeiNumber);
		jsonObject.put("imsiNumber", imsiNumber);
		jsonObject.put("interactionId", interactionId);
		sendRequest(requestConfig, WebServiceConnector.MethodType.POST, "https://api.example:9443/cms/userOnDevice/validate/v1", jsonObject, callback, ValidateOtpResponseBean.class);
	}

	/**
	 * Builds the body the same way as sendInboxRequest, posts to the caller's URL and parses the
	 * reply as a COCP status update.
	 */
	public void sendCocpStatusUpdate(RequestConfig requestConfig, WebServiceCallback callback, InboxRequestBean inboxRequestBean, String url) throws JSONException {
		JSONObject jsonBody = null;
		Gson gson = new Gson();

		try {
			jsonBody = new JSONObject(gson.toJson(inboxRequestBean));
			requestBody = jsonBody.toString();

		} catch (Exception e) {
			Log2.error2("AndroidUtils", "Exception in executeInboxRequest request :: ", e);
		}
		sendRequest(requestConfig, WebServiceConnector.MethodType.POST, url, jsonBody, callback, COCPStatusUpdateResponse.class);
	}

	/**
	 * Posts an empty object. requestBody becomes "{}", which is not empty, so buildHeaders signs
	 * it. Caching is switched off for this instance and stays off.
	 */
	public void generateCaf(RequestConfig requestConfig, WebServiceCallback callback) throws JSONException {
		JSONObject jsonObject = new JSONObject();
		requestBody = jsonObject.toString();
		cacheEnabled = false;
		sendRequest(requestConfig, WebServiceConnector.MethodType.POST, UrlEndpoints.getCafGenerationUrl(), jsonObject, callback, CafGenerationResponseBean.class);

	}

	/**
	 * params must map transactionBean to a TransactionBean and personalBean to a
	 * PersonalDetailsBean. If a key is missing, the cast of null succeeds and the next getter call
	 * throws NullPointerException. A value of the wrong type throws ClassCastException.
	 */
	public void submitAadhaarPostpaidCaf(RequestConfig requestConfig, WebServiceCallback callback, HashMap params) {
		// The store_id value stays in the shared headers, so it is also sent with every later
		// request from this instance.
		headers.put("storeId", prefs.getString("store_id"));
		JSONObject jsonBody = null;
		extendedTimeout = 240;
		cacheEnabled = false;
		Gson gson = new Gson();
		TransactionBean transactionBean = (TransactionBean) params.get("transactionBean");
		// Copies values into the fields the request reads: plan id into myOpId, selected number
		// into msisdn, and the exempt reason from the nested bean. Each copy happens only when its
		// source is non-null, so otherwise the existing value is kept.
		if (transactionBean.getMyPlanId() != null)
			transactionBean.setMyOpId(transactionBean.getMyPlanId());
		if (transactionBean.getSelectedMSISDN() != null)
			transactionBean.setMsisdn(transactionBean.getSelectedMSISDN());
		if (transactionBean.getAvExemptBean() != null) {
			transactionBean.setExemptReason(transactionBean.getAvExemptBean().getExemptReason());
		}
		transactionBean.setJourneyType("");
		// The beans are changed in place and put back under the same keys, so the caller's map and
		// beans keep these changes after the call.
		params.put("transactionBean", transactionBean);
		PersonalDetailsBean bean = (PersonalDetailsBean) params.get("personalBean");
		if (bean.getExistingNumber() != null)
			bean.setExistingNumbers(bean.getExistingNumber());
		params.put("personalBean", bean);
		try {
			// The whole map is serialized, so any other entries the caller put in params are sent
			// too. requestBody is not updated from this body.
			jsonBody = new JSONObject(gson.toJson(params));
		} catch (Exception e) {
			Log2.error2("AndroidUtils", "Exception in executeAadhaarPostpaidCreateCaf request :: ", e);
		}
		sendRequest(requestConfig, WebServiceConnector.MethodType.POST, UrlEndpoints.getCreateCafUrl(), jsonBody, callback, SubmitOrderResponseBean.class);

	}

	public void submitOrderConsent(RequestConfig requestConfig, WebServiceCallback callback, String orderToken, String channel, String currentOrderId, boolean mocCheck, String cafToken) throws JSONException {
		// token_header holds a hash of orderToken made with a constant key. Because it sits in the
		// shared map, later requests send it as well until another call overwrites it.
		headers.put("token_header", TokenHasher.hash(orderToken, "TOKEN_KEY_PLACEHOLDER"));
		JSONObject jsonBody = new JSONObject();

		try {
			// The caller's channel goes under the appName body key, separate from the fixed
			// appName header.
			jsonBody.put(appNameKey, channel);
			jsonBody.put("orderId", currentOrderId);
			jsonBody.put("customerConsentCheck", mocCheck);
			jsonBody.put("cafToken", cafToken);
			// submittingChannel is added only when getValue returns a non-null channel. Any
			// exception in this block, including one thrown by getValue, is caught, and the partly
			// built body is still sent.
			if (ParsedExternalAppResult.getValue().getSubmittingChannel() != null) {
				jsonBody.put("submittingChannel", ParsedExternalAppResult.getValue().getSubmittingChannel());
			}
		} catch (Exception e) {
			Log2.error2("AndroidUtils", "Exception in executeOrderConsentRequest request :: ", e);
		}
		sendRequest(requestConfig, WebServiceConnector.MethodType.POST, UrlEndpoints.getOrderConsentUrl(), jsonBody, callback, ConsentRespopnse.class);

	}

	public void fetchOrderDetails(RequestConfig requestConfig, WebServiceCallback callback, String orderToken, String channel, String orderId) throws JSONException {
		// Same token and channel rules as submitOrderConsent, but the JSON work is not in a try
		// block. A JSONException or a failure in getValue therefore reaches the caller before
		// sendRequest, and nothing is sent.
		cacheEnabled = false;
		headers.put("token_header", TokenHasher.hash(orderToken, "TOKEN_KEY_PLACEHOLDER"));
		JSONObject jsonBody = new JSONObject();
		jsonBody.put(appNameKey, channel);
		jsonBody.put("orderId", orderId);
		if (ParsedExternalAppResult.getValue().getSubmittingChannel() != null) {
			jsonBody.put("submittingChannel", ParsedExternalAppResult.getValue().getSubmittingChannel());
		}
		sendRequest(requestConfig, WebServiceConnector.MethodType.POST, UrlEndpoints.getFetchOrderDetailsUrl(), jsonBody, callback, FetchOrderDetails.class);

	}

	public void sendBulkCancellation(RequestConfig requestConfig, WebServiceCallback callback, String cafNumber, String reason, String url) throws JSONException {

		// Wraps cafNumber and reason in a request bean, posts it to the caller's URL and parses
		// the reply as an inbox response.
		BulkCancellationRequest bulkCancellationRequest = new BulkCancellationRequest();
		bulkCancellationRequest.setCafNumber(cafNumber);
		bulkCancellationRequest.setReason(reason);

		JSONObject jsonBody = null;
		Gson gson = new Gson();


		try {
			jsonBody = new JSONObject(gson.toJson(bulkCancellationRequest));
			requestBody = jsonBody.toString();

		} catch (Exception e) {
			Log2.error2("AndroidUtils", "Exception in executeInboxRequest request :: ", e);
		}


		sendRequest(requestConfig, WebServiceConnector.MethodType.POST, url, jsonBody, callback, InboxResponseBean.class);
	}

	/**
	 * Same steps as generateCaf: the body is "{}" and caching is switched off, but the request
	 * goes to the SFO code endpoint.
	 */
	public void fetchSfoCode(RequestConfig requestConfig, WebServiceCallback callback) throws JSONException {
		JSONObject jsonObject = new JSONObject();
		requestBody = jsonObject.toString();
		cacheEnabled = false;
		sendRequest(requestConfig, WebServiceConnector.MethodType.POST, UrlEndpoints.getSfoCodeUrl(), jsonObject, callback, SfoCodeResponse.class);
	}

	public void migrateChild(RequestConfig requestConfig, WebServiceCallback callback, String paramValue, String paramType, int migrationType, boolean isParent) throws JSONException {
		JSONObject jsonBody = new JSONObject();
		// The match ignores case, so "PARENT" sends customerAccountId and any other value sends
		// msisdn. A null paramType throws here. Example: "Parent", "A9", migrationType 2 and
		// isParent false give
		// {"customerAccountId":"A9","journey":"Parent","isTocJourney":false,"flowid":"2"}.
		if (paramType.equalsIgnoreCase("parent")) {
			jsonBody.put("customerAccountId", paramValue);
		} else {
			jsonBody.put("msisdn", paramValue);
		}

		jsonBody.put("journey", paramType);
		jsonBody.put("isTocJourney", isParent);
		jsonBody.put("flowid", String.valueOf(migrationType));
		sendRequest(requestConfig, WebServiceConnector.MethodType.POST, UrlEndpoints.getChildMigrationUrl(), jsonBody, callback, ChildMigrationResponseBean.class);
	}

	/**
	 * Looks up a company by account number and parses the reply as a GenericCoipResponse.
	 */
	public void fetchCompanyDetails(RequestConfig requestConfig, WebServiceCallback callback, String accountNumber) {
		JSONObject json = new JSONObject();
		try {
			json.put("accountNumber", accountNumber);
		} catch (Exception e) {
			Log2.error2("AndroidUtils", "Exception in executeCompanyDetailsRequest request :: ", e);
		}
		sendRequest(requestConfig, WebServiceConnector.MethodType.POST, UrlEndpoints.getCompanyDetailsUrl(), json, callback, GenericCoipResponse.class);
	}

	public void searchCompanyName(RequestConfig requestConfig, WebServiceCallback callback, String companyName) {
		JSONObject json = new JSONObject();
		try {
			json.put("searchStr", companyName);
		} catch (Exception e) {
			Log2.error2("AndroidUtils", "Exception in executeSearchCompanyNameRequest request :: ", e);
		}
		sendRequest(requestConfig, WebServiceConnector.MethodType.POST, UrlEndpoints.getSearchCompanyUrl(), json, callback, CoipSearchCompanyResponse.class);
	}

	/**
	 * companyID is sent under companyId, and segmentName is sent under groupId.
	 */
	public void searchGroupName(RequestConfig requestConfig, WebServiceCallback callback, String companyID, String segmentName) {
		JSONObject json = new JSONObject();
		try {
			json.put("companyId", companyID);
			json.put("groupId", segmentName);

		} catch (Exception e) {
			Log2.error2("AndroidUtils", "Exception in executeSearchGroupNameRequest request :: ", e);
		}
		sendRequest(requestConfig, WebServiceConnector.MethodType.POST, UrlEndpoints.getSearchGroupUrl(), json, callback, CoipSearchGroupCompanyResponse.class);
	}

	/**
	 * Uses the same token hashing and channel rules as submitOrderConsent, adding caseId as
	 * solvitecCode.
	 */
	public void checkSolvitecStatus(RequestConfig requestConfig, WebServiceCallback callback, String orderToken, String channel, String currentOrderId, String caseId) throws JSONException {

		// The token_header written here replaces any value left in the shared map by the consent
		// or order-detail calls.
		headers.put("token_header", TokenHasher.hash(orderToken, "TOKEN_KEY_PLACEHOLDER"));
		JSONObject jsonBody = new JSONObject();

		try {
			jsonBody.put(appNameKey, channel);
			jsonBody.put("orderId", currentOrderId);
			jsonBody.put("solvitecCode", caseId);
			if (ParsedExternalAppResult.getValue().getSubmittingChannel() != null) {
				jsonBody.put("submittingChannel", ParsedExternalAppResult.getValue().getSubmittingChannel());
			}
		} catch (Exception e) {
			Log2.error2("AndroidUtils", "Exception in executeSolvitecStatusRequest request :: ", e);
		}
		sendRequest(requestConfig, WebServiceConnector.MethodType.POST, UrlEndpoints.getSolvitecStatusUrl(), jsonBody, callback, ResponseSolvitec.class);
	}

	//NMS REQUEST
	public void searchPreBookedNumbers(RequestConfig requestConfig, WebServiceCallback callback, String searchCriteriaValue, String isVanity, String extraParam) {
		// Sends only the criteria value and the vanity flag. Unlike searchNumber, it sends no
		// criteria type and no store.
		JSONObject jsonBody = new JSONObject();
		try {
			jsonBody.put("searchCriteriaValue", searchCriteriaValue);
			jsonBody.put("isVanity", isVanity);
		} catch (Exception e) {
			Log2.error2("AndroidUtils", "Exception in executeNMSPreBookedNumbers request :: ", e);
		}
		sendRequest(requestConfig, WebServiceConnector.MethodType.POST, UrlEndpoints.getPreBookedNumbersUrl(), jsonBody, callback, NMSSearchResponseBean.class);
	}

	public void searchNumber(RequestConfig requestConfig, WebServiceCallback callback, String searchCriteriaType, String searchCriteriaValue, String isVanity, String isFree, boolean isPrebook, String storeId) {


		// Built as a bean so that Gson leaves out null fields. isVanity and isFree are sent as
		// strings as given, and preBook is a boolean.
		GetNumbersRequestBean getNumbersRequestPayload = new GetNumbersRequestBean();
		getNumbersRequestPayload.setSearchCriteriaType(searchCriteriaType);
		getNumbersRequestPayload.setSearchCriteriaValue(searchCriteriaValue);
		getNumbersRequestPayload.setIsVanity(isVanity);
		getNumbersRequestPayload.setIsFree(isFree);
		getNumbersRequestPayload.setPreBook(isPrebook);
		getNumbersRequestPayload.setStoreId(storeId);
		JSONObject jsonBody = null;
		Gson gson = new Gson();

		try {
			jsonBody = new JSONObject(gson.toJson(getNumbersRequestPayload));
		} catch (Exception e) {
			Log2.error2("AndroidUtils", "Exception in executeNmsSearchNumber request :: ", e);
		}

		sendRequest(requestConfig, WebServiceConnector.MethodType.POST, UrlEndpoints.getSearchNumberUrl(), jsonBody, callback, NMSSearchResponseBean.class);

	}

	public void reserveNumber(RequestConfig requestConfig, WebServiceCallback callback, String selectedNumber, String isPostpaidXpress, String sojId) {
		JSONObject jsonBody = new JSONObject();
		try {
			jsonBody.put("msisdn", selectedNumber);

			// The interactionId comes from the TransactionBean singleton, not from a parameter,
			// and is added only when it is set.
			if (TransactionBean.getInstance().getInteractionId() != null) {
				jsonBody.put("interactionId", TransactionBean.getInstance().getInteractionId());
			}
		} catch (Exception e) {
			Log2.error2("AndroidUtils", "Exception in executeNMSReserveNumber request :: ", e);
		}
		sendRequest(requestConfig, WebServiceConnector.MethodType.POST, UrlEndpoints.getReserveNumberUrl(), jsonBody, callback, ReserverNumberResponseBean.class);
	}

	/**
	 * The number is posted under mobileNumber, not the msisdn key used by the other calls.
	 */
	public void getOperator(RequestConfig requestConfig, String msisdn, WebServiceCallback callback, Context context) throws JSONException {
		JSONObject jsonBody = new JSONObject();
		jsonBody.put("mobileNumber", msisdn);
		sendRequest(requestConfig, WebServiceConnector.MethodType.POST, UrlEndpoints.getOperatorUrl(), jsonBody, callback, GetOpertorResponseBean.class);
	}

	public void sendMasterLobRequest(RequestConfig requestConfig, WebServiceCallback webServiceCallback, Context activityContext) throws JSONException {
		this.cacheEnabled = false;
		JSONObject jsonBody = new JSONObject();
		// The msisdn is a fixed value. sendRequest gets the serialized string here, not the
		// JSONObject, and caching is switched off first.
		jsonBody.put("msisdn", "9999999999");


		requestBody = jsonBody.toString();
		sendRequest(requestConfig, WebServiceConnector.MethodType.POST, UrlEndpoints.getMasterLobUrl(), requestBody, webServiceCallback, MasterLobResponseBean.class);


	}

	/**
	 * Only msisdn varies. type and productType are fixed, caching is switched off, and the address
	 * comes from PostpaidApiPaths, not UrlEndpoints.
	 */
	public void validateReconnection(RequestConfig requestConfig, String msisdn, WebServiceCallback callback) {
		headers.put("Content-Type", "application/json;charset=UTF-8");
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("msisdn", msisdn);
			jsonObject.put("type", "mnp");
			jsonObject.put("productType", "postpaid");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		requestBody = jsonObject.toString();
		cacheEnabled = false;
		sendRequest(requestConfig, WebServiceConnector.MethodType.POST, PostpaidApiPaths.checkEligibilityUrl, jsonObject, callback,
				ReconnectionValidationResponseBean.class);
	}
}
