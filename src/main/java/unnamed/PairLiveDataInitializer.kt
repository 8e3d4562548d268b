/*
 * Returns a newly constructed ObservableLiveData of Boolean and optional String pairs per call.
 */
package unnamed

internal object PairLiveDataInitializer : () -> ObservableLiveData<Pair<Boolean, String?>> {
    override fun invoke() = ObservableLiveData<Pair<Boolean, String?>>()
}
