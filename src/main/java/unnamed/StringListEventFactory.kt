package unnamed

import com.cyvobex.utility.SingleLiveEvent
import kotlin.jvm.functions.Function0

/**
 * Creates a one-shot event carrying a list of strings.
 */
internal object StringListEventFactory : Function0<SingleLiveEvent<ArrayList<String>>> {
    /**
     * Returns a new one-shot event per call; nothing is shared.
     */
    override fun invoke(): SingleLiveEvent<ArrayList<String>> = SingleLiveEvent()
}
