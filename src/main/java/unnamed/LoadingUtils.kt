package unnamed

import androidx.fragment.app.Fragment

/**
 * Shows and hides the loading indicator of a fragment's screen (the app's default progress).
 */
class LoadingUtils {
    companion object {
        fun showLoading(fragment: Fragment, message: String?) {
            if (message.isNullOrEmpty()) fragment.showProgress() else fragment.showProgress(message = message)
        }

        fun hideLoading(fragment: Fragment) {
            fragment.dismissProgress()
        }
    }
}
