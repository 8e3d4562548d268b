package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.android.postpaid_jk.activites.CameraButterflyActivity;

/**
 * Starts the photo capture of the postpaid forms. launchCamera and startCameraIntent open
 * CameraButterflyActivity for a result under the given request code; it returns the photo's URI
 * in the "image" extra. requestLocationForCamera and launch first get a location fix (asking for
 * permission and location settings as needed) and hand it to the listener, which starts the
 * capture.
 */
public final class CameraIntentHelper {

    private CameraIntentHelper() {
    }

    public static void launchCamera(Fragment fragment, int requestCode) {
        fragment.startActivityForResult(new Intent(fragment.requireContext(), CameraButterflyActivity.class), requestCode);
    }

    public static void startCameraIntent(Fragment fragment, int requestCode) {
        launchCamera(fragment, requestCode);
    }

    public static void requestLocationForCamera(Fragment fragment, LocationTracker2.LocationChangeListener listener) {
        new LocationTracker2(fragment.requireContext(), new Handler(Looper.getMainLooper()))
                .fetchCurrentLocation(fragment.requireActivity(), listener);
    }

    public static void launch(Fragment fragment, LocationTracker2.LocationChangeListener listener) {
        requestLocationForCamera(fragment, listener);
    }
}
