/*
 * Message with four optional fields, numbered 1 to 4: a string, two booleans and an int, each null
 * until set. Reading loops over tags and fills the matching field. Writing emits only the non-null
 * fields and then defers to the superclass, and the size method sums those same fields. Equality
 * and hashing compare the four fields and then the inherited b, treating a null b the same as one
 * whose b() returns true.
 */
package unnamed;

import com.google.android.gms.internal.measurement.a3;
import com.google.android.gms.internal.measurement.b3;
import com.google.android.gms.internal.measurement.c3;
import com.google.android.gms.internal.measurement.e3;
import com.google.android.gms.internal.measurement.z2;

import java.io.IOException;

public final class OptionalFieldsMessage extends b3<OptionalFieldsMessage> {

    private static volatile OptionalFieldsMessage[] cachedArray;
    public String stringValue = null;
    public Boolean flagA = null;
    public Boolean flagB = null;
    public Integer intValue = null;

    public OptionalFieldsMessage() {
        this.b = null;
        this.a = -1;
    }

    /**
     * Lazily creates one shared zero-length array using double-checked locking. The volatile field
     * makes the published array visible to other threads, and locking on e3.c keeps creation to
     * one thread at a time.
     */
    public static OptionalFieldsMessage[] emptyArray() {
        if (cachedArray == null) {
            synchronized (e3.c) {
                if (cachedArray == null) cachedArray = new OptionalFieldsMessage[0];
            }
        }
        return cachedArray;
    }

    @Override
    public final OptionalFieldsMessage a(z2 input) throws IOException {
        // Each tag is field number times 8 plus wire type. For example, 10 = 1*8+2 is the
        // length-delimited string field 1, and 16, 24 and 32 are varint fields 2 to 4. A tag of 0,
        // or a tag the superclass's g rejects, ends the read.
        while (true) {
            int tag = input.n();
            if (tag == 0) return this;
            else if (tag == 10) stringValue = input.b();
            else if (tag == 16) flagA = input.o();
            else if (tag == 24) flagB = input.o();
            else if (tag == 32) intValue = input.p();
            else if (!super.g(input, tag)) return this;
        }
    }

    @Override
    public final void b(a3 output) throws IOException {
        if (stringValue != null) output.g(1, stringValue);
        if (flagA != null) output.h(2, flagA);
        if (flagB != null) output.h(3, flagB);
        if (intValue != null) output.t(4, intValue);
        // Fields 1 to 4 are written in field order, and the superclass's output always follows
        // them.
        super.b(output);
    }

    @Override
    protected final int c() {
        int c = super.c();
        if (stringValue != null)
            c += a3.p(1, stringValue);
        // A boolean costs its tag size plus one byte whatever its value. The booleanValue() call
        // only unboxes it and does not change the count.
        if (flagA != null) {
            flagA.booleanValue();
            c += a3.j(2) + 1;
        }
        if (flagB != null) {
            flagB.booleanValue();
            c += a3.j(3) + 1;
        }
        if (intValue != null)
            c += a3.x(4, intValue.intValue());
        return c;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this)
            return true;
        if (!(obj instanceof OptionalFieldsMessage))
            return false;
        OptionalFieldsMessage other = (OptionalFieldsMessage) obj;
        String str = stringValue;
        if (str == null) {
            if (other.stringValue != null) return false;
        } else if (!str.equals(other.stringValue)) return false;
        Boolean boolA = flagA;
        if (boolA == null) {
            if (other.flagA != null) return false;
        } else if (!boolA.equals(other.flagA)) return false;
        Boolean boolB = flagB;
        if (boolB == null) {
            if (other.flagB != null) return false;
        } else if (!boolB.equals(other.flagB)) return false;
        Integer num = intValue;
        if (num == null) {
            if (other.intValue != null) return false;
        } else if (!num.equals(other.intValue)) return false;
        // The inherited b counts only when it is non-null and b() is false. Otherwise the other
        // message's b must be null or also return true from b() for the messages to be equal.
        c3 unknownFields = b;
        if (unknownFields != null && !unknownFields.b())
            return b.equals(other.b);
        c3 otherUnknownFields = other.b;
        return otherUnknownFields == null || otherUnknownFields.b();
    }

    @Override
    public final int hashCode() {
        // The hash starts from the class name hash plus 527 (17*31). It then folds in each field
        // with multiplier 31, and a null field adds 0.
        int hashCode = ((OptionalFieldsMessage.class.getName().hashCode() + 527) * 31) + (stringValue == null ? 0 : stringValue.hashCode());
        Boolean boolA = flagA;
        int hashCode2 = (hashCode * 31) + (boolA == null ? 0 : boolA.hashCode());
        Boolean boolB = flagB;
        int hashCode3 = (hashCode2 * 31) + (boolB == null ? 0 : boolB.hashCode());
        Integer num = intValue;
        int hashCode4 = (hashCode3 * 31) + (num == null ? 0 : num.hashCode());
        c3 unknownFields = b;
        // b adds to the hash only under the same condition that makes it count in equals, so equal
        // messages keep equal hashes.
        return (hashCode4 * 31) + (unknownFields != null && !unknownFields.b() ? b.hashCode() : 0);
    }

}
