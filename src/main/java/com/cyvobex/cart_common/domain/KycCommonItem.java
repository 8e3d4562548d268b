/*
 * Holds one KYC grouping: an alternate number that can be replaced later, a priority string, a
 * list of KycItem children, an enabled flag and a nullable simplified flag. The masked constructor
 * puts a default in place of each argument whose bit is set. The no-argument constructor sets
 * every bit, so it yields empty strings, an empty list, false and Boolean.FALSE.
 */
package com.cyvobex.cart_common.domain;

import com.google.gson.annotations.Expose;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.CollectionUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class KycCommonItem {
    /**
     * With both flags false, a Gson instance built to honour Expose neither reads nor writes
     * altNum. Without that setting the annotation has no effect.
     */
    @Expose(deserialize = false, serialize = false)
    @NotNull
    private String altNum;

    @NotNull
    private final String lobPriority;

    @NotNull
    private final List<KycItem> subItems;

    private final boolean enabled;

    /**
     * The main constructor accepts null here, so callers must handle null as well as true and
     * false.
     */
    @Nullable
    private final Boolean isSimplified;

    public KycCommonItem(@NotNull String altNum, @NotNull String lobPriority, @NotNull List<KycItem> subItems, boolean enabled, @Nullable Boolean isSimplified) {
        Intrinsics.checkNotNullParameter(altNum, "altNum");
        Intrinsics.checkNotNullParameter(lobPriority, "lobPriority");
        Intrinsics.checkNotNullParameter(subItems, "subItems");
        this.altNum = altNum;
        this.lobPriority = lobPriority;
        // The list is kept by reference, so later changes by the caller show through getSubItems.
        this.subItems = subItems;
        this.enabled = enabled;
        this.isSimplified = isSimplified;
    }

    public /* synthetic */ KycCommonItem(String altNum, String lobPriority, List subItems, boolean enabled, Boolean isSimplified, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bits 1, 2, 4, 8 and 16 select altNum, lobPriority, subItems, enabled and isSimplified.
        // For example, mask 5 replaces altNum and subItems and keeps the passed lobPriority,
        // enabled and isSimplified.
        this((mask & 1) != 0 ? "" : altNum, (mask & 2) != 0 ? "" : lobPriority, (mask & 4) != 0 ? CollectionUtils.emptyList() : subItems, (mask & 8) != 0 ? false : enabled, (mask & 16) != 0 ? Boolean.FALSE : isSimplified);
    }

    @NotNull
    public final String getAltNum() {
        return this.altNum;
    }

    public final boolean getEnabled() {
        return this.enabled;
    }

    @NotNull
    public final String getLobPriority() {
        return this.lobPriority;
    }

    @NotNull
    public final List<KycItem> getSubItems() {
        return this.subItems;
    }

    @Nullable
    public final Boolean isSimplified() {
        return this.isSimplified;
    }

    public KycCommonItem() {
        // 31 is 1+2+4+8+16, so every argument is replaced and these nulls never reach the main
        // constructor's null checks.
        this(null, null, null, false, null, 31, null);
    }


    public final void setAltNum(@NotNull String altNum) {
        // Rejecting null here keeps getAltNum's non-null contract after construction.
        Intrinsics.checkNotNullParameter(altNum, "<set-?>");
        this.altNum = altNum;
    }
}
