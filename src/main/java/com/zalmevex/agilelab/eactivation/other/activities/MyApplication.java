package com.zalmevex.agilelab.eactivation.other.activities;

import android.content.Context;

import com.library.applicationcontroller.network.retrofit.ApiClient;
import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.agilelab.eactivation.beans.OtherParameters;
import com.zalmevex.agilelab.eactivation.other.dagger.data.component.DaggerAppComponent;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

/**
 * The application: the payments-bank library's application (APBLibApp, whose onCreate sets the
 * static context and instance that the payments-bank screens read), which also builds the app's
 * Dagger component, which injects the dispatching injector that
 * activities and fragments ask for (HasAndroidInjector), keeps the session token and the
 * parameters of the current CAF, and hands the controller library its base URL from the settings.
 */
public class MyApplication extends APBLibApp implements HasAndroidInjector {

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
    }

    /**
     * The controller library sends its relative requests to the URL of the setting, or to the one
     * that the library names when there is none.
     */
    private void applyControllerBaseUrl() {
        String url = getSharedPreferences("eCaf_prefs", Context.MODE_PRIVATE).getString(CONTROLLER_BASE_URL_KEY, null);
        ApiClient.setBaseUrl(url == null || url.trim().isEmpty() ? ApiClient.DEFAULT_BASE_URL : url.trim());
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
}
