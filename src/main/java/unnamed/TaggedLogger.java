package unnamed;

import android.util.Log;
import com.google.android.gms.common.internal.Preconditions;

/**
 * Bound to one tag, with an optional prefix placed before every message.
 */
public final class TaggedLogger {
  private final String tag;
  private final String messagePrefix;

  /**
   * Create a log instance with the given tag.
   *
   * @param tag the log tag.
   */
  public TaggedLogger(String tag) {
    this(tag, null);
  }

  /**
   * Create a log instance with the given tag and message prefix.
   *
   * @param tag the log tag.
   * @param messagePrefix a prefix to prepend to all messages.
   */
  public TaggedLogger(String tag, String messagePrefix) {
    Preconditions.checkNotNull(tag, "log tag cannot be null");
    // Tags over 23 characters fail here, when the logger is built, rather than when a message is
    // logged.
    Preconditions.checkArgument(
        tag.length() <= 23,
        "tag \"%s\" is longer than the %d character maximum",
        tag,
        Integer.valueOf(23));
    this.tag = tag;
    // An empty prefix is stored as null, so withPrefix returns messages unchanged.
    if (messagePrefix != null && messagePrefix.length() > 0) {
      this.messagePrefix = messagePrefix;
    } else {
      this.messagePrefix = null;
    }
  }

    private final String withPrefix(String message) {
    if (messagePrefix == null) {
      return message;
    }
    return messagePrefix.concat(message);
  }

    /**
     * Checks the constructor's tag. The tag argument of the logging methods is used only for
     * output.
     */
    public boolean isLoggable(int level) {
    return Log.isLoggable(tag, level);
  }

    public void verbose(String tag, String message) {
    if (isLoggable(2)) {
      Log.v(tag, withPrefix(message));
    }
  }

    public void debug(String tag, String message) {
    if (isLoggable(Log.DEBUG)) {
      Log.d(tag, withPrefix(message));
    }
  }

    public void info(String tag, String message) {
    if (isLoggable(Log.INFO)) {
      Log.i(tag, withPrefix(message));
    }
  }

    public void warn(String tag, String message) {
    if (isLoggable(Log.WARN)) {
      Log.w(tag, withPrefix(message));
    }
  }

    public void error(String tag, String message) {
    // 6 is the value of Log.ERROR.
    if (isLoggable(6)) {
      Log.e(tag, withPrefix(message));
    }
  }

    public void errorWithThrowable(String tag, String message, Throwable throwable) {
    if (isLoggable(6)) {
      Log.e(tag, withPrefix(message), throwable);
    }
  }
}
