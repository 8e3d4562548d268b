/*
 * Each call returns a new, empty ObservableLiveData for recommended-plan lists; the object keeps
 * no state between calls.
 */
package unnamed

import com.cyvobex.cart.data.models.RecommendedPlan

object CartRecommendationsFactory : ResultProvider<ObservableLiveData<ArrayList<RecommendedPlan>>> {

    override fun invoke(): ObservableLiveData<ArrayList<RecommendedPlan>> = ObservableLiveData()

}
