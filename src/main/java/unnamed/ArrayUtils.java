/*
 * Shared empty arrays, binary search over the sorted prefix of an int or long array, and helpers
 * that round a requested array length up to a preferred allocation size.
 */
package unnamed;

class ArrayUtils {
	static final int[] EMPTY_INTS;
	static final long[] EMPTY_LONGS;
	static final Object[] EMPTY_OBJECTS;
	
    static {
        EMPTY_INTS = new int[0];
        EMPTY_LONGS = new long[0];
        EMPTY_OBJECTS = new Object[0];
    }
	
	 /**
	  * Searches the first size elements, which must be sorted ascending. It returns the index of a
	  * match, or ~insertionPoint (always negative) when there is none. Example: {2,5,9}, size 3,
	  * value 6: mid 1 gives 5<6 so lo=2; mid 2 gives 9>6 so hi=1; the loop ends and ~2 = -3 comes
	  * back.
	  */
	 static int binarySearchInts(final int[] array, final int size, final int value) {
	        int hi = size - 1;
	        int lo = 0;
	        while (lo <= hi) {
	            // The unsigned shift keeps the midpoint correct even if lo+hi overflows int.
	            final int mid = (lo + hi) >>> 1;
	            final int midValue = array[mid];
	            if (midValue < value) {
	                lo = mid + 1;
	            }
	            else {
	                // Reached only when midValue >= value, so this test is true exactly on
	                // equality.
	                if (midValue <= value) {
	                    return mid;
	                }
	                hi = mid - 1;
	            }
	        }
	        return ~lo;
	    }

	    static int binarySearchLongs(final long[] array, final int size, final long value) {
	        int hi = size - 1;
	        int lo = 0;
	        while (lo <= hi) {
	            final int mid = (lo + hi) >>> 1;
	            final long midValue = array[mid];
	            if (midValue < value) {
	                lo = mid + 1;
	            }
	            else {
	                if (midValue <= value) {
	                    return mid;
	                }
	                hi = mid - 1;
	            }
	        }
	        return ~lo;
	    }

	    public static boolean objectEquals(final Object first, final Object second) {
	        return first == second || (first != null && first.equals(second));
	    }

	    /**
	     * Returns the smallest value (1<<i)-12 that is at least need, for i from 4 to 31. Example:
	     * need 20 skips 4 and returns 32-12=20; need 21 returns 52. If no candidate fits, need
	     * comes back unchanged.
	     */
	    public static int idealByteArraySize(final int need) {
	        int size;
	        for (int i = 4; i < 32; ++i) {
	            size = (1 << i) - 12;
	            if (need <= size) {
	                return size;
	            }
	        }
	        return need;
	    }

	    public static int idealIntArraySize(final int need) {
	        // Rounds in bytes, then converts back to a count: need 6 becomes 24 bytes, rounds to
	        // 52, and returns 13.
	        return idealByteArraySize(need * 4) / 4;
	    }

	    public static int idealLongArraySize(final int need) {
	        return idealByteArraySize(need * 8) / 8;
	    }
}
