/*
 * Keeps values grouped by key, with the groups in a circular doubly linked list around a sentinel
 * head. get moves its key's group to the tail (head.prev) and pops one value from it. put adds a
 * value and places each new group just after head. removeLast walks forward from head.next, so it
 * drains newly created or long-untouched groups first and drops empty groups as it passes them.
 * When a lookup finds an existing group, the key passed in is released and the key already stored
 * is kept.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Groups values under their keys; the groups form a circular linked list around
 * {@code head} that {@link #get} and {@link #put} reorder.
 *
 * @param <K> The key type.
 * @param <V> The element type.
 */
class GroupedLinkedMap<K extends PoolableKey, V> {
    /**
     * Sentinel that holds no key or values; its next and prev point to itself when the list is
     * empty.
     */
    private final LinkedEntry<K, V> head = new LinkedEntry<>();
    /**
     * Lets get and put find a group directly, without walking the list.
     */
    private final Map<K, LinkedEntry<K, V>> keyToNode = new HashMap<>();

    /**
     * Unlinking first makes this correct for a node already in the list; for a new node the
     * self-links turn unlink into a no-op.
     */
    private void insertAtTail(LinkedEntry<K, V> wfNode) {
        unlink(wfNode);
        wfNode.next = head;
        wfNode.prev = head.prev;
        link(wfNode);
    }

    private void insertAtHead(LinkedEntry<K, V> wfNode) {
        unlink(wfNode);
        wfNode.next = head.next;
        wfNode.prev = head;
        link(wfNode);
    }

    /**
     * Joins the node's neighbours but leaves the node's own pointers as they were, which lets
     * removeLast continue from last.next.
     */
    private static <K, V> void unlink(LinkedEntry<K, V> removed) {
        removed.next.prev = removed.prev;
        removed.prev.next = removed.next;
    }

    /**
     * Requires added.prev and added.next to be set first; it points both neighbours back at the
     * node.
     */
    private static <K, V> void link(LinkedEntry<K, V> added) {
        added.prev.next = added;
        added.next.prev = added;
    }

    /**
     * Returns null when the group is new or empty. A new group is still created and indexed, and
     * removeLast discards it later.
     */
    public V get(K key) {
        LinkedEntry<K, V> linkedEntry = keyToNode.get(key);
        if (linkedEntry == null) {
            linkedEntry = new LinkedEntry<>(key);
            keyToNode.put(key, linkedEntry);
        } else {
            key.release();
        }
        insertAtTail(linkedEntry);
        return linkedEntry.pop();
    }

    /**
     * New groups go just after head, where removeLast looks first; an existing group keeps its
     * place in the list.
     */
    public void put(K key, V value) {
        LinkedEntry<K, V> linkedEntry = keyToNode.get(key);
        if (linkedEntry == null) {
            linkedEntry = new LinkedEntry<>(key);
            insertAtHead(linkedEntry);
            keyToNode.put(key, linkedEntry);
        } else {
            key.release();
        }
        linkedEntry.add(value);
    }

    /**
     * Pops from the first group after head that still has a value, and returns null once every
     * group is empty.
     */
    public V removeLast() {
        LinkedEntry<K, V> last = head.next;

        while (!last.equals(head)) {
            V removed = last.pop();
            if (removed != null) {
                return removed;
            }
            // Empty groups are unlinked and their keys released.
            unlink(last);
            keyToNode.remove(last.key);
            last.key.release();
            // last.next still points at the following node, because unlink leaves the removed
            // node's pointers intact.
            last = last.next;
        }

        return null;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("GroupedLinkedMap( ");
        boolean hadAtLeastOneItem = false;
        // Walks backward from the tail and prints each key with its count of values.
        LinkedEntry<K, V> current = head.prev;
        while (!current.equals(head)) {
            hadAtLeastOneItem = true;
            sb.append('{').append(current.key).append(':').append(
                    current.size()).append("}, ");
            current = current.prev;
        }

        if (hadAtLeastOneItem) {
            // Removes the trailing ", " after the last group.
            sb.delete(sb.length() - 2, sb.length());
        }
        return sb.append(" )").toString();
    }

    /**
     * One group: a key, a list of values used as a stack, and list links that start out pointing
     * at the group itself.
     */
    private static class LinkedEntry<K, V> {
        final K key;
        LinkedEntry<K, V> next = this;
        LinkedEntry<K, V> prev = this;
        /**
         * Allocated on the first add.
         */
        private List<V> values;

        LinkedEntry() {
            this(null);
        }

        LinkedEntry(K key) {
            this.key = key;
        }

        public void add(V value) {
            if (values == null) {
                values = new ArrayList<>();
            }
            values.add(value);
        }

        /**
         * Takes from the end of the list, so the value added most recently comes back first;
         * returns null when the group is empty.
         */
        public V pop() {
            final int valueSize = size();
            return valueSize > 0 ? values.remove(valueSize - 1) : null;
        }

        public int size() {
            return values == null ? 0 : values.size();
        }
    }
}
