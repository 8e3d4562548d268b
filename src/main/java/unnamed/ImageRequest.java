/*
 * JSON image reference model with a gcsImageUri and an imageUri field, both marked @ApiField and
 * without typed setters. The two set methods end in JsonModel.set, and the two copy methods go
 * through clone to JsonModel.copy, casting results back to ImageRequest.
 */
package unnamed;

import com.google.android.gms.internal.firebase_ml.zzjf;

public final class ImageRequest extends JsonModel {

  @ApiField
  private String gcsImageUri;

  @ApiField
  private String imageUri;

  @Override
  public final zzjf a(String fieldName, Object value) {
    return (ImageRequest) super.set(fieldName, value);
  }

  @Override
  public final zzjf c() {
    try {
      return (ImageRequest) clone();
    } catch (Throwable throwable) {
      // throw before rethrow ends the method for the compiler; rethrow throws the caught throwable
      // unchanged.
      throw rethrow(throwable);
    }
  }

  @Override
  public final Object clone() throws CloneNotSupportedException {
    return (ImageRequest) super.copy();
  }

  @Override
  public final JsonModel set(String fieldName, Object value) {
    return (ImageRequest) a(fieldName, value);
  }

  @Override
  public final JsonModel copy() {
    try {
      return (ImageRequest) clone();
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  // Throws the given throwable without it having to be declared
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

}
