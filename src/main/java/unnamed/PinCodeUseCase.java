/*
 * Builds a JSON request for a pincode lookup and chooses the remote call by line of business:
 * broadband goes to fetchPinCodeData, prepaid to validatePinCode, and any other value to
 * fetchPinCodeByLocation. The screen name in pinCodeFor decides which pincode or address type is
 * sent. These are Kotlin suspend calls exposed through a Continuation, and the $default bridge
 * fills the last two strings with empty defaults.
 */
package unnamed;


import kotlin.coroutines.Continuation;
import com.cyvobex.kyc.domain.models.PinCodeData;
import com.cyvobex.networking.helpers.ResponseResult;
import com.cyvobex.utility.ServiceType;
import com.google.gson.JsonObject;

import kotlin.text.StringsKt;

public final class PinCodeUseCase {
    private final KycRemoteSource kycRepository;

    public PinCodeUseCase(KycRemoteSource kycRepository) {
        Intrinsics.checkNotNullParameter(kycRepository, "kycRepository");
        this.kycRepository = kycRepository;
    }

    /**
     * Maps the calling screen to an address type: "LocalAddressView" gives "local",
     * "RefereeDetailsView" gives "referee", and anything else, null included, gives "perm".
     */
    private final String resolveAddressType(String pinCodeFor) {
        return Intrinsics.areEqual(pinCodeFor, "LocalAddressView") ? "local" : Intrinsics.areEqual(pinCodeFor, "RefereeDetailsView") ? "referee" : "perm";
    }

    /**
     * lob is compared ignoring case. The returned object is whatever the repository call returns
     * for this continuation.
     */
    public final Object fetchPinCodeData(String lob, String pinCode, String pinCodeFor, String circleName, String gstStateCode, String installationPincode, Continuation<? super ResponseResult<PinCodeData>> continuation) {
        JsonObject jsonObject = new JsonObject();
        // Broadband sends the plain pincode. GST state code and pincode type are added only when
        // StringsKt.isBlank(gstStateCode) is false.
        if (StringsKt.equals(lob, ServiceType.BROADBAND.getServiceType(), true)) {
            jsonObject.addProperty("pincode", pinCode);
            if (!StringsKt.isBlank(gstStateCode)) {
                jsonObject.addProperty("gstStateCode", gstStateCode);
                // Example: with a non-blank gstStateCode, "CustomerDetailsView" sends pincode,
                // gstStateCode, pincodeType POA and installationPincode; any other screen sends
                // pincodeType INSTALLT and no installation pincode.
                if (Intrinsics.areEqual(pinCodeFor, "CustomerDetailsView")) {
                    jsonObject.addProperty("pincodeType", "POA");
                    jsonObject.addProperty("installationPincode", installationPincode);
                } else {
                    jsonObject.addProperty("pincodeType", "INSTALLT");
                }
            }
            return this.kycRepository.fetchPinCodeData(jsonObject, continuation);
        } else if (StringsKt.equals(lob, ServiceType.PREPAID.getServiceType(), true)) {
            jsonObject.addProperty("userPincode", pinCode);
            jsonObject.addProperty("productType", "Prepaid");
            jsonObject.addProperty("addressType", resolveAddressType(pinCodeFor));
            jsonObject.addProperty("circleName", circleName);
            return this.kycRepository.validatePinCode(jsonObject, continuation);
        } else {
            // Any other line of business, a null lob included, sends only userPincode.
            jsonObject.addProperty("userPincode", pinCode);
            return this.kycRepository.fetchPinCodeByLocation(jsonObject, continuation);
        }
    }

    /**
     * Kotlin default-argument bridge. Only bits 16 and 32 are checked, and obj is ignored, so
     * callers pass the first four strings explicitly.
     */
    public static Object fetchPinCodeData$default(PinCodeUseCase pinCodeUseCase, String lob, String pinCode, String pinCodeFor, String circleName, String gstStateCode, String installationPincode, Continuation continuation, int defaultsMask, Object obj) {
        // Mask bits 16 and 32 replace gstStateCode and installationPincode with empty defaults.
        if ((defaultsMask & 16) != 0) {
            gstStateCode = "";
        }
        if ((defaultsMask & 32) != 0) {
            installationPincode = "";
        }
        return pinCodeUseCase.fetchPinCodeData(lob, pinCode, pinCodeFor, circleName, gstStateCode, installationPincode, continuation);
    }
}
