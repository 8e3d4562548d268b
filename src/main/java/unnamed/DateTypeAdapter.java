/*
 * Converts text to a Date subtype T and back. Parsing takes the getTime millis of qt1.a's result
 * and hands them to a kt1 delegate built for T; formatting calls qt1.e. Both methods are
 * synchronized.
 */
package unnamed;

import java.util.Date;

class DateTypeAdapter<T extends Date> implements k87<T> {

   private final kt1<T> delegate;

   public DateTypeAdapter(Class<T> type) throws Exception{
      this.delegate = new kt1<T>(type);
   }

   @Override
   public synchronized T a(String text) throws Exception {
      Long millis = qt1.a(text).getTime();
      return delegate.a(millis);
   }

   @Override
   public synchronized String b(T object) throws Exception {
      return qt1.e(object);
   }
}
