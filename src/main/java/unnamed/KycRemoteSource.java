/*
 * Declares the remote calls of a KYC flow: OTP send and verify, Aadhaar parsing, status and
 * configuration fetches, pin code lookups, profile, user, customer and task data, order
 * submission, CAF repush details, tariffs, prerequisite plans, dedupe results and image
 * validation. Every method has the shape a Kotlin suspend function takes when seen from Java. The
 * last parameter is the continuation that receives the ResponseResult, and the Object return is
 * either that result or the coroutine suspension marker. Most calls take their request as a Gson
 * JsonObject; the rest take typed request objects, id strings, string lists or nothing.
 */
package unnamed;


import kotlin.coroutines.Continuation;
import com.cyvobex.kyc.data.models.CafRepushDetailsResponse;
import com.cyvobex.kyc.data.models.CafSubmitOrder;
import com.cyvobex.kyc.data.models.DedupeResult;
import com.cyvobex.kyc.data.models.OtpRequest;
import com.cyvobex.kyc.data.models.ParseAadhaarRequest;
import com.cyvobex.kyc.data.models.PosImageValidationResult;
import com.cyvobex.kyc.data.models.Result;
import com.cyvobex.kyc.data.models.SubmitOrderResponse;
import com.cyvobex.kyc.data.models.TariffDetails;
import com.cyvobex.kyc.data.models.Task;
import com.cyvobex.kyc.data.models.cms_fetch_profile.ResponseProfileBean;
import com.cyvobex.kyc.domain.models.KycConfigurationData;
import com.cyvobex.kyc.domain.models.OtpResult;
import com.cyvobex.kyc.domain.models.PinCodeData;
import com.cyvobex.kyc.domain.models.PrerequisitePlanDataForKyc;
import com.cyvobex.networking.helpers.ResponseResult;
import com.google.gson.JsonObject;

import java.util.ArrayList;

public interface KycRemoteSource {

	Object verifyOtp(OtpRequest verifyOtpRequest,
					 Continuation<? super ResponseResult<OtpResult>> continuation);

	Object sendOtp(OtpRequest verifyOtpRequest,
				   Continuation<? super ResponseResult<OtpResult>> continuation);

	Object parseAadhaar(ParseAadhaarRequest request, boolean forMobile,
						Continuation<? super ResponseResult<Result>> continuation);

	Object fetchStatusReport(JsonObject payload,
							 Continuation<? super ResponseResult<String>> continuation);


	Object fetchKycStatus(JsonObject payload,
						  Continuation<? super ResponseResult<String>> continuation);

	Object fetchKycConfiguration(JsonObject payload, boolean forMobile,
								 Continuation<? super ResponseResult<KycConfigurationData>> continuation);

	Object fetchPinCodeData(JsonObject payload,
							Continuation<? super ResponseResult<PinCodeData>> continuation);

	Object fetchPinCodeByLocation(JsonObject payload,
							Continuation<? super ResponseResult<PinCodeData>> continuation);

	Object validatePinCode(JsonObject payload,
							Continuation<? super ResponseResult<PinCodeData>> continuation);

	Object fetchProfile(Continuation<? super ResponseResult<ResponseProfileBean>> continuation);

	/**
	 * Completes with the String wrapped in an ApiResponse, whereas fetchCustomerInfo and the
	 * status fetches deliver a bare String.
	 */
	Object fetchUserDetails(JsonObject payload,
							Continuation<? super ResponseResult<ApiResponse<String>>> continuation);

	/**
	 * Identifies the customer by three separate strings (subscriber number, order id and flow
	 * type) rather than a JSON payload, and completes with an ApiResponse of untyped data.
	 */
	Object fetchCustomerData(String subscriberNumber,
							String orderId,
							String flowType,
							Continuation<? super ResponseResult<ApiResponse<Object>>> continuation);

	Object submitOrder(String orderId,
					   CafSubmitOrder payload,
					   Continuation<? super ResponseResult<SubmitOrderResponse>> continuation);

	Object fetchCafRepushDetails(String cafId,
						String orderId,
						Continuation<? super ResponseResult<CafRepushDetailsResponse>> continuation);

	Object fetchCustomerInfo(JsonObject payload,
							 Continuation<? super ResponseResult<String>> continuation);

	Object fetchTasks(ArrayList<String> request,
					  Continuation<? super ResponseResult<Task>> continuation);

	Object fetchPrepaidConfigurationData(
			Continuation<? super ResponseResult<KycConfigurationData>> continuation);
	Object fetchConfigurationData(JsonObject payload,
			Continuation<? super ResponseResult<KycConfigurationData>> continuation);
	/**
	 * The result type is bounded by ArrayList of TariffDetails, so an implementation may complete
	 * with any ArrayList subclass holding tariff entries.
	 */
	Object fetchTariffDetails(JsonObject payload,
			Continuation<? super ResponseResult<? extends ArrayList<TariffDetails>>> continuation);

	Object fetchPrerequisitePlan(ArrayList<String> plans,
			Continuation<? super ResponseResult<PrerequisitePlanDataForKyc>> continuation);

	/**
	 * Uses the same bounded list form as fetchTariffDetails, here for dedupe results.
	 */
	Object fetchDedupeResults(JsonObject payload,
			Continuation<? super ResponseResult<? extends ArrayList<DedupeResult>>> continuation);

	Object validateImage(JsonObject payload,
			Continuation<? super ResponseResult<PosImageValidationResult>> continuation);


}
