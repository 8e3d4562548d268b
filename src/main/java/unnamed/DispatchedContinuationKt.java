/*
 * Resumes a continuation with a result in one of three ways: it hands the continuation to its
 * dispatcher, queues it on the current thread's AppSession, or runs it inline while holding that
 * session. Before dispatching or queueing, the code stores the wrapped result in dispatched.state
 * and sets resumeMode, because the queued or dispatched run reads them later. The inline path
 * holds the session between acquire(true) and release(true), resumes the continuation, then drains
 * the session queue. resumeUnconfined follows the same session protocol with a unit result.
 */
package unnamed;



import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import java.util.concurrent.CancellationException;

import kotlin.Result;

public final class DispatchedContinuationKt {
   private static final Symbol undefinedMarker = new Symbol("UNDEFINED");
   public static final Symbol reusableClaimedMarker = new Symbol("REUSABLE_CLAIMED");

   /**
    * Nulls onCancellation when bit 2 of mask is set, then delegates; marker is not read.
    */
   public static void resumeCancellableWith$default(Continuation continuation, Object result, Function1 onCancellation, int mask, Object marker) {
      if ((mask & 2) != 0) {
         onCancellation = null;
      }

      DispatchedContinuationKt.resumeCancellableWith(continuation, result, onCancellation);
   }

   public static final <T> void resumeCancellableWith(Continuation<? super T> continuation, Object result, Function1<? super Throwable, KotlinUnit> onCancellation) {
      if (continuation instanceof DispatchedContinuation) {
         DispatchedContinuation dispatched = (DispatchedContinuation) continuation;
         // The result and handler are packed into one state object for the dispatch and queue
         // paths, but the inline path below resumes with the raw result.
         Object state = ResultUtils.wrapWithHandler(result, onCancellation);
         if (dispatched.dispatcher.isDispatchNeeded(dispatched.getContext())) {
            dispatched.state = state;
            dispatched.resumeMode = 1;
            dispatched.dispatcher.dispatch(dispatched.getContext(), dispatched);
         } else {
            AppSession session = ThreadLocalSessionHolder.INSTANCE.getOrCreate();
            // When a loop is already running on this thread, the continuation is queued rather
            // than resumed inline, so the running loop runs it later.
            if (session.isLoopActive()) {
               dispatched.state = state;
               dispatched.resumeMode = 1;
               session.enqueue(dispatched);
            } else {
               // Marks this thread as running the session loop; every exit path below calls
               // release(true) to undo it.
               session.acquire(true);
               try {
                  CoroutineJob job = dispatched.getContext().get(CoroutineJob.KEY);
                  boolean cancelled;
                  // An attached job that is no longer active counts as cancelled: the stored state
                  // and cause go to cancelCompletedResult, the continuation is resumed with a
                  // failure carrying the cause, and the normal resume is skipped.
                  if (job != null && !job.isActive()) {
                     CancellationException cause = job.getCancellationException();
                     dispatched.cancelCompletedResult(state, cause);
                     dispatched.resumeWith(Result.a(KotlinResultUtils.failure(cause)));
                     cancelled = true;
                  } else {
                     cancelled = false;
                  }
                  if (!cancelled) {
                     Continuation delegate = dispatched.continuation;
                     Object countOrElement = dispatched.countOrElement;
                     CoroutineContext context = delegate.getContext();
                     // update installs this continuation's context elements and returns the
                     // previous value, which is needed to restore them afterwards.
                     Object oldValue = ThreadContext.update(context, countOrElement);
                     UndispatchedCoroutine undispatched;
                     if (oldValue != ThreadContext.NO_ELEMENTS) {
                        undispatched = CoroutineContextKt.updateThreadContext(delegate, context, oldValue);
                     } else {
                        undispatched = null;
                     }
                     try {
                        dispatched.continuation.resumeWith(result);
                     } finally {
                        // Restoration runs unless an undispatched coroutine was found and its
                        // clearThreadContext returns false.
                        if (undispatched == null || undispatched.clearThreadContext()) {
                           ThreadContext.restore(context, oldValue);
                        }
                     }
                  }
                  // drain the queued unconfined tasks
                  while (session.processNext()) {}
               } catch (Throwable e) {
                  // Errors from the resume or the drain go to handleFatalException; if that throws
                  // too, the session is released before the error propagates.
                  try {
                     dispatched.handleFatalException(e, null);
                  } catch (Throwable fatal) {
                     session.release(true);
                     throw fatal;
                  }
               }
               session.release(true);
            }
         }
      } else {
         // Any other continuation type is resumed directly, and onCancellation is ignored.
         continuation.resumeWith(result);
      }
   }

   /**
    * Acts only when the session queue is non-empty, and returns true only when the continuation
    * was queued behind an active loop; an empty queue leaves it untouched and returns false.
    */
   public static final boolean resumeUnconfined(DispatchedContinuation<? super KotlinUnit> dispatched) {
      KotlinUnit unit = KotlinUnit.INSTANCE;
      AppSession session = ThreadLocalSessionHolder.INSTANCE.getOrCreate();
      boolean queueEmpty = session.isQueueEmpty();
      boolean queued = false;
      if (!queueEmpty) {
         if (session.isLoopActive()) {
            dispatched.state = unit;
            dispatched.resumeMode = 1;
            session.enqueue(dispatched);
            queued = true;
         } else {
            session.acquire(true);
            try {
               // Runs the continuation inline while this thread holds the session, then drains the
               // tasks it queued.
               dispatched.run();
               while (session.processNext()) {}
            } catch (Throwable e) {
               try {
                  dispatched.handleFatalException(e, null);
               } catch (Throwable fatal) {
                  session.release(true);
                  throw fatal;
               }
            }
            session.release(true);
         }
      }
      return queued;
   }

   public static final Symbol getUndefinedMarker() {
      return undefinedMarker;
   }
}
