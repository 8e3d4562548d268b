/*
 * Logs through android.util.Log under one tag and puts a bracketed prefix before each message. The
 * constructor builds the prefix once and finds the lowest level at which the tag is loggable.
 * debug checks that level before logging, while error always logs.
 */
package unnamed;

import android.util.Log;

import java.util.Locale;

public class PrefixedLogger {
    private final String prefix;
    private final String tag;
    private final TaggedLogger delegate;
    private final int level;

    /**
     * For the prefixes "a" and "b", the prefix is "[a,b] ", and with no prefixes it is empty. An
     * empty first prefix leaves the length at 1, so no comma goes before the next one.
     */
    public PrefixedLogger(String tag, String... prefixes) {
        int len = prefixes.length;
        String s;
        if (len == 0) {
            s = "";
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append('[');
            for (int i = 0; i < len; i++) {
                String str = prefixes[i];
                int slen = sb.length();
                if (slen > 1) {
                    sb.append("" + ',');
                }
                sb.append(str);
            }
            sb.append("] ");
            s = sb.toString();
        }
        this.prefix = s;
        this.tag = tag;
        this.delegate = new TaggedLogger(tag);
        // Scans from 2 (VERBOSE) to 7 (ASSERT). If no level is loggable, the loop leaves level at
        // 8, and isLoggable is then false for every standard level.
        int level = 2;
        while (level <= 7) {
            if (!Log.isLoggable(this.tag, level)) {
                level++;
            } else {
                break;
            }
        }
        this.level = level;
    }

    public void debug(String format, Object... args) {
        if (this.isLoggable(3)) {
            Log.d(this.tag, formatMessage(format, args));
        }
    }

    protected String formatMessage(String format, Object... args) {
        String format2;
        // With no args, the format is used as it is, so a literal % is not parsed.
        if (args == null || args.length <= 0) {
            format2 = format;
        } else {
            format2 = String.format(Locale.US, format, args);
        }
        return this.prefix.concat(format2);
    }

    public void error(String format, Object... args) {
        Log.e(this.tag, formatMessage(format, args));
    }

    public boolean isLoggable(int level) {
        return this.level <= level;
    }
}
