/*
 * Attaches one throwable to another as suppressed, guarded by an API-level check. The Android API
 * level is read once, through reflection, into a static holder. addSuppressed is called only when
 * that level is at least 19 or cannot be determined.
 */
package unnamed;

import java.lang.reflect.Field;

public class ThrowableSuppressionStrategy2 extends ThrowableSuppressionStrategy {
    @Override
    public void addSuppressed(Throwable cause, Throwable exception) {
        Intrinsics.checkNotNullParameter(cause, "cause");
        Intrinsics.checkNotNullParameter(exception, "exception");
        // Throwable.addSuppressed exists on Android only from API 19; older devices record nothing,
        // since the parent strategy has no implementation to fall back on.
        if (isSdkAtLeast(19)) {
            cause.addSuppressed(exception);
        }
    }

    // An unknown SDK version counts as new enough.
    private final boolean isSdkAtLeast(int atLeast) {
        Integer sdkInt = SdkVersion.sdkInt;
        return sdkInt == null || sdkInt >= atLeast;
    }

    /**
     * Reads the API level when this class is first used, by reflection, so the code still loads
     * where android.os.Build is absent.
     */
    private static final class SdkVersion {

        public static final Integer sdkInt;
        public static final SdkVersion INSTANCE = new SdkVersion();

        static {
            Integer version;
            try {
                Class buildVersion = Class.forName("android.os.Build$VERSION");
                Field sdkIntField = buildVersion.getField("SDK_INT");
                Object value = sdkIntField.get((Object) null);
                // A value that is not an Integer is treated as unknown.
                version = (Integer) (value instanceof Integer ? value : null);
            } catch (Throwable e) {
                version = null;
            }
            Integer positiveVersion;
            // Zero or a negative value also counts as unknown. For example, a reading of 0 is
            // stored as null, so isSdkAtLeast returns true.
            if (version != null && version > 0) {
                positiveVersion = version;
            } else {
                positiveVersion = null;
            }

            sdkInt = positiveVersion;
        }
    }

}
