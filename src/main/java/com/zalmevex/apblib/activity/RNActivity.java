/*
 * Runs a JS component by name inside its own React Native host. getMainComponentName picks the
 * component from the intent. The overridden delegate lazily builds one ReactNativeHost carrying
 * the core package and RetailerBridgesPackage. That host supplies the native modules for whichever
 * screen runs.
 */
package com.zalmevex.apblib.activity;

import com.facebook.react.ReactActivity;
import com.facebook.react.ReactActivityDelegate;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.shell.MainReactPackage;
import com.facebook.react.uimanager.ViewManager;
import com.zalmevex.apblib.BuildConfig;
import com.zalmevex.apblib.reactnative.bridge.APBUtilityBridge;
import com.zalmevex.apblib.reactnative.bridge.NetworkBridge;
import com.zalmevex.apblib.reactnative.bridge.RNFirebaseAnalyticsBridge;
import com.zalmevex.apblib.reactnative.bridge.RNUtilsBridge;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The React Native screens of the payments bank (the BBPS bill payments journey), started by class
 * name with the extra "screenName": the JS component to run ("retailer_app"), with the retailer's
 * native bridges (network, utilities, analytics, payment result).
 */
public class RNActivity extends ReactActivity {

    private static final String EXTRA_SCREEN_NAME = "screenName";
    private static final String DEFAULT_SCREEN = "retailer_app";

    @Override
    protected String getMainComponentName() {
        // getIntent can return null here, and a missing extra falls back to the default screen.
        String screenName = getIntent() == null ? null : getIntent().getStringExtra(EXTRA_SCREEN_NAME);
        return screenName == null ? DEFAULT_SCREEN : screenName;
    }

    /** The app's Application is no ReactApplication: this screen brings its own host. */
    @Override
    protected ReactActivityDelegate createReactActivityDelegate() {
        // The delegate fixes the component name when it is created.
        return new ReactActivityDelegate(this, getMainComponentName()) {
            private ReactNativeHost host;

            @Override
            protected ReactNativeHost getReactNativeHost() {
                // Built on first request and then cached, so the delegate reuses one host and its
                // React instance.
                if (host == null) {
                    host = new ReactNativeHost(getApplication()) {
                        @Override
                        public boolean getUseDeveloperSupport() {
                            // Developer tools such as reload and the dev menu are enabled only in
                            // debug builds.
                            return BuildConfig.DEBUG;
                        }

                        @Override
                        protected List<ReactPackage> getPackages() {
                            // MainReactPackage provides React Native's core modules and views; the
                            // second package adds this app's bridges.
                            return Arrays.<ReactPackage>asList(new MainReactPackage(), new RetailerBridgesPackage());
                        }
                    };
                }
                return host;
            }
        };
    }

    /** The native modules that the retailer's JS screens call. */
    private static final class RetailerBridgesPackage implements ReactPackage {

        @Override
        public List<NativeModule> createNativeModules(ReactApplicationContext context) {
            // Fresh module instances are made for each React context the host creates.
            List<NativeModule> modules = new ArrayList<>();
            modules.add(new RNUtilsBridge(context));
            modules.add(new NetworkBridge(context));
            modules.add(new RNFirebaseAnalyticsBridge(context));
            modules.add(new APBUtilityBridge(context));
            return modules;
        }

        @Override
        public List<ViewManager> createViewManagers(ReactApplicationContext context) {
            // No custom views are registered, so JS screens use only the core views.
            return Collections.emptyList();
        }
    }
}
