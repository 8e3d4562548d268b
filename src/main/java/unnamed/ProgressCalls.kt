package unnamed

import android.content.Context
import androidx.fragment.app.Fragment

/*
 * The forms of showProgress and dismissProgress that take the screen as their first argument
 * (the ones in ProgressExtsKt are called on it): the same keyed indicator of ProgressHelper.
 */

fun showProgress(context: Context, requestId: String = "default", message: String = "Please wait a moment.") {
    ProgressHelper.show(context, message, requestId)
}

fun showProgress(fragment: Fragment, requestId: String = "default", message: String = "Please wait a moment.") {
    // The fragment must be attached; a detached one has no context to show the indicator in.
    ProgressHelper.show(fragment.requireContext(), message, requestId)
}

fun dismissProgress(context: Context, requestId: String = "default") {
    ProgressHelper.dismiss(requestId)
}

fun dismissProgress(fragment: Fragment, requestId: String = "default") {
    ProgressHelper.dismiss(requestId)
}
