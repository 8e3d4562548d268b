package unnamed

import androidx.lifecycle.MutableLiveData

/**
 * Live data that carries the result of one request to whoever observes it.
 */
open class ResultLiveData<T> : MutableLiveData<T>()
