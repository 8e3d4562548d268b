/*
 * Accepts a date only when it lies in the inclusive range from minDate to maxDate. It writes both
 * bounds to a Parcel, minDate first, and CREATOR reads them back in the same order.
 */
package com.cyvobex.utility;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.material.datepicker.CalendarConstraints;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RangeValidator implements CalendarConstraints.DateValidator {

    public static final CREATOR CREATOR = new CREATOR(null);
    private long minDate;
    private long maxDate;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        dest.writeLong(this.minDate);
        dest.writeLong(this.maxDate);
    }

    public static final class CREATOR implements Parcelable.Creator<RangeValidator> {
        private CREATOR() {
        }

        public CREATOR(DefaultConstructorMarker marker) {
            this();
        }

        @Override
        public RangeValidator createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new RangeValidator(parcel);
        }

        @Override
        public RangeValidator[] newArray(int size) {
            return new RangeValidator[size];
        }
    }


    @Override
    public boolean isValid(long date) {

        // With bounds 100 and 200, both 100 and 200 pass and 201 fails. If minDate exceeds
        // maxDate, no date passes.
        return this.minDate <= date && this.maxDate >= date;
    }

    public RangeValidator(long minDate, long maxDate) {
        super();
        this.minDate = minDate;
        this.maxDate = maxDate;
    }

    public RangeValidator() {
        // Mask 3 sets both bits, so both bounds become 0L and only the date 0 passes.
        this(0L, 0L, 3, null);
    }

    public RangeValidator(long minDate, long maxDate, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0L : minDate, (mask & 2) != 0 ? 0L : maxDate);
    }


    public RangeValidator(Parcel parcel) {
        // Java evaluates arguments left to right, so the first long read becomes minDate, matching
        // the order writeToParcel writes.
        this(parcel.readLong(), parcel.readLong());
    }
}
