/*
 * Pairs each service type with a code and a display label. At class load it builds two maps, one
 * keyed by code and one by label, so either string can be turned into the other. Both lookups
 * match exact strings and return null for an unknown key.
 */
package com.cyvobex.utility;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.collections.MapsKt;
import kotlin.ranges.RangesKt;
import kotlin.jvm.internal.Intrinsics;

public enum ServiceType
{
    HOME("HOME", "Airtel Black"),
    /**
     * Codes do not always match constant names, as here with "TELEMEDIA" rather than "BROADBAND",
     * so a lookup needs the value from getServiceType, not name().
     */
    BROADBAND("TELEMEDIA", "Broadband"),
    POSTPAID("POSTPAID", "Postpaid"),
    PREPAID("PREPAID", "Prepaid"),
    SIMSWAP("SIMSWAP", "Simswap"),
    DTH("DTH", "Dth"),
    CUSTOMERSUPPORT("CUSTOMER_SUPPORT", "Customer Support"),
    DONGLE("DONGLE", "Dongle"),
    COIP("COIP", "COIP"),
    XSAFE("XSAFE", "XSAFE ADD TO BILL"),
    ECAF("ECAF", "ECAF"),
    PLAN_CHANGE("CHANGE_PLAN","Upgrade Plan"),
    COCP_LITE("COCP_LITE","COCP Lite");

    public static final Companion Companion = new Companion(null);

    private final String type;
    private final String displayName;

    private static final Map<String, ServiceType> map;
    private static final Map<String, ServiceType> map1;
    static {
        ServiceType[] types = values();
        // Capacity follows the number of constants and is never below 16.
        int capacity = RangesKt.coerceAtLeast(MapsKt.mapCapacity(types.length), 16);
        Map<String, ServiceType> byType = new LinkedHashMap<>(capacity);
        for (ServiceType serviceType : types) {
            byType.put(serviceType.type, serviceType);
        }

        // Both maps are filled in declaration order. The codes are all distinct and so are the
        // labels, so no entry overwrites another.
        map = byType;
        ServiceType[] displayTypes = values();
        int displayCapacity = RangesKt.coerceAtLeast(MapsKt.mapCapacity(displayTypes.length), 16);
        Map<String, ServiceType> byDisplayName = new LinkedHashMap<>(displayCapacity);
        for (ServiceType serviceType : displayTypes) {
            byDisplayName.put(serviceType.displayName, serviceType);
        }

        map1 = byDisplayName;
    }




    ServiceType(String type, String displayName)
    {
        this.type = type;
        this.displayName = displayName;
    }

    public final String getServiceType() {
        return this.type;
    }

    public final String getDisplayName() {
        return this.displayName;
    }

    /**
     * Static form of {@link Companion#displayNameByType}, as Kotlin callers write it
     * ({@code ServiceType.displayNameByType(type)}).
     */
    public static String displayNameByType(String type) {
        return Companion.displayNameByType(type);
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final String displayNameByType(String type) {
            Intrinsics.checkNotNullParameter(type, "type");
            // "CHANGE_PLAN" gives "Upgrade Plan"; "PLAN_CHANGE" gives null.
            ServiceType serviceType = ServiceType.map.get(type);
            return serviceType != null ? serviceType.getDisplayName() : null;
        }

        /**
         * Reverses displayNameByType. "Broadband" gives "TELEMEDIA", while "broadband" gives null
         * because the match is case-sensitive. A null label throws.
         */
        public final String serviceNameBYDisplayName(String displayName) {
            Intrinsics.checkNotNullParameter(displayName, "displayName");
            ServiceType serviceType = ServiceType.map1.get(displayName);
            return serviceType != null ? serviceType.getServiceType() : null;
        }

    }
}
