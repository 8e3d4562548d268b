package unnamed

import android.os.Handler

object HandlerProvider : () -> Handler {
    /**
     * Each call creates a new Handler tied to the calling thread's Looper.
     */
    override fun invoke(): Handler = Handler()
}
