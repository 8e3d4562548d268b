/*
 * Adapter with no default strategy, so a FormatStrategy must be supplied. Records at or above that
 * strategy's threshold are forwarded unchanged.
 */
package com.dalreno.logger.impl.view;

import androidx.annotation.Keep;

import com.dalreno.logger.FormatStrategy;
import com.dalreno.logger.LogAdapter;

import unnamed.Utils;

/**
 * ViewLogAdapter.
 */
public class ViewLogAdapter implements LogAdapter {

    private final FormatStrategy formatStrategy;

    @Keep
    public ViewLogAdapter(FormatStrategy strategy) {
        this.formatStrategy = Utils.checkNotNull(strategy);
    }


    @Override
    public boolean isEnable(int priority, String tag) {
        // A ViewLogFormat built without a LogStrategy has threshold 8, so only priorities of 8 or
        // more pass.
        return formatStrategy.priorityStrategy() <= priority;
    }

    @Override
    public void log(int priority, String tag, String message) {
        formatStrategy.log(priority, tag, message);
    }
}
