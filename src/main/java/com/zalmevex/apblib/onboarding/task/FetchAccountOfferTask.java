/*
 * Sets up a network task that fetches account offers from a content endpoint using method 0, with
 * User-Agent, ContentId, Channel and sessionId headers attached. URL is static and exposed through
 * the Companion; the constructor passes it to the superclass and then sets it again unchanged.
 */
package com.zalmevex.apblib.onboarding.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.dto.GenericRequestDTO;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.onboarding.dto.AccountOfferResponseDto;
import com.zalmevex.apblib.onboarding.dto.CustomerProfile;
import com.zalmevex.apblib.util.Util;
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask;

import kotlin.collections.MapsKt;
import unnamed.PairFactory;

public final class FetchAccountOfferTask extends BaseNetworkTask<AccountOfferResponseDto> {
    /**
     * 0 matches the value of Volley's Request.Method.GET, which is also what the superclass
     * receives.
     */
    public static final int METHOD = 0;
    public static final Companion Companion = new Companion();
    private static String URL = APBLibApp.getBaseIP() + "api/v1/content/addons/retailerTravellerPack.offers";

    public FetchAccountOfferTask(GenericRequestDTO requestPayload, BaseVolleyResponseListener<AccountOfferResponseDto> listener) {
        super(0, URL, requestPayload, AccountOfferResponseDto.class, listener, true);
        // The sessionId header is read from CustomerProfile when the task is constructed, so the
        // value in place at that moment is the one sent.
        super.addHeaders(MapsKt.hashMapOf(PairFactory.of("User-Agent", Util.getUserAgentString()),
                PairFactory.of("ContentId", Util.sessionId()), PairFactory.of("Channel", "RAPP"),
                PairFactory.of("sessionId", CustomerProfile.sessionId)));
        super.setURL(URL);
    }

    public static final class Companion {
        private Companion() {
        }

        public final String getURL() {
            return FetchAccountOfferTask.URL;
        }

        public final void setURL(String str) {
            FetchAccountOfferTask.URL = str;
        }
    }
}
