/*
 * Formats floats with digit grouping and a fixed number of fraction digits. The pattern is built
 * once in the constructor and reused by every getFormattedValue call.
 */
package unnamed;

import java.text.DecimalFormat;

public class DecimalValueFormatter extends ValueFormatter {

    protected int decimals;

    protected DecimalFormat format;

    /** the number of digits the formatter shall append */
    public DecimalValueFormatter(int digits) {

        this.decimals = digits;

        // The decimal point goes in only before the first zero. For digits = 2 the suffix is
        // ".00", giving "###,###,###,##0.00". A digits value of 0 or less leaves no fraction part.
        StringBuffer b = new StringBuffer();
        for (int i = 0; i < digits; i++) {

            if (i == 0)
                b.append(".");

            b.append("0");
        }

        String reformatted = "###,###,###,##0" + b.toString();

        format = new DecimalFormat(reformatted);
    }

    public int getDecimals() {
        return this.decimals;
    }

    @Override
    public String getFormattedValue(float value) {
        return format.format(value);
    }
}
