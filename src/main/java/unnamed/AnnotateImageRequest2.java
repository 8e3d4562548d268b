package unnamed;

import com.google.android.gms.internal.firebase_ml.zzjf;

import java.util.List;

/**
 * Request holding an image, its context and the requested features.
 */
public final class AnnotateImageRequest2 extends JsonModel {
  /**
   * Requested features.
   */
  @ApiField
  private List<Feature> features;

  /**
   * The image to be analyzed.
   */
  @ApiField
  private ContentPayload image;

  /**
   * Additional context that may accompany the image.
   */
  @ApiField
  private ImageContext imageContext;

  /**
   * The image to be analyzed.
   * @param image image or {@code null} for none
   */
  public final AnnotateImageRequest2 setImage(ContentPayload image) {
    // Returns this so setters can be chained; null clears the field.
    this.image = image;
    return this;
  }

  /**
   * Additional context that may accompany the image.
   * @param imageContext imageContext or {@code null} for none
   */
  public final AnnotateImageRequest2 setImageContext(ImageContext imageContext) {
    this.imageContext = imageContext;
    return this;
  }

  /**
   * Requested features.
   * @param features features or {@code null} for none
   */
  public final AnnotateImageRequest2 setFeatures(List<Feature> features) {
    this.features = features;
    return this;
  }

  @Override
  public final zzjf a(String fieldName, Object value) {
    // set calls a, and a calls super.set; an override of either must still end in super, or the
    // two will recurse.
    return (AnnotateImageRequest2) super.set(fieldName, value);
  }

  @Override
  public final zzjf c() {
    try {
      // c, copy and clone all end in super.copy(). clone must call super.copy(), not this.copy(),
      // because copy calls clone.
      return (AnnotateImageRequest2) clone();
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public final Object clone() throws CloneNotSupportedException {
    return (AnnotateImageRequest2) super.copy();
  }

  @Override
  public final JsonModel set(String fieldName, Object value) {
    return (AnnotateImageRequest2) a(fieldName, value);
  }

  @Override
  public final JsonModel copy() {
    try {
      return (AnnotateImageRequest2) clone();
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast is erased, so the original throwable leaves unchanged, checked or not. The return
    // type only lets callers write throw.
    throw (T) thrown;
  }
}
