/*
 * Nonzero flag on API 23 and up, 0 below, computed once when the class loads.
 */
package unnamed;

import android.os.Build;

public final class PendingIntentFlags {
    public static final int IMMUTABLE_FLAG = (Build.VERSION.SDK_INT >= 23 ? 67108864 : 0);
}
