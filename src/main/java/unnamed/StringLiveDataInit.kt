/*
 * Supplies a new MutableLiveData<String> that reads null until set.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import kotlin.jvm.functions.Function0

private object StringLiveDataInit : Function0<MutableLiveData<String>> {
    override fun invoke() = MutableLiveData<String>()
}
