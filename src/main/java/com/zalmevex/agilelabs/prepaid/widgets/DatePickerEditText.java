/*
 * An edit text the user fills only through a date picker: it refuses focus, opens a
 * DatePickerDialog set to today on each touch-down, and writes the chosen date as MM/dd/yyyy.
 * Optional bounds from setMin and setMax limit the picker, and disable stops touches from opening
 * it.
 */
package com.zalmevex.agilelabs.prepaid.widgets;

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

public class DatePickerEditText extends AppCompatEditText implements
        DatePickerDialog.OnDateSetListener {
    private boolean isDisabled;
    /**
     * A value of zero in either bound means no limit; other values go straight to
     * DatePicker.setMinDate and setMaxDate as epoch milliseconds.
     */
    private long maxDate, minDate;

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
        Calendar calendar = Calendar.getInstance(TimeZone.getDefault());

        DatePickerDialog dialog = new DatePickerDialog(getContext(), this,
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        if (minDate != 0) {
            dialog.getDatePicker().setMinDate(minDate);
        }

        if (maxDate != 0) {
            dialog.getDatePicker().setMaxDate(maxDate);
        }

        dialog.show();
    }

    private void init(Context context) {
        // Not focusable, so the keyboard never opens and the text comes only from the picker.
        setFocusable(false);
        this.setTextColor(Color.BLACK);
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month,
                          int dayOfMonth) {
        // The picker's month is zero-based like Calendar's, so month 2 and day 5 format as 03/05;
        // the current time of day is kept but not printed.
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, dayOfMonth);
        String date = new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault())
                .format(calendar.getTime());
        this.setText(date);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returns false in every case, so the touch is never consumed; a dialog opens on each
        // ACTION_DOWN.
        if (isDisabled) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            datePicker();
        }
        return false;
    }

    public void disable(boolean condition) {
        isDisabled = condition;
    }

    public void setMax(long time) {
        maxDate = time;
    }

    public void setMin(long time) {
        minDate = time;
    }

}
