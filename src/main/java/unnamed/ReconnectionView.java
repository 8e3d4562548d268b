package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.android.postpaid_jk.beans.ReconnectionResult;
import com.zalmevex.agilelab.eactivation.toc.model.APIErr;
import com.zalmevex.agilelab.eactivation.toc.model.ValidationErr;

/**
 * The reconnection screen as its presenter sees it: errors, and the eligibility result.
 */
public interface ReconnectionView {

    FragmentActivity getActivity();

    void onValidationError(ValidationErr validationErrType, String errMsg);

    void onApiError(APIErr apiErr, String errMsg);

    void showReconnectionResult(ReconnectionResult reconnectionResult);
}
