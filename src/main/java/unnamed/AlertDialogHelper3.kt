package unnamed

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

/**
 * Builds and shows a two-button alert with fixed button colours.
 */
class AlertDialogHelper3 {

    companion object {

        /**
         * Shows an AlertDialog with the specified title, message, and buttons.
         *
         * @param context        The context in which the dialog will be shown.
         * @param title          The title of the dialog (optional).
         * @param message        The message of the dialog.
         * @param cancelable     Whether the dialog can be canceled by pressing the back button
         *                       or touching outside the dialog.
         * @param positiveText   The text for the positive button (optional, "OK" if absent).
         * @param negativeText   The text for the negative button (optional).
         * @param positive       A callback function invoked when either button is clicked.
         *                       The boolean parameter indicates the choice (true for positive, false for
         *                       negative).
         * @return The shown AlertDialog.
         */
        fun showDialog(
            context: Context,
            title: String? = null,
            message: String?,
            cancelable: Boolean = false,
            positiveText: String? = null,
            negativeText: String? = null,
            positive: (Boolean) -> Unit = {},
        ): AlertDialog {
            val dialogBuilder = AlertDialog.Builder(context)
                .apply {
                    // setTitle is called only when a title is given.
                    if (title != null) {
                        setTitle(title)
                    }
                }
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(
                    positiveText ?: "OK"
                ) { dialog: DialogInterface, _: Int ->
                    dialog.dismiss()
                    // The dialog is dismissed before the callback runs, and the callback receives
                    // true.
                    positive(true)
                }

            // The negative handler is attached only when negativeText is given. Its callback
            // receives false.
            if (negativeText != null) {
                dialogBuilder.setNegativeButton(
                    negativeText
                ) { dialog: DialogInterface, _: Int ->
                    dialog.dismiss()
                    positive(false)
                }
            }

            val dialog = dialogBuilder.create()

            // The dialog is shown before the buttons are styled, because AlertDialog creates its
            // buttons only when it is shown.
            dialog.show()

            val negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
            // Both buttons are coloured whether or not a negative text was given.
            negativeButton.setTextColor(context.resources.getColor(ColorResources2.color_ff003e))

            val positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            positiveButton.setTextColor(context.resources.getColor(ColorResources2.color_027bfc))

            val positiveButtonOne = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            // The button backgrounds are cleared, so only the text colour sets the two buttons
            // apart.
            positiveButtonOne.setBackgroundResource(android.R.color.transparent)

            val negativeButtonOne = dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
            negativeButtonOne.setBackgroundResource(android.R.color.transparent)

            return dialog
        }
    }
}
