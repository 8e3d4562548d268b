/*
 * Stateless singleton usable where a zero-argument supplier of the profile id holder is expected.
 */
package unnamed

import com.cyvobex.kyc.data.models.cms_fetch_profile.ProfileIdBean
import kotlin.jvm.functions.Function0

/**
 * Creates the observable profile id value.
 */
internal object ProfileIdLiveDataFactory : Function0<ObservableLiveData<ProfileIdBean>> {
    /**
     * Returns a new holder on every call.
     */
    override fun invoke(): ObservableLiveData<ProfileIdBean> = ObservableLiveData()
}
