/*
 * Forwards log messages to a LogSink, but only while the enabled flag is on. The sink is either
 * the one passed in or LogSink.getDefault() when that argument is null. A shared instance is built
 * lazily in getInstance with double-checked locking and uses the default sink. Logging starts
 * disabled, so nothing reaches the sink until setEnabled(true) is called. The Format variants
 * build their text only after the flag check passes, so a disabled logger pays no formatting cost.
 */
package unnamed;

import java.util.Locale;

public class AppLogger2 {

  /**
   * Volatile so that a thread reading it outside the lock in getInstance sees a fully built
   * object.
   */
  private static volatile AppLogger2 instance;

  private final LogSink logger;
  private boolean enabled = false;

  public AppLogger2(LogSink logger) {
    this.logger = logger != null ? logger : LogSink.getDefault();
  }

  private AppLogger2() {
    this(null);
  }

  public static AppLogger2 getInstance() {
    if (instance == null) {
      synchronized (AppLogger2.class) {
        if (instance == null) {
          instance = new AppLogger2();
        }
      }
    }
    return instance;
  }

  public void verbose(String message) {
    if (enabled) {
      logger.verbose(message);
    }
  }

  public void verboseFormat(String message, Object... args) {
    if (enabled) {
      // Locale.ENGLISH keeps formatted numbers the same on every device locale, so a pattern like
      // "%.1f" with 2.5 always prints "2.5".
      logger.verbose(String.format(Locale.ENGLISH, message, args));
    }
  }

  public void debug(String message) {
    if (enabled) {
      logger.debug(message);
    }
  }

  public void debugFormat(String message, Object... args) {
    if (enabled) {
      logger.debug(String.format(Locale.ENGLISH, message, args));
    }
  }

  public void info(String message) {
    if (enabled) {
      logger.info(message);
    }
  }

  public void infoFormat(String message, Object... args) {
    if (enabled) {
      logger.info(String.format(Locale.ENGLISH, message, args));
    }
  }

  public void warn(String message) {
    if (enabled) {
      logger.warn(message);
    }
  }

  public void warnFormat(String message, Object... args) {
    if (enabled) {
      logger.warn(String.format(Locale.ENGLISH, message, args));
    }
  }

  public boolean isEnabled() {
    return enabled;
  }

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }
}
