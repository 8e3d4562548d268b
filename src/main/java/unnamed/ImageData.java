/*
 * Immutable pair of an image type and an image URL, compared field by field.
 */
package unnamed;

public final class ImageData {

  private final String imageType;

  private final String imageUrl;

  public ImageData(String imageType, String imageUrl) {
    Intrinsics.g(imageType, "imageType");
    Intrinsics.g(imageUrl, "imageUrl");
    this.imageType = imageType;
    this.imageUrl = imageUrl;
  }

  public final String getImageType() {
    return this.imageType;
  }

  public final String getImageUrl() {
    return this.imageUrl;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof ImageData)) {
      return false;
    }
    ImageData that = (ImageData) other;
    // Intrinsics.areEqual compares with equals, so two instances holding equal strings are equal.
    if (!Intrinsics.areEqual(this.imageType, that.imageType)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.imageUrl, that.imageUrl)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Combines the two hashes as type times 31 plus URL, which matches equals. Both fields are
    // dereferenced directly, so they are expected to be non-null.
    return this.imageType.hashCode() * 31 + this.imageUrl.hashCode();
  }

  @Override public String toString() {
    return "ImageData(imageType=" + this.imageType + ", imageUrl=" + this.imageUrl + ")";
  }
}
