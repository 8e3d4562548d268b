/*
 * Passes log records straight to a FormatStrategy and reports them enabled only when their
 * priority reaches that strategy's threshold. The strategy is fixed at construction, by default a
 * DiskLogFormat from an unconfigured builder.
 */
package com.dalreno.logger.impl.disk;

import androidx.annotation.Keep;

import com.dalreno.logger.FormatStrategy;
import com.dalreno.logger.LogAdapter;

import unnamed.Utils;

/**
 * DiskLogAdapter.
 */
public class DiskLogAdapter implements LogAdapter {

    /**
     * FormatStrategy
     */
    private final FormatStrategy formatStrategy;

    @Keep
    public DiskLogAdapter() {
        this.formatStrategy = DiskLogFormat.newBuilder().build();
    }

    @Keep
    public DiskLogAdapter(FormatStrategy strategy) {
        this.formatStrategy = Utils.checkNotNull(strategy);
    }

    @Override
    public boolean isEnable(int priority, String tag) {
        // The tag plays no part here; for example, a threshold of PRIORITY_E (6) admits priorities
        // 6 and 7 and rejects PRIORITY_W (5).
        return formatStrategy.priorityStrategy() <= priority;
    }

    @Override
    public void log(int priority, String tag, String message) {
        formatStrategy.log(priority, tag, message);
    }
}
