/*
 * Builds a coroutine dispatcher on the main looper whose handler posts asynchronous messages where
 * the platform allows. mainDispatcher is created once when the object loads, and runCatching turns
 * any failure into a null dispatcher.
 */
package unnamed

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

object HandlerDispatchers {
    @Volatile
    private var choreographer: Choreographer? = null

    @JvmField
    val mainDispatcher: HandlerDispatcher? = runCatching {
        createMainHandler(Looper.getMainLooper(), true).asCoroutineDispatcher()
    }.getOrNull()

    // Creates an asynchronous handler when requested, falling back to a plain one if the API is unavailable.
    @JvmStatic
    fun createMainHandler(looper: Looper, async: Boolean): Handler {
        if (async) {
            if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
                // On API 28 and above, the static Handler.createAsync is called through
                // reflection.
                return Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper) as Handler
            }

            return try {
                // Older platforms try the three-argument constructor whose last flag is async.
                // Only NoSuchMethodException falls back to a plain handler, and other reflection
                // errors propagate.
                val mtd = Handler::class.java.getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType)
                mtd.newInstance(looper, null, true)
            } catch (t: NoSuchMethodException) {
                Handler(looper)
            }
        }

        return Handler(looper)
    }

}
