/*
 * Stack built on ArrayList, with the end of the list as the top; peek and pop return null when
 * empty rather than throwing, so a stored null looks the same as an empty stack.
 */
package unnamed;

import java.util.ArrayList;

class StackList<T> extends ArrayList<T> {
    public StackList(int minimumCapacity) {
        super(minimumCapacity);
    }

    public T push(T item) {
        add(item);
        return item;
    }

    public T peek() {
        if (size() <= 0) {
            return null;
        }
        return get(size() - 1);
    }

    public T pop() {
        if (size() <= 0) {
            return null;
        }
        return remove(size() - 1);
    }
}
