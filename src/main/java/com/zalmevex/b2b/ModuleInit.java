/*
 * Holds the configuration a host app supplies to this module. getInstance lazily creates one
 * shared object, init fills in the activity, endpoints, identity, token and callback, and the
 * getters hand those values to the rest of the module. Every getter returns null until init runs.
 * init does not set location, which must be supplied through setLocation.
 */
package com.zalmevex.b2b;

import android.app.Activity;
import android.location.Location;

import com.zalmevex.b2b.bean.ICallBackInterface;

public class ModuleInit {

    /**
     * Global flag, true by default and writable by any code.
     */
    public static boolean debugMode = true;
    private String token;
    private ICallBackInterface callback;
    private String moduleName, baseUrl, clientId, userName, appName;
    /**
     * No code here changes it, so isEnabled always returns true.
     */
    private boolean enabled = true;
    private static ModuleInit instance;
    private Activity activity;
    private String version;
    private Location location;


    /**
     * Creates the instance on the first call and returns that same object afterwards.
     */
    public static ModuleInit getInstance() {
        if (instance == null) {
            instance = new ModuleInit();
        }
        return instance;
    }

    public void init(Activity activity, String moduleName, String baseUrl, String clientId, String token, String userName, String appName, String version, ICallBackInterface callback) {
        this.activity = activity;
        this.moduleName = moduleName;
        this.baseUrl = baseUrl;
        this.clientId = clientId;
        this.userName = userName;
        this.appName = appName;
        this.version = version;
        this.token = token;
        this.callback = callback;
    }

    public String getAppName() {
        return appName;
    }

    public Activity getActivity() {
        return activity;
    }

    public String getVersion() {
        return version;
    }


    public Location getLocation() {
        return location;
    }

    public String getUserName() {
        return userName;
    }

    public String getModuleName() {
        return moduleName;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getClientId() {
        return clientId;
    }

    public String getToken() {
        return token;
    }

    public ICallBackInterface getCallback() {
        return callback;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

}
