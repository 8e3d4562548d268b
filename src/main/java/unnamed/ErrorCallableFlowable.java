/*
 * On each subscription, it calls the supplier to get a Throwable and passes it, with the observer,
 * to EmptyDisposable.o.
 */
package unnamed;

import io.reactivex.internal.disposables.EmptyDisposable;

import java.util.concurrent.Callable;

public final class ErrorCallableFlowable<T> extends BaseSingle<T> {
   final Callable<? extends Throwable> errorSupplier;

   public ErrorCallableFlowable(Callable<? extends Throwable> errorSupplier) {
      this.errorSupplier = errorSupplier;
   }

   @Override
   protected void subscribeActual(ResultObserver<? super T> s) {
      Throwable error;
      try {
         error = NullChecks.requireNonNull(this.errorSupplier.call(), "Callable returned null throwable. Null values are generally not allowed in 2.x operators and sources.");
      } catch (Throwable ex) {
         // If the call or the null check throws, that thrown value becomes the error, and it is
         // also reported to RxErrorLogger.
         error = ex;
         RxErrorLogger.report(ex);
      }

      EmptyDisposable.o(error, s);
   }
}
