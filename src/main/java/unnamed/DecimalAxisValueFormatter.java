package unnamed;

import java.text.DecimalFormat;

public class DecimalAxisValueFormatter extends ValueFormatter {

    protected DecimalFormat formatter;
	 protected int decimalDigits;
 	 
    public DecimalAxisValueFormatter(int digits) {
        setDecimalDigits(digits);
    }

    /**
     * Set up decimal formatter with the specified number of digits.
     *
     * @param digits the number of digits
     */
    public void setDecimalDigits(int digits) {
        this.decimalDigits = digits;
        // 2 digits gives "###,###,###,##0.00". Zero or negative digits give no decimal part.
        // Separators follow the default locale.
        StringBuffer b = new StringBuffer();
        for (int i = 0; i < digits; i++) {
            if (i == 0)
                b.append(".");
            b.append("0");
        }
		formatter = new DecimalFormat("###,###,###,##0" + b.toString());
    }

    @Override
    public String getFormattedValue(float value) {
        return formatter.format(value);
    }
}
