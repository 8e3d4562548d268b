/*
 * Caps a stack trace at maxDepth frames by keeping its head and tail and dropping the middle.
 */
package unnamed;

public class StackTraceTrimmer implements StackTraceFilter
{
    private final int maxDepth;

    public StackTraceTrimmer(int maxDepth) {
        this.maxDepth = maxDepth;
    }

    @Override
    public StackTraceElement[] filter(StackTraceElement[] stackTrace) {
        // A trace that is short enough is returned as the same array, not a copy.
        if (stackTrace.length <= maxDepth) {
            return stackTrace;
        }
        
        // keep the first and the last frames, dropping the middle
        int from = maxDepth / 2;
        // The head gets the odd frame: maxDepth 5 on 10 frames gives from 2 and to 3, keeping
        // frames 0 to 2 and then 8 and 9.
        int to = maxDepth - from;
        StackTraceElement[] trimmed = new StackTraceElement[maxDepth];
        System.arraycopy(stackTrace, 0, trimmed, 0, to);
        System.arraycopy(stackTrace, stackTrace.length - from, trimmed, to, from);
        return trimmed;
    }
}
