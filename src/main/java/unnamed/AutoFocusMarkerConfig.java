/*
 * Reads a class name from the CameraView styled attributes and, when one is present, creates an
 * instance of it by reflection to use as the auto-focus marker.
 */
package unnamed;

import android.content.res.TypedArray;
import com.otaliastudios.cameraview.markers.AutoFocusMarker;

public class AutoFocusMarkerConfig {
    
    private AutoFocusMarker autoFocusMarker = null;

    public AutoFocusMarkerConfig(TypedArray array) {
        String autoFocusMarkerClass = array.getString(R.styleable.CameraView_cameraAutoFocusMarker);
        if (autoFocusMarkerClass != null) {
            try {
                // Any failure to load, instantiate or cast the class is swallowed, so
                // getAutoFocusMarker then returns null, just as it does when no class name is set.
                autoFocusMarker = (AutoFocusMarker) Class.forName(autoFocusMarkerClass).newInstance();
            } catch (Exception ignored) {
            }
        }
    }

    public AutoFocusMarker getAutoFocusMarker() {
        return autoFocusMarker;
    }
}
