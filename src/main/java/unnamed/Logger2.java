/*
 * A process-wide, replaceable logger. getLogger creates a LogcatLogger at level 3 on first use,
 * and setLogger swaps it; both are synchronized on the class. makeLogTag builds tags from a "WM-"
 * prefix plus at most 20 characters of the description. In LogcatLogger, warning writes to Log.w
 * when the level is 6 or lower, attaching the first throwable if one was passed.
 */
package unnamed;

import android.util.Log;

public abstract class Logger2 {

	/**
	 * Reads and writes go only through the synchronized static methods.
	 */
	private static Logger2 logger;

	public static synchronized Logger2 getLogger() {
		if (logger == null) {
			logger = new LogcatLogger(3);
		}
		return logger;
	}


	public static synchronized void setLogger(Logger2 logger) {
		Logger2.logger = logger;
	}


	private static final int MAX_TAG_LENGTH = 20;
	/**
	 * Example: a 24-character description gives "WM-" plus its first 20 characters. The builder's
	 * initial capacity of 23 is 3 for the prefix plus 20. A null description throws
	 * NullPointerException at length().
	 */
	public static String makeLogTag(String workerDescription) {
		int length = workerDescription.length();
		StringBuilder builder = new StringBuilder(23);
		builder.append("WM-");
		// Exactly 20 characters takes the substring path, which gives the same text as appending
		// it whole.
		if (length >= MAX_TAG_LENGTH) {
			builder.append(workerDescription.substring(0, MAX_TAG_LENGTH));
		}
		else {
			builder.append(workerDescription);
		}
		return builder.toString();
	}


	public Logger2(int v) {
	}


	public abstract void error(String workerDescription, String message, Throwable... e);

	public abstract void warning(String workerDescription, String message, Throwable... t);

	public abstract void info(String workerDescription, String message, Throwable... t);

	public abstract void debug(String workerDescription, String message, Throwable... t);

	public abstract void verbose(String workerDescription, String message, Throwable... t);

	public static class LogcatLogger extends Logger2 {

		private int level;

		public LogcatLogger(int level) {
			super(level);
			this.level = level;
		}

		@Override
		public void error(String workerDescription, String message, Throwable... e) {
			if (this.level <= 3 && e != null && e.length >= 1 &&
						e[0] != null) {
			}
		}

		@Override
		public void warning(String workerDescription, String message, Throwable... t) {
			// The default level of 3 passes this check, so warnings from the default logger are
			// written.
			if (this.level <= 6) {
				// Only the first throwable is used, and any others are ignored.
				if (t != null && t.length >= 1) {
					Log.w(workerDescription, message, t[0]);
				}
				else {
					Log.w(workerDescription, message);
				}
			}

		}

		@Override
		public void info(String workerDescription, String message, Throwable... t){

			if (this.level <= 4 && t != null && t.length >= 1 &&
						t[0] != null) {
			}
		}

		@Override
		public void debug(String workerDescription, String message, Throwable... t){

			if (this.level <= 2 && t != null && t.length >= 1 &&
						t[0] != null) {
			}
		}

		@Override
		public void verbose(String workerDescription, String message, Throwable... t) {

			if (this.level <= 5 && t != null && t.length >= 1 &&
						t[0] != null) {
			}
		}


	}
}
