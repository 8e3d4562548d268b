package unnamed;

import android.media.MediaDescription;
import android.net.Uri;

/** Sets the media URI on a {@link android.media.MediaDescription.Builder}. */
public final class MediaDescriptionHelper {
  /**
   * Returns the builder that setMediaUri returns, so calls can be chained.
   */
  public static MediaDescription.Builder setUri(MediaDescription.Builder builder, Uri uri) {
    return builder.setMediaUri(uri);
  }
}
