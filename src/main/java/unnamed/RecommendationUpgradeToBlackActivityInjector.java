/*
 * Static setters that each write one field of the given activity: the router or the view model
 * factory. Every call overwrites the field with the value passed, including null, and the two
 * calls do not depend on each other.
 */
package unnamed;

import com.cyvobex.cart.view.catalog.RecommendationUpgradeToBlackActivity;
import com.cyvobex.utility.AppRouter;
import com.cyvobex.utility.di.ViewModelFactory;

/**
 * Assigns the fields directly, so cartNavigation and viewModelFactory on the activity must stay
 * non-private.
 */
public final class RecommendationUpgradeToBlackActivityInjector implements GenericMarker<RecommendationUpgradeToBlackActivity> {
    public static void injectRouter(RecommendationUpgradeToBlackActivity recommendationUpgradeToBlackActivity, AppRouter router) {
        recommendationUpgradeToBlackActivity.cartNavigation = router;
    }

    public static void injectViewModelFactory(RecommendationUpgradeToBlackActivity recommendationUpgradeToBlackActivity, ViewModelFactory viewModelFactory) {
        recommendationUpgradeToBlackActivity.viewModelFactory = viewModelFactory;
    }
}
