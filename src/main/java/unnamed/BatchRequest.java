/*
 * Request model holding a list of AnnotateImageRequest2 entries and a parent string, both marked
 * @ApiField. The two set methods both end in JsonModel.set, and the two copy methods both go
 * through clone to JsonModel.copy, each casting the result back to BatchRequest.
 */
package unnamed;

import com.google.android.gms.internal.firebase_ml.zzjf;

import java.util.List;

public final class BatchRequest extends JsonModel {

  @ApiField private List<AnnotateImageRequest2> requests;

  @ApiField private String parent;

  @Override
  public final zzjf a(String fieldName, Object value) {
    return (BatchRequest) super.set(fieldName, value);
  }

  @Override
  public final zzjf c() {
    try {
      return (BatchRequest) clone();
    } catch (Throwable throwable) {
      // Writing throw before rethrow lets the compiler treat the catch as ending the method, while
      // rethrow throws the caught throwable itself, checked or not.
      throw rethrow(throwable);
    }
  }

  @Override
  public final Object clone() throws CloneNotSupportedException {
    return (BatchRequest) super.copy();
  }

  @Override
  public final JsonModel set(String fieldName, Object value) {
    return (BatchRequest) a(fieldName, value);
  }

  @Override
  public final JsonModel copy() {
    try {
      return (BatchRequest) clone();
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  /** @param requests value or {@code null} for none */
  public final BatchRequest setRequests(List<AnnotateImageRequest2> requests) {
    // Returns this so calls can be chained; passing null leaves the list unset.
    this.requests = requests;
    return this;
  }

  // Throws the given throwable without it having to be declared
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

}
