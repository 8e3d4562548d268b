package unnamed

import android.util.Log

/**
 * Debug and error logging of the eKYC SDK: the tag is the caller's class name, the text names the
 * method; nothing is logged unless enabled is set.
 */
fun logDebug(source: Any, method: String, message: String, enabled: Boolean) {
    if (enabled) Log.d(source.javaClass.simpleName, "$method: $message")
}

fun logError(source: Any, method: String, message: String, enabled: Boolean, error: Throwable) {
    if (enabled) Log.e(source.javaClass.simpleName, "$method: $message", error)
}
