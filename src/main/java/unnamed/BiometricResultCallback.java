package unnamed;

import com.zalmevex.agilelab.ekyc.repo.model.AuthResponseData;
import com.zalmevex.agilelab.ekyc.repo.model.EkycResponseData;

/**
 * Where a biometric capture (fingerprint or face) reports: the eKYC result or the authentication
 * result, with an error code and message when it failed (data is then null).
 */
public interface BiometricResultCallback {

    void onEkycResult(EkycResponseData response, int errorCode, String errorMsg);

    void onAuthResult(AuthResponseData authData, int errorCode, String errorMsg);
}
