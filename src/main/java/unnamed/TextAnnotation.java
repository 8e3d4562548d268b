/*
 * Models one text annotation as JSON data with four @Key fields: bounding box, confidence, text
 * and property. The set and copy overrides route through a and c, so every path returns a
 * TextAnnotation: set calls a, which calls super.set, and copy and c call clone, which calls
 * super.copy. Only text and property have getters.
 */
package unnamed;

import com.google.android.gms.internal.firebase_ml.zzjf;

public final class TextAnnotation extends JsonData {
  @Key
  private BoundingBox boundingBox;

  @Key
  private Float confidence;

  @Key
  private String text;

  @Key
  private TextProperty property;


  @Override
  public final zzjf a(String name, Object value) {
    return (TextAnnotation) super.set(name, value);
  }

  @Override
  public final zzjf c() {
    try {
      return (TextAnnotation) clone();
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public final Object clone() throws CloneNotSupportedException {
    return (TextAnnotation) super.copy();
  }

  @Override
  public final JsonData set(String name, Object value) {
    // Goes through a rather than calling super.set directly, so a change to a affects both entry
    // points.
    return (TextAnnotation) this.a(name, value);
  }

  @Override
  public final JsonData copy() {
    try {
      return (TextAnnotation) clone();
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  public final String getText() {
    return this.text;
  }

  public final TextProperty getProperty() {
    return this.property;
  }

  // Rethrows a checked exception without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
