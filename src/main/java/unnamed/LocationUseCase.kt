package unnamed

import android.location.Location

import com.cyvobex.networking.helpers.ResponseResult
import kotlinx.coroutines.withTimeout

class LocationUseCase(private val locationRepo: LocationProvider) {
    suspend fun getLocation(): ResponseResult<Location?> {
        // The repository lookup runs inside withTimeout, and its result is returned unchanged. The Location
        // inside may be null.
        return withTimeout(30 * 1000) {
            locationRepo.getCurrentLocation()
        }
    }
}
