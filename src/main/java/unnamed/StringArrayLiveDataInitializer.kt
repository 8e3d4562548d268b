/*
 * Returns a newly constructed ObservableLiveData of String arrays on every call.
 */
package unnamed

internal object StringArrayLiveDataInitializer : () -> ObservableLiveData<Array<String>> {
    override fun invoke() = ObservableLiveData<Array<String>>()
}
