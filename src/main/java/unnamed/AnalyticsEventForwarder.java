/*
 * Repackages each accepted measurement event as a Bundle holding its name, timestamp and original
 * extras, and hands it to the listener held by the shared registration.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.measurement.AppMeasurement;

final class AnalyticsEventForwarder implements AppMeasurement.c {
  private final AnalyticsListenerRegistration registration;

  public AnalyticsEventForwarder(AnalyticsListenerRegistration registration) {
    this.registration = registration;
  }

  @Override
  public final void a(String origin, String name, Bundle extras, long timestamp) {
    // Events with a null origin, the origin "crash", or a name NameSanitizer rejects are dropped
    // without notice.
    if (origin != null && !origin.equals("crash") && NameSanitizer.isValidEventName(name)) {
      Bundle bundle = new Bundle();
      bundle.putString("name", name);
      bundle.putLong("timestampInMillis", timestamp);
      bundle.putBundle("params", extras);

      registration.listener.onMessageTriggered(3, bundle);
    }
  }
}
