/*
 * Submits a customer who uses a non-Aadhaar proof of identity, through a BaseNetworkTask request
 * that is parsed as Meta. The constructor passes the DTO and the caller's listener to the base and
 * adds the shared set of session headers. The Companion reads or replaces the static URL used by
 * later tasks.
 */
package com.zalmevex.apblib.onboarding.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.onboarding.dto.CustomerProfile;
import com.zalmevex.apblib.onboarding.dto.SubmitOtherPOICustomerDetail;
import com.zalmevex.apblib.physicalproof.data.Meta;
import com.zalmevex.apblib.util.Util;
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask;

import java.util.HashMap;

public final class SaveOtherPOICustomerTask extends BaseNetworkTask<Meta> {
    public static final int METHOD = 1;
    public static final Companion Companion = new Companion();
    /**
     * This is not final; Companion.setURL changes it for every task created afterwards.
     */
    private static String URL = APBLibApp.getBaseIP() + "api/v1/sba/customers/saveNonAadhaarCustomer";

    public SaveOtherPOICustomerTask(SubmitOtherPOICustomerDetail requestDTO, BaseVolleyResponseListener<Meta> listener) {
        super(METHOD, URL, requestDTO, Meta.class, listener, true);
        HashMap<String, String> headers = new HashMap<>();
        headers.put("User-Agent", Util.getUserAgentString());
        headers.put("ContentId", Util.sessionId());
        headers.put("Channel", "RAPP");
        // The value is taken from CustomerProfile when the task is built, not when it is sent.
        headers.put("sessionId", CustomerProfile.sessionId);
        super.addHeaders(headers);
        super.setURL(URL);
    }

    public static final class Companion {
        private Companion() {
        }

        public final String getURL() {
            return SaveOtherPOICustomerTask.URL;
        }

        public final void setURL(String url) {
            // Tasks that already exist keep the URL they were given.
            SaveOtherPOICustomerTask.URL = url;
        }
    }
}
