/*
 * Stateless singleton usable where a zero-argument supplier of this observable holder is expected.
 */
package unnamed

import com.cyvobex.kyc.data.models.ImageUploadResult
import kotlin.jvm.functions.Function0

/**
 * Creates the observable image upload result.
 */
internal object ImageUploadLiveDataFactory : Function0<ObservableLiveData<ImageUploadResult>> {
    /**
     * Each call builds a separate holder instance.
     */
    override fun invoke(): ObservableLiveData<ImageUploadResult> = ObservableLiveData()
}
