/*
 * Holds a shared empty array and a companion that computes how far a backing array should grow.
 */
package unnamed;

public final class ObjectArrayList<E> extends kotlin.collections.a<E> {
    public static final Companion Companion = new Companion(null);
    private static final Object[] EMPTY_ARRAY = new Object[0];

    public static final class Companion {
        private Companion() {
        }

        /**
         * Grows by half, so old 10 and min 11 give 15; a smaller result takes minCapacity, and
         * anything past 2147483639 is capped there unless minCapacity exceeds it, giving
         * Integer.MAX_VALUE.
         */
        public final int newCapacity(int oldCapacity, int minCapacity) {
            int capacity = oldCapacity + (oldCapacity >> 1);
            if (capacity - minCapacity < 0) {
                capacity = minCapacity;
            }
            if (capacity - 2147483639 > 0) {
                return minCapacity > 2147483639 ? Integer.MAX_VALUE : 2147483639;
            }
            return capacity;
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
