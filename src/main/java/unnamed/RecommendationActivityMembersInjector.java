/*
 * Injection helper that assigns a ViewModelProvider.Factory to a RecommendationActivity's
 * viewModelFactory field.
 */
package unnamed;

import com.cyvobex.cart.view.recommendation.RecommendationActivity;

public final class RecommendationActivityMembersInjector
    implements GenericMarker<RecommendationActivity> {

  public static void injectFactory(
      RecommendationActivity instance, androidx.lifecycle.ViewModelProvider.Factory factory) {
    instance.viewModelFactory = factory;
  }
}
