/*
 * Holds one process-wide countdown timer that forwards ticks and completion to a single
 * replaceable callback. getInstance creates the shared object lazily. startTimer builds an Android
 * CountDownTimer once and starts it, and stopTimer cancels and discards it. isCountdownComplete
 * reports whether the last run reached its end.
 */
package com.garnerex.aeps.feature.microatm.others.util;

import android.os.CountDownTimer;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CountDownTimerUtil {
    private static CountDownTimerUtil instance = null;

    /**
     * Read on every tick and on finish, so setCallback can swap or clear the listener
     * mid-countdown. While it is null, events are dropped, but the completion flag is still set.
     */
    CountDownTimerCallback mCallback;
    boolean isCountdownComplete;

    private CountDownTimer mTimer = null;

    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    public static CountDownTimerUtil getInstance() {
        return Companion.getInstance();
    }

    public static final class Companion {
        public final CountDownTimerUtil getInstance() {
            if (CountDownTimerUtil.instance == null) {
                CountDownTimerUtil.instance = new CountDownTimerUtil();
            }
            return CountDownTimerUtil.instance;
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    private final void startCountDown(long millisInFuture, long countDownInterval) {
        // The timer is built only when none exists. So startTimer(30000, 1000) followed by
        // startTimer(60000, 1000), with no stopTimer between them, starts the first 30-second
        // timer again and ignores the new values.
        if (mTimer == null) {
            mTimer = new CountDownTimer(millisInFuture, countDownInterval) {
                @Override
                public void onFinish() {
                    isCountdownComplete = true;
                    if (mCallback != null) {
                        CountDownTimerCallback countDownTimerCallback = mCallback;
                        Intrinsics.checkNotNull(countDownTimerCallback);
                        countDownTimerCallback.onFinish();
                    }
                }

                @Override
                public void onTick(long millisUntilFinished) {
                    if (mCallback != null) {
                        CountDownTimerCallback countDownTimerCallback = mCallback;
                        Intrinsics.checkNotNull(countDownTimerCallback);
                        countDownTimerCallback.onTick(millisUntilFinished);
                    }
                }
            };
        }
        CountDownTimer timer = mTimer;
        Intrinsics.checkNotNull(timer);
        timer.start();
        // The flag is cleared after start() returns, so each start marks the countdown as not
        // complete.
        isCountdownComplete = false;
    }

    public final void startTimer(long millis, long countDownInterval) {
        startCountDown(millis, countDownInterval);
    }


    public final void stopTimer() {
        if (mTimer != null) {
            CountDownTimer timer = mTimer;
            Intrinsics.checkNotNull(timer);
            timer.cancel();
            // Dropping the reference lets the next startTimer build a timer with a fresh duration
            // and interval. The completion flag is left unchanged.
            mTimer = null;
        }
    }

    public final boolean isCountdownComplete() {
        return isCountdownComplete;
    }

    public final void resetCountDownTimer() {
        isCountdownComplete = false;
    }

    public final void setCallback(CountDownTimerCallback mCallback) {
        this.mCallback = mCallback;
    }


}
