/*
 * Lock-free queue whose current QueueSegment is kept in _cur; each operation works on that segment
 * and, when it reports being frozen, swings _cur to next() by compareAndSet and retries, so a
 * failed swap only means another thread moved on first.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class LockFreeQueue<E>
{
    private volatile Object _cur;

    /**
     * Lets _cur be swapped atomically while staying a plain volatile field.
     */
    private static final AtomicReferenceFieldUpdater curUpdater = AtomicReferenceFieldUpdater.newUpdater(LockFreeQueue.class, Object.class, "_cur");

    public LockFreeQueue(boolean singleConsumer)
    {
        this._cur = new QueueSegment(8, singleConsumer);
    }

    public final boolean addLast(E e)
    {
        while (true)
        {
            Object cur = this._cur;
            QueueSegment curList = (QueueSegment) cur;
            int addResult = curList.addLast(e);
            // 0 returns true, 2 returns false, 1 moves to the next segment, and any other value
            // retries the same segment.
            if (addResult == 0)
            {
                return true;
            }
            if (addResult != 1)
            {
                if (addResult != 2)
                {
                    continue;
                }
                return false;
            }
            // Segment is frozen: move on to the next one and retry
            curUpdater.compareAndSet(this, curList, curList.next());
        }
    }

    public final void close()
    {
        while (true)
        {
            Object cur = this._cur;
            QueueSegment curList = (QueueSegment) cur;
            if (curList.close())
            {
                return;
            }
            curUpdater.compareAndSet(this, curList, curList.next());
        }
    }

    public final E removeFirst()
    {
        while (true)
        {
            Object cur = this._cur;
            QueueSegment curList = (QueueSegment) cur;
            Object result = curList.removeFirstOrNull();
            // Any result other than the REMOVE_FROZEN marker is returned as the element.
            if (result != QueueSegment.REMOVE_FROZEN)
            {
                return (E) result;
            }
            curUpdater.compareAndSet(this, curList, curList.next());
        }
    }

    public final int size()
    {
        // Counts only the current segment, and _cur may change right after it is read.
        Object cur = this._cur;
        QueueSegment curList = (QueueSegment) cur;
        return curList.size();
    }
}
