/*
 * Drives an Android CountDownTimer and reports its progress through the view model's timer
 * LiveData as (finished, millisRemaining) pairs.
 */
package com.cyvobex.cart.view.addconnection.viewmodel

import android.os.CountDownTimer

class PlanCountdownTimer(
    millisInFutureTime: Long,
    countDownIntervalTime: Long,
    private val model: AddConnectionViewModel
) :
    CountDownTimer(
        millisInFutureTime,
        countDownIntervalTime
    ) {
    override fun onTick(millisUntilFinished: Long) {
        model.getTimerLiveData().postValue(Pair(false, millisUntilFinished))
    }

    override fun onFinish() {
        // Completion is signalled by true with zero remaining, while every earlier tick carries
        // false.
        model.getTimerLiveData().postValue(Pair(true, 0L))
    }
}
