/*
 * Shortens a stack trace to at most maxDepth frames. The given filters run in order and stop as
 * soon as the trace fits, and a depth-based trimmer handles anything still too long. A trace that
 * is already within the limit is returned as the same array.
 */
package unnamed;

public class ChainedStackTraceFilter implements StackTraceFilter {
    private final StackTraceTrimmer depthFilter;
    private final int maxDepth;
    private final StackTraceFilter[] filters;

    public ChainedStackTraceFilter(int maxDepth, StackTraceFilter... filters) {
        this.maxDepth = maxDepth;
        this.filters = filters;
        this.depthFilter = new StackTraceTrimmer(maxDepth);
    }

    @Override
    public StackTraceElement[] filter(StackTraceElement[] stackTrace) {
        if (stackTrace.length <= this.maxDepth) {
            return stackTrace;
        } else {
            StackTraceElement[] filteredTrace = stackTrace;
            StackTraceFilter[] filterArray = this.filters;
            int filterCount = filterArray.length;

            for (int i = 0; i < filterCount; ++i) {
                StackTraceFilter filter = filterArray[i];
                // This check runs before each filter, so later filters never run once an earlier
                // one reaches the limit. For example, with maxDepth 10, a first filter that leaves
                // 8 frames skips all the others.
                if (filteredTrace.length <= this.maxDepth) {
                    break;
                }

                filteredTrace = filter.filter(filteredTrace);
            }

            // The trimmer is used only as a fallback when the chained filters did not reach the
            // limit.
            if (filteredTrace.length > this.maxDepth) {
                filteredTrace = this.depthFilter.filter(filteredTrace);
            }

            return filteredTrace;
        }
    }
}
