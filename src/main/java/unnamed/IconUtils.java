/*
 * Returns the resource id held by the given Icon, read through getResId.
 */
package unnamed;

import android.graphics.drawable.Icon;

public final class IconUtils {
    public static int getResId(final Icon icon) {
        return icon.getResId();
    }
}
