/*
 * Helpers for Play Services tasks: blocking until a task finishes, racing two tasks, and running a
 * task-producing callable on an executor. await registers a latch-releasing continuation on a
 * shared single-thread executor, so the countdown never needs the waiting thread. race and
 * callAsync forward an outcome into a TaskCompletionSource and return its task.
 */
package unnamed;

import android.os.Looper;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.crashlytics.internal.common.ExecutorUtils;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class TaskUtils
{
	/**
	 * Shared by every await call; continuations run here, so a caller blocking the main thread on
	 * the latch can still be released.
	 */
	private static final ExecutorService CONTINUATION_EXECUTOR;
	
	static {
		CONTINUATION_EXECUTOR = ExecutorUtils.buildSingleThreadExecutorService("awaitEvenIfOnMainThread task continuation executor");
	}
	
	public static <T> T await(final Task<T> locationTask) throws InterruptedException, TimeoutException {
        final CountDownLatch latch = new CountDownLatch(1);
        locationTask.continueWith(TaskUtils.CONTINUATION_EXECUTOR, LatchAwaitCallable.of(latch));
        // On the main thread the wait is capped at 4 seconds; on any other thread it waits until
        // the task completes or the thread is interrupted.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            latch.await(4L, TimeUnit.SECONDS);
		} else {
            latch.await();
		}
        // After waking: success returns the result, cancellation throws CancellationException, any
        // other completion wraps its exception in IllegalStateException, and a still-unfinished
        // task means the 4-second cap elapsed.
        if (locationTask.isSuccessful()) {
            return locationTask.getResult();
		}
        if (locationTask.isCanceled()) {
            final CancellationException t = new CancellationException("Task is already canceled");
            throw t;
		}
        if (locationTask.isComplete()) {
            throw new IllegalStateException(locationTask.getException());
        }
        throw new TimeoutException();
	}
	
	public static <T> Task<T> race(final Task<T> locationTask, final Task<T> locationTask2) {
        final TaskCompletionSource<T> completion = new TaskCompletionSource<>();
        final Continuation<T, Void> taskSource = new Continuation<T, Void>() {
            @Override
            public Void then(final Task<T> locationTask) throws Exception {
                // Whichever task finishes first settles the result, even a failure before the
                // other succeeds; trySet calls from the later task return false instead of
                // throwing.
                if (locationTask.isSuccessful()) {
                    completion.trySetResult(locationTask.getResult());
                } else {
                    // A failure with no exception is reported as cancellation.
                    completion.trySetException(locationTask.getException() != null ? locationTask.getException() : new CancellationException("Task is already canceled"));
                }
                return null;
            }
        };
		locationTask.continueWith(taskSource);
		locationTask2.continueWith(taskSource);
        return completion.getTask();
	}
	
	public static <T> Task<T> callAsync(final Executor executor, final Callable<Task<T>> callable) {
        final TaskCompletionSource<T> completion = new TaskCompletionSource<T>();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    ((Task)callable.call()).continueWith(new Continuation<T, Void>() {
                        @Override
                        public Void then(final Task<T> object) throws Exception {
                            if (object.isSuccessful()) {
                                // setResult is used because only this one task ever feeds the
                                // completion.
                                completion.setResult(object.getResult());
							} else {
                                completion.setException(object.getException() != null ? object.getException() : new CancellationException("Task is already canceled"));
							}
                            return null;
                        }
                    });
				} catch (final Exception exception) {
                    completion.setException(exception);
				}
			}
		})
		;
        return completion.getTask();
	}
	
	// Continuation run by LatchAwaitCallable once the awaited task completes.
	static Object releaseLatch(final CountDownLatch latch, final Task task) throws Exception {
		// Ignores the task and only counts down; await reads the outcome itself after waking.
		latch.countDown();
		return null;
	}
	
}
