package unnamed;

import android.media.session.MediaController;
import android.net.Uri;
import android.os.Bundle;

public final class MediaControls {
    /**
     * Forwards uri and extras to the session's transport controls unchanged.
     */
    public static void playFromUri(MediaController.TransportControls controls, Uri uri, Bundle extras) {
        controls.playFromUri(uri, extras);
    }
}
