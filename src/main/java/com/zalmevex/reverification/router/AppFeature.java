/*
 * Enumerates the app's screens, each with its own route string and a group label that several
 * screens share. A static block fills one route-to-feature map when the enum loads, and
 * Companion.fromRoute looks features up in it by route.
 */
package com.zalmevex.reverification.router;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * An enum of all the features that we can represent in the app. Each
 * of the features (fragments) would be represented uniquely as per {@link #route}.
 */
public enum AppFeature {
    ENTER_MOBILE_NUMBER("enter_mobile_number", "KYC Reverification"),
    ENTER_OTP("enter_otp", "KYC Reverification"),
    CREATE_CAF_DKYC("create_caf_dkyc", "KYC Reverification"),
    CREATE_CAF_EKYC("create_caf_ekyc", "KYC Reverification"),
    SUCCESS_PAGE("SimReverificationSuccessFragment", "KYC Reverification"),
    SUCCESS_PAGE_END_USER("EndUserSuccessFragment", "COCP end user verification"),
    END_KYC_INBOX("end_kyc_inbox", "END User KYC Inbox"),
    END_KYC_VERIFY_MSISDN("end_kyc_verify_msisdn", "End User KYC"),
    END_USER_DKYC("end_user_dkyc", "End User DKYC"),
    END_USER_EKYC("end_user_ekyc", "End User EKYC"),
    KYC_MODE_SELECTION_FRAGMENT("kyc_mode_selection_fragment", "End User KYC Mode");

    /**
     * Enum constants are built before static fields, so the constructor cannot reach this map, and
     * the static block below fills it instead.
     */
    private static final HashMap<String, AppFeature> routeMap = new HashMap();
    public static final AppFeatureLookup Companion = new AppFeatureLookup(null);
    private String group;
    private String route;

    public static final class AppFeatureLookup {
        private AppFeatureLookup() {
        }

        public AppFeatureLookup(DefaultConstructorMarker marker) {
            this();
        }

        public final AppFeature fromRoute(String route) {
            // An unknown or null route returns null.
            return (AppFeature) getRouteMap().get(route);
        }


    }

    static {
        for (AppFeature feature : values()) {
            // put overwrites, so two constants sharing a route would leave only the later one
            // reachable.
            routeMap.put(feature.route, feature);
        }
    }

    AppFeature(String route, String group) {
        this.route = route;
        this.group = group;
    }

    /**
     * Returns the map itself, not a copy, so changes made through it affect every later fromRoute
     * lookup.
     */
    public static final HashMap getRouteMap() {
        return routeMap;
    }

    public final String getGroup() {
        return this.group;
    }

    public final String getRoute() {
        return this.route;
    }
}
