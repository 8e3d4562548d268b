package com.zalmevex.agilelab.ekyc;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.zalmevex.agilelab.ekyc.utils.BuildType;
import com.zalmevex.agilelabs.utils.NativeEncryptionUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
}
