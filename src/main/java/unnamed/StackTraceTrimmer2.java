/*
 * Shortens stack traces by dropping extra back-to-back repeats of a frame sequence, such as those
 * from deep recursion. filter calls trimRepeats and returns the input array itself unless trimming
 * removed frames.
 */
package unnamed;

import java.util.HashMap;

public class StackTraceTrimmer2 implements StackTraceFilter {
    private final int maxRepeatCount;

    public StackTraceTrimmer2(int maxRepeatCount) {
        this.maxRepeatCount = maxRepeatCount;
    }

    private static boolean isRepeatingSequence(StackTraceElement[] elements, int previousIndex, int index) {
        // The candidate sequence runs from the frame's last recorded position up to here. It
        // repeats only if the next window of equal length fits in the array and matches frame for
        // frame.
        int length = index - previousIndex;
        if (index + length > elements.length) {
            return false;
        }
        for (int offset = 0; offset < length; offset++) {
            if (!elements[previousIndex + offset].equals(elements[index + offset])) {
                return false;
            }
        }
        return true;
    }

    // Keeps at most maxRepeats consecutive copies of each repeating frame sequence.
    private static StackTraceElement[] trimRepeats(StackTraceElement[] elements, int maxRepeats) {
        // Maps each frame to the index where it last began a step. Only a step's first frame is
        // recorded, not every frame a skipped or copied window covers.
        HashMap hashMap = new HashMap();
        StackTraceElement[] trimmed = new StackTraceElement[elements.length];
        int trimmedCount = 0;
        int repeatCount = 1;
        int index = 0;
        while (index < elements.length) {
            int current = index;
            StackTraceElement element = elements[current];
            Integer previousIndex = (Integer) hashMap.get(element);
            if (previousIndex == null || !isRepeatingSequence(elements, previousIndex.intValue(), current)) {
                trimmed[trimmedCount] = elements[current];
                repeatCount = 1;
                trimmedCount++;
            } else {
                // Example with maxRepeats 2 and A,B,A,B,A,B,C: the first A,B is kept, the second
                // is copied, the third is skipped, giving A,B,A,B,C.
                int sequenceLength = current - previousIndex.intValue();
                if (repeatCount < maxRepeats) {
                    System.arraycopy(elements, current, trimmed, trimmedCount, sequenceLength);
                    trimmedCount += sequenceLength;
                    repeatCount++;
                }
                // Jumps past the whole repeated window; the index++ below supplies the final step.
                index += sequenceLength - 1;
            }
            hashMap.put(element, Integer.valueOf(current));
            index++;
        }
        StackTraceElement[] result = new StackTraceElement[trimmedCount];
        System.arraycopy(trimmed, 0, result, 0, trimmedCount);
        return result;
    }

    @Override
    public StackTraceElement[] filter(StackTraceElement[] elements) {
        StackTraceElement[] trimRepeats = trimRepeats(elements, this.maxRepeatCount);
        return trimRepeats.length < elements.length ? trimRepeats : elements;
    }
}
