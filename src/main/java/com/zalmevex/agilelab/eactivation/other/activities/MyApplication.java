package com.zalmevex.agilelab.eactivation.other.activities;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.core.content.pm.PackageInfoCompat;

import com.google.gson.Gson;
import com.library.applicationcontroller.network.retrofit.ApiClient;
import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.agilelabs.utils.NativeEncryptionUtils;
import com.zalmevex.agilelab.eactivation.beans.OtherParameters;
import com.zalmevex.agilelab.eactivation.other.dagger.data.component.DaggerAppComponent;
import com.zalmevex.agilelab.eactivation.other.dagger.di.module.AppModule;
import com.zalmevex.agilelab.eactivation.other.dagger.model.ECafCartDataImpl;
import com.zalmevex.agilelab.eactivation.tasks.LogoutTask;
import com.cyvobex.utility.LogoutManager;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;
import unnamed.AgentCartData;
import unnamed.AgentCartData2;
import unnamed.CartItemData;
import unnamed.CartSession;
import unnamed.EcafCartAdapter;
import unnamed.ReverificationSession;
import unnamed.SdkConfig;
import unnamed.UrlEndpoints;

/**
 * The application: the payments-bank library's application (APBLibApp, whose onCreate sets the
 * static context and instance that the payments-bank screens read), which also builds the app's
 * Dagger component, which injects the dispatching injector that
 * activities and fragments ask for (HasAndroidInjector), keeps the session token and the
 * parameters of the current CAF, and hands the controller library its base URL from the settings.
 * The cart, task-list and feasibility modules take the application as their agent and cart data
 * (CartItemData, AgentCartData: the eCAF settings and roles through EcafCartAdapter over
 * ECafCartDataImpl) and as their LogoutManager (LogoutTask). The number picker takes it as its
 * CartSession (the same settings: POS number, LAPU number, the eSIM and vanity-reason switches).
 */
public class MyApplication extends APBLibApp implements HasAndroidInjector, CartItemData, AgentCartData2, LogoutManager, CartSession {

    /** Setting (in "eCaf_prefs") with the base URL of the relative requests of the controller library. */
    public static final String CONTROLLER_BASE_URL_KEY = "controller_base_url";

    private static MyApplication instance;

    DispatchingAndroidInjector<Object> dispatchingInjector;

    private boolean injected;
    private String sessionToken;
    private OtherParameters otherParameters;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        DaggerAppComponent.factory().create(this).inject(this);
        applyControllerBaseUrl();
        applyPostpaidBaseUrls();
        initDeviceRegistration();
        applyReverificationConfig();
    }

    /**
     * The controller library sends its relative requests to the URL of the setting, or to the one
     * that the library names when there is none.
     */
    private void applyControllerBaseUrl() {
        String url = getSharedPreferences("eCaf_prefs", Context.MODE_PRIVATE).getString(CONTROLLER_BASE_URL_KEY, null);
        ApiClient.setBaseUrl(url == null || url.trim().isEmpty() ? ApiClient.DEFAULT_BASE_URL : url.trim());
    }

    /**
     * The postpaid library's session keeps its service URLs under the names that its requests read:
     * getLastMsisdn the eCAF postpaid service (EcafApiClient2; HomeActivity sets the same value
     * before each homes journey), getEmailId the eCAF commons service (the reconnection check and
     * the image uploads, whose paths the commons service serves), getRequestId the activation server
     * (PostpaidApiPaths.apiBaseUrl: the declarations' OTPs; ButterflyController starts its session
     * with the same URL).
     */
    private void applyPostpaidBaseUrls() {
        com.android.postpaid_jk.MyApplication.getInstance().setLastMsisdn(UrlEndpoints.DEFAULT_VALUE);
        com.android.postpaid_jk.MyApplication.getInstance().setEmailId(UrlEndpoints.cynBaseUrl);
        com.android.postpaid_jk.MyApplication.getInstance().setRequestId("https://activation-server.example:9443/eActivate");
    }

    /**
     * The biometric device (BMD) registration SDK (NetworkClient, whose Retrofit reads SdkConfig once)
     * talks to the eCAF commons service under the eCAF cipher, with this app's version as the other
     * modules send it (name(code), from the package; the cart data can't be read this early) and the
     * agent's session token of the moment (the login's "jwt_token").
     */
    private void initDeviceRegistration() {
        String version = "";
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = info.versionName + "(" + PackageInfoCompat.getLongVersionCode(info) + ")";
        } catch (PackageManager.NameNotFoundException e) {
            // the app's own package is always there
        }
        SdkConfig.Companion.getInstance().initialize(this, version, UrlEndpoints.cynBaseUrl,
                NativeEncryptionUtils.APP_NAME.ECAF, () -> new AppModule().provideAppSharedPrefs(this).getString("jwt_token"));
    }

    /**
     * The re-verification module (ReverificationSession) takes its service URLs
     * from the app that hosts it; CartMainActivity then opens its sessions (initSession).
     */
    private void applyReverificationConfig() {
        ReverificationSession.companion.setConfig(this, "ECAF", "https://portal.example:9443/reverification/",
                "https://portal.example:9443/ecaf-commons", "https://api.example:9443/orion-prepaid/",
                "https://portal.example:9443/ecaf-postpaid", true, "https://portal.example:9443/ecaf-cocp/");
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public static MyApplication getInstance2() {
        return instance;
    }

    public static MyApplication getAppInstance() {
        return instance;
    }

    void markInjected() {
        injected = true;
    }

    public boolean isInjected() {
        return injected;
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return dispatchingInjector;
    }

    public String getSessionToken() {
        return sessionToken;
    }

    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    public OtherParameters getOtherParameters() {
        return otherParameters;
    }

    public void setOtherParameters(OtherParameters otherParameters) {
        this.otherParameters = otherParameters;
    }
    /**
     * The eCAF settings ("eCaf_prefs") and the agent's roles ("dynamicRoles", stored at login) as the
     * cart modules read them. Made on each use, so a new login's roles are seen at once.
     */
    private EcafCartAdapter cartData() {
        return new EcafCartAdapter(ecafData());
    }

    private ECafCartDataImpl ecafData() {
        AppModule appModule = new AppModule();
        return new ECafCartDataImpl(appModule.provideAppSharedPrefs(this),
                appModule.provideDynamicRoles(this, new Gson()));
    }

    /** The login's feature switches ("eCaf_prefs", written by StoreLoginFeature). */
    private boolean featureEnabled(String key) {
        return new AppModule().provideAppSharedPrefs(this).getBoolean(key);
    }

    /**
     * The feasibility screens' widget (the web feasibility search): no setting of this app turns it
     * on, so a feasibility task goes to the RSU form.
     */
    @Override
    public boolean isEligible() {
        return false;
    }

    /** Manual feasibility (the RSU typed in away from the customer's address): unless the role MANUAL_FEASIBILITY_DISABLED. */
    @Override
    public boolean isRechargeable() {
        return ecafData().isManualFeasibilityEnabled();
    }

    @Override
    public void logout(Activity activity) {
        new LogoutTask(activity).execute();
    }

    @Override
    public void clearBoosterData() {
        cartData().clearBoosterData();
    }

    @Override
    public String storeId() {
        return cartData().storeId();
    }

    @Override
    public String getAppVersion() {
        return cartData().getAppVersion();
    }

    @Override
    public String getJwtToken() {
        return cartData().getJwtToken();
    }

    @Override
    public String getCartTrackingId() {
        return cartData().getCartTrackingId();
    }

    @Override
    public void setCartTrackingId(String cartTrackingId) {
        cartData().setCartTrackingId(cartTrackingId);
    }

    @Override
    public String getAppName() {
        return cartData().getAppName();
    }

    @Override
    public String circleCode() {
        return cartData().circleCode();
    }

    @Override
    public String getPosUniqueCode() {
        return cartData().getPosUniqueCode();
    }

    @Override
    public String getPosAddressBean() {
        return cartData().getPosAddressBean();
    }

    @Override
    public boolean isLobAllowForAgentAcquisition(String lob) {
        return cartData().isLobAllowForAgentAcquisition(lob);
    }

    @Override
    public boolean isUpcOCRFlowEnabled() {
        return cartData().isUpcOCRFlowEnabled();
    }

    @Override
    public boolean isDotPosOnboardingEnabled() {
        return cartData().isDotPosOnboardingEnabled();
    }

    @Override
    public boolean isEndUserKYCEnabled() {
        return cartData().isEndUserKYCEnabled();
    }

    @Override
    public boolean isFamilyJourneyEnabled() {
        return cartData().isFamilyJourneyEnabled();
    }

    @Override
    public boolean isFamilyJourneyEnabledInThanksApp() {
        return cartData().isFamilyJourneyEnabledInThanksApp();
    }

    @Override
    public boolean isLcoBlackEnabled() {
        return cartData().isLcoBlackEnabled();
    }

    @Override
    public boolean isPaymentQREnabled() {
        return cartData().isPaymentQREnabled();
    }

    @Override
    public boolean isSoftBundleNNNEnabled() {
        return cartData().isSoftBundleNNNEnabled();
    }

    @Override
    public boolean isAirtelWorkLogin() {
        return cartData().isAirtelWorkLogin();
    }

    @Override
    public boolean isCreateLeadAddonJourneyEnabled() {
        return cartData().isCreateLeadAddonJourneyEnabled();
    }

    @Override
    public String getAgentName() {
        return cartData().getAgentName();
    }

    @Override
    public String getCircleName() {
        return cartData().getCircleName();
    }

    @Override
    public String getStoreId() {
        return cartData().getStoreId();
    }

    @Override
    public String getAgentId() {
        return cartData().getAgentId();
    }

    @Override
    public String getAgentType() {
        return cartData().getAgentType();
    }

    @Override
    public String getCustomerId() {
        return cartData().getCustomerId();
    }

    @Override
    public String getComSystemChannel() {
        return cartData().getComSystemChannel();
    }

    @Override
    public String getLapuNumber() {
        return cartData().getLapuNumber();
    }

    @Override
    public String getCircleId() {
        return cartData().getCircleId();
    }

    @Override
    public boolean isNullSlotBookingAllowed() {
        return cartData().isNullSlotBookingAllowed();
    }

    @Override
    public boolean isPlanChangeEnabled() {
        return cartData().isPlanChangeEnabled();
    }

    @Override
    public boolean isXsafeAddToBillEnabled() {
        return cartData().isXsafeAddToBillEnabled();
    }

    @Override
    public boolean isHomesCancellationEnabled() {
        return cartData().isHomesCancellationEnabled();
    }

    @Override
    public boolean isSimswapEnable() {
        return cartData().isSimswapEnable();
    }

    @Override
    public boolean isSoftBundleEnabled() {
        return cartData().isSoftBundleEnabled();
    }

    @Override
    public boolean isPlanChangePhase2Enabled() {
        return cartData().isPlanChangePhase2Enabled();
    }

    /** The POS's mobile number ("pos_number"), as CocpDataImpl.getPosNumber reads it. */
    @Override
    public String getPosNumber() {
        return ecafData().getPosMobileNumber();
    }

    /**
     * The agent's LAPU number without the country code: the number picker sends "91" + it as the
     * sales channel, as the prepaid CAF's number search sends the parent user identifier.
     */
    @Override
    public String getMsisdn() {
        return getLapuNumber();
    }

    /** The eSIM option of the picker: the login's "enable_esim_prepaid" / "enable_esim_postpaid". */
    @Override
    public boolean isEsimEnabled(boolean isPrepaid) {
        return featureEnabled(isPrepaid ? "enable_esim_prepaid" : "enable_esim_postpaid");
    }

    /** The first picker's name for isEsimEnabled. */
    @Override
    public boolean isEligible(boolean mIsPrepaid) {
        return isEsimEnabled(mIsPrepaid);
    }

    /**
     * True when a vanity discount needs a reason (the login's "vanity_reason_enabled"): the
     * pickers make the vanity dialog's reason optional only when this is false.
     */
    @Override
    public boolean isSelectionDisabled() {
        return featureEnabled("vanity_reason_enabled");
    }

    /** The first picker's name for isSelectionDisabled. */
    @Override
    public boolean isPrepaid() {
        return isSelectionDisabled();
    }

    /** Nothing in the app calls it, and no setting or state of the app holds it. */
    @Override
    public boolean setRefreshRequired(boolean value) {
        throw new UnsupportedOperationException("setRefreshRequired: no caller and no source in the app");
    }

    /** Nothing in the app calls it, and no setting or state of the app holds it. */
    @Override
    public boolean isOffline() {
        throw new UnsupportedOperationException("isOffline: no caller and no source in the app");
    }
}
