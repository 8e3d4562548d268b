package unnamed

import kotlin.jvm.functions.Function0

/**
 * Creates an observable string value (the ObservableLiveData counterpart of StringLiveDataFactory,
 * which makes a SingleLiveEvent2).
 */
internal object ObservableStringLiveDataFactory : Function0<ObservableLiveData<String>> {
    /**
     * Returns a fresh instance on every call; nothing is shared.
     */
    override fun invoke(): ObservableLiveData<String> = ObservableLiveData()
}
