/*
 * Picks the AI prefix by magnitude: values below 10000 get (3202) and stay unchanged, larger ones
 * get (3203) with 10000 subtracted, so 12345 becomes 2345.
 */
package unnamed;

final class Ai320xEncoder extends FixedLengthAiDecoder {
    @Override
    protected void appendAiPrefix(StringBuilder sb, int i) {
        if (i < 10000) {
            sb.append("(3202)");
        } else {
            sb.append("(3203)");
        }
    }

    Ai320xEncoder(BarcodeInfo barcodeInfo) {
        super(barcodeInfo);
    }

    @Override
    protected int reduceValue(int i) {
        return i < 10000 ? i : i - 10000;
    }
}
