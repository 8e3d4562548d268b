package unnamed

import com.zalmevex.cocp.data.model.CaRepushDetails

/**
 * Returns a new, empty SingleLiveEvent2 holding CaRepushDetails on every invoke call.
 */
object CaRepushDetailsFactory : ResultProvider<SingleLiveEvent2<CaRepushDetails>> {
    override operator fun invoke(): SingleLiveEvent2<CaRepushDetails> {
        return SingleLiveEvent2()
    }
}
