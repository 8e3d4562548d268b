/*
 * Queues pending posts and drains them on the handler's looper, calling the EventBus for each one.
 * The handlerActive flag keeps enqueue from sending another message while a drain is pending or
 * running. A drain that runs past maxMillisInsideHandler sends itself a new message and returns,
 * so the looper can handle other work in between.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import org.greenrobot.eventbus.EventBusException;

/**
 * Delivers queued events to their subscribers on the handler's looper.
 */
final class EventDispatchHandler extends Handler {

    /** Time-slice, in milliseconds, that can be used to look for pending events before yielding/rescheduling. */
    private final int maxMillisInsideHandler;
    private final EventBus subscriber;
    private final LinkedTaskQueue queue;
    /**
     * Changed under the lock in enqueue and in the empty-queue check. It is true from the enqueue
     * that sends a message until a drain finds the queue empty or a delivery throws.
     */
    private boolean handlerActive;

    EventDispatchHandler(EventBus subscriber, Looper looper, int maxMillisInsideHandler) {
        super(looper);
        this.subscriber = subscriber;
        this.maxMillisInsideHandler = maxMillisInsideHandler;
        queue = new LinkedTaskQueue();
    }

    void enqueue(Subscription subscription, Object event) {
        PendingPost pending = PendingPost.obtainPendingPost(subscription, event);
        synchronized (this) {
            // Adding the post and checking the flag under one lock means each post either joins a
            // drain that is already scheduled or starts a new one.
            queue.enqueue(pending);
            if (!handlerActive) {
                handlerActive = true;
                if (!sendMessage(obtainMessage())) {
                    throw new EventBusException("Could not send handler message");
                }
            }
        }
    }

    @Override
    public void handleMessage(Message msg) {
        boolean rescheduled = false;
        try {
            long started = SystemClock.uptimeMillis();
            while (true) {
                PendingPost pending;

                pending = queue.dequeue();
                if (pending == null) {
                    synchronized (this) {
                        // Check again, this time in synchronized
                        pending = queue.dequeue();
                        if (pending == null) {
                            handlerActive = false;
                            break;
                        }
                    }
                }

                subscriber.invokeSubscriber(pending);
                long timeInMethod = SystemClock.uptimeMillis() - started;
                // With a 10 ms budget, a drain that has been delivering for 12 ms sends a new
                // message and returns, leaving the rest of the queue for the next call.
                if (timeInMethod >= maxMillisInsideHandler) {
                    if (!sendMessage(obtainMessage())) {
                        throw new EventBusException("Could not send handler message");
                    }
                    rescheduled = true;
                    return;
                }
            }
        } finally {
            // If invokeSubscriber throws, rescheduled is still false, so the flag is cleared and
            // the next enqueue sends a fresh message.
            handlerActive = rescheduled;
        }
    }

}
