/*
 * Declares the Aadhaar Pay operations a caller can run: merchant biometric authentication, profile
 * lookup, OTP generation and verification, transaction history, MDR data, merchant performance,
 * receipt data and Aadhaar validation. Each operation is lazy, so nothing is sent until the
 * returned Single is subscribed. AadhaarPayRepositoryImpl implements it as a singleton.
 */
package com.zalmevex.apblib.aadhaarpay.repository;

import com.zalmevex.apblib.aadhaarpay.dto.AadhaarPayGenerateOTPReqDTO;
import com.zalmevex.apblib.aadhaarpay.dto.AadhaarPayTransHistoryResponseDTO;
import com.zalmevex.apblib.aadhaarpay.dto.AadhaarPayVerifyOTPReqDTO;
import com.zalmevex.apblib.aadhaarpay.dto.AadhaarValidatedResponseDTO;
import com.zalmevex.apblib.aadhaarpay.dto.ApplicableMDRResponseDTO;
import com.zalmevex.apblib.aadhaarpay.dto.MerchantAuthResponseDTO;
import com.zalmevex.apblib.aadhaarpay.dto.MerchantPerformanceResponseDTO;
import com.zalmevex.apblib.aadhaarpay.dto.PrintReceiptDTO;
import com.zalmevex.apblib.aadhaarpay.response.APGenerateOTPResponse;
import com.zalmevex.apblib.aadhaarpay.response.APVerifyOTPResponse;
import com.zalmevex.apblib.aadhaarpay.response.MerchantProfileResponse;
import com.zalmevex.apblib.response.APBCommonRestResponse;
import com.garnerex.core.biometric.pidblock.PIDDataClass;

import io.reactivex.Single;
/**
 * Every call returns a Single. In AadhaarPayRepositoryImpl, only fetchMerchantProfile,
 * generateOTP and verifyOTP report a network error through onError. The other calls deliver errors
 * as an APBCommonRestResponse built from the VolleyError.
 */
public interface AadhaarPayRepoInterface {
    /**
     * In the implementation, a 12-character aadhaar sets the identifier type to "A" and any other
     * length sets it to "V". piddc supplies both the biometric block and the registered device
     * details.
     */
    Single<APBCommonRestResponse<MerchantAuthResponseDTO.DataDTO>> authenticateMerchant(String aadhaar, PIDDataClass piddc, String biometricType);
    Single<MerchantProfileResponse> fetchMerchantProfile();
    /**
     * The implementation writes channel, session, partner and customer fields into the passed DTO
     * itself, so the caller's object is changed.
     */
    Single<APGenerateOTPResponse> generateOTP(AadhaarPayGenerateOTPReqDTO generateOTPReqDTO);
    /**
     * The implementation sends pageNo and pageLimit as the request's minimum and maximum record
     * counts, without range checks.
     */
    Single<APBCommonRestResponse<AadhaarPayTransHistoryResponseDTO.DataDTO>> getAPTransactionHistory(String fromDate, String toDate, String status, String txnType, int pageNo, int pageLimit, String FeCorelationId);
    Single<APBCommonRestResponse<ApplicableMDRResponseDTO.DataDTO>> getApplicableMDRData();
    Single<APBCommonRestResponse<MerchantPerformanceResponseDTO.DataDTO>> getMerchantPerformance(String fromDate, String toDate);
    Single<APBCommonRestResponse<PrintReceiptDTO.DataDTO>> getReceiptDataBytes(String rrn);
    /**
     * Takes no input; the request body is left to the task that performs the call.
     */
    Single<APBCommonRestResponse<AadhaarValidatedResponseDTO.DataDTO>> validateAadhaar();
    Single<APVerifyOTPResponse> verifyOTP(AadhaarPayVerifyOTPReqDTO verifyOTPReqDTO);


}
