/*
 * Drives OTP verification and a resend countdown for a screen. View events lead to a verification
 * request, to error handling or to a restart of the timer. The request runs inside executeJob, and
 * its response goes through updateGlobalState, which posts successes to one SingleLiveEvent. The
 * timer posts to a second stream, and the screen reads both through the getters. One id, made when
 * the ViewModel is built, is sent with every request from this instance, and the timer is stopped
 * when the ViewModel is cleared.
 */
package unnamed

import android.os.CountDownTimer
import com.cyvobex.cart.domain.model.OtpRequestModel
import com.cyvobex.cart.domain.model.OtpResult
import com.cyvobex.cart.viewmodel.ViewEvent
import com.cyvobex.networking.helpers.ResponseResult
import com.cyvobex.utility.SingleLiveEvent
import java.util.UUID

class OtpViewModel constructor(
    private val otpUseCase: OtpRequestService
) : BaseViewModel() {
    /**
     * Set in init to a random UUID string followed by the current milliseconds, and reused for
     * every request.
     */
    lateinit var generateUniqueId: String
    private val otpResultEvent by lazy { SingleLiveEvent<OtpResult>() }
    private val timerEvent by lazy{ SingleLiveEvent<Pair<Boolean,Long>>() }
    private var countDownTimer: CountDownTimer? = null

    /**
     * Any running timer is cancelled first, so only one posts at a time. For example, 30000 and
     * 1000 post (false, remaining ms) about once a second and then (true, 0).
     */
    private fun startTimer(totalDur:Long,intervalDuration:Long){
        if (countDownTimer != null){
            countDownTimer?.cancel()
            countDownTimer = null
        }
        countDownTimer = object :CountDownTimer(totalDur,intervalDuration){
            override fun onFinish() {
                timerEvent.postValue(Pair(true,0L))
            }

            override fun onTick(millisUntilFinished: Long) {
                timerEvent.postValue(Pair(false,millisUntilFinished))
            }
        }.start()
    }

    fun cancelTimer(){
        countDownTimer?.cancel()
        countDownTimer = null
    }

    /**
     * The timer is cancelled so that no ticks are posted after the ViewModel is gone.
     */
    override fun onCleared() {
        cancelTimer()
        super.onCleared()
    }

    init {
        generateUniqueId = generateId()
    }

    fun onViewEvent(event: ViewEvent) {
        when (event) {
            is ViewEvent.OtpEvent -> {
                processOtpVerification(event.otpRequestModel, generateUniqueId)
            }
            is ViewEvent.ErrorEvent -> {
                handleError(Exception(event.title), event.message)
            }
            is ViewEvent.StartResendOTPTimer -> {
                startTimer(event.totalDur,event.intervalDuration)
            }
        }
    }

    private fun generateId(): String {
        return "${UUID.randomUUID()}${System.currentTimeMillis()}"
    }

    /**
     * On success, the request model is attached to the result before posting, so observers see
     * what was submitted. An error message falls back to the error's own message, and other states
     * are ignored.
     */
    private fun processOtpVerification(otpRequestModel: OtpRequestModel, uniqueId: String) {
        executeJob {
            val response = otpUseCase.requestActivationOtp(
                otpRequestModel.msisdn,
                uniqueId,
                otpRequestModel.otpType,
                otpRequestModel.operationType,
                otpRequestModel.otp,
            )
            updateGlobalState<OtpResult>(response) { responseState ->
                when (responseState) {
                    is ResponseResult.Success<OtpResult> -> {
                        responseState.data.otpRequestModel=otpRequestModel
                        otpResultEvent.postValue(responseState.data)
                    }
                    is ResponseResult.Error -> {
                        handleError(
                            Exception(responseState.message ?: responseState.error?.message),
                        )
                    }
                    else -> {}
                }
            }
        }
    }

    fun getOtpResult(): SingleLiveEvent<OtpResult> = otpResultEvent
    fun getTimerResult():SingleLiveEvent<Pair<Boolean,Long>> = timerEvent
}
