/*
 * Turns a log record into display text and hands it to a LogStrategy. The builder supplies a date
 * format and, when no LogStrategy is set, raises the threshold to PRIORITY_CLOSE; adapters read
 * that threshold through priorityStrategy. log can prepend a header line of time, level name and
 * combined tag, rejoins the message's lines with "\n", and passes the result on with the caller's
 * original tag.
 */
package com.dalreno.logger.impl.view;

import androidx.annotation.Keep;

import com.dalreno.logger.FormatStrategy;
import com.dalreno.logger.LogStrategy;
import com.dalreno.logger.Logger;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import unnamed.LogLevels;
import unnamed.Utils;

/**
 * 日志界面逻辑.
 */
public class ViewLogFormat implements FormatStrategy {
    static private final String LINE_SEPARATOR = System.getProperty("line.separator");

    private final LogStrategy logStrategy;

    private final boolean showLogHeader;
    private final Date date;
    private final SimpleDateFormat dateFormat;
    private final int localPriority;
    private final String tag;

    private ViewLogFormat(Builder builder) {
        Utils.checkNotNull(builder);

        showLogHeader = builder.showLogHeader;
        localPriority = builder.localPriority;
        date = builder.date;
        dateFormat = builder.dateFormat;
        logStrategy = builder.logStrategy;
        tag = builder.tag;
    }

    @Override
    public int priorityStrategy() {
        return localPriority;
    }

    @Override
    public void log(int priority, String onceOnlyTag, String message) {
        // A message that Utils.isEmpty accepts is rejected with NullPointerException before
        // anything is built.
        if (Utils.isEmpty(message)) {
            throw new NullPointerException();
        }

        // The combined tag appears only in the header; logStrategy still receives onceOnlyTag as
        // given.
        String tag = buildTag(onceOnlyTag);
        StringBuilder builder = new StringBuilder();
        if (showLogHeader) {
            builder.append(dateFormat.format(new Date()));
            builder.append(" | ");
            // Levels start at PRIORITY_V (2), so PRIORITY_D (3) maps to index 1 and PRIORITY_A (7)
            // to index 5; PRIORITY_OPEN (1) gives -1 and is replaced by 6.
            int realPriority = priority - 2;
            // out-of-range priorities fall back to the last level name
            if (realPriority < 0 | realPriority > 6) {
                realPriority = 6;
            }
            builder.append(LogLevels.LEVELS.get(realPriority));
            builder.append(" | ");
            builder.append(tag);
            builder.append(LINE_SEPARATOR);
        }

        // split takes a regex and drops trailing empty pieces, so with a "\n" separator "a\nb\n"
        // yields "a" and "b", which are rejoined as "a\nb".
        String[] lines = message.split(System.getProperty("line.separator"));
        for (int i = 0; i < lines.length - 1; i++) {
            builder.append(lines[i] + "\n");
        }
        // The last piece gets no "\n", so this method adds no newline at the end of the text.
        builder.append(lines[lines.length - 1]);

        logStrategy.log(priority, onceOnlyTag, builder.toString());
    }

    /**
     * Example: with tag "Dalreno", "Net" gives "Dalreno-Net". An empty value, or "Dalreno" itself, gives
     * plain "Dalreno".
     */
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
        private static final int MAX_BYTES = 500 * 1024;

        public boolean          showLogHeader;
        public int              localPriority;
        public Date             date;
        public SimpleDateFormat dateFormat;
        public LogStrategy      logStrategy;
        public String           tag;

        /**
         * Only tag starts with a non-default value; showLogHeader starts false and localPriority
         * starts at 0, which would admit every priority.
         */
        private Builder() {
            tag = "Logger";
        }

        public Builder tag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder showLogHeader(Boolean showLogHeader) {
            this.showLogHeader = showLogHeader;
            return this;
        }

        public Builder localPriority(int localPriority) {
            this.localPriority = localPriority;
            return this;
        }

        public Builder logStrategy(LogStrategy logStrategy) {
            this.logStrategy = logStrategy;
            return this;
        }

        /**
         * A missing date and dateFormat get defaults here. With no logStrategy the threshold is
         * forced to PRIORITY_CLOSE whatever localPriority was, so adapters block every level below
         * 8.
         */
        public ViewLogFormat build() {
            if (date == null) {
                date = new Date();
            }
            if (dateFormat == null) {
                dateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss.SSS", Locale.UK);
            }
            if (logStrategy == null) {
                localPriority = Logger.PRIORITY_CLOSE;
            }

            return new ViewLogFormat(this);
        }
    }
}
