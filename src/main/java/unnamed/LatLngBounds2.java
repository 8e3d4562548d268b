/*
 * Holds two LocationData fields marked @ApiField and narrows the inherited set and copy methods to
 * this type. a and e both end in super.e, and c, h and clone all end in super.h, so no override
 * calls back into itself.
 */
package unnamed;

import com.google.android.gms.internal.firebase_ml.zzjf;

public final class LatLngBounds2 extends tk8 {
    @ApiField
    private LocationData maxLatLng;
    @ApiField
    private LocationData minLatLng;

    @Override
    public final zzjf a(String key, Object value) {
        return (LatLngBounds2) super.e(key, value);
    }

    @Override
    public final zzjf c() {
        try {
            return (LatLngBounds2) clone();
        } catch (Throwable thrown) {
            // clone declares a checked exception that c cannot. sneakyThrow rethrows it unchanged,
            // and the throw keyword only tells the compiler that this path ends.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return (LatLngBounds2) super.h();
    }

    @Override
    public final tk8 e(String key, Object value) {
        return (LatLngBounds2) a(key, value);
    }

    @Override
    public final tk8 h() {
        try {
            return (LatLngBounds2) clone();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
