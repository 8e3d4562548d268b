/*
 * Turns an app component on or off via PackageManager and logs the result; failures are caught and
 * logged, never thrown.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;

public class ComponentEnabler {

    private static final String TAG = Logger2.makeLogTag("PackageManagerHelper");

    public static void setEnabled(Context context, Class<?> cls, boolean enabled) {
        try {
            // 1 and 2 are the enabled and disabled states; the trailing 1 is DONT_KILL_APP.
            context.getPackageManager().setComponentEnabledSetting(new ComponentName(context, cls.getName()), enabled ? 1 : 2, 1);
            Logger2.getLogger().error(TAG, String.format("%s %s", new Object[]{cls.getName(), enabled ? "enabled" : "disabled"}));
        } catch (Exception e) {
            Logger2.getLogger().error(TAG, String.format("%s could not be %s", new Object[]{cls.getName(), enabled ? "enabled" : "disabled"}), e);
        }
    }
}
