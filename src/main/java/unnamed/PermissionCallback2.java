package unnamed;

import android.content.Context;
import android.widget.Toast;

import java.util.ArrayList;

/**
 * Outcome of a runtime permission request made through PermissionsHandler. Only onGranted must be
 * written; the others tell the user and let PermissionsActivity go on.
 */
public interface PermissionCallback2 {

    /**
     * Every requested permission is granted.
     */
    void onGranted();

    /**
     * Some permissions were denied and can still be asked for again.
     */
    default void onDenied(Context context, ArrayList<String> deniedPermissions) {
        Toast.makeText(context, "Permission denied.", Toast.LENGTH_SHORT).show();
    }

    /**
     * Every denied permission had been blocked ("don't ask again") before this request. Returning
     * false lets PermissionsActivity offer its settings dialog.
     */
    default boolean onBlocked(Context context, ArrayList<String> blockedList) {
        return false;
    }

    /**
     * Some permissions were blocked during this request.
     */
    default void onJustBlocked(Context context, ArrayList<String> justBlockedList,
                               ArrayList<String> deniedPermissions) {
        onDenied(context, deniedPermissions);
    }
}
