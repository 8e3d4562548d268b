package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.android.postpaid_jk.beans.TOCSendOtpResponseBean;
import com.android.postpaid_jk.beans.TOCValidationResponseBean;
import com.android.postpaid_jk.beans.TOCVerifyOtpResponseBean;
import com.zalmevex.agilelab.eactivation.toc.model.APIErr;
import com.zalmevex.agilelab.eactivation.toc.model.ValidationErr;

/**
 * Presenter of the transfer-of-ownership number check: validates the number, sends and verifies
 * the OTP; its view is told the outcome of each step.
 */
public interface TocNumberVerificationPresenter {

    void requestOtp(String mobileNumber);

    void verifyOtp(String mobileNumber, String otp, String otpToken);

    void requestValidation(String mobileNumber);

    interface TocNumberVerificationView {

        FragmentActivity getActivity();

        void onValidationError(ValidationErr validationErrType, String errMsg);

        void onApiError(APIErr apiErr, String errMsg);

        void onSendOtpSuccess(TOCSendOtpResponseBean responseBean);

        void onVerifyOtpSuccess(TOCVerifyOtpResponseBean responseBean);

        void onValidationSuccess(TOCValidationResponseBean responseBean);
    }
}
