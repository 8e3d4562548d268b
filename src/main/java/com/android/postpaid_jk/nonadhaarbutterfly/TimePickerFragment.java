/*
 * Builds a DatePickerDialog that opens on the date passed to setDate and can be limited by boolean
 * flags and by explicit bound strings. onCreateDialog reads the fields once, so the setters must
 * be called before the dialog is created. Every date string is split on "/" in month/day/year
 * order.
 */
package com.android.postpaid_jk.nonadhaarbutterfly;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import java.util.Calendar;
import java.util.Date;

import androidx.lifecycle.viewmodel.CreationExtras;

public class TimePickerFragment extends DialogFragment {

  private DatePickerDialog.OnDateSetListener listener;

  private boolean isDobDateRistriction;

  private boolean isMinDateRistriction;
  private boolean isMaxDateRistriction;
  private boolean visaExpiry;

  private String date;
  private Calendar cMaxDate = null;
  private Calendar cMinDate = null;

  /**
   * Opens on the given date, or on today if it is missing or malformed, and then applies the
   * bounds. Later bounds override earlier ones of the same kind.
   */
  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {

    int yy, mm, dd;
    try {
      if (date == null || !date.contains("/") || date.split("/").length != 3) {
        final Calendar c = Calendar.getInstance();
        yy = c.get(Calendar.YEAR);
        mm = c.get(Calendar.MONTH);
        dd = c.get(Calendar.DAY_OF_MONTH);
      } else {
        // Month comes first and is made zero-based: "07/15/1990" gives year 1990, month 6, day 15.
        // Non-numeric parts throw and fall back to today in the catch.
        yy = Integer.valueOf(date.split("/")[2]);
        mm = Integer.valueOf(date.split("/")[0]) - 1;
        dd = Integer.valueOf(date.split("/")[1]);
      }
    } catch (Exception e) {
      final Calendar c = Calendar.getInstance();
      yy = c.get(Calendar.YEAR);
      mm = c.get(Calendar.MONTH);
      dd = c.get(Calendar.DAY_OF_MONTH);
    }

    // Use the given date, or today, as the default date in the picker
    DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), listener, yy, mm, dd);

    if (isMaxDateRistriction) {
      datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
    }

    // Because it is applied after the today limit, the DOB limit of today minus 18 years wins when
    // both flags are set.
    if (isDobDateRistriction) {
      final Calendar c = Calendar.getInstance();
      c.add(Calendar.YEAR, -18);
      datePickerDialog.getDatePicker().setMaxDate(c.getTimeInMillis());
    }

    // This flag and visaExpiry both set the earliest date to three days from now.
    if (isMinDateRistriction) {
      final Calendar c = Calendar.getInstance();
      c.add(Calendar.DAY_OF_YEAR, 3);
      datePickerDialog.getDatePicker().setMinDate(c.getTimeInMillis());
    }
    
    if (visaExpiry) {
      final Calendar c = Calendar.getInstance();
      c.add(Calendar.DAY_OF_YEAR, 3);
      datePickerDialog.getDatePicker().setMinDate(c.getTimeInMillis());
    }
    

    // Explicit bounds are applied last, so they override every flag.
    if (cMaxDate != null) {
      datePickerDialog.getDatePicker().setMaxDate(cMaxDate.getTimeInMillis());
    }

    if (cMinDate != null) {
      datePickerDialog.getDatePicker().setMinDate(cMinDate.getTimeInMillis());
    }

    return datePickerDialog;
  }

  /**
   * Resets first, so an invalid string clears the bound. A malformed-but-split string such as
   * "aa/bb/cc" throws NumberFormatException to the caller. Calendar.set keeps the current time of
   * day.
   */
  public void setMaxDate(String date) {
    cMaxDate = null;
    if (date != null && date.contains("/") && date.split("/").length == 3) {
      int yy = Integer.valueOf(date.split("/")[2]);
      int mm = Integer.valueOf(date.split("/")[0]) - 1;
      int dd = Integer.valueOf(date.split("/")[1]);
      cMaxDate = Calendar.getInstance();
      cMaxDate.set(yy, mm, dd);
    }
  }

  /**
   * Same parsing and reset rules as setMaxDate, for the lower bound.
   */
  public void setMinDate(String date) {
    cMinDate = null;
    if (date != null && date.contains("/") && date.split("/").length == 3) {
      int yy = Integer.valueOf(date.split("/")[2]);
      int mm = Integer.valueOf(date.split("/")[0]) - 1;
      int dd = Integer.valueOf(date.split("/")[1]);
      cMinDate = Calendar.getInstance();
      cMinDate.set(yy, mm, dd);
    }
  }



  @Override
  public CreationExtras getDefaultViewModelCreationExtras() {
    return super.getDefaultViewModelCreationExtras();
  }

  public void setDate(String date) {
    this.date = date;
  }

  public void setDobRestriction(boolean isDobDateRistriction) {
    this.isDobDateRistriction = isDobDateRistriction;
  }

  /**
   * This listener receives the picked date; when it is null, choosing a date has no callback.
   */
  public void setOnclickLister(DatePickerDialog.OnDateSetListener variable) {
    listener = variable;
  }

  public void setRistrictionOfExpire(boolean isMinDateRistriction) {
    this.isMinDateRistriction = isMinDateRistriction;
  }

  public void setRistrictionOfToday(boolean isMaxDateRistriction) {
    this.isMaxDateRistriction = isMaxDateRistriction;
  }
  
    public void visaExpiry(boolean visaExpiry) {
    this.visaExpiry = visaExpiry;
  }
}
