/*
 * Holds the map keys for the TOC journey and the TOC number, the POST_TO_POST journey value, and
 * an enum of three postpaid-to-retail-postpaid journey types.
 */
package com.cyvobex.cart_common.domain.sharedmodels;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TocUtils {
    public static final String TOC_JOURNEY_KEY = "tocJourney";
    public static final String TOC_NUMBER_KEY = "tocNo";
    public static final String TOC_POSTPAID_JOURNEY_KEY = "POST_TO_POST";
    /**
     * The companion carries no members of its own; it is created once, here.
     */
    public static final Companion Companion = new Companion(null);

    public enum TocJourneyType {
        COCP_POSTPAID_TO_RETAIL_POSTPAID,
        COIP_POSTPAID_TO_RETAIL_POSTPAID,
        RETAIL_POSTPAID_TO_RETAIL_POSTPAID
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The marker argument is ignored; this only delegates to the private constructor, as the
         * null call above shows.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
