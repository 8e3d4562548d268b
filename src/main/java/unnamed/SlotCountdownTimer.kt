/*
 * Posts each tick as (false, millis left) and the end as (true, 0) to the ViewModel's timer
 * LiveData.
 */
package unnamed

import android.os.CountDownTimer

class SlotCountdownTimer(
    millisInFuture: Long,
    countDownInterval: Long,
    private val viewModel: SlotBookingViewModel
) : CountDownTimer(millisInFuture, countDownInterval) {

    override fun onFinish() {
        viewModel.getTimer().postValue(Pair(true, 0L))
    }

    override fun onTick(millisUntilFinished: Long) {
        viewModel.getTimer().postValue(Pair(false, millisUntilFinished))
    }
}
