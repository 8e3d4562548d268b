/*
 * Holds two Integer fields, x and y, exposed as getPrimaryValue and getSecondaryValue, and
 * overrides the superclass's setter and copy methods so they return this class type.
 */
package unnamed;

import com.google.android.gms.internal.firebase_ml.zzjf;

public final class ModelMetadata extends tk8 {
  @sm8
  private Integer x;
  @sm8
  private Integer y;

  @Override
  public final zzjf a(String fieldName, Object value) {
    // e on this class calls a, which calls super.e, so both entry points end in the superclass
    // version and never loop.
    return (ModelMetadata) super.e(fieldName, value);
  }

  @Override
  public final zzjf c() {
    try {
      // c and h both go through clone, which uses super.h rather than this class's h.
      return (ModelMetadata) clone();
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  @Override
  public final Object clone() throws CloneNotSupportedException {
    return (ModelMetadata) super.h();
  }

  @Override
  public final tk8 e(String fieldName, Object value) {
    return (ModelMetadata) a(fieldName, value);
  }

  @Override
  public final tk8 h() {
    try {
      return (ModelMetadata) clone();
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  public final Integer getPrimaryValue() {
    return x;
  }

  public final Integer getSecondaryValue() {
    return y;
  }

  // Rethrows any throwable without having to declare it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
