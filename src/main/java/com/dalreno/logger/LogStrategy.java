package com.dalreno.logger;

import androidx.annotation.Keep;

/**
 * 日志打印策略
 */
@Keep
public interface LogStrategy {
    /**
     * LogStrategy.
     *
     * @param priority Priority
     * @param tag Tag
     * @param message Message
     */
    void log(int priority, String tag, String message);
}
