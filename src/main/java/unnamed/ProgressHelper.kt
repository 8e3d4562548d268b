package unnamed

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * The blocking "please wait" indicator of the cart screens. Each indicator is keyed by a progress
 * id, so a screen dismisses only the one it showed; showing an id that is already visible only
 * updates its message.
 */
object ProgressHelper {

    private val dialogs = HashMap<String, Dialog>()

    @JvmStatic
    @JvmOverloads
    fun show(context: Context, message: String = "Please wait a moment.", progressId: String = "default") {
        dialogs[progressId]?.let { shown ->
            if (shown.isLive()) {
                shown.findViewById<TextView>(android.R.id.message)?.text = message
                return
            }
        }
        // A finishing activity can no longer show a window.
        if (context is Activity && (context.isFinishing || context.isDestroyed)) return
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            val padding = (24 * context.resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
            addView(ProgressBar(context))
            addView(TextView(context).apply {
                id = android.R.id.message
                text = message
                setPadding(padding, 0, 0, 0)
            })
        }
        val dialog = Dialog(context).apply {
            setCancelable(false)
            setContentView(
                content,
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            )
        }
        dialogs[progressId] = dialog
        dialog.show()
    }

    /** A dialog of an activity that is gone went with that activity's windows, whatever isShowing says. */
    private fun Dialog.isLive() = isShowing && ownerActivity?.isDestroyed != true

    @JvmStatic
    @JvmOverloads
    fun dismiss(progressId: String = "default") {
        val dialog = dialogs.remove(progressId) ?: return
        try {
            if (dialog.isLive()) dialog.dismiss()
        } catch (e: IllegalArgumentException) {
            // The window's activity is already gone; nothing is left to dismiss.
        }
    }
}
