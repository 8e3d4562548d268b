package unnamed

import com.cyvobex.kyc.data.models.KycFormData
import kotlin.jvm.functions.Function0

/**
 * Creates an empty form data holder.
 */
internal object KycFormDataFactory : Function0<KycFormData> {
    /**
     * Each call builds a new, separate form data holder.
     */
    override fun invoke(): KycFormData = KycFormData()
}
