/*
 * Forwards a prepare-from-URI request, with its extras, unchanged to the given media transport
 * controls.
 */
package unnamed;

import android.media.session.MediaController;
import android.net.Uri;
import android.os.Bundle;

public final class MediaControlsHelper {
    public static void prepareFromUri(MediaController.TransportControls t, Uri uri, Bundle extras) {
        t.prepareFromUri(uri, extras);
    }
}
