/*
 * Decides once, at class initialization, whether android.os.Build can be loaded; the lookup, or
 * any Throwable it throws, becomes a kotlin Result, and the boolean derived from that Result is
 * cached for isAndroidBuildPresent.
 */
package unnamed;

import kotlin.Result;

public final class AndroidPlatformCheck {
    private static final boolean ANDROID_BUILD_PRESENT;

    public static final boolean isAndroidBuildPresent() {
        return ANDROID_BUILD_PRESENT;
    }

    static {
        Object result;
        try {
            Result.Companion companion = Result.Companion;
            result = Result.a(Class.forName("android.os.Build"));
        } catch (Throwable error) {
            Result.Companion companion = Result.Companion;
            result = Result.a(KotlinResultUtils.failure(error));
        }

        ANDROID_BUILD_PRESENT = Result.f(result);
    }
}
