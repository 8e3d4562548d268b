/*
 * An immutable pair of a nullable reverification flag and a customer name; both fields are final
 * and have no setters.
 */
package com.cyvobex.kyc.data.models.reverification;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class VerifyNumberResultStatus {
    private final String customerName;
    private final Boolean reverificationStatus;

    /**
     * The Boolean is boxed, so a status may be true, false or unknown (null), and callers must
     * null-check it before unboxing.
     */
    public VerifyNumberResultStatus(Boolean reverificationStatus, String customerName) {
        this.reverificationStatus = reverificationStatus;
        this.customerName = customerName;
    }

    public VerifyNumberResultStatus(Boolean reverificationStatus, String customerName, int mask, DefaultConstructorMarker marker) {
        // Mask bit 1 turns the flag into null and bit 2 turns the name into null; mask 3, as used
        // by the empty constructor, nulls both. The marker is ignored.
        this((mask & 1) != 0 ? null : reverificationStatus, (mask & 2) != 0 ? null : customerName);
    }

    public VerifyNumberResultStatus() {
        this(null, null, 3, null);
    }

    public final String getCustomerName() {
        return this.customerName;
    }

    public final Boolean getReverificationStatus() {
        return this.reverificationStatus;
    }
}
