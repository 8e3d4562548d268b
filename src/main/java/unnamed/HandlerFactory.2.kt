package unnamed

import android.os.Handler

object HandlerFactory : () -> Handler {
    override fun invoke(): Handler {
        // A no-arg Handler binds to the calling thread's Looper and throws if there is none.
        return Handler()
    }
}
