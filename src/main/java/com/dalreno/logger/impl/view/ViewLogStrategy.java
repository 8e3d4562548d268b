/*
 * Delivers each formatted record to a UI Handler as a Message whose what is RES_LOG_MSG and whose
 * obj is a new LogLine.
 */
package com.dalreno.logger.impl.view;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.Keep;

import com.dalreno.logger.LogStrategy;
import com.dalreno.logger.Logger;

import unnamed.Utils;

/**
 * 输出日志到界面.
 */
public class ViewLogStrategy implements LogStrategy {
    private final Handler handler;

    @Keep
    public ViewLogStrategy(Handler handler) {
        this.handler = Utils.checkNotNull(handler);
    }

    @Override
    public void log(int priority, String tag, String message) {
        Message message1 = handler.obtainMessage(Logger.RES_LOG_MSG, new LogLine(priority, tag, message));
        // The Handler processes the message later on its own Looper thread, so the caller does not
        // wait for display.
        handler.sendMessage(message1);
    }
}
