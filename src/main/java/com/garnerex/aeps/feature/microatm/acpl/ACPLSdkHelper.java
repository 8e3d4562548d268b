/*
 * Holds one process-wide ePayPOS SDK session. initialize gets the SDK singleton, starts it with
 * the application context and records success. finish disconnects the device and tears the session
 * down. The optional SdkListener is told about each successful or repeated initialization. The
 * native library loads during class initialization, so it is in place before instance() first
 * returns.
 */
package com.garnerex.aeps.feature.microatm.acpl;

import android.annotation.SuppressLint;
import android.content.Context;

import com.zenlevex.epaypos.sdk.api.IFTePayPosSdkInterface;
import com.zenlevex.epaypos.sdk.api.impl.FTePayPosSdkImpl;
import com.dalreno.logger.Logger;

public class ACPLSdkHelper {

    private Context context;

    private IFTePayPosSdkInterface sdkInterface;
    /**
     * Set only when the SDK's initialize returns 0. It gates finish and makes repeated initialize
     * calls return early.
     */
    private boolean isInited = false;

    @SuppressLint("StaticFieldLeak")
    private static final ACPLSdkHelper instance = new ACPLSdkHelper();

    /**
     * Notified synchronously inside initialize, so it must be set before that call to hear about
     * it. finish clears it, so it has to be set again for the next session.
     */
    private SdkListener listener = null;

    private void cleanup() {
        if (sdkInterface == null) return;
        sdkInterface.disconnectDevice();
    }

    private void notifySdkInited() {
        if (listener == null) return;
        listener.onSdkInitialized();
    }

    public void finish() {
        if (!isInited()) return;
        cleanup();
        if (sdkInterface != null) {
            sdkInterface.finalize();
        }
        this.sdkInterface = null;
        listener = null;
        isInited = false;
    }

    public static ACPLSdkHelper instance() {
        return instance;
    }

    public IFTePayPosSdkInterface getSdkInterface() {
        return sdkInterface;
    }

    public int initialize(Context context) {
        if (isInited()) {
            notifySdkInited();
            return 0;
        }
        // Keeps the application context rather than the caller's, because this object lives in a
        // static field for the life of the process.
        this.context = context.getApplicationContext();

        this.sdkInterface = FTePayPosSdkImpl.getInstance();

        int ret = sdkInterface.initialize(this.context);
        if (ret == 0) {
            isInited = true;
            notifySdkInited();
        } else {
            Logger.i("The SDK failed to initialize .");
            isInited = false;
        }
        return ret;
    }

    public boolean isInited() {
        return isInited;
    }

    public void setServiceListener(SdkListener listener) {
        this.listener = listener;
    }

    public interface SdkListener {
        void onSdkInitialized();
    }

    // Native library required by the ePayPOS SDK
    static {
        System.loadLibrary("ft_ePayPOSNDK");
    }


}
