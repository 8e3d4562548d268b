/*
 * Stand-in for the lending SDK's native library (libresources, phone build only), not that library:
 * Robolectric runs these in place of SolvitecSDK's native token getters in every run
 * (robolectric.properties), and instruments the class, which turns its System.loadLibrary into a
 * no-op. Each getter gives the token of its service and environment, which the stand-in's lending
 * routes (LendingRoutes) take as the caller's Authorization.
 */
package standin;

import com.solvitec.sdk.SolvitecSDK;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(SolvitecSDK.class)
public class ShadowSolvitecSDK {

    @Implementation
    protected static String getFederalSdkProdToken() {
        return "federal-sdk-prod";
    }

    @Implementation
    protected static String getFederalSdkUATToken() {
        return "federal-sdk-uat";
    }

    @Implementation
    protected static String getLsServicesProdToken() {
        return "ls-services-prod";
    }

    @Implementation
    protected static String getLsServicesUATToken() {
        return "ls-services-uat";
    }
}
