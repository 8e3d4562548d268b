/*
 * A minimal StringBuilder-like buffer. Each append grows chars through ensureCapacity, and
 * toString copies out only the used part.
 */
package unnamed;

/**
 * A growable run of characters for PropertyExpander: the characters are in chars[0, count), and
 * clear() empties the buffer for reuse.
 */
class TextBuffer {
    char[] chars;
    int count;

    TextBuffer() {
        this(16);
    }

    TextBuffer(int capacity) {
        this.chars = new char[capacity];
    }

    void append(char ch) {
        ensureCapacity(count + 1);
        chars[count++] = ch;
    }

    void append(String text) {
        ensureCapacity(count + text.length());
        text.getChars(0, text.length(), chars, count);
        count += text.length();
    }

    void append(TextBuffer other) {
        ensureCapacity(count + other.count);
        System.arraycopy(other.chars, 0, chars, count, other.count);
        count += other.count;
    }

    /**
     * Only resets count. The old characters stay in the array until later appends overwrite them,
     * so the capacity is kept.
     */
    void clear() {
        count = 0;
    }

    int length() {
        return count;
    }

    @Override
    public String toString() {
        return new String(chars, 0, count);
    }

    private void ensureCapacity(int capacity) {
        if (chars.length < capacity) {
            // Grows to at least double. For example, 16 slots holding 15 characters plus a
            // 5-character string need 20, so the array becomes 32. An append needing more than
            // double gets exactly what it needs.
            char[] larger = new char[Math.max(capacity, chars.length * 2)];
            System.arraycopy(chars, 0, larger, 0, count);
            chars = larger;
        }
    }
}
