/*
 * b picks out work specs whose required network type is NOT_ROAMING. c returns the negation of a()
 * and c() both holding on API 24 and above. Below API 24 it returns the negation of a() alone and
 * logs that only that check applies.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import androidx.work.NetworkType;

public class NetworkNotRoamingController extends s71<or4> {
    private static final String TAG;

    public NetworkNotRoamingController(Context context, s07 taskExecutor) {
        super(k77.c(context, taskExecutor).d());
    }

    @Override
    boolean b(gt7 workSpec) {
        return workSpec.j.b() == NetworkType.NOT_ROAMING;
    }

    @Override
    boolean c(or4 state) {
        boolean result = true;
        if (Build.VERSION.SDK_INT >= 24) {
            // XOR with true negates the result, so a()=true and c()=false returns true, while both
            // true returns false.
            return (state.a() && state.c()) ^ true;
        }
        da4.c().a(TAG, "Not-roaming network constraint is not supported before API 24, only checking for connected state.");
        // On older platforms c() is never read; the result stays true unless a() is true.
        if (state.a()) {
            result = false;
        }
        return result;
    }

    static {
        String tagWithPrefix = da4.f("NetworkNotRoamingCtrlr");
        TAG = tagWithPrefix;
    }
}
