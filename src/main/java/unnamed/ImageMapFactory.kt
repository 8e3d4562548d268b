/*
 * Stateless singleton usable where a zero-argument map supplier is expected.
 */
package unnamed

import com.cyvobex.kyc.data.models.KycImageMap
import kotlin.jvm.functions.Function0

/**
 * Creates an empty image map.
 */
internal object ImageMapFactory : Function0<HashMap<String, KycImageMap>> {
    /**
     * Every call yields a separate map.
     */
    override fun invoke(): HashMap<String, KycImageMap> = HashMap()
}
