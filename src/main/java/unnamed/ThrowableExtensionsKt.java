/*
 * Adds a suppressed exception to a throwable, ignoring the case where both are the same object.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.internal.PlatformImplementationsKt;

class ThrowableExtensionsKt {

    public static void addSuppressedException(Throwable receiver, Throwable exception) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        Intrinsics.checkNotNullParameter(exception, "exception");
        // Suppressing a throwable into itself is skipped, a case Throwable.addSuppressed rejects.
        if (!(receiver == exception)) {
            PlatformImplementationsKt.IMPLEMENTATIONS.addSuppressed(receiver, exception);
        }
    }
}
