/*
 * Declares a binder interface whose calls take a wrapped context, plus map or street view options
 * where needed, and return delegates for map views, lite map views, street view panoramas and
 * their creators; each call may throw RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.StreetViewPanoramaOptions;

public interface IMapCreatorDelegate extends IInterface {
  void initialize(ObjectWrapper context, int input) throws RemoteException;

  RemoteService getMapCreator() throws RemoteException;

  MapViewDelegate newMapView(ObjectWrapper context, GoogleMapOptions options) throws RemoteException;

  MapViewLiteDelegate newMapViewLite(ObjectWrapper context) throws RemoteException;

  StreetViewCreatorDelegate getStreetViewCreator() throws RemoteException;

  StreetViewPanoramaDelegate newStreetViewPanorama(ObjectWrapper context, StreetViewPanoramaOptions options)
      throws RemoteException;
}
