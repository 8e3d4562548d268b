/*
 * Builds a bulk number request by passing a template, the isNonEmptyIcc flag and an input stream
 * to readBulkRequest. uploadTemplate then sends that request through the upload service inside
 * executeJob. The outcome goes to one of two single-event streams: the response on success, or an
 * error text otherwise. createBulkRequest has to run first to produce the request that
 * uploadTemplate sends, and getTemplate returns the service's endpoint value.
 */
package unnamed

import com.zalmevex.cocp.data.model.BulkDownloadResponseBean
import com.zalmevex.cocp.data.model.ResponseResult
import com.zalmevex.cocp.data.model.request.BulkNumberCocpRequest
import com.zalmevex.cocp.data.model.request.BulkUploadResponse
import java.io.InputStream

class BulkUplodCocpViewModel(
    private val bulkUploadCocpUseCase: ExcelRequestReader,
    val bulkUploadRepo: BulkUploadService
) : BaseViewModel4() {

    val downloadLiveData = SingleLiveEvent2<BulkDownloadResponseBean>()
    val uploadLiveData = SingleLiveEvent2<BulkUploadResponse>()
    val errorLiveData = SingleLiveEvent2<String>()

    /**
     * Runs on the caller's thread outside executeJob, so any failure while reading the stream
     * reaches the caller directly and never reaches errorLiveData.
     */
    fun createBulkRequest(template: String?, isNonEmptyIcc: Boolean, bulkUploadInputStream: InputStream?): BulkNumberCocpRequest {
        return bulkUploadCocpUseCase.readBulkRequest(
            template,
            isNonEmptyIcc,
            bulkUploadInputStream
        )
    }

    fun uploadTemplate(bulkRequest: BulkNumberCocpRequest) {
        executeJob {
            val apiResult = bulkUploadRepo.uploadBulkNumbers(bulkRequest)
            handleApiResult(apiResult) {
                // On Error the message is used first and the wrapped error's message second; if
                // both are null, errorLiveData receives null.
                when (it) {
                    is ResponseResult.Success -> uploadLiveData.postValue(it.data)
                    is ResponseResult.Error -> errorLiveData.postValue(it.message ?: it.error?.message)
                }
            }
        }
    }

    fun getTemplate() : String {
        return bulkUploadRepo.endpoint
    }
}
