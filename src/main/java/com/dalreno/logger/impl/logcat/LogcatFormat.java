package com.dalreno.logger.impl.logcat;

import android.util.Log;

import androidx.annotation.Keep;

import com.dalreno.logger.FormatStrategy;
import com.dalreno.logger.Logger;

import unnamed.Utils;

/**
 * Logcat output: each line goes to android.util.Log under the tag ("Dalreno" or "Dalreno-Net"
 * for a tag of one message), with the thread and the calling method in front when asked for.
 */
public class LogcatFormat implements FormatStrategy {

    /** Logcat cuts entries at about 4000 bytes, so longer messages go out in chunks. */
    private static final int CHUNK_SIZE = 4000;

    private final boolean showThreadInfo;
    private final boolean showMethodInfo;
    private final int localPriority;
    private final String tag;

    private LogcatFormat(Builder builder) {
        Utils.checkNotNull(builder);
        showThreadInfo = builder.showThreadInfo;
        showMethodInfo = builder.showMethodInfo;
        localPriority = builder.localPriority;
        tag = builder.tag;
    }

    @Override
    public int priorityStrategy() {
        return localPriority;
    }

    @Override
    public void log(int priority, String onceOnlyTag, String message) {
        String tag = buildTag(onceOnlyTag);
        StringBuilder builder = new StringBuilder();
        if (showThreadInfo) {
            builder.append("Thread: ").append(Thread.currentThread().getName()).append(" | ");
        }
        if (showMethodInfo) {
            StackTraceElement caller = findCaller(Thread.currentThread().getStackTrace());
            if (caller != null) {
                builder.append(caller.getClassName()).append('.').append(caller.getMethodName())
                        .append(" (").append(caller.getFileName()).append(':')
                        .append(caller.getLineNumber()).append(") | ");
            }
        }
        builder.append(message);
        String text = builder.toString();
        int logPriority = Math.max(Log.VERBOSE, Math.min(Log.ASSERT, priority));
        for (int i = 0; i < text.length(); i += CHUNK_SIZE) {
            Log.println(logPriority, tag, text.substring(i, Math.min(text.length(), i + CHUNK_SIZE)));
        }
    }

    /** The first frame outside the logger itself. */
    private static StackTraceElement findCaller(StackTraceElement[] trace) {
        for (StackTraceElement element : trace) {
            String name = element.getClassName();
            if (!name.startsWith("com.dalreno.logger") && !name.startsWith("unnamed.DefaultPrinter")
                    && !name.startsWith("java.lang.Thread") && !name.startsWith("dalvik.")) {
                return element;
            }
        }
        return null;
    }

    private String buildTag(String onceOnlyTag) {
        if (!Utils.isEmpty(onceOnlyTag) && !onceOnlyTag.equals(tag)) {
            return tag + "-" + onceOnlyTag;
        }
        return tag;
    }

    @Keep
    public static Builder newBuilder() {
        return new Builder();
    }

    @Keep
    public static final class Builder {
        boolean showThreadInfo;
        boolean showMethodInfo;
        int localPriority;
        String tag = "Logger";

        private Builder() {
        }

        public Builder showThreadInfo(boolean showThreadInfo) {
            this.showThreadInfo = showThreadInfo;
            return this;
        }

        public Builder showMethodInfo(boolean showMethodInfo) {
            this.showMethodInfo = showMethodInfo;
            return this;
        }

        public Builder localPriority(int localPriority) {
            this.localPriority = localPriority;
            return this;
        }

        public Builder tag(String tag) {
            this.tag = tag;
            return this;
        }

        public LogcatFormat build() {
            return new LogcatFormat(this);
        }
    }
}
