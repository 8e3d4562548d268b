/*
 * Forwards a media ID and a callback to the browser; the answer arrives later on the callback.
 */
package unnamed;

import android.media.browse.MediaBrowser;

/** Static wrapper around MediaBrowser#getItem. */
 public final class MediaBrowserHelper {

  public static void loadItem(
      MediaBrowser mediaBrowser, String mediaId, MediaBrowser.ItemCallback itemCallback) {
    mediaBrowser.getItem(mediaId, itemCallback);
  }
}
