package com.dalreno.logger;

import androidx.annotation.Keep;

/**
 * LogAdapter.
 */
@Keep
public interface LogAdapter {
    /**
     * 是否启用
     * @param priority 级别
     * @param tag Tag
     * @return true开启
     */
    boolean isEnable(int priority, String tag);

    /**
     * 日志加入
     * @param priority 级别
     * @param tag Tag
     * @param message 消息
     */
    void log(int priority, String tag, String message);
}
