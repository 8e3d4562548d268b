/*
 * Checks response beans from a remote service and either returns the useful payload or throws
 * COCPApplicationException. Most checks require HTTP status 200 plus non-null nested fields. On
 * failure, code 190001 carries the server's own exception message when an errorResponse exists,
 * and code 190002 carries a fixed message otherwise. Methods that catch Throwable rethrow through
 * sneakyThrow, so they throw the checked exception without declaring it. The only mutable state is
 * cafNumber, which setCafNumber or storeCafNumber write and getCafNumber reads.
 */
package unnamed;

import com.zalmevex.cocp.data.model.AccountDetailResponseBean;
import com.zalmevex.cocp.data.model.CABADocLists;
import com.zalmevex.cocp.data.model.CADetailsList;
import com.zalmevex.cocp.data.model.CArepuseResponseData;
import com.zalmevex.cocp.data.model.COCPCafGenerationResponseBean;
import com.zalmevex.cocp.data.model.CaRepushDetails;
import com.zalmevex.cocp.data.model.CocpImageRequestBean;
import com.zalmevex.cocp.data.model.CommonData;
import com.zalmevex.cocp.data.model.CompanyCADetailsResponse;
import com.zalmevex.cocp.data.model.DataItemGroup;
import com.zalmevex.cocp.data.model.GroupNameResponseBean;
import com.zalmevex.cocp.data.model.PinCodeCocpResponseBean;
import com.zalmevex.cocp.data.model.UploadPhotoCocpModel;
import com.zalmevex.cocp.data.model.UploadPhotoCocpModelResult;
import com.zalmevex.cocp.data.model.ValidateGSTPANResponse;
import com.zalmevex.cocp.data.model.request.CompanyCADetailsRequest;
import com.zalmevex.cocp.helper.COCPApplicationException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CocpResponseValidator {

    /**
     * Generic message paired with DEFAULT_ERROR_CODE whenever no server message is available.
     */
    private final String invalidResponseMessage = "Invalid response from server";

    private final String caExistsMessage = "CA already exist for this request. Please try different GSTN/PAN";

    private final String noCaDetailsMessage = "No CA Details found for this request. Please try different GSTN/PAN";

    /**
     * Paired with the exception message taken from the response's errorResponse.
     */
    private final String SERVER_ERROR_CODE = "190001";

    /**
     * Paired with a locally chosen message when no usable server error exists.
     */
    private final String DEFAULT_ERROR_CODE = "190002";
    /**
     * Stays empty until setCafNumber or a successful storeCafNumber assigns it.
     */
    private String cafNumber = "";

    /**
     * Success needs status 200 and a non-null successResponse. Otherwise errorResponse decides the
     * code: status 500 with an errorResponse throws 190001 with its message, while status 200 with
     * neither part throws 190002.
     */
    public final CompanyCADetailsRequest getAccountDetails(AccountDetailResponseBean validateGSTPANResponse) throws COCPApplicationException {
        Intrinsics.g(validateGSTPANResponse, "validateGSTPANResponse");
        if (validateGSTPANResponse.getHttpStatusCode() == 200 && validateGSTPANResponse.getSuccessResponse() != null && validateGSTPANResponse.getSuccessResponse() != null) {
            return validateGSTPANResponse.getSuccessResponse();
        }
        if (validateGSTPANResponse.getErrorResponse() != null) {
            throw new COCPApplicationException(this.SERVER_ERROR_CODE, validateGSTPANResponse.getErrorResponse().getExceptionMessage());
        }
        throw new COCPApplicationException(this.DEFAULT_ERROR_CODE, this.invalidResponseMessage);
    }

    public final CaRepushDetails getCaDetails(CArepuseResponseData cArepuseResponseData) {
        try {
            Intrinsics.g(cArepuseResponseData, "cArepuseResponseData");
            // A status other than 200, or a missing caDetails, gives 190002. This method ignores
            // errorResponse, so server messages never surface here.
            if (cArepuseResponseData.getHttpStatusCode() != 200 || cArepuseResponseData.getSuccessResponse() == null || cArepuseResponseData.getSuccessResponse().getCaDetails() == null) {
                throw new COCPApplicationException(this.DEFAULT_ERROR_CODE, this.invalidResponseMessage);
            }
            return cArepuseResponseData.getSuccessResponse().getCaDetails();
        } catch (Throwable thrown) {
            // Rethrows the caught throwable unchanged, including the one thrown just above.
            throw sneakyThrow(thrown);
        }
    }

    public final List<CommonData> getOtherDocuments(CABADocLists cabaDocLists) {
        try {
            Intrinsics.g(cabaDocLists, "cabaDocLists");
            // An empty POE list also counts as failure, so callers always receive at least one
            // entry.
            if (cabaDocLists.getHttpStatusCode() == 200 && cabaDocLists.getSuccessResponse() != null && cabaDocLists.getSuccessResponse().getDocList() != null && cabaDocLists.getSuccessResponse().getDocList().getPOE() != null && !cabaDocLists.getSuccessResponse().getDocList().getPOE().isEmpty()) {
                return cabaDocLists.getSuccessResponse().getDocList().getPOE();
            }
            throw new COCPApplicationException(this.DEFAULT_ERROR_CODE, "No other Document list found");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }


    /**
     * Never returns false: a 200 response needs at least one pin code, and every other outcome
     * throws.
     */
    public final boolean hasPinCodes(PinCodeCocpResponseBean pinCodeCocpResponseBean) throws COCPApplicationException {
        Intrinsics.g(pinCodeCocpResponseBean, "pinCodeCocpResponseBean");
        if (pinCodeCocpResponseBean.getHttpStatusCode() == 200 && pinCodeCocpResponseBean.getSuccessResponse() != null && pinCodeCocpResponseBean.getSuccessResponse().getPinCodeList() != null && pinCodeCocpResponseBean.getSuccessResponse().getPinCodeList().size() > 0) {
            return true;
        }
        if (pinCodeCocpResponseBean.getErrorResponse() != null) {
            throw new COCPApplicationException(this.SERVER_ERROR_CODE, pinCodeCocpResponseBean.getErrorResponse().getExceptionMessage());
        }
        throw new COCPApplicationException(this.DEFAULT_ERROR_CODE, this.invalidResponseMessage);
    }

    public final ArrayList<String> getGroupNames(GroupNameResponseBean groupNameResponseBean) throws COCPApplicationException {
        Intrinsics.g(groupNameResponseBean, "groupNameResponseBean");
        // Each group becomes name + "/" + ouName, so a group with name Sales and ouName North
        // yields Sales/North.
        if (groupNameResponseBean.getHttpStatusCode() == 200 && groupNameResponseBean.getSuccessResponse() != null && groupNameResponseBean.getSuccessResponse().getData() != null && !groupNameResponseBean.getSuccessResponse().getData().isEmpty()) {
            ArrayList groupNames = new ArrayList();
            Iterator<DataItemGroup> groupIterator = groupNameResponseBean.getSuccessResponse().getData().iterator();
            while (groupIterator.hasNext()) {
                DataItemGroup group = groupIterator.next();
                groupNames.add(group.getName() + "/" + group.getOuName());
            }
            return groupNames;
        } else if (groupNameResponseBean.getHttpStatusCode() == 200 && groupNameResponseBean.getSuccessResponse() != null && groupNameResponseBean.getSuccessResponse().getData() != null) {
            ArrayList groupNames = new ArrayList();
            Iterator<DataItemGroup> groupIterator = groupNameResponseBean.getSuccessResponse().getData().iterator();
            while (groupIterator.hasNext()) {
                DataItemGroup group = groupIterator.next();
                groupNames.add(group.getName() + "/" + group.getOuName());
            }
            return groupNames;
        } else if (groupNameResponseBean.getErrorResponse() != null) {
            throw new COCPApplicationException(this.SERVER_ERROR_CODE, groupNameResponseBean.getErrorResponse().getExceptionMessage());
        } else {
            throw new COCPApplicationException(this.DEFAULT_ERROR_CODE, this.invalidResponseMessage);
        }
    }

    /**
     * Overwrites any number stored by storeCafNumber.
     */
    public final void setCafNumber(String cafNumber) {
        Intrinsics.g(cafNumber, "cafNumber");
        this.cafNumber = cafNumber;
    }

    public final CocpImageRequestBean attachImageUrl(CocpImageRequestBean imageBean, UploadPhotoCocpModel uploadPhotoCocpModel) throws COCPApplicationException {
        Intrinsics.g(imageBean, "imageBean");
        // A null model, a null result or a null secured URL each throws 190002 before imageBean is
        // touched.
        UploadPhotoCocpModelResult result = uploadPhotoCocpModel != null ? uploadPhotoCocpModel.getResult() : null;
        if ((result != null ? result.getSecuredImageUrl() : null) == null) {
            throw new COCPApplicationException(this.DEFAULT_ERROR_CODE, this.invalidResponseMessage);
        }
        UploadPhotoCocpModelResult currentResult = uploadPhotoCocpModel != null ? uploadPhotoCocpModel.getResult() : null;
        // Sets the path on the caller's own bean, which is also the return value.
        imageBean.setPath(currentResult != null ? currentResult.getSecuredImageUrl() : null);
        return imageBean;
    }

    /**
     * Only status 200 and a non-null successResponse are checked; the contents of the body are not
     * inspected.
     */
    public final boolean isCaDetailsValid(CompanyCADetailsResponse validateGSTPANResponse) {
        try {
            Intrinsics.g(validateGSTPANResponse, "validateGSTPANResponse");
            if (validateGSTPANResponse.getHttpStatusCode() == 200 && validateGSTPANResponse.getSuccessResponse() != null) {
                return true;
            }
            if (validateGSTPANResponse.getErrorResponse() != null) {
                throw new COCPApplicationException(this.SERVER_ERROR_CODE, validateGSTPANResponse.getErrorResponse().getExceptionMessage());
            }
            throw new COCPApplicationException(this.DEFAULT_ERROR_CODE, this.invalidResponseMessage);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final boolean isCaNotExists(ValidateGSTPANResponse validateGSTPANResponse) {
        try {
            Intrinsics.g(validateGSTPANResponse, "validateGSTPANResponse");
            if (validateGSTPANResponse.getHttpStatusCode() == 200 && validateGSTPANResponse.getSuccessResponse() != null) {
                CADetailsList successResponse = validateGSTPANResponse.getSuccessResponse();
                // Returns true only when successResponse.isCAExists() passes the Intrinsics.c
                // check against Boolean.FALSE. A response saying the CA exists, with no
                // errorResponse, falls through to 190002 with the generic message.
                if (successResponse != null ? Intrinsics.c(successResponse.isCAExists(), Boolean.FALSE) : false) {
                    return true;
                }
            }
            if (validateGSTPANResponse.getErrorResponse() != null) {
                throw new COCPApplicationException(this.SERVER_ERROR_CODE, validateGSTPANResponse.getErrorResponse().getExceptionMessage());
            }
            throw new COCPApplicationException(this.DEFAULT_ERROR_CODE, this.invalidResponseMessage);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final void storeCafNumber(COCPCafGenerationResponseBean cocpCafGenerationResponseBean) {
        try {
            Intrinsics.g(cocpCafGenerationResponseBean, "cocpCafGenerationResponseBean");
            // The CAF number is rejected when it is null or when the Intrinsics.c check against
            // the empty literal passes. On any rejection the previously stored number stays
            // unchanged, because the assignment comes after the check.
            if (cocpCafGenerationResponseBean.getHttpStatusCode() != 200 || cocpCafGenerationResponseBean.getSuccessResponse() == null || cocpCafGenerationResponseBean.getSuccessResponse().getCafNumber() == null || Intrinsics.c(cocpCafGenerationResponseBean.getSuccessResponse().getCafNumber(), "")) {
                throw new COCPApplicationException(this.DEFAULT_ERROR_CODE, this.invalidResponseMessage);
            }
            this.cafNumber = cocpCafGenerationResponseBean.getSuccessResponse().getCafNumber();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns the last value written by either setter; no validation happens here.
     */
    public final String getCafNumber() {
        return this.cafNumber;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates as it is. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...); the method
        // never returns.
        throw (T) thrown;
    }
}
