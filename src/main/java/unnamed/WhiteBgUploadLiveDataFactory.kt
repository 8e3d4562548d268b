package unnamed

import com.cyvobex.kyc.data.models.WhiteBGImageUploadResult
import kotlin.jvm.functions.Function0

/**
 * Creates the observable white background upload result.
 */
internal object WhiteBgUploadLiveDataFactory : Function0<ObservableLiveData<WhiteBGImageUploadResult>> {
    /**
     * Returns a fresh instance on every call; nothing is shared.
     */
    override fun invoke(): ObservableLiveData<WhiteBGImageUploadResult> = ObservableLiveData()
}
