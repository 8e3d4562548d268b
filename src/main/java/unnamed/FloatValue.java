/*
 * Immutable wrapper around a single float, created only through its nested Builder; equality and
 * hashing both depend on that float.
 */
package unnamed;

import javax.annotation.concurrent.Immutable;

@Immutable
public class FloatValue {
  private final float value;

  private FloatValue(float value) {
    this.value = value;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }

    if (!(o instanceof FloatValue)) {
      return false;
    }

    FloatValue that = (FloatValue) o;

    return this.value == that.value;
  }

  @Override
  public int hashCode() {
    return Float.hashCode(value);
  }

  public static class Builder {
    /**
     * The value every build() call uses, since Builder exposes nothing that changes it.
     */
    private float value = 0.5f;
    public FloatValue build() {
      return new FloatValue(value);
    }
  }
}
