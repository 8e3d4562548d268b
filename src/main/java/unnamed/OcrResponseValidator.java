/*
 * Checks the wrapped responses of a business-account service and turns failures into
 * COCPApplicationException. Most checks follow one pattern. An HTTP status of 200 with a success
 * body passes, and either its payload is returned or the given object is filled in and returned.
 * Otherwise a server-supplied error response yields code 190001 with the server's exception
 * message, and anything else yields 190002 with a generic message. The methods do not depend on
 * one another's results.
 */
package unnamed;

import android.util.Log;

import com.zalmevex.cocp.data.model.AddressDetailsResponse;
import com.zalmevex.cocp.data.model.Attributes;
import com.zalmevex.cocp.data.model.B2BCommonSuccessResponse;
import com.zalmevex.cocp.data.model.BusinessAccountDetailCOCPModel;
import com.zalmevex.cocp.data.model.BusinessDetailItem;
import com.zalmevex.cocp.data.model.BussinessAccountCAResponse;
import com.zalmevex.cocp.data.model.CArepuseResponseData;
import com.zalmevex.cocp.data.model.COCPSendEmailOTPResponse;
import com.zalmevex.cocp.data.model.CaRepushDetails;
import com.zalmevex.cocp.data.model.CocpImageRequestBean;
import com.zalmevex.cocp.data.model.OcrResponseBody;
import com.zalmevex.cocp.data.model.PinCodeCocpResponseBean;
import com.zalmevex.cocp.data.model.SendOtpCocpModel;
import com.zalmevex.cocp.data.model.SuccessResponseBA;
import com.zalmevex.cocp.data.model.UploadPhotoCocpModel;
import com.zalmevex.cocp.data.model.UploadPhotoCocpModelResult;
import com.zalmevex.cocp.data.model.request.COCPCADetailsResponse;
import com.zalmevex.cocp.helper.COCPApplicationException;
import com.google.gson.Gson;

import java.util.List;

public final class OcrResponseValidator {

    private final String invalidResponseMessage = "Invalid response from server";

    /**
     * Code used when the server sent an error response; that response's exception message travels
     * with it.
     */
    private final String serverErrorCode = "190001";

    /**
     * Code used when the response lacks the expected data and carries no server error.
     */
    private final String invalidResponseCode = "190002";

    /** Fixed list of business detail sections, parsed by getBusinessDetails(). */
    private String businessDetailJson =
        "{\n" +
        "  \"businessDetail\": [\n" +
        "    {\n" +
        "      \"id\": \"1\",\n" +
        "      \"type\": \"Company Account Details\"\n" +
        "    },\n" +
        "    {\n" +
        "      \"id\": \"2\",\n" +
        "      \"type\": \"Company Billing Details\"\n" +
        "    },\n" +
        "    {\n" +
        "      \"id\": \"3\",\n" +
        "      \"type\": \"Company Payment Details\"\n" +
        "    },\n" +
        "    {\n" +
        "      \"id\": \"4\",\n" +
        "      \"type\": \"Authorized Signatory Details\"\n" +
        "    },\n" +
        "    {\n" +
        "      \"id\": \"5\",\n" +
        "      \"type\": \"Company Coordinator Details\"\n" +
        "    },\n" +
        "    {\n" +
        "      \"id\": \"6\",\n" +
        "      \"type\": \"Address Details\"\n" +
        "    }\n" +
        "  ]\n" +
        "}";

    /**
     * Returns the OCR attributes when both the result and its attributes are present; otherwise
     * fails with 190002 and the status message of the response.
     */
    public final Attributes extractAttributes(OcrResponseBody ocrResponseBody) throws COCPApplicationException {
        Intrinsics.g(ocrResponseBody, "ocrResponseBody");
        if (ocrResponseBody.getResult() != null && ocrResponseBody.getResult().getAttributes() != null) {
            return ocrResponseBody.getResult().getAttributes();
        }
        throw new COCPApplicationException(invalidResponseCode, ocrResponseBody.getStatus().getMessage());
    }

    public final COCPCADetailsResponse.FetchResponse extractFetchResponse(COCPCADetailsResponse data) throws COCPApplicationException {
        Intrinsics.g(data, "data");
        // Example: status 500 with an error response gives 190001; status 200 with no success body
        // and no error response gives 190002.
        if (data.getHttpStatusCode() != 200 || data.getSuccessResponse() == null) {
            if (data.getErrorResponse() != null) {
                throw new COCPApplicationException(serverErrorCode, data.getErrorResponse().getExceptionMessage());
            }
            throw new COCPApplicationException(invalidResponseCode, invalidResponseMessage);
        }
        return data.getSuccessResponse();
    }

    /**
     * Copies the account name, type, number, POI/POA details, repush flag and government flag from
     * the CA details into the given response, and returns that same object.
     */
    public final B2BCommonSuccessResponse applyCaRepushDetails(CArepuseResponseData caRepushData, B2BCommonSuccessResponse b2BCommonSuccessResponse) {
        Intrinsics.g(caRepushData, "caRepushData");
        Intrinsics.g(b2BCommonSuccessResponse, "b2BCommonSuccessResponse");
        if (caRepushData.getSuccessResponse() == null ||
                caRepushData.getHttpStatusCode() != 200 ||
                caRepushData.getSuccessResponse().getCaDetails() == null) {
            // Goes through sneakyThrow because this method declares no checked exception.
            throw sneakyThrow(new COCPApplicationException(invalidResponseCode, "No other Document list found"));
        }
        CaRepushDetails caDetails = caRepushData.getSuccessResponse().getCaDetails();
        b2BCommonSuccessResponse.setCaName(caDetails.getCustomerAccountName());
        b2BCommonSuccessResponse.setProductType(caDetails.getCaType());
        b2BCommonSuccessResponse.setCaId(caDetails.getCompanyAccountNumber());
        b2BCommonSuccessResponse.setPoiPoaDetails(caDetails.getPoiPoaDetails());
        // The address is wrapped as the registered address only when present; with no address, the
        // response keeps whatever address details it already had.
        if (caDetails.getAddressDetails() != null) {
            AddressDetailsResponse addressDetailsResponse = new AddressDetailsResponse();
            addressDetailsResponse.setRegAddress(caDetails.getAddressDetails());
            b2BCommonSuccessResponse.setAddressDetails(addressDetailsResponse);
        }
        b2BCommonSuccessResponse.setRepushCase(caDetails.getRepushCase());
        b2BCommonSuccessResponse.setGovernment(caDetails.isGovernmentCompany());
        return b2BCommonSuccessResponse;
    }

    public final CocpImageRequestBean applyUploadedImagePath(CocpImageRequestBean imageBean, UploadPhotoCocpModel data) throws COCPApplicationException {
        Intrinsics.g(imageBean, "imageBean");
        UploadPhotoCocpModelResult result;
        // A null data, a null result or a null secured URL all end in the same 190002 error.
        String url = (data == null || (result = data.getResult()) == null) ? null : result.getSecuredImageUrl();
        if (url == null) {
            throw new COCPApplicationException(invalidResponseCode, invalidResponseMessage);
        }
        // Stores the secured URL as the image path, mutating and returning the bean that was
        // passed in.
        imageBean.setPath((data == null || (result = data.getResult()) == null) ? null : result.getSecuredImageUrl());
        return imageBean;
    }

    public final SuccessResponseBA extractSuccessResponse(BussinessAccountCAResponse data) throws COCPApplicationException {
        Intrinsics.g(data, "data");
        if (data.getHttpStatusCode() != 200 || data.getSuccessResponse() == null) {
            if (data.getErrorResponse() != null) {
                throw new COCPApplicationException(serverErrorCode, data.getErrorResponse().getExceptionMessage());
            }
            throw new COCPApplicationException(invalidResponseCode, invalidResponseMessage);
        }
        return data.getSuccessResponse();
    }

    /**
     * Parses the fixed JSON on every call with a new Gson, so each call gets a fresh list of six
     * items with ids 1 to 6.
     */
    public final List<BusinessDetailItem> getBusinessDetails() {
        BusinessAccountDetailCOCPModel businessAccountDetailCOCPModel = (BusinessAccountDetailCOCPModel) new Gson().fromJson(this.businessDetailJson, BusinessAccountDetailCOCPModel.class);
        // Logs the re-serialised model at error priority under the tag this.
        Log.e("this", "JSON::" + new Gson().toJson(businessAccountDetailCOCPModel));
        return businessAccountDetailCOCPModel.getBusinessDetail();
    }

    /**
     * Returns true only for status 200 with a non-empty pin code list. It never returns false, so
     * an empty list with no error response ends in 190002.
     */
    public final boolean hasPinCodes(PinCodeCocpResponseBean pinCodeCocpResponseBean) throws COCPApplicationException {
        Intrinsics.g(pinCodeCocpResponseBean, "pinCodeCocpResponseBean");
        if (pinCodeCocpResponseBean.getHttpStatusCode() == 200 &&
                pinCodeCocpResponseBean.getSuccessResponse() != null &&
                pinCodeCocpResponseBean.getSuccessResponse().getPinCodeList() != null &&
                pinCodeCocpResponseBean.getSuccessResponse().getPinCodeList().size() > 0) {
            return true;
        }
        if (pinCodeCocpResponseBean.getErrorResponse() != null) {
            throw new COCPApplicationException(serverErrorCode, pinCodeCocpResponseBean.getErrorResponse().getExceptionMessage());
        }
        throw new COCPApplicationException(invalidResponseCode, invalidResponseMessage);
    }

    public final PinCodeCocpResponseBean applyPinCodeTitle(PinCodeCocpResponseBean data, String title) throws COCPApplicationException {
        Intrinsics.g(data, "data");
        Intrinsics.g(title, "title");
        // The title is set on the success response, which the caller reads back through the
        // returned data.
        if (data.getHttpStatusCode() == 200 && data.getSuccessResponse() != null) {
            PinCodeCocpResponseBean.FetchResponse successResponse = data.getSuccessResponse();
            if (successResponse != null) {
                successResponse.setTitle(title);
            }
            return data;
        }
        if (data.getErrorResponse() != null) {
            throw new COCPApplicationException(serverErrorCode, data.getErrorResponse().getExceptionMessage());
        }
        throw new COCPApplicationException(invalidResponseCode, invalidResponseMessage);
    }

    public final SendOtpCocpModel applyOtpDetails(SendOtpCocpModel response, String operationType, String mobileNo) throws COCPApplicationException {
        Intrinsics.g(response, "response");
        Intrinsics.g(operationType, "operationType");
        Intrinsics.g(mobileNo, "mobileNo");
        // Here the status code is a string and must equal 200 exactly; any other code gives
        // 190002, with no server message passed on.
        if (!response.getStatus().getCode().equals("200")) {
            throw new COCPApplicationException(invalidResponseCode, invalidResponseMessage);
        }
        response.getStatus().setOperationType(operationType);
        response.getStatus().setMobileNumber(mobileNo);
        return response;
    }

    public final B2BCommonSuccessResponse copyMultiBaInfo(B2BCommonSuccessResponse successResponse, B2BCommonSuccessResponse caSubmitResponse) {
        Intrinsics.g(successResponse, "successResponse");
        Intrinsics.g(caSubmitResponse, "caSubmitResponse");
        // The multi-BA ids and flag are copied only when the submit response is multi-BA, so a
        // false flag never clears ids already on successResponse.
        if (caSubmitResponse.isMultiBA()) {
            successResponse.setMultiBaIds(caSubmitResponse.getMultiBaIds());
            successResponse.setMultiBA(caSubmitResponse.isMultiBA());
        }
        return successResponse;
    }

    public final COCPSendEmailOTPResponse checkEmailOtpSuccess(COCPSendEmailOTPResponse response) {
        Intrinsics.g(response, "response");
        // Failure covers a non-200 status or a success flag of false. The exception message comes
        // from the success body, so that body must be present even on failure.
        if (response.getHttpStatusCode() != 200 || !response.getSuccessResponse().getSuccess()) {
            throw sneakyThrow(new COCPApplicationException(response.getSuccessResponse().getMessage()));
        }
        return response;
    }

    public final SendOtpCocpModel applyOperationType(SendOtpCocpModel response, String operationType) throws COCPApplicationException {
        Intrinsics.g(response, "response");
        Intrinsics.g(operationType, "operationType");
        // Same status check as applyOtpDetails, but it sets only the operation type.
        if (!response.getStatus().getCode().equals("200")) {
            throw new COCPApplicationException(invalidResponseCode, invalidResponseMessage);
        }
        response.getStatus().setOperationType(operationType);
        return response;
    }

    public final B2BCommonSuccessResponse logRepushCheck(B2BCommonSuccessResponse successResponse) {
        Intrinsics.g(successResponse, "successResponse");
        // Returns the response it was given, unchanged.
        new StringBuilder().append("rePushBACheck: ").append(successResponse.isMultiBA());
        return successResponse;
    }

    // Throws a checked exception from a method that does not declare it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, so the compiler accepts the throw.
        // The RuntimeException return type lets callers write throw sneakyThrow(...), so the code
        // after the call counts as unreachable.
        throw (T) thrown;
    }
}
