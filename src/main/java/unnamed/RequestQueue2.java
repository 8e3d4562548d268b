/*
 * Process-wide singleton that keeps live requests in a concurrent set and gives each one an
 * increasing sequence number. It then submits the request to the immediate or the network executor
 * according to its priority, storing the returned future on it. Requests leave the set only
 * through remove. Failures while adding or submitting are printed and swallowed, so enqueue always
 * returns the request it was given.
 */
package unnamed;

import com.androidnetworking.common.Priority;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class RequestQueue2 {

    private final Set<Request> requests = Collections.newSetFromMap(new ConcurrentHashMap<Request, Boolean>());
    private AtomicInteger sequenceNumber = new AtomicInteger();

    private static volatile RequestQueue2 instance;

    /**
     * Double-checked locking works here because instance is volatile, so no thread can see a
     * partly built queue.
     */
    public static RequestQueue2 getInstance() {
        if (instance == null) {
            synchronized (RequestQueue2.class) {
                if (instance == null) {
                    instance = new RequestQueue2();
                }
            }
        }
        return instance;
    }

    public Request enqueue(Request request) {

        try {
            requests.add(request);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
           // The number is set before the request is submitted, and the executor's future is
           // stored on the request afterwards.
           request.setSequenceNumber(nextSequenceNumber());

           // Only IMMEDIATE requests use the immediate pool; every other priority goes to the
           // network pool.
           if (request.getPriority() == Priority.IMMEDIATE) {
               request.setFuture(ANExecutorSupplier2.getInstance().forBackground()
                       .forImmediate().submit(new ANRequestRunnable2(request)));
           } else {
               request.setFuture(ANExecutorSupplier2.getInstance().forBackground()
                       .forNetwork().submit(new ANRequestRunnable2(request)));
           }
        } catch (Exception e) {
           e.printStackTrace();
        }

        return request;
    }

    public void remove(Request request) {
        try {
            requests.remove(request);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The first number is 1. After Integer.MAX_VALUE, the AtomicInteger wraps to negative values.
     */
    public int nextSequenceNumber() {
        return sequenceNumber.incrementAndGet();
    }
}
