/*
 * Handler bound to a given Looper, optionally with a Callback. Its dispatchMessage is final, so
 * subclasses cannot override dispatch.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class MessageHandler extends Handler {
     public MessageHandler(Looper looper) {
          super(looper);
     }

     public MessageHandler(Looper looper, Callback callback) {
          super(looper, callback);
     }

     @Override
     public final void dispatchMessage(Message msg) {
          super.dispatchMessage(msg);
     }
}
