/*
 * Runs a logging call for one producer against a connected client. Before the service's logEvent
 * is called with a ClearcutCallback bound to this task, the producer's message is prepared in
 * three steps. Empty payload fields are filled from the producer's optional j and k objects. A
 * byte array sized by the message's c() is then passed with the message to u2.b, and the array is
 * stored in producer.b.
 */
package unnamed;

import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.clearcut.zze;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.b;
import com.google.android.gms.internal.clearcut.u2;

final class ClearcutLogTask extends b {
   private final zze producer;

   ClearcutLogTask(zze producer, GoogleApiClient client) {
      super(com.google.android.gms.clearcut.a.p, client);
      this.producer = producer;
   }

   @Override
   protected final TaskResult f(Status status) {
      // Returns the Status itself as the task result.
      return status;
   }

   @Override
   protected final void r(com.google.android.gms.common.api.a.b client) throws RemoteException {
      // Throws ClassCastException unless the client is a ClearcutLoggerClient.
      com.google.android.gms.common.internal.b loggerClient = (ClearcutLoggerClient)client;
      ClearcutCallback callback = new ClearcutCallback(this);

      try {
         zze producer = this.producer;
         com.google.android.gms.clearcut.a.c firstProducer = producer.j;
         // Only an empty payload is replaced, so one already set is kept; the same holds for
         // extraPayload below.
         if(firstProducer != null && producer.i.payload.length == 0) {
            producer.i.payload = firstProducer.e();
         }

         com.google.android.gms.clearcut.a.c secondProducer = producer.k;
         if(secondProducer != null && producer.i.extraPayload.length == 0) {
            producer.i.extraPayload = secondProducer.e();
         }

         u2 message = producer.i;
         int size = message.c();
         byte[] bytes = new byte[size];
         u2.b(message, bytes, 0, size);
         producer.b = bytes;
      } catch (RuntimeException e) {
         Log.e("ClearcutLoggerApiImpl", "derived ClearcutLogger.MessageProducer ", e);
         this.x(new Status(10, "MessageProducer"));
         return;
      }

      ((ClearcutService)loggerClient.G()).logEvent(callback, this.producer);
   }
}
