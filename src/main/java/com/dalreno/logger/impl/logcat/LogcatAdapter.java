/*
 * Uses the same gate-and-forward scheme as the disk adapter, but its default strategy is a
 * LogcatFormat built with builder defaults.
 */
package com.dalreno.logger.impl.logcat;

import androidx.annotation.Keep;

import com.dalreno.logger.FormatStrategy;
import com.dalreno.logger.LogAdapter;

import unnamed.Utils;

/**
 * 打印Adapter.
 */
public class LogcatAdapter implements LogAdapter {

    private final FormatStrategy formatStrategy;

    @Keep
    public LogcatAdapter() {
        this.formatStrategy = LogcatFormat.newBuilder().build();
    }

    @Keep
    public LogcatAdapter(FormatStrategy strategy) {
        this.formatStrategy = Utils.checkNotNull(strategy);
    }

    @Override
    public boolean isEnable(int priority, String tag) {
        // Only priority counts here: with a threshold of PRIORITY_OPEN (1), every level from 2 to
        // 8 passes.
        return formatStrategy.priorityStrategy() <= priority;
    }

    @Override
    public void log(int priority, String tag, String message) {
        formatStrategy.log(priority, tag, message);
    }
}
