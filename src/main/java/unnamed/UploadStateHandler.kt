/*
 * Routes an upload response to the view model. Success data goes to the private upload-photo live
 * data. An Error becomes an ERROR GlobalState whose message is the result's message, or, when that
 * is null, its error's message. Other results post nothing.
 */
package unnamed

import com.zalmevex.cocp.data.model.GlobalState
import com.zalmevex.cocp.data.model.ResponseResult
import com.zalmevex.cocp.data.model.State
import com.zalmevex.cocp.data.model.UploadPhotoCocpModel

class UploadStateHandler(private val viewModel: BAViewModel) :
    (ResponseResult<UploadPhotoCocpModel>) -> Unit {
    override fun invoke(it: ResponseResult<UploadPhotoCocpModel>) {
        if (it is ResponseResult.Success) {
            viewModel.getUploadPhotoLiveDataPrivate().postValue(it.data)
        } else if (it is ResponseResult.Error) {
            viewModel.globalState.postValue(
                GlobalState(State.ERROR, it.message ?: it.error?.message)
            )
        }
    }

}
