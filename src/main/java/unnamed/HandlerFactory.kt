package unnamed

import android.os.Handler

internal object HandlerFactory : () -> Handler {
    /**
     * Handler() binds to the Looper of the thread calling invoke, and throws if that thread has
     * none.
     */
    override fun invoke(): Handler {
        return Handler()
    }
}
