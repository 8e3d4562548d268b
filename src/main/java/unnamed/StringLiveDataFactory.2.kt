package unnamed

import kotlin.jvm.functions.Function0

/**
 * Creates an observable string value.
 */
internal object StringLiveDataFactory : Function0<ObservableLiveData<String>> {
    /**
     * Returns a fresh instance on every call; nothing is shared.
     */
    override fun invoke(): ObservableLiveData<String> = ObservableLiveData()
}
