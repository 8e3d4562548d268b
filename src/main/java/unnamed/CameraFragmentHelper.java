/*
 * Opens CameraActivity from a fragment only after a location fix. It asks the host activity's
 * label to fetch the current location, then starts the camera for a result from inside the
 * location callback.
 */
package unnamed;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zalmevex.agilelab.eactivation.other.activities.CameraActivity;

public class CameraFragmentHelper {

    public static void requestLocation(Fragment fragment, LocationTracker2.LocationChangeListener listener) {
        FragmentActivity activity = fragment.getActivity();
        // A host activity that is not Labeled, or a fragment with no activity, makes the call do
        // nothing, so the camera is never started.
        if(activity instanceof Labeled) {
            Labeled labeled = (Labeled) activity;
            labeled.getLabel().fetchCurrentLocation(activity, listener);
        }
    }

    public static  void startCameraForResult(final Fragment fragment, final int requestCode) {
        requestLocation(fragment,new LocationTracker2.LocationChangeListener() {
            @Override
            public void onLocationChanged(LocationFix location) {
                fragment.startActivityForResult(new Intent(fragment.getActivity(), CameraActivity.class), requestCode);
            }
        });
    }
}
