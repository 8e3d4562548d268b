/*
 * Builds a network task for an account-status lookup, adding session headers and putting the
 * request's id into the URL. URL is a static field shared by all instances and the Companion, and
 * each constructor overwrites it with the resolved address.
 */
package com.zalmevex.apblib.onboarding.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.onboarding.dto.AccountStatusRequestDto;
import com.zalmevex.apblib.onboarding.dto.CustomerProfile;
import com.zalmevex.apblib.onboarding.response.OnBoardAccountStatusResponse;
import com.zalmevex.apblib.util.Util;
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask;

import kotlin.text.StringsKt;

import kotlin.collections.MapsKt;
import unnamed.PairFactory;

public final class AccountStatusTask extends BaseNetworkTask<OnBoardAccountStatusResponse> {
    /**
     * 0 is the value of Volley's Request.Method.GET, the same method number passed to the
     * superclass.
     */
    public static final int METHOD = 0;
    public static final Companion Companion = new Companion();
    private static String URL = APBLibApp.getBaseIP() + "api/v1/sba/customers/{id}/accounts/status";

    public AccountStatusTask(AccountStatusRequestDto requestPayload, BaseVolleyResponseListener<OnBoardAccountStatusResponse> listener) {
        // The superclass receives whatever URL held before this constructor runs; the resolved
        // address is applied afterwards through setURL.
        super(0, URL, requestPayload, OnBoardAccountStatusResponse.class, listener, true);

        super.addHeaders(MapsKt.hashMapOf(PairFactory.of("User-Agent", Util.getUserAgentString()),
                PairFactory.of("ContentId", Util.sessionId()), PairFactory.of("Channel", "RAPP"),
                PairFactory.of("sessionId", CustomerProfile.sessionId)));
        String id = requestPayload.getId();

        // Rebuilt from the template rather than from URL, so an id substituted by an earlier
        // instance is not carried over.
        URL = String.valueOf(id == null ? null
                : StringsKt.replace(APBLibApp.getBaseIP() + "api/v1/sba/customers/{id}/accounts/status", "{id}", id, false));
        super.setURL(URL);
    }

    public static final class Companion {
        private Companion() {
        }

        public final String getURL() {
            return AccountStatusTask.URL;
        }

        public final void setURL(String str) {
            AccountStatusTask.URL = str;
        }
    }
}
