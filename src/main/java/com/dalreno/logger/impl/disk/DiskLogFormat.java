package com.dalreno.logger.impl.disk;

import androidx.annotation.Keep;

import com.dalreno.logger.FormatStrategy;
import com.dalreno.logger.Logger;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import unnamed.LogLevels;
import unnamed.Utils;

/**
 * Disk output: appends "date | level | tag | message" lines to a file of the day
 * (logs_yyyyMMdd.csv) in the folder. Without a folder the format stays closed.
 */
public class DiskLogFormat implements FormatStrategy {

    private static final String NEW_LINE = System.getProperty("line.separator");

    private final int localPriority;
    private final String folder;
    private final String tag;
    private final SimpleDateFormat dateFormat;

    private DiskLogFormat(Builder builder) {
        Utils.checkNotNull(builder);
        localPriority = builder.localPriority;
        folder = builder.folder;
        tag = builder.tag;
        dateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss.SSS", Locale.UK);
    }

    @Override
    public int priorityStrategy() {
        return localPriority;
    }

    @Override
    public synchronized void log(int priority, String onceOnlyTag, String message) {
        if (folder == null) {
            return;
        }
        int realPriority = priority - 2;
        if (realPriority < 0 || realPriority > 6) {
            realPriority = 6;
        }
        String line = dateFormat.format(new Date()) + " | " + LogLevels.LEVELS.get(realPriority)
                + " | " + buildTag(onceOnlyTag) + " | " + message + NEW_LINE;
        File dir = new File(folder);
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        String day = new SimpleDateFormat("yyyyMMdd", Locale.UK).format(new Date());
        Writer writer = null;
        try {
            writer = new FileWriter(new File(dir, "logs_" + day + ".csv"), true);
            writer.write(line);
        } catch (IOException ignored) {
            // A log that cannot be written is dropped.
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException ignored) {
                    // nothing more to do
                }
            }
        }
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
        int localPriority;
        String folder;
        String tag = "Logger";

        private Builder() {
        }

        public Builder localPriority(int localPriority) {
            this.localPriority = localPriority;
            return this;
        }

        public Builder setFolder(String folder) {
            this.folder = folder;
            return this;
        }

        public Builder tag(String tag) {
            this.tag = tag;
            return this;
        }

        public DiskLogFormat build() {
            if (folder == null) {
                localPriority = Logger.PRIORITY_CLOSE;
            }
            return new DiskLogFormat(this);
        }
    }
}
