/*
 * Each of the four public methods builds a new ApiClientProvider2 and ReverificationRepository
 * from the given Activity and starts a fresh Job. Each then launches a coroutine on Dispatchers.IO
 * and returns a ResultLiveData at once; the coroutine later posts a single outcome. A SUCCESS
 * response whose body and inner result are both non-null is posted as is. SESSION_EXPIRED becomes
 * a result with a null payload and status "401", and every other case becomes status "-1", with
 * the server's message preferred over a default text. The repository, client and job fields are
 * shared by all methods, and every call overwrites them.
 */
package unnamed

import android.app.Activity
import com.zalmevex.reverification.data.Status
import com.zalmevex.reverification.data.bean.ReverificationFormData
import com.zalmevex.reverification.data.bean.ReverificationLogsResult
import com.zalmevex.reverification.data.bean.StaticResult
import com.zalmevex.reverification.data.bean.SubmitReverificationResponse
import com.zalmevex.reverification.data.repo.ReverificationRepository
import com.zalmevex.reverification.network.base.ResponseResource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ReverificationController {
    /**
     * Reassigned by every method, and each coroutine reads this field only when it runs, so after
     * overlapping calls it may see the repository built by a later call.
     */
    private var repository: ReverificationRepository? = null
    /**
     * Built from the Activity passed to each call and handed straight to the new
     * ReverificationRepository.
     */
    private var client: ApiClientProvider2? = null
    /**
     * Parent of the coroutine launched by the latest call; every call replaces it with a fresh
     * Job.
     */
    private var job: Job? = null

    /**
     * Fetches all reverification status logs for msisdn; the returned LiveData holds no value
     * until the IO coroutine posts one ReverificationLogsResult.
     */
    fun fetchReverificationAllStatusLogs(
        context: Activity,
        msisdn: String
    ): ResultLiveData<ReverificationLogsResult> {
        val liveData = ResultLiveData<ReverificationLogsResult>()
        client = ApiClientProvider2(context)
        repository = ReverificationRepository(client!!)
        job = Job()

        // Runs the repository call on the IO dispatcher with the new Job as parent, so this method
        // returns before any result exists.
        CoroutineScope(Dispatchers.IO + job!!).launch {
            val response = repository?.fetchReverificationAllStatusLogs(msisdn)
            // A null response skips the whole when block, so the LiveData never receives a value.
            response?.run {
                val result = data
                when {
                    // Success needs both the body and its inner result to be non-null; a SUCCESS
                    // response with a null result falls through to the generic "-1" branch.
                    status == ResponseResource.StatusType.SUCCESS && result != null && result.result != null -> {
                        liveData.postValue(result)
                    }
                    // For example, an expired session whose body has the status message "Token
                    // invalid" posts a null payload with Status("401", "Token invalid"); without a
                    // body message, the default text is used.
                    status == ResponseResource.StatusType.SESSION_EXPIRED -> {
                        val statusCode = "401"
                        val message =
                            result?.status?.message ?: "Session Expired, please log again."
                        liveData.postValue(
                            ReverificationLogsResult(
                                null,
                                Status(statusCode, message)
                            )
                        )
                    }
                    else -> {
                        // Covers every other status, including SUCCESS with a missing body or
                        // inner result, and reports code "-1".
                        val statusCode = "-1"
                        val message = result?.status?.message
                            ?: "Something went wrong, please try again later"
                        liveData.postValue(
                            ReverificationLogsResult(
                                null,
                                Status(
                                    statusCode,
                                    message
                                )
                            )
                        )
                    }
                }
            }
        }
        return liveData
    }

    /**
     * Follows the same flow as fetchReverificationAllStatusLogs but calls the repository's
     * fetchReverificationLogs; the status mapping and default messages are identical.
     */
    fun fetchReverificationLogs(
        context: Activity,
        msisdn: String
    ): ResultLiveData<ReverificationLogsResult> {
        val liveData = ResultLiveData<ReverificationLogsResult>()
        client = ApiClientProvider2(context)
        repository = ReverificationRepository(client!!)
        job = Job()

        CoroutineScope(Dispatchers.IO + job!!).launch {
            val response = repository?.fetchReverificationLogs(msisdn)
            response?.run {
                val result = data
                when {
                    status == ResponseResource.StatusType.SUCCESS && result != null && result.result != null -> {
                        liveData.postValue(result)
                    }
                    status == ResponseResource.StatusType.SESSION_EXPIRED -> {
                        val statusCode = "401"
                        val message =
                            result?.status?.message ?: "Session Expired, please log again."
                        liveData.postValue(
                            ReverificationLogsResult(
                                null,
                                Status(statusCode, message)
                            )
                        )
                    }
                    else -> {
                        val statusCode = "-1"
                        val message = result?.status?.message
                            ?: "Something went wrong, please try again later"
                        liveData.postValue(
                            ReverificationLogsResult(
                                null,
                                Status(
                                    statusCode,
                                    message
                                )
                            )
                        )
                    }
                }
            }
        }
        return liveData
    }

    /**
     * Loads StaticResult data for msisdn and interactionId, using StaticResult both as the success
     * payload and as the wrapper for errors.
     */
    fun fetchStatic(
        context: Activity,
        msisdn: String,
        interactionId: String
    ): ResultLiveData<StaticResult> {
        val liveData = ResultLiveData<StaticResult>()
        client = ApiClientProvider2(context)
        repository = ReverificationRepository(client!!)
        job = Job()

        CoroutineScope(Dispatchers.IO + job!!).launch {
            val response = repository?.fetchStatic(msisdn, interactionId)
            response?.run {
                val result = data
                when {
                    status == ResponseResource.StatusType.SUCCESS && result != null && result.result != null -> {
                        liveData.postValue(result)
                    }
                    status == ResponseResource.StatusType.SESSION_EXPIRED -> {
                        val statusCode = "401"
                        val message =
                            result?.status?.message ?: "Session Expired, please log again."
                        liveData.postValue(
                            StaticResult(
                                null,
                                Status(statusCode, message)
                            )
                        )
                    }
                    else -> {
                        val statusCode = "-1"
                        val message = result?.status?.message
                            ?: "Something went wrong, please try again later"
                        liveData.postValue(
                            StaticResult(
                                null,
                                Status(
                                    statusCode,
                                    message
                                )
                            )
                        )
                    }
                }
            }
        }
        return liveData
    }

    /**
     * Submits the form data; errors are reported through SubmitReverificationResponse with both
     * payload arguments null and its own nested Status type rather than the shared Status.
     */
    fun submitLimitedReverificationKyc(
        context: Activity,
        reverificationFormData: ReverificationFormData
    ): ResultLiveData<SubmitReverificationResponse> {
        val liveData = ResultLiveData<SubmitReverificationResponse>()
        client = ApiClientProvider2(context)
        repository = ReverificationRepository(client!!)
        job = Job()

        CoroutineScope(Dispatchers.IO + job!!).launch {
            val response = repository?.submitLimitedReverification(reverificationFormData)
            response?.run {
                val result = this.data
                when {
                    // As in the fetch methods, a SUCCESS reply with a null inner result is not
                    // passed through and ends up posted as a "-1" error.
                    status == ResponseResource.StatusType.SUCCESS && result != null && result.result != null -> {
                        liveData.postValue(result)
                    }
                    status == ResponseResource.StatusType.SESSION_EXPIRED -> {
                        val statusCode = "401"
                        val message =
                            result?.status?.message ?: "Session Expired, please log again."
                        liveData.postValue(
                            SubmitReverificationResponse(
                                null,
                                null,
                                SubmitReverificationResponse.Status(statusCode, message)
                            )
                        )
                    }
                    else -> {
                        // Falls back to the generic message when the body or its status message is
                        // missing.
                        val statusCode = "-1"
                        val message = result?.status?.message
                            ?: "Something went wrong, please try again later"
                        liveData.postValue(
                            SubmitReverificationResponse(
                                null,
                                null,
                                SubmitReverificationResponse.Status(statusCode, message)
                            )
                        )
                    }
                }
            }
        }
        // Returned immediately; callers must observe it to receive the single posted outcome.
        return liveData
    }
}
