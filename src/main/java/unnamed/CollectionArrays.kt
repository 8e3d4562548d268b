/*
 * Copies a collection's elements into an array by walking its iterator, and copes with an iterator
 * that yields more or fewer elements than size reported. The one-argument form allocates a new
 * array, or returns the shared empty one. The two-argument form fills the caller's array when it
 * is large enough and otherwise allocates one of the same component type.
 */
package unnamed

/**
 * Returned for every empty result, so callers must not expect a distinct array each time.
 */
private val EMPTY_ARRAY = arrayOf<Any?>()

internal fun collectionToArray(collection: Collection<*>): Array<Any?> {
    val size = collection.size
    if (size == 0) return EMPTY_ARRAY
    val it = collection.iterator()
    if (!it.hasNext()) return EMPTY_ARRAY
    var result = arrayOfNulls<Any?>(size)
    var i = 0
    while (true) {
        result[i++] = it.next()
        if (i >= result.size) {
            if (!it.hasNext()) return result
            // The collection yielded more than its reported size: grow by about half
            var newSize = i * 3 + 1 ushr 1
            // For i = 10 the new size is 31 ushr 1 = 15. If i * 3 overflows, the result can drop
            // to i or below, and the size is then capped at Int.MAX_VALUE - 2. An array already at
            // that cap cannot grow any further.
            if (newSize <= i) {
                if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                newSize = Int.MAX_VALUE - 2
            }
            result = result.copyOf(newSize)
        } else if (!it.hasNext()) {
            // The iterator ended early, so the array is trimmed to the count actually read.
            return result.copyOf(i)
        }
    }
}

@Suppress("UNCHECKED_CAST")
internal fun collectionToArray(collection: Collection<*>, a: Array<Any?>): Array<Any?> {
    val size = collection.size
    if (size == 0) {
        // Nulling the first slot lets a caller reading a see that nothing was stored.
        if (a.isNotEmpty()) a[0] = null
        return a
    }
    val it = collection.iterator()
    if (!it.hasNext()) {
        if (a.isNotEmpty()) a[0] = null
        return a
    }
    // Reflection keeps a's runtime component type when a larger array is needed.
    var result = if (size <= a.size) a else java.lang.reflect.Array.newInstance(a.javaClass.componentType, size) as Array<Any?>
    var i = 0
    while (true) {
        result[i++] = it.next()
        if (i >= result.size) {
            if (!it.hasNext()) return result
            // The collection yielded more than its reported size: grow by about half
            var newSize = i * 3 + 1 ushr 1
            if (newSize <= i) {
                if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                newSize = Int.MAX_VALUE - 2
            }
            result = result.copyOf(newSize)
        } else if (!it.hasNext()) {
            // In the caller's own array, a null just past the last element marks the end. Slots
            // after it keep their old values.
            if (result === a) {
                a[i] = null
                return a
            }
            return result.copyOf(i)
        }
    }
}
