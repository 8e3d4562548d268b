/*
 * Holds the state of a completed cancellable continuation: its result plus an optional
 * cancellation handler, cancellation callback, idempotentResume value and cancellation cause. It
 * is an immutable value with data-class style equality, hashing, copying and printing.
 * dispatchCancel runs whichever of the handler and the callback are present against a given
 * continuation.
 */
package unnamed;



import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
final class CompletedContinuation {
   public final Object result;
   public final BaseDialogFragment2 cancelHandler;
   public final Function1<Throwable, KotlinUnit> onCancellation;
   public final Object idempotentResume;
   public final Throwable cancelCause;

   public CompletedContinuation(Object result, BaseDialogFragment2 cancelHandler, Function1<? super Throwable, KotlinUnit> onCancellation, Object idempotentResume, Throwable cancelCause) {
      this.result = result;
      this.cancelHandler = cancelHandler;
      // The cast widens the parameter's wildcard type to the field's type; the same function
      // object is kept.
      this.onCancellation = (Function1)onCancellation;
      this.idempotentResume = idempotentResume;
      this.cancelCause = cancelCause;
   }

   // Each set bit in mask replaces the matching argument with null.
   public CompletedContinuation(Object result, BaseDialogFragment2 cancelHandler, Function1 onCancellation, Object idempotentResume, Throwable cancelCause, int mask, DefaultConstructorMarker marker) {
      // Bit 1 is not checked, so result is always passed through; for example mask 6 nulls the
      // handler and the callback and keeps the other arguments.
      this(result, (mask & 2) != 0 ? null : cancelHandler, (mask & 4) != 0 ? null : onCancellation,
              (mask & 8) != 0 ? null : idempotentResume, (mask & 16) != 0 ? null : cancelCause);
   }

   /**
    * The handler runs before the callback and each is skipped when null, so a state with neither
    * does nothing.
    */
   public final void dispatchCancel(CancellableContinuation<?> continuation, Throwable cause) {
      BaseDialogFragment2 handler = this.cancelHandler;
      if (handler != null) {
         continuation.invokeHandler(handler, cause);
      }

      Function1 callback = this.onCancellation;
      if (callback != null) {
         continuation.callOnCancellation(callback, cause);
      }

   }

   /**
    * Builds a new instance from the arguments only; this instance just supplies the call target.
    */
   public final CompletedContinuation copy(Object result, BaseDialogFragment2 cancelHandler, Function1<? super Throwable, KotlinUnit> onCancellation, Object idempotentResume, Throwable cancelCause) {
      return new CompletedContinuation(result, cancelHandler, onCancellation, idempotentResume, cancelCause);
   }

   /**
    * Unlike the constructor mask, a set bit here keeps the source's field instead of the passed
    * argument; for example mask 31 returns a copy equal to source whatever arguments are given.
    */
   public static CompletedContinuation copy$default(CompletedContinuation source, Object result, BaseDialogFragment2 cancelHandler, Function1 onCancellation, Object idempotentResume, Throwable cancelCause, int mask, Object unused) {
      if ((mask & 1) != 0) {
         result = source.result;
      }

      if ((mask & 2) != 0) {
         cancelHandler = source.cancelHandler;
      }

      if ((mask & 4) != 0) {
         onCancellation = source.onCancellation;
      }

      if ((mask & 8) != 0) {
         idempotentResume = source.idempotentResume;
      }

      if ((mask & 16) != 0) {
         cancelCause = source.cancelCause;
      }

      return source.copy(result, cancelHandler, onCancellation, idempotentResume, cancelCause);
   }

   public final boolean hasCancelCause() {
      return this.cancelCause != null;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof CompletedContinuation) {
            CompletedContinuation that = (CompletedContinuation)other;
            // Fields are compared with null-safe equality, so two states whose optional fields are
            // all null match when their results match.
            if (Intrinsics.areEqual(this.result, that.result) && Intrinsics.areEqual(this.cancelHandler, that.cancelHandler) && Intrinsics.areEqual(this.onCancellation, that.onCancellation) && Intrinsics.areEqual(this.idempotentResume, that.idempotentResume) && Intrinsics.areEqual(this.cancelCause, that.cancelCause)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      Object field = this.result;
      int causeHash = 0;
      int resultHash;
      if (field != null) {
         resultHash = field.hashCode();
      } else {
         resultHash = 0;
      }

      field = this.cancelHandler;
      int handlerHash;
      if (field != null) {
         handlerHash = field.hashCode();
      } else {
         handlerHash = 0;
      }

      field = this.onCancellation;
      int callbackHash;
      if (field != null) {
         callbackHash = field.hashCode();
      } else {
         callbackHash = 0;
      }

      field = this.idempotentResume;
      int resumeHash;
      if (field != null) {
         resumeHash = field.hashCode();
      } else {
         resumeHash = 0;
      }

      Throwable cause = this.cancelCause;
      if (cause != null) {
         causeHash = cause.hashCode();
      }

      // Standard 31-based combination in field order, with each null field contributing 0,
      // consistent with equals.
      return (((resultHash * 31 + handlerHash) * 31 + callbackHash) * 31 + resumeHash) * 31 + causeHash;
   }

   @Override
   public String toString() {
      return "CompletedContinuation(result=" + this.result + ", cancelHandler=" + this.cancelHandler + ", onCancellation=" + this.onCancellation + ", idempotentResume=" + this.idempotentResume + ", cancelCause=" + this.cancelCause + ")";
   }
}
