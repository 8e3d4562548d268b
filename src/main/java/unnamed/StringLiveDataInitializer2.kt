/*
 * Returns a separate, newly constructed ObservableLiveData of String on each call.
 */
package unnamed

internal object StringLiveDataInitializer2 : () -> ObservableLiveData<String> {
    override fun invoke() = ObservableLiveData<String>()
}
