package unnamed

import androidx.fragment.app.Fragment

/*
 * The form of showToast that takes the screen as its first argument (as showProgress and
 * dismissProgress in ProgressCalls do): the toast of com.cyvobex.utility on the screen's context.
 */

fun showToast(fragment: Fragment, message: String) {
    com.cyvobex.utility.showToast(fragment.context, message)
}
