/*
 * An Okio timeout bound to one socket. When the timer fires, timedOut closes the socket, which
 * ends any blocked reads or writes on it. newTimeoutException supplies a SocketTimeoutException
 * with the message "timeout", adding the cause only when one is given.
 */
package unnamed;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;

import okio.AsyncTimeout;

final class SocketAsyncTimeout extends AsyncTimeout {
   private final Socket socket;

   @Override
   protected IOException newTimeoutException(IOException cause) {
      SocketTimeoutException ioe = new SocketTimeoutException("timeout");
      if (cause != null) {
         ioe.initCause(cause);
      }

      return ioe;
   }

   @Override
   protected void timedOut() {
      try {
         // Any Exception thrown while closing is logged at WARNING and not thrown.
         this.socket.close();
      } catch (Exception e) {
         SocketLogs.logger().log(Level.WARNING, "Failed to close timed out socket " + this.socket, e);
      } catch (AssertionError e) {
         // Only AssertionErrors accepted by isKnownSocketError are logged; all others are
         // rethrown.
         if (!ErrorChecks.isKnownSocketError(e)) {
            throw e;
         }

         SocketLogs.logger().log(Level.WARNING, "Failed to close timed out socket " + this.socket, e);
      }

   }

   public SocketAsyncTimeout(Socket socket) {
      super();
      NullGuards.checkParameter(socket, "socket");
      this.socket = socket;
   }
}
