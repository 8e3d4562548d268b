/*
 * Singleton function object that returns a new ObservableLiveData of String on every call.
 */
package unnamed

object ImagePathLiveDataFactory : () -> ObservableLiveData<String> {
    override fun invoke(): ObservableLiveData<String> {
        return ObservableLiveData()
    }
}
