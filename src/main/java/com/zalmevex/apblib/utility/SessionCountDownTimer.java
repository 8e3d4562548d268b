/*
 * Holds one app-wide 15-minute countdown that calls the listener stored in a static field when it
 * runs out. getInstant creates the timer lazily with a 10-second tick, and it counts only after a
 * caller starts it. When the time is up, onFinish calls the listener's onSuccess.
 */
package com.zalmevex.apblib.utility;

import android.os.CountDownTimer;

public class SessionCountDownTimer extends CountDownTimer {

    private static SessionCountDownTimer mitraCountDownTimer;
    public static MitraCountDownListner mitraCountDownListner;
    /**
     * 15 * 60 * 1000 = 900000 ms.
     */
    private static long millisInFuture = 15 * 60 * 1000;
    private static long countDownInterval = 10 * 1000;

    public static SessionCountDownTimer getInstant() {
        // The timer is created once; every later call returns that same timer, whatever state it
        // is in.
        if (mitraCountDownTimer == null) {

            mitraCountDownTimer = new SessionCountDownTimer(millisInFuture,
                    countDownInterval);
        }
        return mitraCountDownTimer;
    }

    @Override
    public void onTick(long l) {
    }

    @Override
    public void onFinish() {
        if (mitraCountDownListner != null) {
            mitraCountDownListner.onSuccess();
        }
        cancel();
    }

    public void setListner(MitraCountDownListner listner) {
        // The field is static, so setting a listener through any reference replaces it for the
        // single shared timer; only one listener is held at a time.
        mitraCountDownListner = listner;
    }

    private SessionCountDownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    public interface MitraCountDownListner {
        void onSuccess();
    }
}
