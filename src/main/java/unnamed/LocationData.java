package unnamed;

import com.google.android.gms.internal.firebase_ml.zzjf;

/**
 * Model definition for LocationData.
 */
public final class LocationData extends GenericData {

  /**
   * The latitude. The value may be null.
   */
  @ApiField
  private java.lang.Double latitude;

  /**
   * The longitude. The value may be null.
   */
  @ApiField
  private java.lang.Double longitude;

  @Override
  public final zzjf a(String str, Object obj) {
    // This goes to the superclass e while the override of e calls back into a; using super.e here
    // is what keeps the two from calling each other forever.
    return (LocationData) super.e(str, obj);
  }

  @Override
  public final unnamed.GenericData e(String str, Object obj) {
    return (LocationData) a(str, obj);
  }

  @Override
  public final Object clone() throws CloneNotSupportedException {
    // Same pairing as a and e: clone goes to super.h, while h and c come back through clone.
    return (LocationData) super.h();
  }

  @Override
  public final unnamed.GenericData h() {
    try {
      return (LocationData) clone();
    } catch (Throwable thrown) {
      // sneakyThrow never returns, so this outer throw is never reached; it only lets the catch
      // block end in a throw.
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public final zzjf c() {
    try {
      return (LocationData) clone();
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows the given throwable unchanged without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
