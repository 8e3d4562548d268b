/*
 * Singleton function object that returns a new ObservableLiveData of String pairs on every call.
 */
package unnamed

object PairLiveDataFactory : () -> ObservableLiveData<Pair<String, String>> {
    override fun invoke(): ObservableLiveData<Pair<String, String>> {
        return ObservableLiveData()
    }
}
