/*
 * A text field that cannot be focused or typed into. Any touch-down opens a DatePickerDialog, and
 * the chosen date is written as MM/dd/yyyy. The dialog always opens at today's date. Optional
 * minimum and maximum bounds, in milliseconds, limit the picker, and disable suppresses the dialog
 * altogether.
 */
package com.zalmevex.reverification.ui.widgets;

import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.DatePicker;

import androidx.appcompat.widget.AppCompatEditText;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public class DatePickerEditText extends AppCompatEditText implements DatePickerDialog.OnDateSetListener {
    private long minDate;
    private long maxDate;
    private boolean disabled;

    public DatePickerEditText(Context context) {
        super(context);
        init(context);
    }

    public DatePickerEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DatePickerEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void datePicker() {
        Calendar now = Calendar.getInstance(TimeZone.getDefault());
        int year = now.get(Calendar.YEAR);
        int month = now.get(Calendar.MONTH);
        int day = now.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), this, year, month, day);
        // A bound of zero means it was never set, so the picker is left unbounded on that side.
        if (minDate != 0)
            datePickerDialog.getDatePicker().setMinDate(minDate);
        if (maxDate != 0)
            datePickerDialog.getDatePicker().setMaxDate(maxDate);
        datePickerDialog.show();
    }

    private void init(Context context) {
        // Not being focusable keeps the soft keyboard from opening, so the dialog is the only way
        // to enter a date.
        setFocusable(false);
        setTextColor(Color.BLACK);
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

        Calendar cal = Calendar.getInstance();
        // DatePicker months are zero-based like Calendar's, so they pass through unchanged;
        // monthOfYear 0 formats as "01". The time fields keep the current time of day, but they
        // are not part of the output.
        cal.set(year, monthOfYear, dayOfMonth);
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault());
        setText(dateFormat.format(cal.getTime()));

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every path returns false, so the touch is never reported as consumed; only ACTION_DOWN
        // opens the dialog.
        if (disabled) return false;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            datePicker();
        }
        return false;
    }

    public void disable(boolean shouldDisable) {
        disabled = shouldDisable;
    }

    public void setMax(long maxDate) {
        this.maxDate = maxDate;
    }

    public void setMin(long minDate) {
        this.minDate = minDate;
    }


}
