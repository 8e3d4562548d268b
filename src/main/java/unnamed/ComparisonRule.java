/*
 * Message with five optional fields, namely an int enum limited to 0 through 4, a boolean and
 * three strings. It parses itself from a z2 stream, writes itself to an a3 stream, reports its
 * encoded size, and compares and hashes by value. Unset fields stay null and are left out of both
 * writing and sizing. Unrecognized tags and out-of-range enum values are passed to the inherited
 * g.
 */
package unnamed;

import java.io.IOException;

public final class ComparisonRule extends com.google.android.gms.internal.measurement.b3<ComparisonRule>
{
    public Integer comparisonType;
    
    public Boolean negated;
    
    public String fieldName;
    
    public String targetValue;
    
    public String label;
    
    /**
     * Every field starts null, so none is written by b or counted by c until it is set, and the
     * inherited b and a are initialized here as well.
     */
    public ComparisonRule() {
        this.comparisonType = null;
        this.negated = null;
        this.fieldName = null;
        this.targetValue = null;
        this.label = null;
        super.b = null;
        super.a = -1;
    }
    
    /**
     * Reads tags until n() returns 0. Tags follow the protobuf layout of field number shifted left
     * by three plus wire type: 8 is field 1 as a varint, 16 is field 2 as a varint, and 26, 34 and
     * 42 are fields 3 to 5 as length-delimited strings. Any other tag goes to g, and the method
     * returns early when g returns false.
     */
    private final ComparisonRule mergeFromStream(final com.google.android.gms.internal.measurement.z2 input) throws IOException {
        while (true) {
            final int n = input.n();
            if (n != 0) {
                if (n != 8) {
                    if (n != 16) {
                        if (n != 26) {
                            if (n != 34) {
                                if (n != 42) {
                                    if (!super.g(input, n)) {
                                        return this;
                                    }
                                    continue;
                                }
                                else {
                                    this.label = input.b();
                                }
                            }
                            else {
                                this.targetValue = input.b();
                            }
                        }
                        else {
                            this.fieldName = input.b();
                        }
                    }
                    else {
                        this.negated = input.o();
                    }
                    continue;
                }
                // The position is saved before the read so that an out-of-range value can be
                // rewound and passed to g. For example, a value of 7 throws, the stream returns to
                // position, and the tag is handed to g while comparisonType keeps its earlier
                // value.
                final int position = input.a();
                try {
                    final int p = input.p();
                    if (p < 0 || p > 4) {
                        final StringBuilder sb = new StringBuilder();
                        sb.append(p);
                        sb.append(" is not a valid enum ComparisonType");
                        throw new IllegalArgumentException(sb.toString());
                    }
                    this.comparisonType = p;
                }
                catch (IllegalArgumentException e) {
                    // Unknown enum value: rewind and keep it as an unknown field
                    input.j(position);
                    this.g(input, n);
                }
                continue;
            }
            return this;
        }
    }
    
    @Override
    public final void b(final com.google.android.gms.internal.measurement.a3 output) throws IOException {
        final Integer comparisonType = this.comparisonType;
        if (comparisonType != null) {
            output.t(1, comparisonType);
        }
        final Boolean negated = this.negated;
        if (negated != null) {
            output.h(2, negated);
        }
        final String fieldName = this.fieldName;
        if (fieldName != null) {
            output.g(3, fieldName);
        }
        final String targetValue = this.targetValue;
        if (targetValue != null) {
            output.g(4, targetValue);
        }
        final String label = this.label;
        if (label != null) {
            output.g(5, label);
        }
        super.b(output);
    }
    
    @Override
    protected final int c() {
        int n = super.c();
        final Integer comparisonType = this.comparisonType;
        if (comparisonType != null) {
            n += com.google.android.gms.internal.measurement.a3.x(1, comparisonType);
        }
        if (this.negated != null) {
            n += com.google.android.gms.internal.measurement.a3.j(2) + 1;
        }
        final String fieldName = this.fieldName;
        if (fieldName != null) {
            n += com.google.android.gms.internal.measurement.a3.p(3, fieldName);
        }
        final String targetValue = this.targetValue;
        if (targetValue != null) {
            n += com.google.android.gms.internal.measurement.a3.p(4, targetValue);
        }
        final String label = this.label;
        if (label != null) {
            n += com.google.android.gms.internal.measurement.a3.p(5, label);
        }
        return n;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ComparisonRule)) {
            return false;
        }
        final ComparisonRule comparisonRule = (ComparisonRule)o;
        final Integer comparisonType = this.comparisonType;
        if (comparisonType == null) {
            if (comparisonRule.comparisonType != null) {
                return false;
            }
        }
        else if (!comparisonType.equals(comparisonRule.comparisonType)) {
            return false;
        }
        final Boolean negated = this.negated;
        if (negated == null) {
            if (comparisonRule.negated != null) {
                return false;
            }
        }
        else if (!negated.equals(comparisonRule.negated)) {
            return false;
        }
        final String fieldName = this.fieldName;
        if (fieldName == null) {
            if (comparisonRule.fieldName != null) {
                return false;
            }
        }
        else if (!fieldName.equals(comparisonRule.fieldName)) {
            return false;
        }
        final String targetValue = this.targetValue;
        if (targetValue == null) {
            if (comparisonRule.targetValue != null) {
                return false;
            }
        }
        else if (!targetValue.equals(comparisonRule.targetValue)) {
            return false;
        }
        final String label = this.label;
        if (label == null) {
            if (comparisonRule.label != null) {
                return false;
            }
        }
        else if (!label.equals(comparisonRule.label)) {
            return false;
        }
        final com.google.android.gms.internal.measurement.c3 b = super.b;
        if (b == null || b.b()) {
            final com.google.android.gms.internal.measurement.c3 b2 = comparisonRule.b;
            return b2 == null || b2.b();
        }
        return super.b.equals(comparisonRule.b);
    }
    
    @Override
    public final int hashCode() {
        // Starts from the class name's hash plus 527, then folds in each field in declaration
        // order with a multiplier of 31, a null field counting as 0 and comparisonType adding its
        // int value directly. The inherited b contributes only when it is non-null and b() is
        // false, which mirrors equals.
        final int n = (ComparisonRule.class.getName().hashCode() + 527) * 31;
        final Integer comparisonType = this.comparisonType;
        final int hashCode = 0;
        int hashCode2;
        if (comparisonType == null) {
            hashCode2 = 0;
        }
        else {
            hashCode2 = comparisonType.intValue();
        }
        final int hashCode3 = (n + hashCode2) * 31;
        final Boolean negated = this.negated;
        int hashCode4;
        if (negated == null) {
            hashCode4 = 0;
        }
        else {
            hashCode4 = negated.hashCode();
        }
        final int hashCode5 = (hashCode3 + hashCode4) * 31;
        final String fieldName = this.fieldName;
        int hashCode6;
        if (fieldName == null) {
            hashCode6 = 0;
        }
        else {
            hashCode6 = fieldName.hashCode();
        }
        final int hashCode7 = (hashCode5 + hashCode6) * 31;
        final String targetValue = this.targetValue;
        int hashCode8;
        if (targetValue == null) {
            hashCode8 = 0;
        }
        else {
            hashCode8 = targetValue.hashCode();
        }
        final int hashCode9 = (hashCode7 + hashCode8) * 31;
        final String label = this.label;
        int hashCode10;
        if (label == null) {
            hashCode10 = 0;
        }
        else {
            hashCode10 = label.hashCode();
        }
        final int n2 = (hashCode9 + hashCode10) * 31;
        final com.google.android.gms.internal.measurement.c3 b = super.b;
        int n3 = hashCode;
        if (b != null) {
            final com.google.android.gms.internal.measurement.c3 b2 = super.b;
            if (!b2.b()) {
                n3 = b2.hashCode();
            }
        }
        return n2 + n3;
    }
    
    @Override
    public final ProtoMessage a(final com.google.android.gms.internal.measurement.z2 input) throws IOException {
        return this.mergeFromStream(input);
    }
}
