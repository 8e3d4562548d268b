/*
 * Holds four optional match fields and reads, writes and sizes them in protobuf form on top of b3.
 * Method b writes each set field under field numbers 1 to 4, and c sums the sizes of the same
 * fields. Both skip exactly the same values, null fields and null array entries, so the computed
 * size matches what is written. readFrom fills fields from tags until it reads tag 0 or super.g
 * declines a tag. equals and hashCode cover the four fields plus b.
 */
package unnamed;

import com.google.android.gms.internal.measurement.a3;
import com.google.android.gms.internal.measurement.b3;
import com.google.android.gms.internal.measurement.c3;
import com.google.android.gms.internal.measurement.e3;
import com.google.android.gms.internal.measurement.g3;
import com.google.android.gms.internal.measurement.z2;

import java.io.IOException;

public final class MatchCriteria extends b3<MatchCriteria> {

    /**
     * Only 0 to 6 are accepted when read; an out-of-range value on the wire leaves this field as
     * it was.
     */
    public Integer matchType = null;

    public String pattern = null;

    public Boolean negate = null;

    /**
     * Repeated field 4; null entries are skipped both when writing and when sizing.
     */
    public String[] values = g3.f;

    public MatchCriteria() {
        this.b = null;
        this.a = -1;
    }

    @Override
    public final ProtoMessage a(z2 input) throws IOException {
        // Fills this instance in place and returns it, so fields already set stay unless the input
        // overwrites them.
        return readFrom(input);
    }

    /**
     * Fields go out in number order, and each is written only when set.
     */
    @Override
    public final void b(a3 output) throws IOException {
        Integer num = this.matchType;
        if (num != null) {
            output.t(1, num);
        }
        String str = this.pattern;
        if (str != null) {
            output.g(2, str);
        }
        Boolean bool = this.negate;
        if (bool != null) {
            output.h(3, bool);
        }
        String[] strArr = this.values;
        // A null or empty array writes nothing. Each non-null string goes out as its own field-4
        // entry, so a three-string array emits three tagged entries.
        if (strArr != null && strArr.length > 0) {
            int i = 0;
            while (true) {
                String[] strArr2 = this.values;
                if (i >= strArr2.length) {
                    break;
                }
                String str2 = strArr2[i];
                if (str2 != null) {
                    output.g(4, str2);
                }
                i++;
            }
        }
        // super.b runs last, so whatever the base writes follows fields 1 to 4.
        super.b(output);
    }

    @Override
    protected final int c() {
        String[] strArr;
        int c = super.c();
        Integer num = this.matchType;
        if (num != null) {
            c += a3.x(1, num.intValue());
        }
        String str = this.pattern;
        if (str != null) {
            c += a3.p(2, str);
        }
        Boolean bool = this.negate;
        if (bool != null) {
            bool.booleanValue();
            // Adds one byte beyond a3.j(3) for the boolean value, the same for true and false.
            c += a3.j(3) + 1;
        }
        String[] strArr2 = this.values;
        if (strArr2 != null && strArr2.length > 0) {
            int i = 0;
            int i2 = 0;
            int i3 = 0;
            while (true) {
                strArr = this.values;
                if (i >= strArr.length) {
                    break;
                }
                String str2 = strArr[i];
                if (str2 != null) {
                    i3++;
                    i2 += a3.w(str2);
                }
                i++;
            }
            // i3 counts non-null strings, each paying one byte for tag 34. For values {"ab", null,
            // "c"}, i3 = 2, so c grows by 2 plus the a3.w sizes of "ab" and "c".
            c = c + i2 + (i3 * 1);
        }
        return c;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MatchCriteria)) {
            return false;
        }
        MatchCriteria matchCriteria = (MatchCriteria) obj;
        Integer num = this.matchType;
        if (num == null) {
            if (matchCriteria.matchType != null) {
                return false;
            }
        } else if (!num.equals(matchCriteria.matchType)) {
            return false;
        }
        String str = this.pattern;
        if (str == null) {
            if (matchCriteria.pattern != null) {
                return false;
            }
        } else if (!str.equals(matchCriteria.pattern)) {
            return false;
        }
        Boolean bool = this.negate;
        if (bool == null) {
            if (matchCriteria.negate != null) {
                return false;
            }
        } else if (!bool.equals(matchCriteria.negate)) {
            return false;
        }
        if (!e3.b(this.values, matchCriteria.values)) {
            return false;
        }
        // The b fields count as absent when null or when b() reports true. A null b on one side
        // therefore equals a b whose b() is true on the other.
        c3 fields = this.b;
        if (fields != null && !fields.b()) {
            return this.b.equals(matchCriteria.b);
        }
        c3 otherFields = matchCriteria.b;
        return otherFields == null || otherFields.b();
    }

    @Override
    public final int hashCode() {
        // Starts from 527 (17 * 31) plus the class name's hash. A null matchType adds 0, exactly
        // as a matchType of 0 does, and each later null field likewise adds 0.
        int hashCode = (((MatchCriteria.class.getName().hashCode() + 527) * 31) + (this.matchType == null ? 0 : this.matchType.intValue())) * 31;
        String str = this.pattern;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        Boolean bool = this.negate;
        int d = (((hashCode2 + (bool == null ? 0 : bool.hashCode())) * 31) + e3.d(this.values)) * 31;
        c3 fields = this.b;
        return d + ((fields == null || fields.b()) ? 0 : this.b.hashCode());
    }

    private final MatchCriteria readFrom(z2 input) throws IOException {
        while (true) {
            // n is the next tag, and 0 ends the message.
            int n = input.n();
            if (n == 0) {
                return this;
            }
            // Tags are field number * 8 plus wire type: 8 is field 1 as varint, 18 is field 2
            // length-delimited, 24 is field 3 as varint, and 34 is field 4 length-delimited.
            if (n == 8) {
                // The position is saved before the read so that an out-of-range value can be
                // rewound and passed with its tag to g rather than assigned.
                int position = input.a();
                try {
                    int p = input.p();
                    if (p < 0 || p > 6) {
                        throw new IllegalArgumentException(p + " is not a valid enum MatchType");
                    }
                    this.matchType = Integer.valueOf(p);
                } catch (IllegalArgumentException unused) {
                    input.j(position);
                    g(input, n);
                }
            } else if (n == 18) {
                this.pattern = input.b();
            } else if (n == 24) {
                this.negate = Boolean.valueOf(input.o());
            } else if (n != 34) {
                if (!super.g(input, n)) {
                    return this;
                }
            } else {
                // The array grows by count after earlier entries are copied in, so field-4 entries
                // arriving in separate runs accumulate rather than replace one another.
                int count = g3.a(input, 34);
                String[] strArr = this.values;
                int length = strArr == null ? 0 : strArr.length;
                String[] strArr2 = new String[length + count];
                if (length != 0) {
                    System.arraycopy(strArr, 0, strArr2, 0, length);
                }
                // Each string but the last is followed by input.n() to step past the next field-4
                // tag. The last is not, leaving the following tag to the outer loop. For example,
                // count 3 from empty reads indices 0 and 1 here and index 2 after the loop.
                while (length < strArr2.length - 1) {
                    strArr2[length] = input.b();
                    input.n();
                    length++;
                }
                strArr2[length] = input.b();
                this.values = strArr2;
            }
        }
    }
}
