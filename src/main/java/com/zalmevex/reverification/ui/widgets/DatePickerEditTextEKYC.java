/*
 * An edit text that cannot take focus and, when pressed, opens a date picker dialog whose chosen
 * date becomes its text. A touch-down calls performClick, which builds a new dialog from the
 * current yob, min and max, so these setters take effect only on the next press. The picker
 * reports back through onDateSet, which formats the date with DobValidator and sets it as the
 * text.
 */
package com.zalmevex.reverification.ui.widgets;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.DatePicker;

import androidx.appcompat.widget.AppCompatEditText;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.Calendar;
import java.util.TimeZone;

import unnamed.DobValidator;

public final class DatePickerEditTextEKYC extends AppCompatEditText implements DatePickerDialog.OnDateSetListener {
    /**
     * Epoch milliseconds for DatePicker.setMinDate and setMaxDate; zero means no bound, so a limit
     * of exactly 1970-01-01 UTC cannot be set.
     */
    private long min;
    private long max;
    private int yob;

    public final void setMin(long min) {
        this.min = min;
    }

    public final void setMax(long max) {
        this.max = max;
    }

    public final void setYob(int yob) {
        this.yob = yob;
    }

    public DatePickerEditTextEKYC(@NotNull Context context) {
        super(context);
        init(context);
    }

    public DatePickerEditTextEKYC(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context);
    }

    public DatePickerEditTextEKYC(@NotNull Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        init(context);
    }

    private final void init(Context context) {
        // Without focus, input comes through the dialog rather than typing.
        setFocusable(false);
        setTextColor(Color.BLACK);
    }

    private final void datePicker() {
        Calendar now = Calendar.getInstance(TimeZone.getDefault());
        // Opens at the configured year of birth, or at year 1 when none is set
        int year = this.yob > 0 ? this.yob : 1;
        // Month and day come from today; only the year comes from yob.
        DatePickerDialog dialog = new DatePickerDialog(getContext(), this, year, now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        if (this.min != 0) {
            dialog.getDatePicker().setMinDate(this.min);
        }
        if (this.max != 0) {
            dialog.getDatePicker().setMaxDate(this.max);
        }
        dialog.show();
    }

    @SuppressLint({"ClickableViewAccessibility"})
    @Override
    public boolean onTouchEvent(@NotNull MotionEvent event) {
        // Each press opens one dialog; returning false leaves later events unconsumed.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            performClick();
        }
        return false;
    }

    @Override
    public boolean performClick() {
        datePicker();
        // The dialog opens before super runs, and super still notifies any click listener.
        return super.performClick();
    }

    @Override
    public void onDateSet(@NotNull DatePicker view, int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        // The month is zero-based as the picker gives it, so 5 March 1990 arrives as month 2;
        // hour, minute and second keep the current time.
        calendar.set(year, month, day);
        setText(DobValidator.INSTANCE.formatDate(calendar.getTime()));
    }
}
