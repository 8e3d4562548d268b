/*
 * Exposes the library's no-op FailableDoubleFunction through a generic factory, so callers get it
 * typed to their own result and exception types.
 */
package unnamed;

import org.apache.commons.lang3.function.FailableDoubleFunction;

public final class FailableDoubleFunctions<R, E extends Throwable> {

	static {
		FailableDoubleFunction function = FailableDoubleFunction.NOP;
	}

	// Body of the no-op function: always yields null.
	public static Object applyNop(double value) throws Throwable {
		return null;
	}

	public static <R, E extends Throwable> FailableDoubleFunction<R, E> nop() {
		return FailableDoubleFunction.NOP;
	}
}
