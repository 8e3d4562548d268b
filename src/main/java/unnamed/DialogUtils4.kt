/*
 * Shows date pickers and alert dialogs through static-style companion helpers that build, show and
 * style the dialog in one call. Each date picker starts on the given date or, when that date is
 * unset, on today, and it reports the picked year, zero-based month and day through the callback.
 * Each alert dialog reports the pressed button through one Boolean callback: true for positive and
 * false for negative. Button colours and backgrounds are set only after show(), because the
 * buttons are looked up on the shown dialog.
 */
package unnamed

import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.widget.DatePicker
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.util.Calendar

/**
 * Holds no state; all helpers sit in the companion object and share no fields.
 */
class DialogUtils4 {

    companion object {

        /**
         * Opens a picker at once and returns nothing, so the caller cannot dismiss it later. The
         * defaults let a call with only context and callback open on today. maxDate and minDate
         * are epoch milliseconds, and zero or a negative value means no bound.
         */
        fun showDatePicker(
            context: Context,
            year: Int = 0,
            month: Int = 0,
            day: Int = 0,
            maxDate: Long = 0,
            minDate: Long = 0,
            onDateChanged: (Int, Int, Int) -> Unit
        ) {
            // Shadows the parameters so they can be replaced with today's date below.
            var day = day
            var month = month
            var year = year
            // If day or year is 0, all three are replaced with today. Calendar.MONTH is
            // zero-based, so a January date passed in (month 0) is kept.
            if (day == 0 || year == 0) {
                day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
                month = Calendar.getInstance().get(Calendar.MONTH)
                year = Calendar.getInstance().get(Calendar.YEAR)
            }
            // The callback passes the month zero-based, as DatePicker gives it, so picking March
            // reports 2.
            val picker = DatePickerDialog(context,
                { datePicker: DatePicker?, selectedYear: Int, selectedMonth: Int, selectedDay: Int ->
                    onDateChanged.invoke(selectedYear, selectedMonth, selectedDay)
                }, year, month, day
            )

            // A bound is set only when positive, so the default 0 leaves the picker unbounded.
            if (maxDate > 0) {
                picker.datePicker.maxDate = maxDate
            }

            if (minDate > 0) {
                picker.datePicker.minDate = minDate
            }

            picker.show()
        }

        /**
         * Same as showDatePicker except for how an unset date is filled in, so the caller can keep
         * a known year.
         */
        fun showDatePickerIfYearUnset(
            context: Context,
            year: Int = 0,
            month: Int = 0,
            day: Int = 0,
            maxDate: Long = 0,
            minDate: Long = 0,
            onDateChanged: (Int, Int, Int) -> Unit
        ) {
            var day = day
            var month = month
            var year = year
            // Unlike showDatePicker, a positive year is kept when day is 0. Example: year
            // 1990 with day 0 opens on today's day and month in 1990.
            if (day == 0 || year == 0) {
                day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
                month = Calendar.getInstance().get(Calendar.MONTH)

                // A year is replaced only when it is zero or negative. For example, day 0 and year
                // -5 open on today's date in the current year.
                if (year <= 0) {
                    year = Calendar.getInstance().get(Calendar.YEAR)
                }
            }
            val picker = DatePickerDialog(context,
                { datePicker: DatePicker?, selectedYear: Int, selectedMonth: Int, selectedDay: Int ->
                    onDateChanged.invoke(
                        selectedYear,
                        selectedMonth,
                        selectedDay
                    )
                }, year, month, day
            )

            if (maxDate > 0) {
                picker.datePicker.maxDate = maxDate
            }

            if (minDate > 0) {
                picker.datePicker.minDate = minDate
            }

            picker.show()
        }

        /**
         * Returns the shown dialog so the caller can dismiss it. Cancelling with back or an
         * outside tap, which isCancelable allows, dismisses the dialog without calling positive.
         */
        fun showAlertDialog(
            context: Context,
            title: String? = null,
            message: String?,
            isCancelable: Boolean = false,
            positiveBtn: String? = null, negativeBtn: String? = null,
            positive: Function1<Boolean, Unit> = {}
        ): AlertDialog {
            // Only this helper applies R.style.CustomDialogTheme; the other two alert helpers use
            // the builder's default theme.
            val alertDialogBuilder = MaterialAlertDialogBuilder(context, R.style.CustomDialogTheme)
            // A null title leaves the dialog without a title. The message is set even when null.
            if (title != null) alertDialogBuilder.setTitle(title)
            alertDialogBuilder.setMessage(message)
                .setCancelable(isCancelable)
                .setPositiveButton(positiveBtn ?: "OK") { dialog, _ ->
                    dialog.dismiss()
                    // The dialog is dismissed before the callback runs, so the callback sees it
                    // closing.
                    positive(true)
                }
            // With a null negativeBtn the dialog has only the positive button, and positive(false)
            // can never be called.
            if (negativeBtn != null)
                alertDialogBuilder.setNegativeButton(negativeBtn) { dialog, _ ->
                    dialog.dismiss()
                    positive(false)
                }

            val alertDialog = alertDialogBuilder.create()
            alertDialog.show()
            // getButton is used only after show(), when the button views exist. The negative
            // button gets the R.color.color_ff003e text colour and the positive button gets
            // R.color.color_027bfc.
            alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                .setTextColor(context.resources.getColor(R.color.color_ff003e))
            alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)
                .setTextColor(context.resources.getColor(R.color.color_027bfc))

            // A transparent background leaves only the coloured text on each button.
            alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)
                .setBackgroundResource(android.R.color.transparent)
            alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                .setBackgroundResource(android.R.color.transparent)

            return alertDialog
        }

        /**
         * Same flow as showAlertDialog, but every argument is required and nothing is returned.
         * gravity is a Gravity constant applied to the dialog window, for example Gravity.BOTTOM.
         */
        fun showAlertDialogWithGravity(
            context: Context,
            title: String?,
            message: String?,
            isCancelable: Boolean,
            positiveBtn: String?, negativeBtn: String?,
            positive: Function1<Boolean, Unit>,
            gravity: Int
        ) {
            val alertDialogBuilder = MaterialAlertDialogBuilder(context)
            if (title != null) alertDialogBuilder.setTitle(title)
            alertDialogBuilder.setMessage(message)
                .setCancelable(isCancelable)
                .setPositiveButton(positiveBtn ?: "OK") { dialog, _ ->
                    dialog.dismiss()
                    positive(true)
                }
            if (negativeBtn != null)
                alertDialogBuilder.setNegativeButton(negativeBtn) { dialog, _ ->
                    dialog.dismiss()
                    positive(false)
                }

            val alertDialog = alertDialogBuilder.create()
            // Gravity is set on the created dialog's window before show(), so the dialog first
            // appears at that position.
            alertDialog.window!!.setGravity(gravity)
            alertDialog.show()
            alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                .setTextColor(context.resources.getColor(R.color.color_ff003e))
            alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)
                .setTextColor(context.resources.getColor(R.color.color_027bfc))

            alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)
                .setBackgroundResource(android.R.color.transparent)
            alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                .setBackgroundResource(android.R.color.transparent)

        }

        /**
         * The title is passed to setCustomTitle as a custom TextView, not to setTitle, so it sits in
         * the title area above the message. The padding values are raw pixels.
         */
        fun showAlertDialogWithTitleView(
            context: Context, title: String?, message: String?,
            isCancelable: Boolean,
            positiveBtn: String?, negativeBtn: String?,
            positive: Function1<Boolean, Unit>
        ): AlertDialog {
            // Uses the builder's default theme, unlike showAlertDialog.
            val alertDialogBuilder = MaterialAlertDialogBuilder(context)
            if (title != null) {
                val titleView = TextView(context)
                titleView.text = title
                titleView.setPadding(80, 30, 20, 0)
                // TextView.textSize takes scaled pixels, so 18f is 18sp.
                titleView.textSize = 18f
                // The title uses the same colour resource as the negative button text.
                titleView.setTextColor(context.resources.getColor(R.color.color_ff003e))
                alertDialogBuilder.setCustomTitle(
                    titleView
                )
            }
            alertDialogBuilder.setMessage(message)
                .setCancelable(isCancelable)
                .setPositiveButton(
                    positiveBtn
                        ?: "OK"
                ) { dialog: DialogInterface, _: Int ->
                    dialog.dismiss()
                    positive(true)
                }
            if (negativeBtn != null) alertDialogBuilder.setNegativeButton(
                negativeBtn
            ) { dialog: DialogInterface, _: Int ->
                dialog.dismiss()
                positive(false)
            }
            // The rest matches showAlertDialog: button text colours and transparent backgrounds
            // are applied after show(), and the dialog is returned.
            val alertDialog = alertDialogBuilder.create()
            alertDialog.show()
            alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                .setTextColor(context.resources.getColor(R.color.color_ff003e))
            alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)
                .setTextColor(context.resources.getColor(R.color.color_027bfc))
            alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)
                .setBackgroundResource(android.R.color.transparent)
            alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                .setBackgroundResource(android.R.color.transparent)
            return alertDialog
        }

    }
}
