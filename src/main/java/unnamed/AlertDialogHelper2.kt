/*
 * Builds, shows and returns a Material alert dialog in one call, reporting which button was
 * pressed through a single Boolean callback. Buttons are restyled only after show(), because they
 * are fetched from the live dialog.
 */
package unnamed

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class AlertDialogHelper2 {
    companion object {
        fun showAlertDialog(
            context: Context,
            title: String? = null,
            message: String?,
            cancelable: Boolean = false,
            positiveText: String? = null,
            negativeText: String? = null,
            positive: (Boolean) -> Unit = {},
        ): AlertDialog {
            val alertDialogBuilder = MaterialAlertDialogBuilder(context)

            title?.let {
                alertDialogBuilder.setTitle(it)
            }
            // The positive button is always added, labelled "OK" when positiveText is null;
            // tapping it dismisses the dialog and passes true to the callback.
            alertDialogBuilder
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(positiveText ?: "OK") { dialog, _ ->
                    dialog.dismiss()
                    positive.invoke(true)
                }

            // A negative button is added only when negativeText is non-null, and it passes false,
            // so callers tell the two buttons apart by the Boolean.
            negativeText?.let {
                alertDialogBuilder.setNegativeButton(it) { dialog, _ ->
                    dialog.dismiss()
                    positive.invoke(false)
                }
            }

            val alertDialog = alertDialogBuilder.create()
            alertDialog.show()
            // Both buttons get the redColor resource and a transparent background once the dialog
            // is showing.
            alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(
                context.resources.getColor(
                    R.color.redColor,
                ),
            )
            alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(
                context.resources.getColor(
                    R.color.redColor,
                ),
            )
            alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setBackgroundResource(android.R.color.transparent)
            alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setBackgroundResource(android.R.color.transparent)
            return alertDialog
        }
    }
}
