/*
 * Marker interface for binder-based service interfaces; it adds nothing to IInterface.
 */
package unnamed;

import android.os.IInterface;

public interface RemoteServiceInterface extends IInterface {
}
