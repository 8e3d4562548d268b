package unnamed

public open class ArrayQueue<T : Any> {
    /**
     * Starts at 16, and grow keeps the capacity a power of two.
     */
    private var elements: Array<T?> = arrayOfNulls<Any>(16) as Array<T?>
    private var head: Int = 0
    private var tail: Int = 0

    fun addLast(element: T) {
        elements[tail] = element
        // The capacity is always a power of two, so the mask wraps the index
        tail = (tail + 1) and (elements.size - 1)
        // Growing as soon as the queue is full means head == tail always means empty. The 16th add
        // triggers a doubling.
        if (tail == head) grow()
    }

    fun removeFirstOrNull(): T? {
        if (head == tail) return null
        val element = elements[head]
        // Clears the slot so the queue does not keep a reference to a removed element.
        elements[head] = null
        head = (head + 1) and (elements.size - 1)
        return element as T
    }

    fun isEmpty(): Boolean = (head == tail)

    // Doubles the capacity and moves the elements so that the head starts at index 0
    private fun grow() {
        val size = this.elements.size
        val elements = arrayOfNulls<Any>(size shl 1) as Array<T?>
        // For example, size 16 with head 5: slots 5..15 go to 0..10, then slots 0..4 go to 11..15,
        // and tail becomes 16.
        this.elements.copyInto(elements, 0, head, this.elements.size)
        this.elements.copyInto(elements, this.elements.size - head, 0, head)
        this.elements = elements
        head = 0
        tail = size
    }
}
