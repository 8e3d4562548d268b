/*
 * Emitter whose emit never returns normally: it rethrows the stored throwable, checked or not,
 * through an unchecked generic cast.
 */
package unnamed;


import kotlin.coroutines.Continuation;
public final class ThrowingEmitter implements Emitter<Object> {
   /**
    * Must be set before emit is called; if it is null, the throw raises NullPointerException
    * instead.
    */
   public Throwable throwable;

   @Override
   public Object emit(Object value, Continuation<? super KotlinUnit> continuation) {
      // rethrows the stored throwable without declaring it
      throw ThrowingEmitter.<RuntimeException>sneakyThrow(this.throwable);
   }

   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
