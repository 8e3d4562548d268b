/*
 * Sends an exception to every ExceptionHandler found through ServiceLoader, then to a coroutine
 * exception routine with the context, and last to the current thread's uncaught-exception handler.
 */
package unnamed;

import java.util.List;
import java.util.ServiceLoader;

import kotlin.Result;

public final class GlobalExceptionHandler {

   /**
    * Handlers are loaded once, at class initialization, with the ExceptionHandler class's own
    * loader.
    */
   private static final List<ExceptionHandler> handlers = SequenceUtils.toList(SequenceUtils.asSequence(ServiceLoader.load(ExceptionHandler.class, ExceptionHandler.class.getClassLoader()).iterator()));

   public static final void dispatchException(ExecutionContext context, Throwable exception) {
	      for (ExceptionHandler handler : handlers) {
	         try {
	            handler.handleException(context, exception);
	         } catch (Throwable handlerException) {
	            Thread currentThread = Thread.currentThread();
	            currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, ThrowableUtils.combine(exception, handlerException));
	         }
	      }

	      Thread currentThread = Thread.currentThread();

	      try {
	         Result.Companion companion = Result.Companion;
	         CoroutineExceptionUtils.handleCoroutineException(exception, new ContextCallback(context));
	         Result.a(KotlinUnit.INSTANCE);
	      } catch (Throwable failure) {
	         Result.Companion companion = Result.Companion;
	         Result.a(KotlinResultUtils.failure(failure));
	      }

	      currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, exception);
	   }
}
