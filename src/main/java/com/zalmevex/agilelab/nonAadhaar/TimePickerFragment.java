/*
 * Builds a date picker dialog whose start date and selectable range come from values set on the
 * fragment before it is shown. The setters only store fields, and onCreateDialog reads them all at
 * once. It parses the MM/dd/yyyy start date and applies the bounds in a fixed order, so later
 * bounds replace earlier ones. The picked date reaches the caller through the OnDateSetListener
 * passed to setOnclickLister.
 */
package com.zalmevex.agilelab.nonAadhaar;

import androidx.lifecycle.viewmodel.CreationExtras;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import java.util.Calendar;
import java.util.Date;


public class TimePickerFragment extends DialogFragment {

    private DatePickerDialog.OnDateSetListener listener;
    private String date;
    /**
     * Explicit bounds parsed by setMaxDate and setMinDate, where null means no explicit bound.
     * When set, they win over the boolean restrictions because onCreateDialog applies them last.
     */
    private Calendar cMaxDate = null;
    private Calendar cMinDate = null;
    private boolean isDobDateRistriction = false;
    private boolean isMinDateRistriction = false;
    private boolean isMaxDateRistriction = false;
    private boolean visaExpiry = false;

    public TimePickerFragment() {
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setOnclickLister(DatePickerDialog.OnDateSetListener onDateSetListener) {
        this.listener = onDateSetListener;
    }

    public void setDobRestriction(boolean isDobRestriction) {
        isDobDateRistriction = isDobRestriction;

    }

    public void setRestrictionOfToday(boolean isRestriction) {
        isMaxDateRistriction = isRestriction;
    }

    public void setRestrictionOfExpire(boolean isRestriction) {
        isMinDateRistriction = isRestriction;
    }

    public void setVisaExpiry(boolean visaExpiry) {
        this.visaExpiry = visaExpiry;
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return super.getDefaultViewModelCreationExtras();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the set MM/dd/yyyy date, falling back to today's date
        int year = 0;
        int month = 0;
        int day = 0;

        try {
            // For example "07/15/1990" gives year 1990, month 6 (Calendar months start at zero)
            // and day 15. A part that is not a number throws and falls to the catch, which uses
            // today instead.
            if (date != null && date.contains("/") && date.split("/").length == 3) {
                year = Integer.valueOf(date.split("/")[2]);
                month = Integer.valueOf(date.split("/")[0]) - 1;
                day = Integer.valueOf(date.split("/")[1]);
            } else {
                final Calendar c = Calendar.getInstance();
                year = c.get(Calendar.YEAR);
                month = c.get(Calendar.MONTH);
                day = c.get(Calendar.DAY_OF_MONTH);
            }
        } catch (Exception e) {
            final Calendar c = Calendar.getInstance();
            year = c.get(Calendar.YEAR);
            month = c.get(Calendar.MONTH);
            day = c.get(Calendar.DAY_OF_MONTH);
        }

        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), listener, year, month, day);

        // Each setMaxDate or setMinDate call replaces the previous value. So the
        // eighteen-years-ago limit below overrides this today limit, and an explicit cMaxDate
        // overrides both.
        if (isMaxDateRistriction) {
            datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
        }

        if (isDobDateRistriction) {
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.YEAR, -18);
            datePickerDialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
        }

        // This flag and visaExpiry set the same minimum of three days after now, so either one
        // alone gives that bound.
        if (isMinDateRistriction) {
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DAY_OF_YEAR, 3);
            datePickerDialog.getDatePicker().setMinDate(calendar.getTimeInMillis());
        }

        if(visaExpiry)
        {
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DAY_OF_YEAR, 3);
            datePickerDialog.getDatePicker().setMinDate(calendar.getTimeInMillis());
        }

        if (cMaxDate != null) {
            datePickerDialog.getDatePicker().setMaxDate(cMaxDate.getTimeInMillis());
        }

        if (cMinDate != null) {
            datePickerDialog.getDatePicker().setMinDate(cMinDate.getTimeInMillis());
        }

        return datePickerDialog;
    }

    /**
     * Clears the previous bound first, so a null or malformed string leaves no explicit maximum. A
     * non-numeric part throws NumberFormatException to the caller because nothing catches it here.
     */
    public void setMaxDate(String maxDate) {

        cMaxDate = null;

        if (maxDate != null && maxDate.contains("/") && maxDate.split("/").length == 3) {
            int year = Integer.valueOf(maxDate.split("/")[2]);
            int month = Integer.valueOf(maxDate.split("/")[0]) - 1;
            int day = Integer.valueOf(maxDate.split("/")[1]);
            cMaxDate = Calendar.getInstance();
            // The time of day stays at the moment getInstance was called, so the bound is that
            // date at the current clock time rather than at midnight.
            cMaxDate.set(year, month, day);
        }

    }

    /**
     * Same MM/dd/yyyy parsing and reset-to-null rules as setMaxDate. The result is applied after
     * every other minimum in onCreateDialog.
     */
    public void setMinDate(String minDate) {

        cMinDate = null;

        if (minDate != null && minDate.contains("/") && minDate.split("/").length == 3) {
            int year = Integer.valueOf(minDate.split("/")[2]);
            int month = Integer.valueOf(minDate.split("/")[0]) - 1;
            int day = Integer.valueOf(minDate.split("/")[1]);
            cMinDate = Calendar.getInstance();
            cMinDate.set(year, month, day);
        }
    }
}
