/*
 * Fetches micro-ATM configuration and terminal details through the home repository and publishes
 * the outcomes through LiveData. A successful config response is written to shared preferences and
 * to the transaction singleton, and the fetch time is saved so the next call can log the hours
 * elapsed. One specific error code posts its message and relaunches the home activity in
 * two-factor mode, while other errors retry the whole fetch. Flows are collected on the IO
 * dispatcher, so results go out with postValue.
 */
package com.garnerex.aeps.feature.microatm.view

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.garnerex.aeps.feature.microatm.api.MAtmResult
import com.garnerex.aeps.feature.microatm.data.MAtmTxnDataSingelton
import com.garnerex.aeps.feature.microatm.modal.response.terminaldetails.TerminalDetailResponse
import com.garnerex.aeps.feature.microatm.others.TAG
import com.garnerex.aeps.feature.microatm.others.constants.MAtmConstants
import com.garnerex.aeps.feature.microatm.others.util.MAtmLogger
import com.garnerex.aeps.feature.microatm.repository.home.MAtmHomeRepo
import com.garnerex.aeps.feature.microatm.repository.home.MAtmHomeRepoImp
import com.garnerex.aeps.feature.microatm.view.base.MAtmBaseViewModel
import com.garnerex.core.ActivityUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class MAtmHomeViewModel : MAtmBaseViewModel() {

    private val repository: MAtmHomeRepo = MAtmHomeRepoImp()

    /**
     * Receives an empty string after a successful config load, or the server message when the
     * two-factor error code arrives.
     */
    private val _response = MutableLiveData<String>()
    internal val configResponseMessage: LiveData<String> = _response

    private val _getTerminalDetails = MutableLiveData<MAtmResult<TerminalDetailResponse>>()
    internal val getTerminalDetails: LiveData<MAtmResult<TerminalDetailResponse>> = _getTerminalDetails

    /**
     * Counts config retries across the separate coroutines that getConfigData launches; it is
     * reset on success and once retries run out.
     */
    private var appConfigCounter = 0

    /**
     * Overwrites the stored two-factor token with an empty string, then starts the home activity
     * again with the OPEN_TWO_FACTOR extra set to true.
     */
    private fun openTwoFactor(context: Activity) {
        APBSharedPrefrenceUtil.putMatmString(
            MAtmConstants.TWO_FACTOR_AUTHENTICATION_TOKEN,
            ""
        )
        val mIntent = Intent(context, MAtmHomeActivity::class.java)
        mIntent.putExtra(MAtmConstants.OPEN_TWO_FACTOR, true)
        ActivityUtils.INSTANCE.startSecureActivity(context, mIntent)
    }

    /**
     * Each call launches its own coroutine, and a retry calls this method again rather than
     * looping, so every attempt is a fresh collection of the repository flow.
     */
    fun getConfigData(activity: Activity) {
        viewModelScope.launch(coroutineDispatcherProvider.io) {
            val a: Long = APBSharedPrefrenceUtil.getLong(MAtmConstants.CONFIG_API_DURATION, 0)
            // Logs the hours since the saved timestamp, modulo 24; for example, 26 hours elapsed
            // gives (93,600,000 / 3,600,000) % 24 = 2. With nothing saved, the default of 0
            // measures the gap from the epoch.
            MAtmLogger.i(TAG, "config api last called " + (System.currentTimeMillis()-a)/(1000*60*60)%24, null)

            repository.getConfigData().collect { result ->
                when (result) {
                    is MAtmResult.Success -> {
                        val data = result.data
                        // Values are stored only for a non-null payload; a success with no data
                        // still posts the message and resets the counter below.
                        data?.data?.let {
                            MAtmTxnDataSingelton.getInstance().termsAndCondition =
                                it.termsAndCondition
                            APBSharedPrefrenceUtil.putString(
                                MAtmConstants.TERM_CONDITION_DATA,
                                it.termsAndCondition
                            )
                            APBSharedPrefrenceUtil.putString(
                                MAtmConstants.DEEMED_SUCCESS_DESCRIPTION,
                                ""
                            )
                            // Saved here so the next call can log the elapsed time at the top of
                            // this method.
                            APBSharedPrefrenceUtil.putLong(
                                MAtmConstants.CONFIG_API_DURATION,
                                System.currentTimeMillis()
                            )
                            APBSharedPrefrenceUtil.putString(
                                MAtmConstants.MAX_AMOUNT_LIMIT_MESSAGE,
                                it.transactionMaxLimitMessage
                            )
                            APBSharedPrefrenceUtil.putString(
                                MAtmConstants.MIN_AMOUNT_LIMIT_MESSAGE,
                                it.transactionMinLimitMessage
                            )
                            APBSharedPrefrenceUtil.putString(
                                MAtmConstants.UPDATE_FIRMWARE_NOTES,
                                it.firmwareUpdateNotes
                            )
                            APBSharedPrefrenceUtil.putString(
                                MAtmConstants.BIOMETRIC_CONSENT,
                                it.consentDetails
                            )
                            APBSharedPrefrenceUtil.putString(
                                MAtmConstants.BIOMETRIC_CONSENT_REF_KEY,
                                it.consentRefKey
                            )
                            APBSharedPrefrenceUtil.putString(
                                MAtmConstants.ENABLE_SET_PIN,
                                it.enableSetPin
                            )

                            MAtmTxnDataSingelton.getInstance().transactionMaxLimitMessage =
                                it.transactionMaxLimitMessage
                            MAtmTxnDataSingelton.getInstance().transactionMinLimitMessage =
                                it.transactionMinLimitMessage

                            // The battery threshold and amount limits are stored only when
                            // present, so a missing field leaves any value saved earlier in place.
                            it.batteryThreshold?.let {
                                val batteryThreshHold = it.toInt()
                                APBSharedPrefrenceUtil.putInteger(
                                    MAtmConstants.BATTERY_THRESHHOLD,
                                    batteryThreshHold
                                )
                            }

                            it.transactionMaxLimit?.let {
                                APBSharedPrefrenceUtil.putLong(
                                    MAtmConstants.MAX_AMOUNT_LIMIT,
                                    it.toLong()
                                )
                                MAtmTxnDataSingelton.getInstance().transactionMaxLimit =
                                    it.toLong()
                            }
                            it.transactionMinLimit?.let {
                                APBSharedPrefrenceUtil.putLong(
                                    MAtmConstants.MIN_AMOUNT_LIMIT,
                                    it.toLong()
                                )
                                MAtmTxnDataSingelton.getInstance().transactionMinLimit =
                                    it.toLong()
                            }
                        }
                        _response.postValue("")
                        appConfigCounter = 0
                    }
                    is MAtmResult.Error -> {
                        // This code skips the retry path; its message is posted only when
                        // non-null, but the two-factor relaunch happens either way.
                        if (result.code == "AH005") {
                            result.message?.let {
                                _response.postValue(
                                    it
                                )
                            }
                            openTwoFactor(activity)
                        } else {
                            //retry up to two more times to get config data
                            if (appConfigCounter < 2) {
                                // The counter is raised after the new attempt is launched. Over
                                // consecutive failures, 0 retries and becomes 1, then 1 retries
                                // and becomes 2, then 2 resets to 0 with no retry, so one call
                                // leads to at most three attempts.
                                getConfigData(activity)
                                appConfigCounter++
                            } else {
                                appConfigCounter = 0
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the launched Job. Each result waits one second before it is handled; only a success
     * that carries data also stores the terminal update status in preferences.
     */
    fun getTerminalDetails() = viewModelScope.launch(coroutineDispatcherProvider.io) {
        repository.getTerminalDetails().collect { result ->
            delay(1000)
            when (result) {
                is MAtmResult.Success -> {
                    result.data?.data?.let {
                        APBSharedPrefrenceUtil.putString(
                            MAtmConstants.MANDATORY_UPDATE_STATUS,
                            it.terminalUpdateStatus
                        )
                    }
                }
                is MAtmResult.Error -> {

                }
            }
            // Posted outside the when block, so observers see errors as well as successes.
            _getTerminalDetails.postValue(result)
        }
    }
}
