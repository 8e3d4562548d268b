/*
 * Writes the two injected fields of KycGroupActivity directly, one static method per field. The
 * fields must be visible from this class for the writes to compile. No null check is made, so a
 * null argument is stored as is.
 */
package unnamed;

import com.cyvobex.tasklist.presentation.view.KycGroupActivity;
import com.cyvobex.utility.AppRouter;

/**
 * Sets KycGroupActivity's injected fields directly.
 */
public final class KycGroupActivityMembersInjector implements GenericMarker<KycGroupActivity> {
    public static void injectCartItemData(KycGroupActivity instance, CartItemData cartItemData) {
        instance.tasklistData = cartItemData;
    }

    public static void injectRouter(KycGroupActivity instance, AppRouter router) {
        instance.appRouter = router;
    }
}
