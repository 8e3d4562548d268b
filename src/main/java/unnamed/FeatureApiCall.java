/*
 * Abstract n1 subclass that forwards its int to the super constructor and leaves subclasses to
 * decide, for a given t0, whether they accept it and which Feature array they require.
 */
package unnamed;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.n1;
import com.google.android.gms.common.api.internal.t0;

public abstract class FeatureApiCall extends n1 {
    public FeatureApiCall(int i) {
        super(i);
    }

    public abstract boolean accepts(t0 apiClient);

    public abstract Feature[] getRequiredFeatures(t0 apiClient);
}
