/*
 * Wraps the Material date range picker. A Builder collects start and end bounds, a minimum and
 * maximum range and a selection callback, build copies them into a DateRangePicker, and show turns
 * them into calendar constraints and displays the dialog. The callback receives the chosen start
 * and end as millisecond values, and only after the positive button is pressed with both ends
 * chosen. Each show call builds a fresh dialog from the copied settings, so one instance can be
 * shown more than once.
 */
package com.cyvobex.utility;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.MaterialDatePicker;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import androidx.core.util.Pair;

public final class DateRangePicker  {
    private long endDate;
    private long maxRange;
    private long minRange;
    private Function2<? super Long, ? super Long, Unit> onSelectedDateRange;
    private long startDate;

    /**
     * Settings are copied once here, so changing the Builder afterwards does not affect this
     * picker.
     */
    public  DateRangePicker(Builder builder) {
        Intrinsics.checkNotNullParameter(builder,"builder");
        // One day in milliseconds earlier than the configured minimum.
        this.minRange = builder.getMinRange$utility_release() - 86400000;
        this.maxRange = builder.getMaxRange$utility_release();
        this.startDate = builder.getStartDate$utility_release();
        this.endDate = builder.getEndDate$utility_release();
        this.onSelectedDateRange = builder.getOnSelectedDateRange$utility_release();
    }

    public final void show(FragmentManager fragmentManager) {
        Intrinsics.checkNotNullParameter(fragmentManager, "manager");
        MaterialDatePicker.Builder<Pair<Long, Long>> rangePickerBuilder = MaterialDatePicker.Builder.dateRangePicker();
        Intrinsics.checkNotNullExpressionValue(rangePickerBuilder, "dateRangePicker()");
        CalendarConstraints.Builder constraintsBuilder  = new CalendarConstraints.Builder();
        // Unlike endDate, startDate is always applied, including its default of 0.
        constraintsBuilder.setStart(this.startDate);

        // 0, the Builder default, means no end bound was given, so the calendar keeps the
        // library's default end.
        if (this.endDate != 0)
            constraintsBuilder.setEnd(this.endDate);

        // The shifted minRange and the maxRange go to RangeValidator, which decides which dates
        // can be picked.
        constraintsBuilder.setValidator(new RangeValidator(this.minRange, this.maxRange));

        MaterialDatePicker<Pair<Long, Long>> picker = rangePickerBuilder.setCalendarConstraints(constraintsBuilder.build()).build();
        // Runs when the user confirms; if either end of the selection is null, nothing is
        // reported.
        picker.addOnPositiveButtonClickListener(selection -> {
            if (selection.first != null && selection.second != null) {
                Function2<? super Long, ? super Long, Unit> listener = DateRangePicker.this.onSelectedDateRange;
                if (listener != null) {
                    Object start = selection.first;
                    Intrinsics.checkNotNull(start);
                    Object end = selection.second;
                    Intrinsics.checkNotNull(end);
                    listener.invoke((Long) start,(Long) end);
                }
            }
        });
        // "DateRangePicker" is the tag under which the dialog fragment is added to the manager.
        picker.show(fragmentManager, "DateRangePicker");
    }

    /**
     * Fluent builder whose public setters each store one value and return this for chaining. Longs
     * left unset stay 0, and a callback left unset stays null, in which case confirming a range
     * does nothing.
     */
    public static final class Builder {

        private long endDate;

        private  long maxRange;

        private long minRange;

        private Function2<? super Long,? super Long,Unit> onSelectedDateRange;

        private long startDate;

        private String title;

        public final DateRangePicker build() {
            return new DateRangePicker(this);
        }

        public final long getEndDate$utility_release() {
            return this.endDate;
        }

        public final long getMaxRange$utility_release() {
            return this.maxRange;
        }

        public final long getMinRange$utility_release() {
            return this.minRange;
        }

        public final Function2<Long, Long, Unit> getOnSelectedDateRange$utility_release() {
            return (Function2<Long, Long, Unit>) this.onSelectedDateRange;
        }

        public final long getStartDate$utility_release() {
            return this.startDate;
        }

        public final String getTitle$utility_release() {
            return this.title;
        }

        public final Builder setEndDate(long endDate) {
            setEndDate$utility_release(endDate);
            return this;
        }

        public final void setEndDate$utility_release(long endDate) {
            this.endDate = endDate;
        }

        public final Builder setMaxRange(long maxRange) {
            setMaxRange$utility_release(maxRange);
            return this;
        }

        public final void setMaxRange$utility_release(long maxRange) {
            this.maxRange = maxRange;
        }

        public final Builder setMinRange(long minRange) {
            setMinRange$utility_release(minRange);
            return this;
        }

        public final void setMinRange$utility_release(long minRange) {
            this.minRange = minRange;
        }

        /**
         * Rejects null through the Kotlin parameter check, while the setter below it stores
         * whatever it is given.
         */
        public final Builder setOnSelectedDateRange(Function2<? super Long,? super Long,Unit> function2) {
            Intrinsics.checkNotNullParameter(function2, "onSelectedDateRange");
            setOnSelectedDateRange$utility_release(function2);
            return this;
        }

        public final void setOnSelectedDateRange$utility_release(Function2<? super Long, ? super Long, Unit> onSelectedDateRange) {
            this.onSelectedDateRange = onSelectedDateRange;
        }

        public final Builder setStartDate(long startDate) {
            setStartDate$utility_release(startDate);
            return this;
        }

        public final void setStartDate$utility_release(long startDate) {
            this.startDate = startDate;
        }

        public final void setTitle$utility_release(String title) {
            this.title = title;
        }
    }
}
