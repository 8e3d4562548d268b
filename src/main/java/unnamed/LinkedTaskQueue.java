/*
 * Synchronized singly linked FIFO of TaskNode values: enqueue appends at the tail and wakes
 * waiting threads, dequeue takes from the head, and pollWithTimeout waits up to a timeout when
 * empty.
 */
package unnamed;

final class LinkedTaskQueue {
    private TaskNode head;
    private TaskNode tail;

    synchronized void enqueue(TaskNode node) {
        if (node == null) {
            throw new NullPointerException("null cannot be enqueued");
        }

        if (this.tail != null) {
            this.tail.next = node;
            this.tail = node;
        } else if (this.head == null) {
            this.tail = node;
            this.head = node;
        } else {
            throw new IllegalStateException("Head present, but no tail");
        }

        notifyAll();
    }

    synchronized TaskNode dequeue() {
        TaskNode head = this.head;
        // Moving head to null empties the queue, so tail is cleared too and both ends stay null
        // together.
        if (head != null && (this.head = head.next) == null) {
            this.tail = null;
        }

        return head;
    }

    synchronized TaskNode pollWithTimeout(int timeoutMs) throws InterruptedException {
        if (this.head == null) {
            wait(timeoutMs);
        }
        return dequeue();
    }
}
