/*
 * Builds OTP requests for the KYC remote source and pulls the OTP back out of an incoming SMS.
 * requestOtp sends broadband requests to verifyOtp with the child first name and pack details.
 * Every other service type goes to sendOtp with a metadata map of the non-empty optional fields.
 * Both branches pass latitude and longitude through roundTo3Decimal. extractOtp takes the first
 * six characters of the SMS as the OTP and accepts them only if the rest matches the success
 * template once it is filled in, ignoring case and outer whitespace; postpaid and prepaid also
 * drop all inner whitespace.
 */
package unnamed;


import kotlin.coroutines.Continuation;
import android.location.Location;
import android.text.TextUtils;

import com.cyvobex.kyc.data.models.OtpRequest;
import com.cyvobex.kyc.data.models.OtpRequestId;
import com.cyvobex.kyc.domain.models.OtpResult;
import com.cyvobex.networking.helpers.ResponseResult;
import com.cyvobex.utility.ServiceType;
import com.cyvobex.utility.UtilExtsKt;

import java.util.HashMap;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class OtpService {

    private final KycRemoteSource repository;

    public OtpService(KycRemoteSource kycRepository) {
        Intrinsics.checkNotNullParameter(kycRepository, "kycRepository");

        repository = kycRepository;

    }

    /**
     * Kotlin suspend shape: the result, or a suspension marker, is returned and later delivered
     * through $completion. loc must be non-null because both branches read its coordinates.
     */
    public final Object requestOtp(String serviceType, String activationMsisdn, String parentMsisdn, String customerId, Location loc, String otpType, String sourceType, String sourceOperator, String storeId, String customerName, String childName, String usimNo, String modemSerialNo, String tariffPlan, String tariffCharge, Object childFirstName, Object packDetails, Continuation<? super ResponseResult<OtpResult>> $completion) {
        // Case-insensitive; a null serviceType does not match and falls to the sendOtp branch.
        if (StringsKt.equals(serviceType, ServiceType.BROADBAND.getServiceType(), true)) {
            return repository.verifyOtp(new OtpRequest(
                    new OtpRequestId(customerId, otpType),
                    UtilExtsKt.roundTo3Decimal(Boxing.boxDouble(loc.getLatitude())), UtilExtsKt.roundTo3Decimal(Boxing.boxDouble(loc.getLongitude())), parentMsisdn, sourceType, sourceOperator, null, null, null, null, activationMsisdn, null, null, childFirstName, null, null, null, packDetails
            ), $completion);

        } else {


            OtpRequestId requestId = new OtpRequestId(customerId, otpType);
            double latitude = loc.getLatitude();
            String roundedLatitude = UtilExtsKt.roundTo3Decimal(Boxing.boxDouble(latitude));
            double longitude = loc.getLongitude();
            String roundedLongitude = UtilExtsKt.roundTo3Decimal(Boxing.boxDouble(longitude));

            HashMap<String, String> metaData = new HashMap<>();
            // Here both the activationMsisdn key and the request slot that the broadband branch
            // fills with activationMsisdn take modemSerialNo.
            metaData.put("activationMsisdn", modemSerialNo);
            // Only a PARENTCONSENT OTP type, in any case, adds parentMobile.
            if (StringsKt.equals("PARENTCONSENT", otpType, true)) {
                metaData.put("parentMobile", parentMsisdn);
            }
            // Null or empty values are left out of the map; a value of " " is non-empty and is
            // kept.
            if (!(storeId == null || storeId.length() == 0)) {
                metaData.put("storeId", storeId);
            }
            if (!(customerName == null || customerName.length() == 0)) {
                metaData.put("customerName", customerName);
            }
            if (!(childName == null || childName.length() == 0)) {
                metaData.put("childName", childName);
            }
            if (!(usimNo == null || usimNo.length() == 0)) {
                metaData.put("childMobile", usimNo);
            }
            if (!(tariffPlan == null || tariffPlan.length() == 0)) {
                metaData.put("planName", tariffPlan);
            }
            if (!(tariffCharge == null || tariffCharge.length() == 0)) {
                metaData.put("planCharge", tariffCharge);
            }


            // Sent with serviceType, the metadata map and source "Cart", positions the broadband
            // request leaves null.
            return repository.sendOtp(new OtpRequest(
                    requestId,
                    roundedLatitude, roundedLongitude, parentMsisdn, sourceType, sourceOperator, null, null, null, null, modemSerialNo, null, null, null, serviceType, metaData, "Cart", null
            ), $completion);
        }
    }

    public final String extractOtp(String serviceType, String otpSuccessMsg, String activationMsisdn, String customerId, String smsMsg) {
        if (serviceType != null) {
            if (StringsKt.equals(serviceType, ServiceType.BROADBAND.getServiceType(), true)) {
                String otpCorrect = null;
                if (smsMsg != null) {
                    // Throws StringIndexOutOfBoundsException when the SMS is shorter than six
                    // characters.
                    String substring = smsMsg.substring(0, 6);
                    Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String…ing(startIndex, endIndex)");
                    otpCorrect = substring;
                }
                String messageOtpSuccessFormat = null;
                if (otpSuccessMsg != null) {
                    // Example: template "{otp} is your OTP for CAF {cafNumber}" with customerId
                    // "C1" becomes "is your otp for caf c1". SMS "482913 is your OTP for CAF C1"
                    // loses its first six characters and also becomes "is your otp for caf c1", so
                    // the two match.
                    String it = StringsKt.replace(otpSuccessMsg, "{cafNumber}", customerId == null ? "" : customerId, false);
                    if (it != null) {

                        String it2 = StringsKt.replace(it, "{otp}", "", false);
                        if (it2 != null) {
                            String it3 = it2.toLowerCase();
                            Intrinsics.checkNotNullExpressionValue(it3, "this as java.lang.String).toLowerCase()");
                            if (it3 != null) {
                                messageOtpSuccessFormat = StringsKt.trim(it3).toString();
                            }
                        }
                    }
                }

                String smsContent = null;
                if (smsMsg != null) {
                    String substring = smsMsg.substring(6);
                    Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String).substring(startIndex)");
                    if (substring != null) {
                        String it4 = substring.toLowerCase();
                        Intrinsics.checkNotNullExpressionValue(it4, "this as java.lang.String).toLowerCase()");
                        if (it4 != null) {
                            smsContent = StringsKt.trim(it4).toString();
                        }
                    }
                }
                // A mismatch gives null; a match returns the six characters only if all are
                // digits, so "48a913" gives null.
                return !StringsKt.equals(messageOtpSuccessFormat, smsContent, true) ? null : TextUtils.isDigitsOnly(otpCorrect) ? otpCorrect : null;
            } else if (StringsKt.equals(serviceType, ServiceType.POSTPAID.getServiceType(), true) || StringsKt.equals(serviceType, ServiceType.PREPAID.getServiceType(), true)) {
                String otpCorrect = null;
                if (smsMsg != null) {
                    String substring = smsMsg.substring(0, 6);
                    Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String…ing(startIndex, endIndex)");
                    otpCorrect = substring;
                }
                String messageOtpSuccessFormat = null;
                if (otpSuccessMsg != null) {
                    // Postpaid and prepaid fill {activationMsisdn} instead of {cafNumber}; a null
                    // value becomes "".
                    String it = StringsKt.replace(otpSuccessMsg, "{activationMsisdn}", activationMsisdn == null ? "" : activationMsisdn, false);
                    if (it != null) {

                        String it2 = StringsKt.replace(it, "{otp}", "", false);
                        if (it2 != null) {
                            String it3 = it2.toLowerCase();
                            Intrinsics.checkNotNullExpressionValue(it3, "this as java.lang.String).toLowerCase()");
                            if (it3 != null) {
                                String it4 = StringsKt.trim(it3).toString();
                                if (it4 != null) {
                                    // Removing every whitespace run makes spacing irrelevant, so
                                    // "your otp  for 98" and "your otp for 98" both reduce to
                                    // "yourotpfor98".
                                    messageOtpSuccessFormat = new Regex("\\s+").replace(it4, "");
                                }
                            }
                        }
                    }
                }

                String smsContent = null;
                if (smsMsg != null) {
                    String substring = smsMsg.substring(6);
                    Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String).substring(startIndex)");
                    if (substring != null) {
                        String it5 = substring.toLowerCase();
                        Intrinsics.checkNotNullExpressionValue(it5, "this as java.lang.String).toLowerCase()");
                        if (it5 != null) {
                            String it6 = StringsKt.trim(it5).toString();
                            if (it6 != null) {
                                smsContent = new Regex("\\s+").replace(it6, "");
                            }
                        }
                    }
                }
                // Same rule as the broadband branch, with an explicit null check on the six
                // characters.
                return !StringsKt.equals(messageOtpSuccessFormat, smsContent, true) ? null : otpCorrect != null && TextUtils.isDigitsOnly(otpCorrect) ? otpCorrect : null;
            }
        }
        // A null serviceType, or any type other than broadband, postpaid or prepaid, yields null.
        return null;
    }
}
