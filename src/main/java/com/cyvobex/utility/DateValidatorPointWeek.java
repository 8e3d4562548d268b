/*
 * Calendar validator that accepts dates from fromDate to toDate, with both ends included. By
 * default fromDate is the current time and toDate is six days later, each taken from a Calendar in
 * the "IST" zone, and from and to can move either bound afterwards. Only fromDate goes into a
 * Parcel, so a restored validator works out toDate again from the time it is restored.
 */
package com.cyvobex.utility;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.material.datepicker.CalendarConstraints;

import java.util.Arrays;
import java.util.Calendar;
import java.util.TimeZone;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DateValidatorPointWeek implements CalendarConstraints.DateValidator {
    public static final CREATOR CREATOR = new CREATOR(null);
    private long fromDate;
    private long toDate;

    /**
     * A null argument means now.
     */
    public DateValidatorPointWeek(Long l) {
        this.fromDate = l != null ? l.longValue() : Calendar.getInstance(TimeZone.getTimeZone("IST")).getTimeInMillis();
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("IST"));
        // Six days ahead of today, in day-of-year steps.
        calendar.add(6, 6);

        this.toDate = calendar.getTimeInMillis();
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DateValidatorPointWeek)) {
            return false;
        }
        // Equality and hashCode both use fromDate alone, so the two stay consistent with each
        // other.
        return this.fromDate == ((DateValidatorPointWeek) obj).fromDate;
    }

    public int hashCode() {
        return Arrays.hashCode(new Object[]{Long.valueOf(this.fromDate)});
    }

    /**
     * When bit 1 of mask is set, fromDate is ignored and null is passed on; the no-argument
     * constructor passes mask 1 for this.
     */
    public DateValidatorPointWeek(Long fromDate, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? null : fromDate);
    }

    public  DateValidatorPointWeek(Parcel parcel) {
        this(Long.valueOf(parcel.readLong()));
        Intrinsics.checkNotNullParameter(parcel,"parcel");
    }

    public DateValidatorPointWeek() {
        this(null, 1, null);
    }


    public int describeContents() {
        return 0;
    }

    public final void from(long fromDate) {
        this.fromDate = fromDate;
    }

    /**
     * Example: with fromDate 100 and toDate 200, both 100 and 200 pass, while 99 and 201 fail.
     */
    public boolean isValid(long date) {
        return date <= this.toDate && this.fromDate <= date;
    }

    public final void to(long toDate) {
        this.toDate = toDate;
    }


    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeLong(this.fromDate);
    }

    /**
     * Creator that Android uses to rebuild the validator from the single long that writeToParcel
     * stores.
     */
    public static final class CREATOR implements Parcelable.Creator<DateValidatorPointWeek> {

        public DateValidatorPointWeek createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new DateValidatorPointWeek(parcel);
        }

        public DateValidatorPointWeek[] newArray(int size) {
            return new DateValidatorPointWeek[size];
        }

        private CREATOR() {
        }

        public CREATOR(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
