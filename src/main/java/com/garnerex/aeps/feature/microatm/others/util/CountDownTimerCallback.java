package com.garnerex.aeps.feature.microatm.others.util;

/**
 * Receives the ticks and the end of CountDownTimerUtil's countdown.
 */
public interface CountDownTimerCallback {
    void onTick(long millisUntilFinished);

    void onFinish();
}
