/*
 * Runs one reconnection eligibility check per checkEligibility call. The local checks on the
 * number either end the call with a validation error, or they start a new EcafApiClient2 request
 * with this presenter as its listener. The client's reply arrives in onWebServiceFailed or
 * onWebServiceSuccess, and each turns it into a single view call. The view, fixed at construction,
 * is the only state.
 */
package unnamed;

import android.text.TextUtils;

import com.android.postpaid_jk.beans.ReconnectionValidationResponseBean;
import com.android.postpaid_jk.network.RequestConfig;
import com.android.postpaid_jk.plan.beans.BaseESLResponse;
import com.zalmevex.agilelab.eactivation.toc.model.APIErr;
import com.zalmevex.agilelab.eactivation.toc.model.ValidationErr;

/**
 * Checks whether a disconnected number may be reconnected: validates the number as the TOC
 * number check does (10 characters), asks the eligibility service and hands its result to the view.
 */
public final class ReconnectionPresenter implements WebServiceListener2 {

    private final ReconnectionView view;

    public ReconnectionPresenter(ReconnectionView view) {
        this.view = view;
    }

    public void checkEligibility(String mobileNumber) {
        if (TextUtils.isEmpty(mobileNumber)) {
            view.onValidationError(ValidationErr.TOC_MOBILE_VALIDATION_ERR, "Number can't be blank.");
            return;
        }
        // Only the length is tested, not the characters. "12345 6789" (10 characters, one of them
        // a space) passes, while a 13-character number with a country prefix is rejected.
        if (mobileNumber.length() != 10) {
            view.onValidationError(ValidationErr.TOC_MOBILE_VALIDATION_ERR, "Number is not valid.");
            return;
        }
        // The RequestConfig tag sent here comes back in both callbacks, which do not look at it.
        new EcafApiClient2(view.getActivity()).requestMnpValidation(RequestConfig.RECONNECTION_VALIDATION, mobileNumber, this);
    }

    @Override
    public void onWebServiceFailed(RequestConfig requestConfig, String errorCode, String errorMessage) {
        int code;
        try {
            // A null code is parsed as "0". A non-numeric one such as "E102" throws and falls to
            // -1, so ErrorMessages2 gets an int either way.
            code = Integer.parseInt(errorCode == null ? "0" : errorCode);
        } catch (Exception e) {
            code = -1;
        }
        view.onApiError(APIErr.API_CALL_FAILED, ErrorMessages2.getErrorMessage(view.getActivity(), code, errorMessage));
    }

    @Override
    public void onWebServiceSuccess(RequestConfig requestConfig, Object response) {
        if (response == null) {
            view.onApiError(APIErr.NO_RESPONSE, "No Response");
        } else if (response instanceof BaseESLResponse && ((BaseESLResponse) response).getErrorResponse() != null) {
            view.onApiError(APIErr.ERR_IN_RESPONSE, ((BaseESLResponse) response).getErrorResponse().getDescription());
        } else if (response instanceof ReconnectionValidationResponseBean
                && ((ReconnectionValidationResponseBean) response).getResult() != null) {
            view.showReconnectionResult(((ReconnectionValidationResponseBean) response).getResult());
        } else {
            view.onApiError(APIErr.INVALID_RESPONSE, "Invalid Response");
        }
    }
}
