/*
 * Supplies a new, empty MutableLiveData for LocationResult on each invocation.
 */
package unnamed

import androidx.lifecycle.MutableLiveData

internal object ResultLiveDataFactory :
    () -> MutableLiveData<LocationService.LocationResult> {
    override fun invoke(): MutableLiveData<LocationService.LocationResult> {
        return MutableLiveData()
    }
}
