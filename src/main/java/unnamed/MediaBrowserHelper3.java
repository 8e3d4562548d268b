/*
 * Passes a subscription request for a parent ID, with its options and callback, straight to the
 * given MediaBrowser.
 */
package unnamed;

import android.media.browse.MediaBrowser;
import android.os.Bundle;

public final class MediaBrowserHelper3 {
    public static void subscribe(MediaBrowser browser, String parentId, Bundle options, MediaBrowser.SubscriptionCallback callback) {
        browser.subscribe(parentId, options, callback);
    }
}
