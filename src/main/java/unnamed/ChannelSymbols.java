/*
 * Holds two shared marker symbols used as sentinel values and converts milliseconds to nanoseconds
 * with saturation instead of overflow.
 */
package unnamed;

import kotlinx.coroutines.internal.Symbol;

public final class ChannelSymbols
{
	private static final Symbol REMOVED_TASK_MARKER;
	private static final Symbol CLOSED_EMPTY_MARKER;
	
	static {
        REMOVED_TASK_MARKER = new Symbol("REMOVED_TASK");
        CLOSED_EMPTY_MARKER = new Symbol("CLOSED_EMPTY");
	}
	
	public static final Symbol getClosedEmpty() {
		return ChannelSymbols.CLOSED_EMPTY_MARKER;
	}
	
	/**
	 * Converts milliseconds to nanoseconds; zero or negative input gives 0, e.g. 1000 ms gives
	 * 1,000,000,000 ns.
	 */
	public static final long toNanos(final long millis) {
		long n = 0L;
		Label_0019: {
			if (millis <= 0L) {
				break Label_0019;
			}
			// Inputs from this bound up return Long.MAX_VALUE, since multiplying anything larger
			// by 1,000,000 would overflow.
			if (millis >= 9223372036854L) {
				return Long.MAX_VALUE;
			}
			n = 1000000L * millis;
		}
		return n;
	}
	
	public static final Symbol getRemovedTask() {
		return ChannelSymbols.REMOVED_TASK_MARKER;
	}
}
