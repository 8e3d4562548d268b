/*
 * Wraps a LocationSettingsResult in the Play services Response type and gives direct access to its
 * settings states.
 */
package unnamed;

import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.common.api.Response;

public class LocationSettingsResultHolder extends Response<LocationSettingsResult> {
  public LocationSettingsResultHolder() {
  }

  public LocationSettingsResultHolder(LocationSettingsResult locationSettingsResult) {
    super(locationSettingsResult);
  }

  /**
   * Unwraps the stored result and returns its location settings states.
   */
  public LocationSettingsStates getSettingsStates() {
    return getResult().getLocationSettingsStates();
  }
}
