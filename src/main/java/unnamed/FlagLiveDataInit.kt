/*
 * Supplies a new MutableLiveData<Boolean> that reads null until set.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import kotlin.jvm.functions.Function0

private object FlagLiveDataInit : Function0<MutableLiveData<Boolean>> {
    override fun invoke() = MutableLiveData<Boolean>()
}
