/*
 * Supplies shared objects built from the app context: a fused location client, a Geocoder, a plain
 * Gson instance, and the Application itself cast to AgentCartData2.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.location.Geocoder;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.gson.Gson;

public final class AppProvidersModule {
  public final FusedLocationProviderClient provideFusedLocationClient(Context applicationContext) {
    Intrinsics.checkNotNullParameter(applicationContext, "applicationContext");
    FusedLocationProviderClient fusedLocationProviderClient =
        LocationServices.getFusedLocationProviderClient(applicationContext);
    Intrinsics.checkNotNullExpressionValue(fusedLocationProviderClient, "getFusedLocationProviderClient(applicationContext)");
    return fusedLocationProviderClient;
  }

  public final Geocoder provideGeocoder(Context applicationContext) {
    Intrinsics.checkNotNullParameter(applicationContext, "applicationContext");
    return new Geocoder(applicationContext);
  }

  /**
   * Builds a new Gson with default settings on every call, so callers don't share one instance.
   */
  public final Gson provideGson() {
    return new Gson();
  }

  /**
   * The cast throws ClassCastException unless the running Application object is an AgentCartData2.
   */
  public final AgentCartData2 provideAppComponent(Application application) {
    Intrinsics.checkNotNullParameter(application, "application");
    return (AgentCartData2) application;
  }
}
