/*
 * Creates a new MutableLiveData for an ArrayList of CatalogService; no list is set until something
 * posts one.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.cyvobex.cart.domain.model.CatalogService

internal object CatalogServiceListInitializer : Function0<MutableLiveData<ArrayList<CatalogService>>> {
    override fun invoke(): MutableLiveData<ArrayList<CatalogService>> {
        return MutableLiveData()
    }
}
