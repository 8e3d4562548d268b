package unnamed

import android.os.Handler

internal object HandlerFactory : () -> Handler {
    /**
     * Handler() binds to the Looper of the thread calling invoke.
     */
    override fun invoke(): Handler {
        return Handler()
    }
}
