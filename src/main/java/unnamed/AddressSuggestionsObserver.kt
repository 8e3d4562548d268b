package unnamed

import androidx.lifecycle.Observer
import com.cyvobex.feasibility.domain.domainmodels.AddressDomain
import com.cyvobex.feasibility.domain.domainmodels.AddressSuggestions

/**
 * Hands the addresses of each address-suggestion result to onSuggestions (the address search
 * sheet's list).
 */
class AddressSuggestionsObserver(
    private val onSuggestions: (List<AddressDomain>) -> Unit
) : Observer<AddressSuggestions> {
    override fun onChanged(value: AddressSuggestions) {
        onSuggestions(value.addressList)
    }
}
