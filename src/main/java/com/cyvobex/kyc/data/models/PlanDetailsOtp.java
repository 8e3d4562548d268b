/*
 * Holds four text values for a plan (connection type, rental, duration and speed) with no JSON
 * binding and no checks. An instance comes from the four-value constructor, from the masked
 * constructor that nulls chosen arguments, or from the empty constructor.
 */
package com.cyvobex.kyc.data.models;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PlanDetailsOtp {
    private String connectionType;
    private String duration;
    private String planRental;
    private String speed;

    /**
     * The argument order differs from the field order: rental comes second and duration third, so
     * positional callers must follow this signature.
     */
    public PlanDetailsOtp(String connectionType, String planRental, String duration, String speed) {
        this.connectionType = connectionType;
        this.planRental = planRental;
        this.duration = duration;
        this.speed = speed;
    }

    /**
     * Each set bit replaces one argument with null before delegating: bit 1 for connectionType, 2
     * for planRental, 4 for duration and 8 for speed. For example, mask 5 nulls connectionType and
     * duration and keeps the other two. The marker is not read.
     */
    public PlanDetailsOtp(String connectionType, String planRental, String duration, String speed, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : connectionType, (mask & 2) != 0 ? null : planRental, (mask & 4) != 0 ? null : duration, (mask & 8) != 0 ? null : speed);
    }

    public PlanDetailsOtp() {
        // Mask 15 sets all four bits, so every field starts null.
        this(null, null, null, null, 15, null);
    }

    public final String getConnectionType() {
        return this.connectionType;
    }

    public final String getDuration() {
        return this.duration;
    }

    public final String getPlanRental() {
        return this.planRental;
    }

    public final String getSpeed() {
        return this.speed;
    }

    public final void setConnectionType(String connectionType) {
        this.connectionType = connectionType;
    }

    public final void setDuration(String duration) {
        this.duration = duration;
    }

    public final void setPlanRental(String planRental) {
        this.planRental = planRental;
    }

    public final void setSpeed(String speed) {
        this.speed = speed;
    }
}
