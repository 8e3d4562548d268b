/*
 * Contract for obtaining a fresh Notification.Builder.
 */
package unnamed;

import android.app.Notification;

public interface NotificationBuilderProvider {

    Notification.Builder createBuilder();
}
