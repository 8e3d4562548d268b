/*
 * Shows a DatePickerDialog that opens on a date parsed from dateText or, failing that, on today,
 * and reports the pick through the listener set by setOnclickLister. Callers set the flags through
 * the setters and then show the fragment; onCreateDialog reads the flags once and turns them into
 * min and max bounds on the picker. The parsed path and the fallback apply the same bounds in the
 * same order, so a later rule that sets the same bound overwrites an earlier one.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import java.util.Calendar;
import java.util.Date;

public class DatePickerFragment2 extends DialogFragment {

    /**
     * Flags for max-date limits: the first caps picks at now, the second at eighteen years before
     * now.
     */
    private boolean restrictionOfToday, dobRestriction;
    /**
     * Either of these two flags sets the minimum to three days after now; they have the same
     * effect.
     */
    private boolean minDateAfterThreeDays;
    private boolean minDateAfterThreeDaysAlt;

    private String dateText;
    private DatePickerDialog.OnDateSetListener onDateSetListener;

    private Calendar minCalendar = null;
    private Calendar maxCalendar = null;

    /**
     * When set, limits picks to the range from now to seventy-seven years ahead.
     */
    private boolean futureDates;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A picker rebuilt by the system after rotation or process death has lost its listener and
        // flags; it closes, and the date field opens a new one.
        if (onDateSetListener == null) {
            dismissAllowingStateLoss();
        }
    }

    public Dialog onCreateDialog(Bundle savedInstanceState) {


        // Use the current date as the default date in the picker
        final Calendar c = Calendar.getInstance();


        // Any exception while parsing or building the dialog, such as a NumberFormatException from
        // a non-numeric part, drops to the fallback below.
        try {

            // dateText is read as month/day/year; text with no slash, or that does not split into
            // exactly three parts, goes to the fallback without any exception.
            if (dateText != null && dateText.contains("/")) {
                if (dateText.split("/").length == 3) {

                    int year = Integer.valueOf(dateText.split("/")[2]);
                    // Calendar months start at zero, so a month part of 3 becomes 2.
                    int month = Integer.valueOf(dateText.split("/")[0]) - 1;
                    int day = Integer.valueOf(dateText.split("/")[1]);
                    DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), StyleIds.MyDatePicker, onDateSetListener, year, month, day);
                    if (restrictionOfToday)
                        datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
                    // Runs after the today limit, so with both flags set the maximum ends up
                    // eighteen years back.
                    if (dobRestriction) {
                        Calendar calendar = Calendar.getInstance();
                        calendar.add(Calendar.YEAR, -18);
                        datePickerDialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
                    }
                    // Comes after both max-date rules, so it replaces their maximum with
                    // seventy-seven years ahead and sets the minimum to now.
                    if (futureDates){
                        Calendar curretnCalendar = Calendar.getInstance();
                        curretnCalendar.add(Calendar.YEAR, +77);
                        datePickerDialog.getDatePicker().setMinDate(new Date().getTime());
                        datePickerDialog.getDatePicker().setMaxDate(curretnCalendar.getTimeInMillis());
                    }
                    // The three-day rules run after futureDates, so their minimum replaces the now
                    // minimum it set.
                    if (minDateAfterThreeDays) {
                        Calendar calendar = Calendar.getInstance();
                        calendar.add(Calendar.DAY_OF_YEAR,3);
                        datePickerDialog.getDatePicker().setMinDate(calendar.getTimeInMillis());
                    }

                    if (minDateAfterThreeDaysAlt) {
                        Calendar calendar = Calendar.getInstance();
                        calendar.add(Calendar.DAY_OF_YEAR,3);
                        datePickerDialog.getDatePicker().setMinDate(calendar.getTimeInMillis());
                    }

                    return datePickerDialog;

                }
            }
        } catch (Exception e) {
            // An unparsable date falls back to the current date
        }


        // Fallback: opens on today's date and applies the same bound rules in the same order as
        // above.
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), StyleIds.MyDatePicker, onDateSetListener, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        if (restrictionOfToday)
            datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());

        if (dobRestriction) {
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.YEAR, -18);
            datePickerDialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
        }

        if (futureDates){
            Calendar curretnCalendar = Calendar.getInstance();
            curretnCalendar.add(Calendar.YEAR, +77);
            datePickerDialog.getDatePicker().setMinDate(new Date().getTime());
            datePickerDialog.getDatePicker().setMaxDate(curretnCalendar.getTimeInMillis());
        }


        if (minDateAfterThreeDays) {
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DAY_OF_YEAR,3);
            datePickerDialog.getDatePicker().setMinDate(calendar.getTimeInMillis());
        }

        if (minDateAfterThreeDaysAlt) {
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DAY_OF_YEAR,3);
            datePickerDialog.getDatePicker().setMinDate(calendar.getTimeInMillis());
        }

        return datePickerDialog;
    }

    /**
     * Setters only matter if called before onCreateDialog, which is the only place the flags are
     * read. They are not kept in arguments or saved state, so a recreated fragment closes at once
     * (onCreate).
     */
    public void setDobRestriction(boolean dobRestriction) {
        this.dobRestriction = dobRestriction;
    }

    public void setOnclickLister(DatePickerDialog.OnDateSetListener onDateSetListener) {
        this.onDateSetListener = onDateSetListener;
    }

    public void setRistrictionOfToday(boolean restrictionOfToday) {
        this.restrictionOfToday = restrictionOfToday;
    }

    public void setFutureDates(boolean futureDates) {
        this.futureDates = futureDates;
    }

}
