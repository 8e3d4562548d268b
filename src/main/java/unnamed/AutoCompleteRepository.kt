package unnamed

import com.cyvobex.feasibility.domain.domainmodels.AddressSuggestions
import com.cyvobex.networking.helpers.ResponseResult

/** Suggests addresses in a city for what the agent has typed. */
interface AutoCompleteRepository {
    suspend fun getAddressSuggestions(
        city: String,
        isHighRise: Boolean,
        queryString: String,
    ): ResponseResult<AddressSuggestions>
}
