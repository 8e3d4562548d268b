/*
 * Accumulates a hash code one value at a time, multiplying the running total, which starts at 1,
 * by 31 before adding each value.
 */
package unnamed;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

/** Simple implementation of a builder-pattern shaped hashcode generating class. */
public class HashBuilder {
  static int PRIME = 31;

  private int hash = 1;
  @CanIgnoreReturnValue
  public HashBuilder putObject(Object value) {
    // Null adds 0 but still shifts the total, so 1 becomes 31.
    hash = PRIME * hash + (value == null ? 0 : value.hashCode());
    return this;
  }
  public int getHash() {
    return hash;
  }

  @CanIgnoreReturnValue
  public final HashBuilder putBoolean(boolean value) {
    hash = PRIME * hash + (value?1:0);
    return this;
  }
}
