package unnamed;

import jxl.common.Logger;

/**
 * Facilitates working with an int array 
 */
public final class IntArrayBuffer {
	static private Logger log=Logger.getLogger(IntArrayBuffer.class);
	
	// array which is wrapped around this object
	private int[] values;

	/**
	 * All values start at 0; a negative size throws NegativeArraySizeException.
	 */
	public IntArrayBuffer(int size) {
		values = new int[size];
	}
	
	/**
	 * Indexes outside 0 to size-1 throw ArrayIndexOutOfBoundsException, in set as well.
	 */
	public int get(int index) {
		return values[index];
	}

	public void set(int index,int value) {
		values[index] = value;
	}

}
