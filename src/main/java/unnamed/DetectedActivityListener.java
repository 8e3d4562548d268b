/*
 * Callback that receives each DetectedActivity passed to onActivityDetected.
 */
package unnamed;

import com.google.android.gms.location.DetectedActivity;

public interface DetectedActivityListener {
    void onActivityDetected(DetectedActivity detectedActivity);
}
