package unnamed

import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AlertDialog

/**
 * A message dialog that cannot be cancelled. "OK" closes it and runs [onDismissClick], then
 * reports false to [callback]; a [negativeButtonText] adds a second button that reports true
 * (the user chose the offered action). Nothing is shown for a finishing activity.
 */
fun Activity.showContextDialog(
    message: String?,
    title: String? = null,
    positiveButtonText: String = "OK",
    negativeButtonText: String? = null,
    onDismissClick: (() -> Unit)? = null,
    callback: ((Boolean) -> Unit)? = null,
): AlertDialog? {
    if (isFinishing || isDestroyed) return null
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

/** The same dialog for any context; [onDismiss] runs when "OK" closes it. */
fun showContextDialog(context: Context, message: String?, onDismiss: () -> Unit = {}): AlertDialog? {
    if (context is Activity) return context.showContextDialog(message, onDismissClick = onDismiss)
    return AlertDialog.Builder(context)
        .setMessage(message)
        .setCancelable(false)
        .setPositiveButton("OK") { dialog, _ ->
            dialog.dismiss()
            onDismiss()
        }
        .show()
}
