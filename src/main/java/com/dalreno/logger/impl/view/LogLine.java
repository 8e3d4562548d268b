/*
 * Mutable record of one log entry as posted to a UI handler, holding priority, tag and message. It
 * also has an expanded flag that starts false and changes through setExpanded or direct field
 * access.
 */
package com.dalreno.logger.impl.view;

import androidx.annotation.Keep;

/**
 * 每行的内容展示.
 */
@Keep
public class LogLine {
    public int    priority;
    public String tag;
    public String message;

    /**
     * Display state rather than log data; none of the constructor's arguments set it.
     */
    public boolean isExpanded;

    public LogLine(int priority, String tag, String message) {
        this.priority = priority;
        this.tag = tag;
        this.message = message;
        isExpanded = false;
    }

    public String getMessage() {
        return message;
    }

    public int getPriority() {
        return priority;
    }

    public String getTag() {
        return tag;
    }


    public boolean isExpanded() {
        return isExpanded;
    }

    public void setExpanded(boolean isExpanded) {
        this.isExpanded = isExpanded;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
