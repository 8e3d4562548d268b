/*
 * Supplies a new, empty MutableLiveData holding a list of CatalogService each time it is invoked;
 * its value is null until posted.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.cyvobex.cart.domain.model.CatalogService
import kotlin.jvm.functions.Function0

private object CatalogServicesLiveDataInit : Function0<MutableLiveData<ArrayList<CatalogService>>> {
    override fun invoke() = MutableLiveData<ArrayList<CatalogService>>()
}
