/*
 * Delivers events to handlers registered per event class, and each handler runs on its own
 * Executor. Until dispatchQueuedEvents is called, post only buffers events. That call takes the
 * buffer, switches the bus to direct delivery and replays the buffered events in posting order.
 * The subscriber map and the queue are guarded by the bus's own lock, while handlers are started
 * outside it.
 */
package unnamed;

import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;

import java.util.ArrayDeque;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

class EventBus implements Publisher, EventPoster {
    private final Executor executor;
    /**
     * Keyed by the exact class returned from event.getType(), so a handler registered for a
     * supertype does not receive subclass events; the inner map sends each handler to its
     * executor, and subscribing the same handler again replaces its executor.
     */
    private final Map<Class<?>, ConcurrentHashMap<EventHandler<Object>, Executor>> subscribers = new HashMap();
    // Holds posted events until dispatchQueuedEvents() is called; null afterwards.
    private Queue<Event<?>> eventQueue = new ArrayDeque();

    EventBus(Executor executor) {
        this.executor = executor;
    }

    /**
     * Returns the live entry set of the inner ConcurrentHashMap, whose iteration tolerates
     * subscribe calls made while post is walking it.
     */
    private synchronized Set<Map.Entry<EventHandler<Object>, Executor>> getSubscribers(Event<?> event) {
        Map<EventHandler<Object>, Executor> eventSubscribers = (Map)this.subscribers.get(event.getType());
        return (Set)(eventSubscribers == null ? Collections.emptySet() : eventSubscribers.entrySet());
    }

    @Override
    public synchronized <T> void subscribeOn(Class<T> eventType, Executor executor, EventHandler<? super T> subscriber) {
        Checks3.requireNonNull(eventType);
        Checks3.requireNonNull(subscriber);
        Checks3.requireNonNull(executor);
        if (!this.subscribers.containsKey(eventType)) {
            this.subscribers.put(eventType, new ConcurrentHashMap());
        }

        ((ConcurrentHashMap)this.subscribers.get(eventType)).put(subscriber, executor);
    }

    void dispatchQueuedEvents() {
        Queue localQueue;
        synchronized(this) {
            // The queue is taken and set to null under the lock, so a concurrent post either lands
            // in the taken queue or goes straight to subscribers; a second call finds null and
            // does nothing.
            localQueue = this.eventQueue;
            if (localQueue != null) {
                this.eventQueue = null;
            } else {
                localQueue = null;
            }
        }

        if (localQueue != null) {
            Iterator iterator = localQueue.iterator();

            while(iterator.hasNext()) {
                Event<?> eventToPost = (Event)iterator.next();
                this.post(eventToPost);
            }
        }

    }

    public void post(final Event<?> event) {
        Checks3.requireNonNull(event);
        synchronized(this) {
            // While the queue exists, the event is only stored and no handler is invoked.
            if (this.eventQueue != null) {
                this.eventQueue.add(event);
                return;
            }
        }

        Iterator iterator = this.getSubscribers(event).iterator();

        // Each handler gets its own task on its executor, so handlers do not wait for each other
        // unless their executors make them.
        while(iterator.hasNext()) {
            final Map.Entry<EventHandler<Object>, Executor> entry = (Map.Entry)iterator.next();
            ((Executor)entry.getValue()).execute(new Runnable() {
                public void run() {
                    EventBus.dispatchEvent(entry, event);
                }
            });
        }

    }

    private static void dispatchEvent(Map.Entry<EventHandler<Object>, Executor> wrappedSubscriber, Event<?> event) {
        ((EventHandler)wrappedSubscriber.getKey()).handle(event);
    }

    @Override
    public <T> void subscribe(Class<T> eventType, EventHandler<? super T> subscriber) {
        // Uses the executor given to the constructor.
        this.subscribeOn(eventType, this.executor, subscriber);
    }
}
