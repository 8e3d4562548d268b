/*
 * Supplies a new SingleLiveEvent<String> each time it is invoked.
 */
package unnamed

import com.cyvobex.utility.SingleLiveEvent
import kotlin.jvm.functions.Function0

private object SingleStringEventInit : Function0<SingleLiveEvent<String>> {
    override fun invoke() = SingleLiveEvent<String>()
}
