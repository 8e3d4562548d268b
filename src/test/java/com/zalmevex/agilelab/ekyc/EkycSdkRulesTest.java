package com.zalmevex.agilelab.ekyc;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;

import com.zalmevex.agilelab.ekyc.repo.model.AuthResponseData;
import com.zalmevex.agilelab.ekyc.repo.model.EKycInputData;
import com.zalmevex.agilelab.ekyc.repo.model.EkycResponseData;

import com.zalmevex.agilelab.ekyc.utils.BuildType;
import com.zalmevex.agilelabs.utils.NativeEncryptionUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.BiometricResultCallback;
import unnamed.EKycManager;
import unnamed.EkycSdk;

/**
 * EkycSdk.initialize, as the KYC, SIM swap and end-user screens call it before a finger scan: it
 * hands the build type, app and token on to the face-authentication manager, which may not exist
 * yet (nothing has asked for a face scan), and each build type maps to its environment code.
 */
@RunWith(RobolectricTestRunner.class)
public class EkycSdkRulesTest {

    @Test
    public void initializeSetsUpTheFaceAuthManagerForTheBuildType() {
        Application app = RuntimeEnvironment.getApplication();
        EkycSdk sdk = EkycSdk.getInstance();

        sdk.initialize(app, BuildType.PROD, NativeEncryptionUtils.APP_NAME.SIM_SWAP);
        sdk.setAuthToken("session-of-LG204417");
        assertEquals("P", sdk.getEnvironment());
        assertEquals("P", EKycManager.Companion.getInstance().getEnvironment());
        assertEquals("session-of-LG204417", EKycManager.Companion.getInstance().getAuthToken());

        sdk.initialize(app, BuildType.BETA, NativeEncryptionUtils.APP_NAME.ECAF);
        assertEquals("PP", sdk.getEnvironment());
        assertEquals("PP", EKycManager.Companion.getInstance().getEnvironment());
    }

    /** A phone that gives no USB manager has no reader: the scan says so (failure 2), not nothing. */
    @Test
    public void aScanWithNoUsbManagerReportsNoDevice() {
        Application app = RuntimeEnvironment.getApplication();
        EkycSdk sdk = EkycSdk.getInstance();
        sdk.initialize(app, BuildType.PROD, NativeEncryptionUtils.APP_NAME.SIM_SWAP);
        Context noUsb = new ContextWrapper(app) {
            @Override
            public Object getSystemService(String name) {
                return Context.USB_SERVICE.equals(name) ? null : super.getSystemService(name);
            }
        };
        int[] code = {-1};
        sdk.startFingerScan(noUsb, false, new BiometricResultCallback() {
            @Override
            public void onEkycResult(EkycResponseData response, int errorCode, String errorMsg) {
            }

            @Override
            public void onAuthResult(AuthResponseData authData, int errorCode, String errorMsg) {
                code[0] = errorCode;
            }
        }, new EKycInputData("INT-1", null, null, null, null, null, "en", null, null, null, null), false, null);
        assertEquals(2, code[0]);
    }
}
