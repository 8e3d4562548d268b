package unnamed

import com.cyvobex.kyc.data.models.KycImageMap
import com.cyvobex.utility.SingleLiveEvent
import kotlin.jvm.functions.Function0

/**
 * Creates the event that carries the captured images, keyed by name.
 */
internal object ImageMapLiveEventInitializer : Function0<SingleLiveEvent<HashMap<String, KycImageMap>>> {
    /**
     * Each call returns a new event, so callers never share one instance.
     */
    override fun invoke(): SingleLiveEvent<HashMap<String, KycImageMap>> = SingleLiveEvent()
}
