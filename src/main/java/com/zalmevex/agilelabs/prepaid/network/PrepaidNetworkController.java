/*
 * Builds and sends the prepaid onboarding web requests. Each public method packs its arguments,
 * plus values read from PrepaidModule, into a JSON body. It picks an endpoint from EcafConstants,
 * often by a module flag or by the app name, and hands the body and a response class to the
 * inherited createRequest. getHeaderParam then fills the shared headers map with the access token,
 * a fresh encrypted securityField and, when requestBody was set, a body signature under three
 * header names. State lives per instance in headers, requestBody, timeOutSecond and number, and
 * get() returns a new instance on every call, so values set by one call do not carry into the next
 * call made through get().
 */
package com.zalmevex.agilelabs.prepaid.network;

import android.location.Location;

import com.zalmevex.agilelabs.prepaid.PrepaidModule;
import com.zalmevex.agilelabs.prepaid.model.AadhaarCreateCafRequestVO;
import com.zalmevex.agilelabs.prepaid.model.AadhaarCreateCafResponseVO;
import com.zalmevex.agilelabs.prepaid.model.AadhaarOperatorResponseBean;
import com.zalmevex.agilelabs.prepaid.model.AppReqParameter;
import com.zalmevex.agilelabs.prepaid.model.FaultySimCheckResponse;
import com.zalmevex.agilelabs.prepaid.model.ParseAadhaarRequest;
import com.zalmevex.agilelabs.prepaid.model.ResponseCYNNumbers;
import com.zalmevex.agilelabs.prepaid.model.ResponseCYNReserveNumber;
import com.zalmevex.agilelabs.prepaid.model.ResponseSearchCYNNumberVO;
import com.zalmevex.agilelabs.prepaid.model.SimSwapNumberResponseBean;
import com.zalmevex.agilelabs.prepaid.model.SimSwapSmsTemplateRequest;
import com.zalmevex.agilelabs.prepaid.model.SimSwapSmsTemplateResponseBean;
import com.zalmevex.agilelabs.prepaid.model.appdata.AppDataResponseWrapper;
import com.zalmevex.agilelabs.prepaid.model.cafgen.CafGenResponseWrapper;
import com.zalmevex.agilelabs.prepaid.model.checkeligibilty.CheckEligibiltyWrapper;
import com.zalmevex.agilelabs.prepaid.model.esimotp.EmailOtpRequestBean;
import com.zalmevex.agilelabs.prepaid.model.esimotp.VerifyEmailOtpRequestBean;
import com.zalmevex.agilelabs.prepaid.model.facevalidation.FaceValidationResponseWrapper;
import com.zalmevex.agilelabs.prepaid.model.ocr.OCRResponse;
import com.zalmevex.agilelabs.prepaid.model.otpwrapper.OtpRequestBean;
import com.zalmevex.agilelabs.prepaid.model.otpwrapper.OtpWrapper;
import com.zalmevex.agilelabs.prepaid.model.pincode.PincodeWrapper;
import com.zalmevex.agilelabs.prepaid.model.recreationinitiate.RecreationInitiateResponse;
import com.zalmevex.agilelabs.prepaid.model.repushsubmit.RepushCreateCafResponseVO;
import com.zalmevex.agilelabs.prepaid.model.simswap.CustomerProfileNonAadhaarRequest;
import com.zalmevex.agilelabs.prepaid.model.simswap.CustomerProfileNonAadhaarResponse;
import com.zalmevex.agilelabs.prepaid.model.simswap.SimSwapGetCityResponseBean;
import com.zalmevex.agilelabs.prepaid.model.simswap.SimSwapStaticDataResponseBean;
import com.zalmevex.agilelabs.prepaid.model.staticdata.StaticDataResponseBean;
import com.zalmevex.agilelabs.prepaid.model.validateposimage.ValidatePosImageResponse;
import com.zalmevex.agilelabs.prepaid.utils.SecurityUtils;
import com.zalmevex.agilelabs.prepaid.utils.Utils;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.CapturedDocument;

/**
 * 
 * Contains all methods to be called for fetching data from server
 * 
 */
public class PrepaidNetworkController extends BasePrepaidNetworkTask {

	/**
	 * Returned by getTimeOutSecond. It starts at 60000, and executeCafRequest, saveReject and
	 * submitNpit set it to 240000 on this instance before calling createRequest.
	 */
	private int timeOutSecond = 60000;
	/**
	 * The UUID made by the latest getHeaderParam call and embedded in securityField. getNumber
	 * returns it, so it stays null until headers have been built once.
	 */
	private String number;
	/**
	 * One map for the life of the instance. executeCafRequest and saveReject may put routing
	 * headers here, and getHeaderParam adds its own entries to this same map and returns it, so
	 * the earlier entries are sent along too.
	 */
	private HashMap<String, String> headers = new HashMap<String, String>();
	/**
	 * JSON text that getHeaderParam hashes into the signature headers. Methods that never assign
	 * it, such as the OTP, number search, outstation and operator calls, leave it null on a fresh
	 * instance, and then no signature header is added.
	 */
	private String requestBody;
	/**
	 * Public copy of the last connectionType passed to executeCafRequest or saveReject.
	 */
	public String connectionType;

	/**
	 * Private, so instances come only from get(), which constructs a new one each time.
	 */
	private PrepaidNetworkController() {
	}

	/**
	 * @param workOrderId
	 * @param iccid
	 * @param location
	 * @param userType
	 * @param operationType
	 * @param otpValue
	 * @param customerMobileNumber
	 * @param executeOtp
	 * @param onWebServiceListener
	 * @param operatorCode
	 * @param isJk10
	 * @param productType
	 * @param journyType
	 * @param isNewFlow
	 */
	private void executeOtp(String workOrderId, String iccid, Location location, String userType, String operationType,
							String otpValue, String customerMobileNumber, boolean executeOtp,
							OnwebServiceListener onWebServiceListener, String operatorCode, boolean isJk10, String productType, String journyType, boolean isNewFlow) {
		// Shared builder behind the nine public send, resend and verify OTP methods. They supply
		// userType and operationType as fixed literals, for example "POS" with "VERIFY", and each
		// of them passes null for operatorCode.
		OtpRequestBean otpRequestBean = new OtpRequestBean();
		// The work order id and the user type together form the request's id object.
		otpRequestBean.setId(new OtpRequestBean.ID(workOrderId, userType));
		// Coordinates are filled only when a location is given; with a null location both fields
		// stay unset in the bean.
		if (location != null) {
			otpRequestBean.setLatitude(Utils.roundTo3Decimal(location.getLatitude()));
			otpRequestBean.setLongitude(Utils.roundTo3Decimal(location.getLongitude()));
		}
		otpRequestBean.setSelectedMsisdn(iccid);
		otpRequestBean.setOperationType(operationType);
		otpRequestBean.setOtp(otpValue);
		// operatorCode is written into the customerName field.
		otpRequestBean.setCustomerName(operatorCode);
		otpRequestBean.setMsisdn(customerMobileNumber);
		// Device MSISDN, app name and circle come from the PrepaidModule singleton, not from the
		// caller.
		otpRequestBean.setDeviceMsisdn(PrepaidModule.get().getDeviceMsisdn());
		otpRequestBean.setJK10(isJk10);
		otpRequestBean.setProductType(productType);
		otpRequestBean.setJourneyType(journyType);
		otpRequestBean.setAppName(PrepaidModule.get().getAppName());
		otpRequestBean.setCircle(PrepaidModule.get().getCircleId());
		otpRequestBean.setNewFlow(isNewFlow);

		JSONObject jsonObject = null;
		try {
			// Gson serialises the bean and the text is reparsed into a JSONObject for
			// createRequest; a JSONException is swallowed and leaves jsonObject null.
			jsonObject = new JSONObject(Utils.getGson().toJson(otpRequestBean));
		} catch (JSONException e) {
		}

		// Default endpoint is the V2 OTP operation, replaced by the older one when PrepaidModule
		// reports the OTP operation as disabled.
		String prepaidUrl = EcafConstants.NON_AADHAAR_OTP_OPERATION_V2;

		if (PrepaidModule.get().disableOtpOperation()) {
			prepaidUrl = EcafConstants.NON_AADHAAR_OTP_OPERATION;
		}

		// A true executeOtp flag overrides both choices with the SIM swap OTP endpoint. Example:
		// executeOtp false and disableOtpOperation true gives NON_AADHAAR_OTP_OPERATION.
		createRequest(1, executeOtp ? (EcafConstants.NON_AADHAAR_OTP_OPERATION_SIMSWAP) : prepaidUrl, jsonObject,
				onWebServiceListener, OtpWrapper.class);
	}

	private void executeRefreeOtp(String workOrderId, String iccid, Location location, String userType, String operationType,
							String otpValue, String customerMobileNumber, String posCircleCode, String posStoreId,
							OnwebServiceListener onWebServiceListener, String operatorCode) {
		// Variant of executeOtp for the referee flow. It adds the POS store id and POS circle
		// code, but does not fill device MSISDN, app name, circle, product, journey or flags, and
		// it always targets the referee OTP endpoint. Its caller forwards its operator argument
		// here as operatorCode.
		OtpRequestBean otpRequestBean = new OtpRequestBean();
		otpRequestBean.setId(new OtpRequestBean.ID(workOrderId, userType));
		if (location != null) {
			otpRequestBean.setLatitude(Utils.roundTo3Decimal(location.getLatitude()));
			otpRequestBean.setLongitude(Utils.roundTo3Decimal(location.getLongitude()));
		}
		otpRequestBean.setSelectedMsisdn(iccid);
		otpRequestBean.setOperationType(operationType);
		otpRequestBean.setOtp(otpValue);
		otpRequestBean.setCustomerName(operatorCode);
		otpRequestBean.setStoreId(posStoreId);
		otpRequestBean.setPosCircleCode(posCircleCode);
		otpRequestBean.setMsisdn(customerMobileNumber);

		JSONObject jsonObject = null;
		try {
			jsonObject = new JSONObject(Utils.getGson().toJson(otpRequestBean));
		} catch (JSONException e) {
		}

		createRequest(1, EcafConstants.NON_AADHAAR_REFEREE_OTP_OPERATION, jsonObject,
				onWebServiceListener, OtpWrapper.class);
	}

	/**
	 * @param connectionType
	 * @return PrepaidUrl
	 */
	private String getPrepaidUrl(String connectionType) {
		// Case-insensitive map from connection type to CAF URL. "reconnect" and "recreation"
		// always match, while "sku", "cyn" and "mnp" match only when their PrepaidModule flag is
		// true. Any other value gives null, including null itself, since equalsIgnoreCase on a
		// literal returns false for null. Example: "MNP" with isOrionEnabledForMNP false returns
		// null.
		if ("reconnect".equalsIgnoreCase(connectionType)) {
			return EcafConstants.COMMON_CREATECAFREQUEST_RECONNECTION;
		} else if ("recreation".equalsIgnoreCase(connectionType)) {
			return EcafConstants.COMMON_CREATECAFREQUEST_RECREATION;
		} else if ("sku".equalsIgnoreCase(connectionType)
				&& PrepaidModule.get().isOrionEnabled()) {
			return EcafConstants.COMMON_CREATECAFREQUEST_SUK;
		} else if ("cyn".equalsIgnoreCase(connectionType)
				&& PrepaidModule.get().isOrionEnabledForCYN()) {
			return EcafConstants.COMMON_CREATECAFREQUEST_CYN;
		} else if ("mnp".equalsIgnoreCase(connectionType)
				&& PrepaidModule.get().isOrionEnabledForMNP()) {
			return EcafConstants.COMMON_CREATECAFREQUEST_MNP;
		}

		return null;
	}

	private void printHeaders(HashMap<String, String> headers) {
		// A null map logs nothing.
		if (headers == null) {
			return;
		}
		// Any exception thrown while logging is swallowed, so it does not propagate into
		// getHeaderParam.
		try {
			Utils.log("START Headers.....");
			Set<Map.Entry<String, String>> entries = headers.entrySet();
			for (Map.Entry<String, String> entry : entries) {
				// the access token is masked so it never reaches the log
				String value = "x-access-token".equals(entry.getKey()) ? "****" : entry.getValue();
				Utils.log(entry.getKey() + ", " + value);
			}
			Utils.log("END Headers.....");
		} catch (Exception e) {
		}
	}

	/**
	 * Check Eligibility of a number
	 * 
	 * @param msisdn
	 * @param listener
	 */
	public void checkEligibility(String msisdn, OnwebServiceListener listener) {
		// Only the number varies; type and productType are fixed literals.
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("msisdn", msisdn);
			jsonObject.put("type", "mnp");
			jsonObject.put("productType", "Prepaid");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Stored so that getHeaderParam signs this body.
		requestBody = jsonObject.toString();
		createRequest(1, EcafConstants.ECAF_COMMONS_CHECK_ELIGIBILITY, jsonObject, listener,
				CheckEligibiltyWrapper.class);
	}

	public void checkFaultySim(String simNumber, String interactionId, OnwebServiceListener listener) {
		// Sends the SIM number with the interaction id; a JSONException leaves the object with
		// whatever keys were already put.
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("simNumber", simNumber);
			jsonObject.put("interactionId", interactionId);
		} catch (JSONException e) {
		}
		requestBody = jsonObject.toString();
		createRequest(1, EcafConstants.COMMONS_CHECK_FAULTY_SIM, jsonObject, listener, FaultySimCheckResponse.class);
	}

	/**
	 * Create CAF request
	 * 
	 * @param mUrl
	 * @param object
	 * @param requestType
	 * @param requestId
	 * @param connectionType
	 * @param userIdentifier
	 * @param duplicateSIMNeeded
	 * @param aadhaarOnWebServiceListener
	 */
	public void executeCafRequest(String mUrl, AadhaarCreateCafRequestVO object, String requestType,
			String requestId, String connectionType, String userIdentifier, boolean duplicateSIMNeeded,
			OnwebServiceListener aadhaarOnWebServiceListener) {
		// Recorded on the instance before branching; connectionType must be non-null, because
		// equalsIgnoreCase is called on it in every path of the condition below.
		this.connectionType = connectionType;
		AppReqParameter appReqParameter = null;
		// The same five cases, under the same flags, for which getPrepaidUrl returns a URL. These
		// put routing data inside the body, and every other connection type sends it as headers
		// instead.
		if ((PrepaidModule.get().isOrionEnabled() && connectionType.equalsIgnoreCase("sku"))
				|| (PrepaidModule.get().isOrionEnabledForCYN() && connectionType
						.equalsIgnoreCase("cyn"))
				|| (PrepaidModule.get().isOrionEnabledForMNP() && connectionType
						.equalsIgnoreCase("mnp"))
				|| connectionType.equalsIgnoreCase("reconnect")
				|| connectionType.equalsIgnoreCase("recreation")) {

			// The circle, request id, request type, user identifier and duplicateSIMNeeded travel
			// in the body as AppReqParameter.
			appReqParameter = new AppReqParameter(PrepaidModule.get().getCircleId(), requestId, requestType,
					userIdentifier, duplicateSIMNeeded);

			// Store id, app name and agent id are added only when APP_NAME equals this literal.
			if ("ECAF".equalsIgnoreCase(PrepaidModule.APP_NAME)) {
				appReqParameter.setStoreId(PrepaidModule.get().getStoreId());
				appReqParameter.setAppName(PrepaidModule.APP_NAME);
				appReqParameter.setAgentId(PrepaidModule.get().getOLMID());
			}

			object.setAppReqParameter(appReqParameter);
		} else {
			// The same routing values go into the shared headers map. getHeaderParam later
			// rewrites circleCode with the same circle id when mUrl is non-null.
			headers.put("circleCode", PrepaidModule.get().getCircleId());
			headers.put("requestType", requestType);
			headers.put("requestID", requestId);
			headers.put("userIdentifier", userIdentifier);
		}

		JSONObject jsonObject = null;
		try {
			jsonObject = new JSONObject(Utils.getGson().toJson(object));
		} catch (JSONException e) {
		}

		// CAF creation gets the longer timeout; this field stays at 240000 for later calls on the
		// same instance.
		timeOutSecond = 240000;
		// Stored so the body is signed and also written to the log.
		requestBody = jsonObject.toString();
		Utils.log("requestBody-> " + requestBody);
		createRequest(1, mUrl, jsonObject, aadhaarOnWebServiceListener,
				AadhaarCreateCafResponseVO.class);
	}

	/**
	 * To get status of Sim Swap
	 * 
	 * @param request
	 *            ref CustomerProfileNonAadhaarRequest
	 * @param onWebServiceListener
	 */
	public void executeGetSimSwapInfo(CustomerProfileNonAadhaarRequest request, OnwebServiceListener onWebServiceListener) {
		JSONObject jsonObject;
		try {
			// The serialised text is kept as requestBody and then parsed.
			requestBody = Utils.getGson().toJson(request);
			jsonObject = new JSONObject(requestBody);
			// createRequest sits inside the try, so if parsing fails no request is made and this
			// method never reaches the listener.
			createRequest(1, EcafConstants.AADHAR_SIM_SWAP_KYC, jsonObject,
					onWebServiceListener, CustomerProfileNonAadhaarResponse.class);
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Scan Documents
	 * 
	 * @param interactionId
	 * @param frontImageType
	 * @param backImageType
	 * @param documentType
	 * @param qrScanXMLString
	 * @param lineOfBusiness
	 * @param frontOCRData
	 * @param backOCRData
	 * @param onWebServiceListener
	 */
	public void executeOCRScan(String interactionId, String frontImageType, String backImageType,
			String documentType, String qrScanXMLString, String lineOfBusiness, CapturedDocument frontOCRData,
			CapturedDocument backOCRData, OnwebServiceListener onWebServiceListener) {

		// Both captured documents, the QR XML and the line of business go in one bean, sent as a
		// single request.
		ParseAadhaarRequest requestBean = new ParseAadhaarRequest();
		requestBean.setBackImageType(backImageType);
		requestBean.setFrontImageType(frontImageType);
		requestBean.setDocumentType(documentType);
		requestBean.setInteractionId(interactionId);
		requestBean.setLob(lineOfBusiness);
		requestBean.setQrScanXMLString(qrScanXMLString);
		requestBean.setFrontOCRData(frontOCRData);
		requestBean.setBackOCRData(backOCRData);
		JSONObject jsonObject = null;
		try {
			jsonObject = new JSONObject(Utils.getGson().toJson(requestBean));
		} catch (JSONException e) {
			e.printStackTrace();
		}

		requestBody = jsonObject.toString();
		String url = EcafConstants.OCR_URL;
		// The QR validation flag switches to the validating OCR endpoint; the body is the same
		// either way.
		if (PrepaidModule.get().isValidateQR()) {
			url = EcafConstants.OCR_VALIDATE_URL;
		}

		createRequest(1, url, jsonObject, onWebServiceListener, OCRResponse.class);
	}

	/**
	 * Execute Outstation Check
	 * 
	 * @param pincode
	 * @param addressType
	 * @param listener
	 */
	public void executeOutstationCheck(String pincode, String addressType, OnwebServiceListener listener) {
		JSONObject jsonObject = new JSONObject();
		try {
			// The key depends on the app name, but the value is the circle id in both branches.
			if ("Mitra-App".equalsIgnoreCase(PrepaidModule.APP_NAME)) {
				jsonObject.put("retailerNDSCircleId", PrepaidModule.get().getCircleId());
			} else {
				jsonObject.put("circleName", PrepaidModule.get().getCircleId());
			}
			jsonObject.put("userPincode", pincode);
			jsonObject.put("productType", "Prepaid");
			jsonObject.put("addressType", addressType);
		} catch (JSONException e) {

		}
		// requestBody is not set here, so on a fresh instance this request carries no signature
		// headers.
		createRequest(1, EcafConstants.NON_AADHAAR_OUTSTATION_CHECK, jsonObject, listener,
				PincodeWrapper.class);
	}

	/**
	 * @param onWebServiceListener
	 */
	public void executePreBookedNumbersTask(OnwebServiceListener onWebServiceListener) {
		JSONObject jsonObject = new JSONObject();
		try {
			// One app identifies the caller by store id, the others by circle code.
			if ("ECAF".equalsIgnoreCase(PrepaidModule.APP_NAME)) {
				jsonObject.put("storeId", PrepaidModule.get().getStoreId());
			} else {
				jsonObject.put("circleCode", PrepaidModule.get().getCircleId());
			}
			// Sales channel id is the literal "91" prefixed to the parent user identifier, so
			// "12345" becomes "9112345".
			jsonObject.put("salesChannelId", "91" + PrepaidModule.get().getParentUserIdentifier());
		} catch (JSONException e) {

		}
		createRequest(1, EcafConstants.NON_AADHAAR_ORION_CYN_PREBOOKED_URL, jsonObject,
				onWebServiceListener, ResponseCYNNumbers.class);
	}

	/**
	 * @param cafNumber
	 * @param interactionId
	 * @param msisdn
	 * @param onWebServiceListener
	 */
	public void executeRecreationInitiate(String cafNumber, String interactionId, String msisdn,
			OnwebServiceListener onWebServiceListener) {
		// Plain three-field body with no module data and no signature.
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("cafNumber", cafNumber);
			jsonObject.put("interactionId", interactionId);
			jsonObject.put("msisdn", msisdn);
		} catch (JSONException e) {

		}
		createRequest(1, EcafConstants.AADHAR_SIM_SWAP_RECREATION_INIT, jsonObject,
				onWebServiceListener, RecreationInitiateResponse.class);
	}

	/**
	 * @param mobileNumber
	 * @param onWebServiceListener
	 */
	public void executeReserveNumberTask(String mobileNumber, OnwebServiceListener onWebServiceListener) {
		// Same identity fields as executePreBookedNumbersTask, plus the number to reserve.
		JSONObject jsonObject = new JSONObject();
		try {
			if ("ECAF".equalsIgnoreCase(PrepaidModule.APP_NAME)) {
				jsonObject.put("storeId", PrepaidModule.get().getStoreId());
			} else {
				jsonObject.put("circleCode", PrepaidModule.get().getCircleId());
			}
			jsonObject.put("salesChannelId", "91" + PrepaidModule.get().getParentUserIdentifier());
			jsonObject.put("mobileNumber", mobileNumber);
		} catch (JSONException e) {

		}
		createRequest(1, EcafConstants.NON_AADHAAR_CYN_RESERVE_NUMBER_URL, jsonObject,
				onWebServiceListener, ResponseCYNReserveNumber.class);
	}

	/**
	 * E-mail OTP
	 * 
	 * @param email
	 * @param interactionId
	 * @param onWebServiceListener
	 */
	public void executeSendEmailOtp(String email, String interactionId, OnwebServiceListener onWebServiceListener) {
		EmailOtpRequestBean emailOtpRequestBean = new EmailOtpRequestBean(email, interactionId);
		JSONObject jsonObject = null;
		try {
			jsonObject = new JSONObject(Utils.getGson().toJson(emailOtpRequestBean));
			// requestBody is assigned inside the try, so it is set only when the bean converts to
			// JSON without error.
			requestBody = jsonObject.toString();
		} catch (JSONException e) {
		}

		createRequest(1, EcafConstants.EMAIL_OTP_URL, jsonObject, onWebServiceListener,
				OtpWrapper.class);

	}

	public void executeSimSwapRequest(AadhaarCreateCafRequestVO object, String requestType, String requestId,
			String connectionType, String userIdentifier, boolean duplicateSIMNeeded,
			OnwebServiceListener aadhaarOnWebServiceListener) {
		// Fixed SIM swap URL, but the body-versus-header routing and the raised timeout still come
		// from executeCafRequest according to connectionType.
		executeCafRequest(EcafConstants.SIM_SWAP_CREATE_CAF_URL, object, requestType, requestId, connectionType,
				userIdentifier, duplicateSIMNeeded, aadhaarOnWebServiceListener);
	}

	public void executeValidateMsisdn(String msisdn, OnwebServiceListener onWebServiceListener) {

		// This catches any Exception, not only JSONException, so the body may be sent without the
		// msisdn key.
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("msisdn", msisdn);
		} catch (Exception e) {
		}
		requestBody = jsonObject.toString();
		Utils.log("requestBody-> " + requestBody);
		createRequest(1, EcafConstants.SIM_SWAP_VALIDATE_MSISDN_MITRA, jsonObject,
				onWebServiceListener, SimSwapNumberResponseBean.class);
	}

	/**
	 * @param interactionId
	 * @param posOnboardingInteractionId
	 * @param onWebServiceListener
	 */
	public void executeValidatePosImage(String interactionId, String posOnboardingInteractionId, OnwebServiceListener onWebServiceListener) {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("interactionId", interactionId);
			jsonObject.put("posOnboardingInteractionId", posOnboardingInteractionId);
			jsonObject.put("lob", "Prepaid");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		requestBody = jsonObject.toString();
		String validteURL = EcafConstants.ECAF_COMMONS_VALIDATE_POS;
		// The second endpoint is used only when the compare flag is on and
		// posOnboardingInteractionId passes Utils.isValid. With the flag on but an id that fails
		// that check, the default URL is used.
		if (PrepaidModule.get().isComparePosOnboardingImage() && Utils.isValid(posOnboardingInteractionId)) {
			validteURL = EcafConstants.ECAF_COMMONS_VALIDATE_POS_2;
		}
		createRequest(1, validteURL, jsonObject, onWebServiceListener,
				ValidatePosImageResponse.class);
	}

	/**
	 * E-mail OTP Validate
	 * 
	 * @param email
	 * @param otp
	 * @param interactionId
	 * @param onWebServiceListener
	 */
	public void executeVerifyEmailOtp(String email, String otp, String interactionId,
			OnwebServiceListener onWebServiceListener) {
		// Same flow as executeSendEmailOtp, with the OTP added and the validation endpoint as
		// target.
		VerifyEmailOtpRequestBean verifyEmailOtpRequestBean = new VerifyEmailOtpRequestBean(email, otp,
				interactionId);
		JSONObject jsonObject = null;
		try {
			jsonObject = new JSONObject(Utils.getGson().toJson(verifyEmailOtpRequestBean));
			requestBody = jsonObject.toString();
		} catch (JSONException e) {
		}

		createRequest(1, EcafConstants.VALIDATE_EMAIL_OTP_URL, jsonObject,
				onWebServiceListener, OtpWrapper.class);
	}

	public void fetchSmsSimSwapTemplate(SimSwapSmsTemplateRequest requestObject, OnwebServiceListener listener) {
		// The request bean is serialised as it is; no module values are added.
		JSONObject jsonObject = null;
		try {
			jsonObject = new JSONObject(Utils.getGson().toJson(requestObject));
		} catch (JSONException e) {
		}
		requestBody = jsonObject.toString();
		Utils.log("requestBody-> " + requestBody);
		createRequest(1, EcafConstants.SIM_SWAP_SMS_TEMPLATE, jsonObject, listener,
				SimSwapSmsTemplateResponseBean.class);
	}

	public void fetchStaticData(int requestType, OnwebServiceListener onWebServiceListener) {
		String url = EcafConstants.FETCH_STATIC_DATA;
		// Only requestType 1 with SIM charges enabled switches URL; any other value uses the
		// default. Both responses are parsed as StaticDataResponseBean.
		if (requestType == 1 && PrepaidModule.get().isSimChargesEnabled()) {
			url = EcafConstants.FETCH_SIMSWAP_STATIC_DATA;
		}
		// Method code 0 with a null body; requestBody stays null, so no signature is added.
		createRequest(0, url, null,
				onWebServiceListener, StaticDataResponseBean.class);
	}

	/**
	 * @param workOrderId
	 * @param correlationId
	 * @param iccId
	 * @param onWebServiceListener
	 */
	public void getAppData(String workOrderId, String correlationId, String iccId, OnwebServiceListener onWebServiceListener) {

		// workOrderId is sent as interactionId, correlationId as cafNumber and iccId as
		// identifier.
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("interactionId", workOrderId);
			jsonObject.put("cafNumber", correlationId);
			jsonObject.put("identifier", iccId);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		createRequest(1, EcafConstants.NON_AADHAAR_ORION_GET_DATA_URL, jsonObject,
				onWebServiceListener, AppDataResponseWrapper.class);
	}

	/**
	 * Caf generation
	 * 
	 * @param onWebServiceListener
	 */
	public void getCafGeneration(OnwebServiceListener onWebServiceListener) {
		JSONObject jsonObject = new JSONObject();
		try {
			// One app sends the agent id, the others the NDS circle code; appName and
			// userIdentifier are sent in both cases.
			if ("ECAF".equalsIgnoreCase(PrepaidModule.APP_NAME)) {
				jsonObject.put("agentId", PrepaidModule.get().getOLMID());
			} else {
				jsonObject.put("ndsCircleCode", PrepaidModule.get().getCircleId());
			}
			jsonObject.put("appName", PrepaidModule.APP_NAME);
			jsonObject.put("userIdentifier", PrepaidModule.get().getUserIdentifier());
		} catch (JSONException e) {

		}
		createRequest(1, EcafConstants.NON_AADHAAR_ORION_CAF_GEN_URL, jsonObject,
				onWebServiceListener, CafGenResponseWrapper.class);
	}

	/**
	 * @param interactionId
	 * @param previousKycUsed
	 * @param lob
	 * @param onWebServiceListener
	 */
	public void getFaceDedupeStatus(String interactionId, boolean previousKycUsed, String lob,
			OnwebServiceListener onWebServiceListener) {
		// When the commons flag is off, the call is delegated; both paths build the same body and
		// differ only in endpoint.
		if (!PrepaidModule.get().isFaceDedupeOnCommons()) {
			getFaceDedupeStatusOrion(interactionId, previousKycUsed, lob, onWebServiceListener);
		} else {
			JSONObject jsonObject = new JSONObject();
			try {
				jsonObject.put("interactionId", interactionId);
				jsonObject.put("lob", lob);
				// previousKycUsed is sent as imageSameAsPOA.
				jsonObject.put("imageSameAsPOA", previousKycUsed);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			requestBody = jsonObject.toString();
			createRequest(1, EcafConstants.COMMONS_FACE_VALIDATION, jsonObject, onWebServiceListener,
					FaceValidationResponseWrapper.class);
		}
	}

	/**
	 * Fetch face dedupe status from Orion
	 * 
	 * @param identifier
	 * @param previousKycUsed
	 * @param lob
	 * @param onWebServiceListener
	 */
	public void getFaceDedupeStatusOrion(String identifier, boolean previousKycUsed, String lob,
			OnwebServiceListener onWebServiceListener) {
		// Same body as the commons branch of getFaceDedupeStatus, sent to the non-Aadhaar face
		// validation endpoint.
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("interactionId", identifier);
			jsonObject.put("lob", lob);
			jsonObject.put("imageSameAsPOA", previousKycUsed);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		requestBody = jsonObject.toString();
		createRequest(1, EcafConstants.NON_AADHAAR_FACE_VALIDATION, jsonObject, onWebServiceListener,
				FaceValidationResponseWrapper.class);
	}

	@Override
	public HashMap<String, String> getHeaderParam() {

		// The token and app name are written on every call, overwriting any earlier value under
		// the same key.
		headers.put("x-access-token", PrepaidModule.get().getAadharToken());
		headers.put("appName", PrepaidModule.APP_NAME);
		// User agent, store id and circle code are added only when mUrl is non-null.
		if (mUrl != null) {
			headers.put("User-Agent", "android");
			headers.put("storeId", PrepaidModule.get().getStoreId());
			headers.put("circleCode", PrepaidModule.get().getCircleId());
		}
		headers.put("Content-Type", "application/json");
		// A new UUID is made on each call and kept in number for getNumber.
		number = UUID.randomUUID().toString();
		// The plain text has the form "<uuid>$$<currentTimeMillis>" before NumberAmountCrypt
		// encrypts it, so the value changes on every call.
		headers.put(
				"securityField",
				NumberAmountCrypt.encrypt(String.format("%s$$%s", number,
						System.currentTimeMillis())));

		String data = null;
		try {
			// Signing happens only when a method assigned requestBody beforehand.
			if (requestBody != null) {
				// The text goes to UTF-8 bytes and back using the platform default charset, so it
				// equals requestBody whenever that default is UTF-8.
				data = new String(requestBody.getBytes("UTF-8"));
				// The same encrypted hash is sent under three header spellings.
				headers.put("request_signature", SecurityUtils.getEncryptedHashCode(data));
				headers.put("request-signature", SecurityUtils.getEncryptedHashCode(data));
				headers.put("requestsignature", SecurityUtils.getEncryptedHashCode(data));
			}
		} catch (UnsupportedEncodingException e) {
		}
		// Logged with the access token masked, after all entries are in place.
		printHeaders(headers);
		return headers;
	}

	public void getSearchNumbersTask(OnwebServiceListener onWebServiceListener, String hlrNo, String searchPattern) {
		// Like executeReserveNumberTask, but it sends hlrNo and searchPattern instead of a single
		// number.
		JSONObject jsonObject = new JSONObject();
		try {
			if ("ECAF".equalsIgnoreCase(PrepaidModule.APP_NAME)) {
				jsonObject.put("storeId", PrepaidModule.get().getStoreId());
			} else {
				jsonObject.put("circleCode", PrepaidModule.get().getCircleId());
			}
			jsonObject.put("hlrNo", hlrNo);
			jsonObject.put("salesChannelId", "91" + PrepaidModule.get().getParentUserIdentifier());
			jsonObject.put("searchPattern", searchPattern);
		} catch (JSONException e) {

		}
		createRequest(1, EcafConstants.NON_AADHAAR_ORION_CYN_SEARCH_URL, jsonObject,
				onWebServiceListener, ResponseSearchCYNNumberVO.class);
	}

	/**
	 * Operator Info
	 * 
	 * @param msisdn
	 * @param onweb
	 */
	public void operatorInfo(String msisdn, OnwebServiceListener onweb) {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("mobileNumber", msisdn);
		} catch (JSONException e) {

		}
		// isOrionEnabledMNP is a different flag from the isOrionEnabledForMNP read by
		// getPrepaidUrl; only the URL changes, the body is the same.
		if (PrepaidModule.get().isOrionEnabledMNP()) {
			createRequest(1, EcafConstants.ORION_AADHAAR_OPERATOR_INFO, jsonObject,
					onweb, AadhaarOperatorResponseBean.class);
		} else {
			createRequest(1, EcafConstants.AADHAAR_OPERATOR_INFO, jsonObject, onweb,
					AadhaarOperatorResponseBean.class);
		}
	}

	/**
	 * Operator Info
	 * 
	 * @param msisdn
	 * @param onweb
	 */
	public void operatorInfoMNP(String msisdn, OnwebServiceListener onweb) {
		// Same as operatorInfo, plus store id or circle code chosen by app name.
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("mobileNumber", msisdn);
			if ("ECAF".equalsIgnoreCase(PrepaidModule.APP_NAME)) {
				jsonObject.put("storeId", PrepaidModule.get().getStoreId());
			} else {
				jsonObject.put("circleCode", PrepaidModule.get().getCircleId());
			}
		} catch (JSONException e) {

		}
		if (PrepaidModule.get().isOrionEnabledMNP()) {
			createRequest(1, EcafConstants.ORION_AADHAAR_OPERATOR_INFO, jsonObject,
					onweb, AadhaarOperatorResponseBean.class);
		} else {
			createRequest(1, EcafConstants.AADHAAR_OPERATOR_INFO, jsonObject, onweb,
					AadhaarOperatorResponseBean.class);
		}
	}

	/**
	 * To Save Rejected transactions
	 * 
	 * @param object
	 * @param requestType
	 * @param requestId
	 * @param connectionType
	 * @param userIdentifier
	 * @param isMobileNoAvailable
	 * @param mobileNoAvailable
	 * @param aadhaarOnWebServiceListener
	 */
	public void saveReject(AadhaarCreateCafRequestVO object, String requestType, String requestId,
			String connectionType, String userIdentifier, boolean isMobileNoAvailable,
			boolean mobileNoAvailable, OnwebServiceListener aadhaarOnWebServiceListener) {
		// Recorded on the instance; as in executeCafRequest, connectionType must be non-null.
		this.connectionType = connectionType;
		AppReqParameter appReqParameter = null;
		// Matches the "retail_" connection types under the same three flags, plus "reconnect";
		// unlike executeCafRequest there is no "recreation" case.
		if ((PrepaidModule.get().isOrionEnabled() && connectionType.equalsIgnoreCase("retail_new"))
				|| (PrepaidModule.get().isOrionEnabledForCYN() && connectionType
						.equalsIgnoreCase("retail_cyn"))
				|| (PrepaidModule.get().isOrionEnabledForMNP() && connectionType
						.equalsIgnoreCase("retail_mnp"))
				|| connectionType.equalsIgnoreCase("reconnect")) {

			// isMobileNoAvailable fills the same AppReqParameter slot that executeCafRequest fills
			// with duplicateSIMNeeded.
			appReqParameter = new AppReqParameter(PrepaidModule.get().getCircleId(), requestId, requestType,
					userIdentifier, isMobileNoAvailable);

			if ("ECAF".equalsIgnoreCase(PrepaidModule.APP_NAME)) {
				appReqParameter.setStoreId(PrepaidModule.get().getStoreId());
				appReqParameter.setAppName(PrepaidModule.APP_NAME);
				appReqParameter.setAgentId(PrepaidModule.get().getOLMID());
			}

			object.setAppReqParameter(appReqParameter);
		} else {
			headers.put("circleCode", PrepaidModule.get().getCircleId());
			headers.put("requestType", requestType);
			headers.put("requestID", requestId);
			headers.put("userIdentifier", userIdentifier);
		}

		JSONObject jsonObject = null;
		try {
			jsonObject = new JSONObject(Utils.getGson().toJson(object));
		} catch (JSONException e) {
		}

		timeOutSecond = 240000;
		requestBody = jsonObject.toString();
		Utils.log("requestBody-> " + requestBody);
		// mobileNoAvailable only chooses the endpoint: true gives the NPIT repush URL, and false
		// gives the save-reject URL.
		String path = mobileNoAvailable ? EcafConstants.NON_AADHAAR_ORION_NPIT_REPUSH_URL :
				EcafConstants.NON_AADHAAR_ORION_SAVE_REJECT_URL;
		createRequest(1, path, jsonObject, aadhaarOnWebServiceListener,
				RepushCreateCafResponseVO.class);

	}

	/**
	 * To Submit NPIT
	 * 
	 * @param object
	 * @param repushCreateCafResponseVOWebResponseWrapper
	 */
	public void submitNpit(AadhaarCreateCafRequestVO object,
			WebResponseWrapper<RepushCreateCafResponseVO> repushCreateCafResponseVOWebResponseWrapper) {
		// The body is sent as built by the caller, with no AppReqParameter and no routing headers,
		// and the response wrapper is passed where the other methods pass a listener.
		JSONObject jsonObject = null;
		try {
			jsonObject = new JSONObject(Utils.getGson().toJson(object));
		} catch (JSONException e) {
		}

		timeOutSecond = 240000;
		requestBody = jsonObject.toString();
		Utils.log("requestBody-> " + requestBody);
		// Same endpoint that saveReject uses when mobileNoAvailable is false.
		String path = EcafConstants.NON_AADHAAR_ORION_SAVE_REJECT_URL;
		createRequest(1, path, jsonObject, repushCreateCafResponseVOWebResponseWrapper,
				RepushCreateCafResponseVO.class);

	}

	public static PrepaidNetworkController get() {
		// A new instance on every call, so headers, requestBody and timeout start fresh.
		return new PrepaidNetworkController();
	}

	public void getSimSwapStatic(OnwebServiceListener onWebServiceListener) {
		// Method code 0 with no body, so no signature is added.
		String url = EcafConstants.SIMSWAP_STATIC_DATA;
		createRequest(0, url, null,
				onWebServiceListener, SimSwapStaticDataResponseBean.class);
	}

	public void executeFetchCities(String stateCode, OnwebServiceListener listener) {
		// stateCode is appended to the URL as it is: "07" gives the city list URL followed by
		// "07", and null appends the text "null".
		String url = EcafConstants.SIMSWAP_GET_CITY_LIST + stateCode;
		createRequest(0, url, null, listener, SimSwapGetCityResponseBean.class);
	}

	@Override
	protected Integer getTimeOutSecond() {
		// 60000 unless a CAF, save-reject or NPIT call on this instance raised it.
		return timeOutSecond;
	}

	@Override
	String getNumber() {
		// Null until getHeaderParam has run on this instance.
		return number;
	}

	public void executePrepaidRequest(AadhaarCreateCafRequestVO object, String requestType, String requestId,
			String connectionType, String userIdentifier, boolean isMobileNoAvailable,
			OnwebServiceListener aadhaarOnWebServiceListener) {
		// The URL comes from getPrepaidUrl and is null for types it does not map.
		// isMobileNoAvailable is forwarded as duplicateSIMNeeded.
		executeCafRequest(getPrepaidUrl(connectionType), object, requestType, requestId, connectionType,
				userIdentifier, isMobileNoAvailable, aadhaarOnWebServiceListener);

	}

	/**
	 * Resend Otp for Customer
	 * 
	 * @param workOrderId
	 * @param iccid
	 * @param location
	 * @param customerMobileNumber
	 * @param executeOtp
	 * @param onWebServiceListener
	 * @param isJk10
	 * @param productType
	 * @param journyType
	 * @param isNewFlow
	 */
	public void executeResendOtpCustomer(String workOrderId, String iccid, Location location,
			String customerMobileNumber, boolean executeOtp,
			OnwebServiceListener onWebServiceListener, boolean isJk10,
			String productType, String journyType, boolean isNewFlow) {
		// Resend carries no OTP value.
		executeOtp(workOrderId, iccid, location, "CUSTOMER", "RESEND", null,
				customerMobileNumber, executeOtp, onWebServiceListener, null, isJk10, productType, journyType, isNewFlow);

	}

	/**
	 * Resend Otp for Pos
	 * 
	 * @param workOrderId
	 * @param iccid
	 * @param location
	 * @param customerMobileNumber
	 * @param executeOtp
	 * @param onWebServiceListener
	 * @param isJk10
	 * @param productType
	 * @param journyType
	 * @param isNewFlow
	 */
	public void executeResendOtpPos(String workOrderId, String iccid, Location location,
			String customerMobileNumber, boolean executeOtp,
			OnwebServiceListener onWebServiceListener, boolean isJk10,
			String productType, String journyType, boolean isNewFlow) {
		// Same as executeResendOtpCustomer, with user type "POS".
		executeOtp(workOrderId, iccid, location, "POS", "RESEND", null,
				customerMobileNumber, executeOtp, onWebServiceListener, null, isJk10, productType, journyType, isNewFlow);

	}

	public void executeResendOtpReferee(String workOrderId, Location location, String customerMobileNumber,
			OnwebServiceListener onWebServiceListener, String operator) {
		// Referee resend sends an empty ICCID, false flags, and empty product and journey types,
		// so executeOtp never picks the SIM swap URL here.
		executeOtp(workOrderId, "", location, "REFEREE", "RESEND",
				null, customerMobileNumber, false, onWebServiceListener, null, false,
				"", "", false);

	}

	/**
	 * Send Otp For Customer
	 * 
	 * @param workOrderId
	 * @param iccid
	 * @param location
	 * @param customerMobileNumber
	 * @param executeOtp
	 * @param onWebServiceListener
	 * @param isJk10
	 * @param productType
	 * @param journyType
	 * @param isNewFlow
	 */
	public void executeSendOtpCustomer(String workOrderId, String iccid, Location location,
			String customerMobileNumber, boolean executeOtp,
			OnwebServiceListener onWebServiceListener, boolean isJk10, String productType, String journyType, boolean isNewFlow) {
		// Send carries no OTP value; the executeOtp flag still selects the SIM swap endpoint when
		// true.
		executeOtp(workOrderId, iccid, location, "CUSTOMER", "SEND", null,
				customerMobileNumber, executeOtp, onWebServiceListener, null, isJk10,
				productType, journyType, isNewFlow);

	}
    /** Send Otp For Pos
     *
     * @param workOrderId
     * @param iccid
     * @param location
     * @param customerMobileNumber
     * @param executeOtp
     * @param onWebServiceListener
     * @param isJk10
     * @param productType
     * @param journyType
     * @param isNewFlow
     */
    public void executeSendOtpPos(String workOrderId, String iccid, Location location,
                                     String customerMobileNumber, boolean executeOtp,
                                     OnwebServiceListener onWebServiceListener, boolean isJk10, String productType, String journyType, boolean isNewFlow) {
        // Same as executeSendOtpCustomer, with user type "POS".
        executeOtp(workOrderId, iccid, location, "POS", "SEND", null,
                customerMobileNumber, executeOtp, onWebServiceListener, null, isJk10,
                productType, journyType, isNewFlow);

    }

	/**
	 * Send Otp For Referee
	 * 
	 * @param workOrderId
	 * @param location
	 * @param customerMobileNumber
	 * @param onWebServiceListener
	 * @param isJk10
	 * @param productType
	 * @param journyType
	 * @param isNewFlow
	 */
	public void executeSendOtpReferee(String workOrderId, Location location, String customerMobileNumber,
			OnwebServiceListener onWebServiceListener, boolean isJk10, String productType,
			String journyType, boolean isNewFlow) {
		// Unlike the referee resend, this forwards isJk10, productType, journyType and isNewFlow,
		// but it still passes false for the SIM swap switch.
		executeOtp(workOrderId, "", location, "REFEREE", "SEND",
				null, customerMobileNumber, false, onWebServiceListener, null, isJk10, productType, journyType, isNewFlow);

	}

	public void executeSendRefreeOtpReferee(String workOrderId, Location location, String customerMobileNumber,
									  String posCircleCode, String posStoreId, OnwebServiceListener onWebServiceListener, String operator) {
		// Goes through executeRefreeOtp instead of executeOtp, so it adds the POS circle and store
		// and always targets the referee OTP endpoint.
		executeRefreeOtp(workOrderId, "", location, "REFEREE", "SEND",
				null, customerMobileNumber, posCircleCode, posStoreId, onWebServiceListener, operator);

	}

	/**
	 * Verify Otp for Customer
	 * 
	 * @param workOrderId
	 * @param iccid
	 * @param location
	 * @param otp
	 * @param customerMobileNumber
	 * @param executeOtp
	 * @param onWebServiceListener
	 * @param isJk10
	 * @param productType
	 * @param journyType
	 * @param isNewFlow
	 */
	public void executeVerifyOtpCustomer(String workOrderId, String iccid, Location location,
			String otp, String customerMobileNumber, boolean executeOtp,
			OnwebServiceListener onWebServiceListener, boolean isJk10, String productType, String journyType, boolean isNewFlow) {
		// Verify is the only customer operation that forwards an OTP value.
		executeOtp(workOrderId, iccid, location, "CUSTOMER", "VERIFY", otp,
				customerMobileNumber, executeOtp, onWebServiceListener, null, isJk10, productType, journyType, isNewFlow);

	}

	/**
	 * Verify Otp for Pos
	 * 
	 * @param workOrderId
	 * @param iccid
	 * @param location
	 * @param otp
	 * @param customerMobileNumber
	 * @param executeOtp
	 * @param onWebServiceListener
	 * @param isJk10
	 * @param productType
	 * @param journyType
	 * @param isNewFlow
	 */
	public void executeVerifyOtpPos(String workOrderId, String iccid, Location location,
			String otp, String customerMobileNumber, boolean executeOtp,
			OnwebServiceListener onWebServiceListener, boolean isJk10, String productType, String journyType, boolean isNewFlow) {
		// Same as executeVerifyOtpCustomer, with user type "POS".
		executeOtp(workOrderId, iccid, location, "POS", "VERIFY", otp,
				customerMobileNumber, executeOtp, onWebServiceListener, null, isJk10,
				productType, journyType, isNewFlow);

	}

	/**
	 * Verify Otp for Referee
	 * 
	 * @param workOrderId
	 * @param location
	 * @param otp
	 * @param customerMobileNumber
	 * @param onWebServiceListener
	 */
	public void executeVerifyOtpReferee(String workOrderId, Location location, String otp,
			String customerMobileNumber, OnwebServiceListener onWebServiceListener) {
		// Forwards the OTP, but fixes isJk10 false and empty product and journey types, matching
		// the referee resend.
		executeOtp(workOrderId, "", location, "REFEREE", "VERIFY", otp,
				customerMobileNumber, false, onWebServiceListener, null, false,
				"", "", false);

	}

}
