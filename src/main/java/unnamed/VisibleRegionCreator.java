/*
 * Parcelable.Creator that rebuilds a VisibleRegion from a SafeParcel-encoded Parcel. It validates
 * the object header to learn where the object ends, reads tagged fields up to that point, and
 * builds the region from four LatLng points and a LatLngBounds.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

public final class VisibleRegionCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    LatLng latLng = null;
    LatLng latLng2 = null;
    LatLng latLng3 = null;
    LatLng latLng4 = null;
    LatLngBounds latLngBounds = null;
    // Fields may arrive in any order. Ids 2 to 5 fill the four points in constructor order and id
    // 6 fills the bounds. Unknown ids are skipped, so a field absent from the parcel stays null.
    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(header)) {
        case 2:
          latLng = SafeParcelReader.createParcelable(parcel, header, LatLng.CREATOR);
          break;
        case 3:
          latLng2 = SafeParcelReader.createParcelable(parcel, header, LatLng.CREATOR);
          break;
        case 4:
          latLng3 = SafeParcelReader.createParcelable(parcel, header, LatLng.CREATOR);
          break;
        case 5:
          latLng4 = SafeParcelReader.createParcelable(parcel, header, LatLng.CREATOR);
          break;
        case 6:
          latLngBounds = SafeParcelReader.createParcelable(parcel, header, LatLngBounds.CREATOR);
          break;
        default:
          SafeParcelReader.skipUnknownField(parcel, header);
          break;
      }
    }
    // Fails unless the read position lands exactly on the end recorded in the header.
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new VisibleRegion(latLng, latLng2, latLng3, latLng4, latLngBounds);
  }

  @Override
  public final Object[] newArray(int size) {
    return new VisibleRegion[size];
  }
}
