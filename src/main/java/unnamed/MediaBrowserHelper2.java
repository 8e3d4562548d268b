/*
 * Static helper that forwards to MediaBrowser.unsubscribe, removing the given callback's
 * subscription for parentId.
 */
package unnamed;

import android.media.browse.MediaBrowser;

public final class MediaBrowserHelper2 {

    public static void unsubscribe(MediaBrowser mediaBrowser, String parentId,
            MediaBrowser.SubscriptionCallback callback) {
        mediaBrowser.unsubscribe(parentId, callback);
    }
}
