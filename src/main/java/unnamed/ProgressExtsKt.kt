/*
 * Activity and Fragment extensions forward show and dismiss calls to ProgressHelper, keyed by a
 * progress id. A show and its dismiss pair up only when they use the same id, and the default id
 * is "default". The loading and loader helpers always use that default id.
 */
@file:JvmName("ProgressExtsKt")

package unnamed

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment

/**
 * JvmOverloads lets Java callers omit the id.
 */
@JvmOverloads
fun Activity.dismissProgress(progressId: String = "default") {
    ProgressHelper.dismiss(progressId)
}

@JvmOverloads
fun Fragment.dismissProgress(progressId: String = "default") {
    ProgressHelper.dismiss(progressId)
}

@JvmOverloads
fun Activity.showProgress(progressId: String = "default", message: String = "Please wait a moment.") {
    ProgressHelper.show(this, message, progressId)
}

@JvmOverloads
fun Fragment.showProgress(progressId: String = "default", message: String = "Please wait a moment.") {
    // The fragment must be attached. A null activity makes the cast throw.
    ProgressHelper.show(activity as Context, message, progressId)
}

/** The screen's loading indicator (the default progress), as the SIM swap screens name it. */
fun Fragment.showLoading() {
    showProgress()
}

fun Fragment.hideLoading() {
    dismissProgress()
}

/** The default progress, with the given message. */
fun Fragment.showLoader(message: String = "Please wait a moment.") {
    // Only the message changes here. The id stays "default", so hideLoader dismisses this
    // progress.
    showProgress(message = message)
}

fun Fragment.hideLoader() {
    dismissProgress()
}

fun Activity.hideLoader() {
    dismissProgress()
}
