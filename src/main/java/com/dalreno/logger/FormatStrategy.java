package com.dalreno.logger;

import androidx.annotation.Keep;

/**
 * 格式化策略
 */
@Keep
public interface FormatStrategy {

    /**
     * priorityStrategy.
     * @return level
     */
    int priorityStrategy();

    /**
     * Content format of the log.
     * @param priority Priority
     * @param tag Tag
     * @param message Message
     */
    void log(int priority, String tag, String message);
}
