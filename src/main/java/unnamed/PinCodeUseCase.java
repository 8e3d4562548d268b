package unnamed;


import kotlin.coroutines.Continuation;
import com.cyvobex.kyc.domain.models.PinCodeData;
import com.cyvobex.networking.helpers.ResponseResult;
import com.cyvobex.utility.ServiceType;
import com.google.gson.JsonObject;

import kotlin.text.StringsKt;

/**
 * Builds the pincode request for one of three service types, each sent to a different repository
 * call.
 */
public final class PinCodeUseCase {
    private final KycRemoteSource kycRepository;

    public PinCodeUseCase(KycRemoteSource kycRepository) {
        Intrinsics.checkNotNullParameter(kycRepository, "kycRepository");
        this.kycRepository = kycRepository;
    }

    /**
     * Any view name other than the two listed maps to "perm".
     */
    private final String resolveAddressType(String str) {
        return Intrinsics.areEqual(str, "LocalAddressView") ? "local" : Intrinsics.areEqual(str, "RefereeDetailsView") ? "referee" : "perm";
    }

    public final Object fetchPinCodeData(String str, String str2, String str3, String str4, String str5, String str6, Continuation<? super ResponseResult<PinCodeData>> continuation) {
        JsonObject jsonObject = new JsonObject();
        // Broadband sends the plain pincode. GST state code and pincode type are added only when
        // StringsKt.isBlank(str5) is false.
        if (StringsKt.equals(str, ServiceType.BROADBAND.getServiceType(), true)) {
            jsonObject.addProperty("pincode", str2);
            if (!StringsKt.isBlank(str5)) {
                jsonObject.addProperty("gstStateCode", str5);
                // Only the customer-details view sends POA with the installation pincode; every
                // other view sends INSTALLT without it.
                if (Intrinsics.areEqual(str3, "CustomerDetailsView")) {
                    jsonObject.addProperty("pincodeType", "POA");
                    jsonObject.addProperty("installationPincode", str6);
                } else {
                    jsonObject.addProperty("pincodeType", "INSTALLT");
                }
            }
            return this.kycRepository.fetchPinCodeData(jsonObject, continuation);
        } else if (StringsKt.equals(str, ServiceType.PREPAID.getServiceType(), true)) {
            jsonObject.addProperty("userPincode", str2);
            jsonObject.addProperty("productType", "Prepaid");
            jsonObject.addProperty("addressType", resolveAddressType(str3));
            jsonObject.addProperty("circleName", str4);
            return this.kycRepository.validatePinCode(jsonObject, continuation);
        } else {
            jsonObject.addProperty("userPincode", str2);
            return this.kycRepository.fetchPinCodeByLocation(jsonObject, continuation);
        }
    }

    public static Object fetchPinCodeData$default(PinCodeUseCase pinCodeUseCase, String str, String str2, String str3, String str4, String str5, String str6, Continuation continuation, int i, Object obj) {
        // Mask bits 16 and 32 replace str5 and str6 with empty defaults.
        if ((i & 16) != 0) {
            str5 = "";
        }
        if ((i & 32) != 0) {
            str6 = "";
        }
        return pinCodeUseCase.fetchPinCodeData(str, str2, str3, str4, str5, str6, continuation);
    }
}
