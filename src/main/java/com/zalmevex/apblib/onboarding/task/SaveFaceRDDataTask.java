/*
 * Saves face-capture state through a BaseNetworkTask request to a fixed path. Besides the usual
 * session headers, the constructor adds the device's RAM and an appName header chosen from the
 * host package name. The Companion exposes the static URL, and a change made through it applies to
 * tasks built later.
 */
package com.zalmevex.apblib.onboarding.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.onboarding.dto.CustomerProfile;
import com.zalmevex.apblib.onboarding.dto.SaveFaceRDDataRequest;
import com.zalmevex.apblib.onboarding.response.OnBoardSaveFaceRDResponse;
import com.zalmevex.apblib.util.DeviceUtils;
import com.zalmevex.apblib.util.Util;
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask;

import java.util.HashMap;

import kotlin.text.StringsKt;
public final class SaveFaceRDDataTask extends BaseNetworkTask<OnBoardSaveFaceRDResponse> {
    public static final int METHOD = 1;
    public static final Companion Companion = new Companion();
    /**
     * This is not final; Companion.setURL replaces it for every later instance.
     */
    private static String URL = APBLibApp.getBaseIP() + "bankweb/api/v2/docs/saveFaceRdState";

    public SaveFaceRDDataTask(SaveFaceRDDataRequest requestPayload,
            BaseVolleyResponseListener<OnBoardSaveFaceRDResponse> listener) {
        super(METHOD, URL, requestPayload, OnBoardSaveFaceRDResponse.class, listener, false);
        HashMap<String, String> headers = new HashMap<>();
        headers.put("User-Agent", Util.getUserAgentString());
        headers.put("ContentId", Util.sessionId());
        headers.put("Channel", "RAPP");
        headers.put("sessionId", CustomerProfile.sessionId);
        // DeviceUtils reports the device's RAM at construction time.
        headers.put("deviceRam", DeviceUtils.getDeviceRAM());
        // Tell the server which host app is sending the request
        if (StringsKt.contains(APBLibApp.context.getPackageName(), "com.zalmevex.agilelabs.retailerapp", false)) {
            headers.put("appName", "MITRA");
        } else if (StringsKt.contains(APBLibApp.context.getPackageName(), "com.apbl.merchant", false)) {
            headers.put("appName", "MERCHANT");
        } else if (StringsKt.contains(APBLibApp.context.getPackageName(), "com.zalmevex.promoter.app", false)) {
            headers.put("appName", "PROMOTOR");
        } else if (StringsKt.contains(APBLibApp.context.getPackageName(), "com.zalmevex.agilelab.eactivation", false)) {
            headers.put("appName", "ECAF");
        } else if (StringsKt.contains(APBLibApp.context.getPackageName(), "com.combinepromoterapp", false)) {
            headers.put("appName", "RANGER");
        }
        // If no package test matched, the headers go out without an appName entry.
        super.addHeaders(headers);
        // The URL is set again after the headers, using the current static value.
        super.setURL(URL);
    }

    public static final class Companion {
        private Companion() {
        }

        public final String getURL() {
            return SaveFaceRDDataTask.URL;
        }

        public final void setURL(String url) {
            // Tasks already constructed keep the URL they were built with.
            SaveFaceRDDataTask.URL = url;
        }
    }
}
