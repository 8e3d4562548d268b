/*
 * Supplies a new, empty SingleLiveEvent2 of UploadPhotoCocpModel each time it is invoked as a
 * factory.
 */
package unnamed

import com.zalmevex.cocp.data.model.UploadPhotoCocpModel
import kotlin.jvm.functions.Function0

object UploadPhotoLiveDataInitializer : Function0<SingleLiveEvent2<UploadPhotoCocpModel>> {
    override fun invoke(): SingleLiveEvent2<UploadPhotoCocpModel> {
        return SingleLiveEvent2()
    }
}
