/*
 * Exposes a static flag that starts false; this class never assigns it.
 */
package unnamed;

@Deprecated
public class FeatureFlags2 {
    private static boolean enabled;

    public static boolean isEnabled() {
        return enabled;
    }
}
