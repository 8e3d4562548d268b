/*
 * Turns one image-upload response into a view-model update: either an error text on the string
 * live data or the uploaded result, routed by the request bean's watermark flag. Results that are
 * neither Success nor Error post nothing.
 */
package unnamed

import com.zalmevex.cocp.data.model.CocpImageRequestBean
import com.zalmevex.cocp.data.model.ResponseResult
import com.zalmevex.cocp.data.model.UploadPhotoCocpModel
import com.zalmevex.cocp.helper.COCPApplicationException

class UploadResultHandler(
    private val viewModel: BAViewModel,
    private val bean: CocpImageRequestBean
) : (ResponseResult<UploadPhotoCocpModel>) -> Unit {
    override fun invoke(it: ResponseResult<UploadPhotoCocpModel>) {
        if (it is ResponseResult.Success) {
            val data = it.data
            // Only the status codes Success, 200 or image-success001, in any case, count as
            // accepted. A null code matches none of them and is handled as a failure, which shows
            // the server message when it is non-empty.
            if (data == null) {
                viewModel.getStringLiveData().postValue("There is some issue facing while uploading image. Please clear and upload again")
            } else if (!data.status?.code.equals("Success", true)
                && !data.status?.code.equals("200", true)
                && !data.status?.code.equals("image-success001", true)
            ) {
                if (StringChecks.isEmptyText(data.status?.message)) {
                    viewModel.getStringLiveData().postValue("There is some issue facing while uploading image. Please clear and upload again")
                } else {
                    viewModel.getStringLiveData().postValue(data.status?.message)
                }
            } else {
                try {
                    // Only an explicit true sends the raw response to the upload-result live data.
                    // False or null stores the bean updated with the uploaded path. If that step
                    // throws a COCPApplicationException, its message is shown instead.
                    if (bean.isWaterMarkImageSynch == true) {
                        viewModel.getUploadPhotoResultLiveData().postValue(data)
                    } else {
                        viewModel.getImageBeanLiveDataPrivate().postValue(
                            viewModel.useCase.applyUploadedImagePath(bean, data)
                        )
                    }
                } catch (e: COCPApplicationException) {
                    viewModel.getStringLiveData().postValue(e.message)
                }
            }
        } else if (it is ResponseResult.Error) {
            // Error code 2790 shows the result's own message; every other code shows the generic
            // text.
            if (it.code != 2790) {
                viewModel.getStringLiveData().postValue("There is some issue facing while uploading image. Please clear and upload agains")
            } else {
                viewModel.getStringLiveData().postValue(it.message)
            }
        }
    }
}
