/*
 * Supplies a device location by combining a process-wide cached fix from CacheManager, last-known
 * fixes from the Android LocationManager, and a latitude/longitude pair kept in the eCaf_prefs
 * shared preferences. Construction runs getLocation right away. That call reuses a cached fix
 * younger than 30 minutes, or else registers this object for provider updates and takes the most
 * accurate last-known fix. Fixes returned through the cache path or the private
 * getLocation(Location) helper are appended to CacheManager's location list. onLocationChanged
 * persists each fix whose latitude and longitude are both nonzero, together with today's date, and
 * getLastKnownLocation reads that pair back when no provider has a fix; the listener stays
 * registered until stopUsingGPS is called.
 */
package com.android.postpaid_jk.nonadhaarbutterfly;

import android.Manifest;
import android.app.Service;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import com.android.postpaid_jk.beans.WatermarkDetailsImageBean;
import com.android.postpaid_jk.utils.other.utils.MySharedPrefs;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import unnamed.CacheManager;
import unnamed.CapturingAlertDialogBuilder;
import unnamed.LocationFix;
import unnamed.AppUtils;
import unnamed.StringUtils2;

public class FetchLocationWrapper extends Service implements LocationListener {

  
  /**
   * Used for permission checks, the preferences store, the location system service and the
   * dialogs, so it must stay valid for as long as this object is used.
   */
  private final Context mContext;
  private final MySharedPrefs prefs;
  // flag for GPS status
  boolean isGPSEnabled = false;

  // flag for network status
  boolean isNetworkEnabled = false;

  // whether any location provider is enabled
  boolean canGetLocation = false;
  /**
   * Set to true only by getLocation when the GPS provider is enabled; afterwards only setGPSON
   * changes it.
   */
  boolean isGPSON = false;

  /**
   * Written by getLocation and getOverallLocation only; onLocationChanged takes a parameter of the
   * same name, so provider callbacks never update this field.
   */
  Location location; // location
  /**
   * Zero in either coordinate means no fix is known. getLatitude, getLongitude, onLocationChanged
   * and the fetch methods all overwrite these.
   */
  double latitude = 0; // latitude
  double longitude = 0; // longitude
  // The minimum distance to change Updates in meters
  // The minimum time between updates in milliseconds
  private static final long MIN_DISTANCE_CHANGE_FOR_UPDATES = 0;
  /**
   * 5000 ms; because the minimum distance is 0, updates are throttled by time alone, so a device
   * standing still still gets a callback about every 5 seconds.
   */
  private static final long MIN_TIME_BW_UPDATES = 1000 * 5;
  // Declaring a Location Manager
  protected LocationManager locationManager;
  private String pinCode;

  /**
   * getLocation runs inside the constructor, so creating an instance may already register this
   * listener with LocationManager and add a fix to CacheManager's list.
   */
  public FetchLocationWrapper(Context context) {
    this.mContext = context;
    prefs = MySharedPrefs.getInstance(mContext, "eCaf_prefs", Context.MODE_PRIVATE);
    locationManager = (LocationManager) mContext.getSystemService(LOCATION_SERVICE);
    getLocation();
  }
  
  /**
   * Walks every enabled provider and keeps the fix with the smallest accuracy radius. If there is
   * none, it rebuilds a fix from the stored preference pair, and if that is missing too it returns
   * null.
   */
  private Location getLastKnownLocation() {
    List<String> providers = locationManager.getProviders(true);
    Location bestLocation = null;
    for (String provider : providers) {
      // The permission check runs on every loop pass; if neither permission is granted, the first
      // pass returns the network provider's fix at once and the other providers are never looked
      // at.
      if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
        return locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
      } else {
        Location l = locationManager.getLastKnownLocation(provider);
        if (l == null) {
          continue;
        }
        // getAccuracy is an error radius in meters, so lower is better: a GPS fix of 8 m replaces
        // a network fix of 40 m.
        if (bestLocation == null || (l.getAccuracy() < bestLocation.getAccuracy())) {
          bestLocation = l;
        }
      }
    }
    // The fallback is used only when both pref keys are set, and they must hold numeric strings,
    // because Double.valueOf throws on anything else. Otherwise null is returned.
    if (bestLocation == null && StringUtils2.isNotBlankString(prefs.getString("location_latitude"))
        && StringUtils2.isNotBlankString(prefs.getString("location_longitude"))) {
      // The provider string is only a label marking the fix as rebuilt from preferences.
      bestLocation = new Location("SharedPrefsProvider");
      bestLocation.setLatitude(Double.valueOf(prefs.getString("location_latitude")));
      bestLocation.setLongitude(Double.valueOf(prefs.getString("location_longitude")));
    }
    return bestLocation;
  }

  /**
   * Returns the distance in meters from the cached fix to the given fix, or 0 when nothing is
   * cached.
   */
  public static float isLocationTwoFar(LocationFix newLocation) {
    return isLocationTwoFar(newLocation.getLatitude(), newLocation.getLongitude());
  }

  private void showDistanceToofar() {
    CapturingAlertDialogBuilder builder = new CapturingAlertDialogBuilder(mContext);
    builder.setTitle("Your new location  is too far");
    // Setting Dialog Message
    builder.setMessage("Your new location  is too far from new journey");
    // On pressing OK button
    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
      }
    });

    // On pressing Cancel button
    builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
      }
    });

    // Showing Alert Message
    builder.create().show();
  }

  /**
   * Produces the date in day-month-year form, using the default locale's short month name;
   * resetLocationData compares these strings, so stored fixes expire by calendar day, not by
   * hours.
   */
  public String getDateTime() {
    SimpleDateFormat dateFormat;
    dateFormat = new SimpleDateFormat("dd-MMM-yyyy");
    final Calendar calendar = Calendar.getInstance();
    Date date = calendar.getTime();
    return dateFormat.format(date);
  }

  /**
   * Refreshes the latitude field from the cached fix when its latitude is nonzero, else from the
   * last provider fix, else sets it to 0.
   */
  public double getLatitude() {
    LocationFix fix = CacheManager.instance.getCachedLocation();
    if (null != fix && fix.getLatitude() != 0.0) {
      latitude = fix.getLatitude();
    } else if (location != null) {
      latitude = location.getLatitude();
    } else {
      latitude = 0;
    }

    // The value returned is the latitude held by the WatermarkDetailsImageBean singleton, not the
    // field set just above.
    WatermarkDetailsImageBean watermarkDetailsImageBean = WatermarkDetailsImageBean.getInstance();
    return watermarkDetailsImageBean.getWaterMarkLocation().getLatitude();
  }

  /**
   * Tries the cache, then GPS, then network. Every exit except the permission-denied branch goes
   * through getLocation(loc), which prefers the location field over the cached fix held in loc.
   */
  public Location getLocation() {

    Location loc = null;

    try {
      CacheManager cacheManager = CacheManager.instance;
      final LocationFix cachedLocation = cacheManager.getCachedLocation();
      if (cachedLocation != null) {
        loc = cachedLocation.getLocation();
        // a cached fix younger than 30 minutes is reused
        if (System.currentTimeMillis() < cachedLocation.getTime() + (1000L * 60 * 30)) {
          cacheManager.getLocationList().add(cachedLocation);
          checkPreviousLocations();
          return loc;
        }
      }

      // getting GPS status
      isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

      // getting network status
      isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

      // With both providers off, canGetLocation keeps whatever value it had, and the method ends
      // at the final return with the field or the stale cached fix.
      if (!isGPSEnabled && !isNetworkEnabled) {
        // no network provider is enabled
      } else {
        this.canGetLocation = true;
        // First get location from GPS Provider
        if (isGPSEnabled) {
          isGPSON = true;
          // If a fix is already held, the GPS block is skipped, and the network block is skipped
          // too because GPS is on, so control reaches the final return.
          if (this.location == null) {
            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
              // TODO: Consider calling
              //    ActivityCompat#requestPermissions
              return locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            } else {
              // The registration lasts until stopUsingGPS; getLastKnownLocation is then read at
              // once, because the first callback can take up to the 5 s interval.
              locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, MIN_TIME_BW_UPDATES, MIN_DISTANCE_CHANGE_FOR_UPDATES, this);

              if (locationManager != null) {
                this.location = getLastKnownLocation();
                if (this.location != null) {
                  latitude = location.getLatitude();
                  longitude = location.getLongitude();
                }
              }
              return getLocation(loc);
            }
          }
        }

        // get location from Network Provider
        if (isNetworkEnabled && !isGPSEnabled) {
          locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, MIN_TIME_BW_UPDATES, MIN_DISTANCE_CHANGE_FOR_UPDATES, this);
          if (locationManager != null) {
            this.location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            if (this.location != null) {
              latitude = location.getLatitude();
              longitude = location.getLongitude();
            }
          }
          return getLocation(loc);
        }
      }
    } catch (Exception e) {
    }
    // Exceptions thrown by the provider calls are swallowed and also end here, returning the held
    // field, the stale cached fix or null.
    return getLocation(loc);
  }

  /**
   * Mirrors getLatitude: it refreshes the longitude field the same way but returns the longitude
   * held by WatermarkDetailsImageBean.
   */
  public double getLongitude() {
      LocationFix fix = CacheManager.instance.getCachedLocation();
      if (null != fix && fix.getLongitude() != 0.0) {
      longitude = fix.getLongitude();
    } else if (location != null) {
      longitude = location.getLongitude();
    } else {
      longitude = 0;
    }

      WatermarkDetailsImageBean watermarkDetailsImageBean = WatermarkDetailsImageBean.getInstance();
      return watermarkDetailsImageBean.getWaterMarkLocation().getLongitude();
    }

  /**
   * Unlike getLocation, this ignores the cache and registers both the network and the GPS provider
   * before taking the best last-known fix.
   */
  public Location getOverallLocation() {
      if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
        // TODO: Consider calling
        //    ActivityCompat#requestPermissions
        return locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
      } else {
        locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, MIN_TIME_BW_UPDATES, MIN_DISTANCE_CHANGE_FOR_UPDATES, this);
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, MIN_TIME_BW_UPDATES, MIN_DISTANCE_CHANGE_FOR_UPDATES, this);

        if (locationManager != null) {
          location = getLastKnownLocation();
          if (location != null) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
          }
          return location;
        }
      }
      return location;
    }

  @Override
  public void onLocationChanged(Location location) {

    // A zero coordinate counts as no fix, so a fix with latitude 12.9 and longitude 0 is not
    // stored.
    if (null != location && location.getLatitude() != 0 && location.getLongitude() != 0) {
      latitude = location.getLatitude();
      longitude = location.getLongitude();
      // These strings are read back with Double.valueOf in getLastKnownLocation, so they must stay
      // parseable as numbers.
      prefs.putString("location_latitude", AppUtils.formatThreeDecimals((latitude)));
      prefs.putString("location_longitude", AppUtils.formatThreeDecimals((longitude)));
      // This day stamp lets resetLocationData drop the pair once the date changes.
      prefs.putString("location_date_time", getDateTime());
    }
  }

  @Override
  public void onProviderDisabled(String provider) {
  }

  @Override
  public void onProviderEnabled(String provider) {
  }

  @Override
  public void onStatusChanged(String provider, int status, Bundle extras) {
  }

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }

  /**
   * Function to check GPS/wifi enabled
   *
   * @return boolean
   */
  public boolean canGetLocation() {
    return this.canGetLocation;
  }

  /**
   * Clears the stored pair only when a stamp exists and differs from today: a pair stamped on an
   * earlier day is removed, and a pair with no stamp is kept.
   */
  void resetLocationData() {

    if (StringUtils2.isNotBlankString(prefs.getString("location_date_time")) && !prefs.getString("location_date_time").equalsIgnoreCase(getDateTime())) {
      prefs.putString("location_latitude", null);
      prefs.putString("location_longitude", null);
    }
  }

  /**
   * Shows a retry prompt; neither button runs any fetch, so the caller has to retry.
   */
  public void showLocationError() {
    CapturingAlertDialogBuilder builder = new CapturingAlertDialogBuilder(mContext);
      builder.setTitle("Unable to fetch location.");
      // Setting Dialog Message
      builder.setMessage("Please retry");
      // On pressing OK button
      builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
        }
      });

      builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          dialog.cancel();
        }
      });

      // Showing Alert Message
      builder.create().show();
    }

  /**
   * Function to show settings alert dialog On pressing Settings button will
   * lauch Settings Options
   */
  public void showSettingsAlert() {
    CapturingAlertDialogBuilder builder = new CapturingAlertDialogBuilder(mContext);
    // Setting Dialog Title
    builder.setTitle("GPS is not ON");
    // Setting Dialog Message
    builder.setMessage("Please go to settings menu and switch ON GPS");
    // On pressing Settings button
    builder.setPositiveButton("Settings", new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        // Opens the system location settings screen; no result comes back here, so the caller must
        // check the providers again afterwards.
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        mContext.startActivity(intent);
      }
    });

    builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
      }
    });

    // Showing Alert Message
    builder.create().show();
  }

  /**
   * Stop using GPS listener Calling this function will stop using GPS in your
   * app
   */
  public void stopUsingGPS() {
    if (locationManager != null) {
      // Removes every update request made for this listener, whether for GPS or network.
      locationManager.removeUpdates(FetchLocationWrapper.this);
    }
  }

  /**
   * Location.distanceTo gives meters; for example, a point 0.01 degrees of latitude north of the
   * cached fix yields about 1,110.
   */
  public static float isLocationTwoFar(double lat, double longi) {
    float distance = 0;
    LocationFix fix = CacheManager.instance.getCachedLocation();
    if (null != fix) {
      Location oldLocation = fix.getLocation();
      Location locationB = new Location("point B");
      locationB.setLatitude(lat);
      locationB.setLongitude(longi);
      distance = locationB.distanceTo(oldLocation);
    }
    return distance;
  }

  /**
   * Replaces the argument with the location field whenever that field is set, wraps the result as
   * a LocationFix and appends it to CacheManager's list; a null result is returned without being
   * recorded.
   */
  private Location getLocation(Location loc) {
    if (this.location != null) {
      loc = this.location;
    }

    if (loc != null) {
      CacheManager cacheManager = CacheManager.instance;
      cacheManager.getLocationList().add(LocationFix.FACTORY.fromLocation(loc));
      checkPreviousLocations();
    }
    return loc;
  }

  public boolean isGPSON() {
    return isGPSON;
  }

  public void setGPSON(boolean gPSON) {
    isGPSON = gPSON;
  }

  private void checkPreviousLocations() {
  }
}
