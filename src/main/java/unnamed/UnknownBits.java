/*
 * Wraps another BitSetConstraint and forwards every bit and range operation to it unchanged. It
 * differs only in always reporting itself as a wildcard and adding a "[?]" suffix in toString;
 * copy wraps a copy of the delegate, so the wrapper survives duplication.
 */
package unnamed;

import java.util.BitSet;
import java.util.List;

public class UnknownBits extends BitSetConstraint
{
    BitSetConstraint delegate;

    public UnknownBits(final BitSetConstraint delegate) {
        this.delegate = delegate;
    }

    @Override
    public void fillBits(final BitSet set) {
        this.delegate.fillBits(set);
    }

    @Override
    public void clearBits(final BitSet set) {
        this.delegate.clearBits(set);
    }

    @Override
    public void mergeBits(final BitSet[] array) {
        this.delegate.mergeBits(array);
    }

    @Override
    public BitSetConstraint copy() {
        return new UnknownBits(this.delegate.copy());
    }

    @Override
    public void addRanges(final List<ValueRange> list) {
        this.delegate.addRanges(list);
    }

    @Override
    public boolean isWildcard() {
        return true;
    }

    @Override
    public String toString() {
        return this.delegate + "[?]";
    }
}
