/*
 * Member injector that assigns a ViewModelFactory to an InboxActivity's viewModelFactory field
 * through injectId.
 */
package unnamed;

import com.cyvobex.cart.view.inbox.InboxActivity;
import com.cyvobex.utility.di.ViewModelFactory;

public final class InboxActivityInjector implements GenericMarker<InboxActivity>
{
    public static void injectId(final InboxActivity inboxActivity, final ViewModelFactory viewModelFactory) {
        inboxActivity.viewModelFactory = viewModelFactory;
    }


}
