package unnamed

import android.view.View

/** Hides the soft keyboard of a view's window (the payment screen's number field). */
object KeyboardUtils {
    fun hideKeyboard(view: View) {
        hideKeyboard(view.context, view)
    }
}
