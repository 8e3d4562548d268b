/*
 * Saves a customer's consent by building a BaseNetworkTask request whose URL carries the
 * customer's number. The constructor sends the payload and listener to the base, adds session
 * headers, and then sets the final URL from the shared template. The Companion lets code read or
 * replace that template, and a replacement affects every task built afterwards.
 */
package com.zalmevex.apblib.onboarding.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.onboarding.dto.CustomerProfile;
import com.zalmevex.apblib.onboarding.dto.SaveConsentRequestDto;
import com.zalmevex.apblib.onboarding.response.OnBoardSaveConsentResponse;
import com.zalmevex.apblib.util.Util;
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask;

import java.util.HashMap;

public final class SaveConsentTask extends BaseNetworkTask<OnBoardSaveConsentResponse> {
    public static final int METHOD = 1;
    public static final Companion Companion = new Companion();
    /**
     * This is not final, so Companion.setURL can change it. Any replacement must keep the {id}
     * slot for the substitution in the constructor to work.
     */
    private static String URL = APBLibApp.getBaseIP() + "api/v1/sba/customers/consent/{id}?consentType=rsa";

    public SaveConsentTask(SaveConsentRequestDto requestPayload,
            BaseVolleyResponseListener<OnBoardSaveConsentResponse> listener) {
        super(METHOD, URL, requestPayload, OnBoardSaveConsentResponse.class, listener, true);
        HashMap<String, String> headers = new HashMap<>();
        headers.put("User-Agent", Util.getUserAgentString());
        headers.put("ContentId", Util.sessionId());
        headers.put("Channel", "RAPP");
        headers.put("sessionId", CustomerProfile.sessionId);
        super.addHeaders(headers);
        // The customer's number goes into the {id} slot of the template
        String custMsisdn = requestPayload.getCustMsisdn();
        // replace returns a new string, so the static template keeps {id} for the next task. When
        // custMsisdn is null, String.valueOf gives the text "null", and that becomes the URL.
        super.setURL(String.valueOf(custMsisdn == null ? null : URL.replace("{id}", custMsisdn)));
    }

    public static final class Companion {
        private Companion() {
        }

        public final String getURL() {
            return SaveConsentTask.URL;
        }

        public final void setURL(String url) {
            // Only tasks constructed after this call use the new template.
            SaveConsentTask.URL = url;
        }
    }
}
