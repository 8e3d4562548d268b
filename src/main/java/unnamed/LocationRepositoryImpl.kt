/*
 * Supplies the current device location by sending an empty JSON object to the cloud data store and
 * returning what BaseRepository's fetchData builds from that call.
 */
package unnamed

import android.location.Location
import com.cyvobex.networking.helpers.BaseRepository
import com.cyvobex.networking.helpers.ResponseResult
import com.google.gson.Gson
import com.google.gson.JsonObject

class LocationRepositoryImpl(
    private val locationDataStore: LocationCloudDataStore,
    gson: Gson
) : LocationProvider, BaseRepository(gson) {
    override suspend fun getCurrentLocation(): ResponseResult<Location> = fetchData {
        locationDataStore.getDataFromSource(JsonObject())

    }

}
