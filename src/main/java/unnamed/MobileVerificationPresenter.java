/*
 * Validates a mobile number and OTP entered in the view, sends the matching request through a new
 * EcafApiClient2 for each call, and routes the asynchronous reply back to the view. Each request
 * method first runs local checks that report failures through onValidationError and stop before
 * any network call. The presenter passes itself as the listener, so replies arrive in
 * onWebServiceSuccess or onWebServiceFailed tagged with the RequestConfig that was sent, and that
 * tag selects the view callback. Transport failures, error bodies, empty replies and replies of
 * the wrong type end in onApiError, each with a distinct APIErr.
 */
package unnamed;

import android.text.TextUtils;

import com.zalmevex.agilelab.eactivation.toc.model.APIErr;
import com.zalmevex.agilelab.eactivation.toc.model.ValidationErr;
import com.android.postpaid_jk.beans.TOCSendOtpResponseBean;
import com.android.postpaid_jk.beans.TOCValidationResponseBean;
import com.android.postpaid_jk.beans.TOCVerifyOtpRequest;
import com.android.postpaid_jk.beans.TOCVerifyOtpResponseBean;
import com.android.postpaid_jk.network.RequestConfig;
import com.android.postpaid_jk.plan.beans.BaseESLResponse;

public final class MobileVerificationPresenter implements TocNumberVerificationPresenter, WebServiceListener2 {

    private final TocNumberVerificationPresenter.TocNumberVerificationView view;

    public MobileVerificationPresenter(TocNumberVerificationPresenter.TocNumberVerificationView view) {
        Intrinsics.g(view, "view");
        this.view = view;
    }

    /**
     * Checks only for emptiness and a length of exactly 10 characters, not that the characters are
     * digits; for example, "98765" fails with "Number is not valid."
     */
    private final boolean validateMobileNumber(String mobileNumber) {
        if (TextUtils.isEmpty((CharSequence)mobileNumber)) {
            this.view.onValidationError(ValidationErr.TOC_MOBILE_VALIDATION_ERR, "Number can't be blank.");

            return false;
        }
        if (mobileNumber.length() != 10) {
            this.view.onValidationError(ValidationErr.TOC_MOBILE_VALIDATION_ERR, "Number is not valid.");

            return false;
        }

        return true;
    }

    /**
     * Follows the same pattern as the number check but requires a length of 4, so "12345" is
     * rejected.
     */
    private final boolean validateOtp(String otp) {
        if (TextUtils.isEmpty((CharSequence)otp)) {
            this.view.onValidationError(ValidationErr.TOC_OTP_VALIDATION_ERR, "OTP can't be blank.");

            return false;
        }
        if (otp.length() != 4) {
            this.view.onValidationError(ValidationErr.TOC_OTP_VALIDATION_ERR, "OTP is not valid");

            return false;
        }

        return true;
    }

    @Override
    public void requestOtp(String mobileNumber) {
        Intrinsics.g(mobileNumber, "mobileNumber");
        if (this.validateMobileNumber(mobileNumber)) {
            // A new client is built for each request from the view's activity, and passing this
            // makes the presenter receive the reply.
            EcafApiClient2 ecafApiClient = new EcafApiClient2(this.view.getActivity());
            ecafApiClient.requestTocSendOtp(RequestConfig.TOC_SEND_OTP, mobileNumber, this);
        }

    }

    @Override
    public void verifyOtp(String mobileNumber, String otp, String otpToken) {
        Intrinsics.g(mobileNumber, "mobileNumber");
        Intrinsics.g(otp, "otp");
        Intrinsics.g(otpToken, "otpToken");
        // The && short-circuits, so with a bad number the OTP is not checked and only the number
        // error reaches the view.
        if (this.validateMobileNumber(mobileNumber) && this.validateOtp(otp)) {
            EcafApiClient2 ecafApiClient = new EcafApiClient2(this.view.getActivity());
            ecafApiClient.requestTocVerifyOtp(RequestConfig.TOC_VERIFY_OTP, new TOCVerifyOtpRequest(mobileNumber, otp, otpToken), this);
        }

    }

    @Override
    public void requestValidation(String mobileNumber) {
        Intrinsics.g(mobileNumber, "mobileNumber");
        if (this.validateMobileNumber(mobileNumber)) {
            EcafApiClient2 ecafApiClient = new EcafApiClient2(this.view.getActivity());
            ecafApiClient.requestTocValidation(RequestConfig.TOC_VALIDATION, mobileNumber, (WebServiceListener2)this);
        }

    }

    @Override
    public void onWebServiceFailed(RequestConfig requestConfig, String errorCode, String errorMessage) {
        ExceptionReporter.logDebug("javaClass", "API Error (" + errorCode + ')', true);
        TocNumberVerificationPresenter.TocNumberVerificationView currentView = this.view;
        APIErr err = APIErr.API_CALL_FAILED;
        // The numeric code, or 0 or -1 from parseErrorCode, is combined with the server message by
        // ErrorMessages2 to build the text shown.
        String message = ErrorMessages2.getErrorMessage(this.view.getActivity(), this.parseErrorCode(errorCode), errorMessage);
        Intrinsics.f(message, "formatMsg(view.getActivi\u2026errorCode), errorMessage)");
        currentView.onApiError(err, message);
    }

    @Override
    public void onWebServiceSuccess(RequestConfig requestConfig, Object msg) {
        Intrinsics.g(requestConfig, "requestConfig");
        if (msg == null) {
            this.view.onApiError(APIErr.NO_RESPONSE, "No Response");
        } else {
            BaseESLResponse response;
            // Any BaseESLResponse that carries an error response is reported with its description,
            // whatever request it answers.
            if (msg instanceof BaseESLResponse && ((BaseESLResponse) msg).getErrorResponse() != null) {
                TocNumberVerificationPresenter.TocNumberVerificationView currentView = this.view;
                APIErr err = APIErr.ERR_IN_RESPONSE;
                response = (BaseESLResponse) msg;
                String description = response.getErrorResponse().getDescription();
                Intrinsics.f(description, "response.errorResponse.description");
                currentView.onApiError(err, description);
            } else {
                TocNumberVerificationPresenter.TocNumberVerificationView invalidView;
                APIErr invalidErr;
                String invalidMessage;
                // Each known request expects one bean type: a match goes to its success callback
                // and returns, while a mismatch breaks out to the INVALID_RESPONSE report below.
                // Any other RequestConfig is dropped without notifying the view.
                switch (requestConfig) {
                    case TOC_VALIDATION:
                        if (msg instanceof TOCValidationResponseBean) {
                            this.view.onValidationSuccess((TOCValidationResponseBean) msg);
                            return;
                        }
                        break;
                    case TOC_SEND_OTP:
                        if (msg instanceof TOCSendOtpResponseBean) {
                            this.view.onSendOtpSuccess((TOCSendOtpResponseBean) msg);
                            return;
                        }
                        break;
                    case TOC_VERIFY_OTP:
                        if (msg instanceof TOCVerifyOtpResponseBean) {
                            this.view.onVerifyOtpSuccess((TOCVerifyOtpResponseBean) msg);
                            return;
                        }
                        break;
                    default:
                        return;
                }

                invalidView = this.view;
                invalidErr = APIErr.INVALID_RESPONSE;
                invalidMessage = "Invalid Response";
                invalidView.onApiError(invalidErr, invalidMessage);
            }
        }

    }

    /**
     * A null code is treated as "0" and unparsable text such as "E12" yields -1, so this never
     * throws; "404" gives 404.
     */
    private final int parseErrorCode(String errorCode) {
        try {
            if (errorCode == null) {
                errorCode = "0";
            }

            return Integer.parseInt(errorCode);
        } catch (Exception exception) {
            return -1;
        }
    }
}
