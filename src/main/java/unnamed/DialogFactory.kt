package unnamed

import android.content.Context
import androidx.appcompat.app.AlertDialog

/**
 * Shows a simple message dialog with an OK button; positiveAction is called with true when OK is
 * pressed.
 */
object DialogFactory {
    fun showDialog(
        context: Context,
        title: String? = null,
        message: String?,
        positiveAction: (Boolean) -> Unit = {}
    ) {
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(android.R.string.ok) { dialog, _ ->
                dialog.dismiss()
                positiveAction(true)
            }
            .show()
    }
}
