/*
 * Android input filter that accepts an edit only when the resulting text parses as an integer
 * within the bounds given at construction.
 */
package unnamed;

import android.text.InputFilter;
import android.text.Spanned;

public class NumberRangeFilter implements InputFilter {

    private int minValue;

    private int maxValue;

    /**
     * The bounds arrive as strings, so a non-numeric bound throws NumberFormatException here, not
     * during filtering.
     */
    public NumberRangeFilter(String min, String max) {
        this.minValue = Integer.parseInt(min);
        this.maxValue = Integer.parseInt(max);
    }

    @Override // android.text.InputFilter
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        try {
            // Parses the text as it would read after the edit. For example, typing "5" after "10" gives
            // 105, which is rejected for a 1 to 100 range.
            String result = dest.subSequence(0, dstart).toString()
                    + source.subSequence(start, end).toString()
                    + dest.subSequence(dend, dest.length()).toString();
            int input = Integer.parseInt(result);
            if (isInRange(this.minValue, this.maxValue, input)) {
                // Returning null keeps the edit exactly as typed.
                return null;
            }
        } catch (NumberFormatException e) {
        }
        // Returning "" discards the inserted text, which covers both out-of-range numbers and
        // unparsable text such as a lone "-". With a 10 to 100 range, typing "5" into an empty
        // field is rejected, since 5 is below 10.
        return "";
    }

    private boolean isInRange(int a, int b, int c) {
        // The bounds may come in either order: with a=100 and b=1, the second branch checks 1 to
        // 100, so 50 passes.
        if (b > a) {
            if (c < a || c > b) {
                return false;
            }
            return true;
        }
        if (c < b || c > a) {
            return false;
        }
        return true;
    }
}
