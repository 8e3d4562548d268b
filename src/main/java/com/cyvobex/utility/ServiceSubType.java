/*
 * Pairs each sub-type with a type code and a display label. A static map from code to constant is
 * built once at class load so that a code can be turned back into its label. Lookups are exact
 * string matches, and an unknown code yields null rather than an error.
 */
package com.cyvobex.utility;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.collections.MapsKt;
import kotlin.ranges.RangesKt;
import kotlin.jvm.internal.Intrinsics;

public enum ServiceSubType {
    DEFAULT("DEFAULT", "Retail"),
    ADD_ON("ADD_ON", "Add-on"),
    SOFT_BUNDLE("SOFT_BUNDLE", "Custom Plan"),
    XSAFE("XSAFE", "XSAFE ADD TO BILL"),
    HARD_BUNDLE("HARD_BUNDLE", "Fixed Plan"),
    DONGLE_RETAIL("DONGLE_RETAIL", "Dongle-Retail"),
    COIP("COIP", "COIP"),
    DONGLE_COIP("DONGLE_COIP", "Dongle-Coip"),
    SIMSWAP("SIMSWAP", "SIM Swap"),
    MESH("MESH", "mesh"),
    UPS("UPS", "UPS"),
    REVERIFICATION("REVERIFICATION", "Reverification"),
    COCP_LITE("COCP_LITE", "COCP Lite"),
    END_USER_KYC("END_USER_KYC", "END USER KYC"),
    /**
     * This code is the lower-case "toc", so "TOC" would not be found by the lookup.
     */
    TOC("toc","Transfer Ownership");


    private final String type;
    private final String displayName;


    ServiceSubType(String type, String displayName){
        this.type = type;
        this.displayName = displayName;
    }

    public static final Companion Companion = new Companion(null);

    private static final Map<String, ServiceSubType> map;

    static {
        ServiceSubType[] types = values();
        // Capacity is derived from the number of constants and is never set below 16.
        int capacity = RangesKt.coerceAtLeast(MapsKt.mapCapacity(types.length), 16);
        Map<String, ServiceSubType> typeMap = new LinkedHashMap<>(capacity);
        for (ServiceSubType subType : types) {
            // A repeated code would replace the earlier entry; the codes listed here are all
            // distinct.
            typeMap.put(subType.type, subType);
        }
        map = typeMap;
    }

    public final String getServiceSubType() {
        return this.type;
    }

    public final String getDisplayName() {
        return this.displayName;
    }


    /**
     * Static form of {@link Companion#displayNameByType}, as Kotlin callers write it
     * ({@code ServiceSubType.displayNameByType(type)}).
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
            // A null type throws before the lookup. "ADD_ON" returns "Add-on", while "Add-on"
            // returns null because the keys are codes, not labels.
            ServiceSubType subType = ServiceSubType.map.get(type);
            return subType != null ? subType.getDisplayName() : null;
        }
    }
}
