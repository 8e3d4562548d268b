package unnamed

import android.content.Context
import android.content.Intent

/**
 * Intents for the cart home's drawer entries that open the app's own start screen: the launch
 * intent of the app's package (an empty intent when the package has none).
 */
object ActivityIntents {

    @JvmStatic
    fun create(context: Context): Intent =
        context.packageManager.getLaunchIntentForPackage(context.packageName) ?: Intent()
}
