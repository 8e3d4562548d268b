/*
 * Passes an IBinder to the base proxy together with the phenotype service interface descriptor.
 */
package unnamed;

import android.os.IBinder;

public final class PhenotypeServiceProxy extends RemoteServiceProxy2 implements RemoteServiceInterface {

  PhenotypeServiceProxy(IBinder base) {
    super(base, "com.google.android.gms.phenotype.internal.IPhenotypeService");
  }

}
