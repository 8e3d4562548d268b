/*
 * Holds a fixed table of status texts for a biometric device. The static getMessages and the
 * Companion's getMessages both return this same array.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BiometricMessages {
    /**
     * Six entries, indexed 0 to 5. Index 0 is the success text; the rest cover permission,
     * connection, internal, finger quality and authorization problems.
     */
    private static final String[] MESSAGES = {"Success", "Please Grant USB Permission to use Biometric Device", "Device not found. Please reconnect or check connection.", "Device Internal Error", "Finger Quality", "It is not authorized device. Please attach proper device"};
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    public static final class Companion {
        private Companion() {
        }

        public final String[] getMessages() {
            return BiometricMessages.MESSAGES;
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public static final String[] getMessages() {
        return MESSAGES;
    }
}
