package unnamed

import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AlertDialog

/**
 * The message dialog of [Activity.showContextDialog] for any context (a view's context, say): on an
 * activity it is that dialog; elsewhere the same dialog is built on the context.
 */
fun Context.showContextDialog(
    message: String?,
    title: String? = null,
    positiveButtonText: String = "OK",
    negativeButtonText: String? = null,
    onDismissClick: (() -> Unit)? = null,
    callback: ((Boolean) -> Unit)? = null,
): AlertDialog? {
    if (this is Activity) {
        return showContextDialog(message, title, positiveButtonText, negativeButtonText, onDismissClick, callback)
    }
    val builder = AlertDialog.Builder(this)
        .setMessage(message)
        .setCancelable(false)
        .setPositiveButton(positiveButtonText) { dialog, _ ->
            dialog.dismiss()
            onDismissClick?.invoke()
            callback?.invoke(false)
        }
    if (title != null) builder.setTitle(title)
    if (negativeButtonText != null) {
        builder.setNegativeButton(negativeButtonText) { dialog, _ ->
            dialog.dismiss()
            callback?.invoke(true)
        }
    }
    return builder.show()
}
