/*
 * Supplies a new MutableLiveData of Boolean, with no value set, on each invocation.
 */
package unnamed

import androidx.lifecycle.MutableLiveData

internal object BooleanLiveDataInitializer : Function0<MutableLiveData<Boolean>> {
    override fun invoke(): MutableLiveData<Boolean> {
        return MutableLiveData()
    }
}
