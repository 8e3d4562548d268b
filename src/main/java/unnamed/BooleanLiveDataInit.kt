/*
 * Supplies a new MutableLiveData<Boolean> with no value, so it reads null until set.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import kotlin.jvm.functions.Function0

private object BooleanLiveDataInit : Function0<MutableLiveData<Boolean>> {
    override fun invoke() = MutableLiveData<Boolean>()
}
