package unnamed;

import android.text.InputFilter;
import android.text.Spanned;

public class RangeInputFilter implements InputFilter {
    private int minValue;
    private int maxValue;

    /**
     * Throws NumberFormatException at construction if either bound is not an int string.
     */
    public RangeInputFilter(String min, String max) {
        this.minValue = Integer.parseInt(min);
        this.maxValue = Integer.parseInt(max);
    }

    /**
     * Parses the text that would result from the edit, for example typing "0" after "5" gives 50.
     * Bounds are inclusive.
     */
    @Override
    public CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) {
        try {
            // Get the current input value
            int input = Integer.parseInt(dest.subSequence(0, dstart).toString()
                    + source.subSequence(start, end).toString()
                    + dest.subSequence(dend, dest.length()).toString());
            // Check if the input value is within the desired range
            if (isInRange(minValue, maxValue, input)) {
                return null; // Accept the input
            }
        } catch (NumberFormatException nfe) {
            // Ignore parse errors
        }
        // Empty text, a lone "-" and int overflow all fail to parse and land here.
        return ""; // Reject the input
    }

    // The bounds may be given in either order
    private boolean isInRange(int first, int second, int value) {
        return second > first ? value >= first && value <= second : value >= second && value <= first;
    }
}
