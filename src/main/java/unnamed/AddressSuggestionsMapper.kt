package unnamed

import com.cyvobex.feasibility.domain.datamodel.response.AutoCompleteAddressResponse
import com.cyvobex.feasibility.domain.datamodel.response.PinCodeResponse
import com.cyvobex.feasibility.domain.domainmodels.AddressDomain
import com.cyvobex.feasibility.domain.domainmodels.AddressSuggestions
import com.cyvobex.feasibility.domain.domainmodels.PinCodeDetails

/** Turns the feasibility server's address and pin code answers into the screens' models. */
object AddressSuggestionsMapper {

    /** The suggested addresses, in the server's order; empty entries are dropped. */
    fun map(response: AutoCompleteAddressResponse): AddressSuggestions =
        AddressSuggestions(
            requestId = response.requestId,
            addressList = response.addressData.addressList.filterNotNull().map {
                AddressDomain(
                    addressString = it.addressString,
                    city = it.city,
                    cityBoundaryBreached = it.cityBoundaryBreached,
                    id = it.id,
                    latitude = it.latitude,
                    longitude = it.longitude,
                )
            },
        )

    /**
     * validatePincode maps the pin code's state to its cities: the first state is taken, with the
     * names of its cities.
     */
    fun toPinCodeDetails(response: PinCodeResponse): PinCodeDetails {
        val stateCities = response.validatePincode?.entries?.firstOrNull()
        return PinCodeDetails(
            state = stateCities?.key ?: "",
            listCities = stateCities?.value.orEmpty().mapNotNull { it?.city },
            servicable = response.servicable,
            outstation = response.outstation,
            gstOutStation = response.gstOutStation ?: false,
            homesAllowed = response.homesAllowed,
            message = response.message,
            otherData = response.otherData,
            lcoFlag = response.lcoFlag,
            billingPortabilityFlag = response.billingPortabilityFlag,
            planAllowed = response.planAllowed,
            feasibilityCity = response.feasibilityCity,
        )
    }
}
