/*
 * Builds a JSON request from the city, the high-rise flag and the query text, and sends it to the
 * cloud data store through the inherited fetchData helper. An error result is returned unchanged,
 * while a success has its data mapped into AddressSuggestions on the inherited dispatcher.
 */
package unnamed

import com.cyvobex.feasibility.data.datastores.AutoCompleteCloudDataStore
import com.cyvobex.feasibility.domain.domainmodels.AddressSuggestions
import com.cyvobex.networking.helpers.BaseRepository
import com.cyvobex.networking.helpers.ResponseResult
import com.google.gson.Gson
import com.google.gson.JsonObject
import kotlinx.coroutines.withContext

/**
 * Default [AutoCompleteRepository] implementation.
 *
 * @property dataStore cloud data store of address.
 */
class AutoCompleteAddressRepositoryImpl(
    private val dataStore: AutoCompleteCloudDataStore,
    gson: Gson,
) : BaseRepository(gson), AutoCompleteRepository {

    override suspend fun getAddressSuggestions(
        city: String,
        isHighRise: Boolean,
        queryString: String,
    ): ResponseResult<AddressSuggestions> {
        // The field names come from the companion constants, and each call builds a fresh body
        // with all three fields.
        val requestBody = JsonObject().apply {
            addProperty(CITY_PARAM, city)
            addProperty(IS_HIGH_RISE_PARAM, isHighRise)
            addProperty(QUERY_STRING_PARAM, queryString)
        }
        return when (
            val result = fetchData {
                dataStore.getDataFromSource(requestBody)
            }
        ) {
            is ResponseResult.Error -> result
            is ResponseResult.Success -> withContext(dispatcher) {
                // The mapping runs inside withContext, so the caller stays suspended until
                // AddressSuggestionsMapper has finished and the wrapped result is ready.
                ResponseResult.Success(
                    data = AddressSuggestionsMapper.map(result.data),
                )
            }
        }
    }

    companion object {
        private const val CITY_PARAM = "city"
        private const val IS_HIGH_RISE_PARAM = "isHighRise"
        private const val QUERY_STRING_PARAM = "queryString"
    }
}
