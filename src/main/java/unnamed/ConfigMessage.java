/*
 * Holds four optional fields, an Integer index, two NestedMessage members and a Boolean enabled,
 * and moves them to and from a tagged stream through the inherited b3 hooks. a(z2) fills the
 * fields tag by tag until it sees tag 0 or the superclass declines a tag. b(a3) writes each
 * non-null field under numbers 1 to 4, and c() sums the size of the same fields. equals and
 * hashCode treat null and set fields alike and also fold in the inherited b member.
 */
package unnamed;

import com.google.android.gms.internal.measurement.a3;
import com.google.android.gms.internal.measurement.b3;
import com.google.android.gms.internal.measurement.c3;
import com.google.android.gms.internal.measurement.e3;
import com.google.android.gms.internal.measurement.z2;

import java.io.IOException;

public final class ConfigMessage extends b3<ConfigMessage>
{
    /**
     * Lazily built shared empty array; volatile so that the double-checked lock in getCache
     * publishes it.
     */
    private static volatile ConfigMessage[] cache;
    public Integer index = null;
    public NestedMessage start = null;
    public NestedMessage end = null;
    public Boolean enabled = null;
    public static ConfigMessage[] getCache()
    {
        if (cache == null)
        {
            // The second null check inside the lock stops two threads from each building an array,
            // so all callers get the same instance.
            synchronized (e3.c)
            {
                if (cache == null)
                {
                    cache = new ConfigMessage[0];
                }
            }
        }
        return cache;
    }

    public ConfigMessage()
    {
        super();
        this.b = null;
        this.a = -1;
    }

    @Override
    public final ProtoMessage a(z2 input)
            throws IOException
    {
        // Handles one tag per pass; the tags map to the members that b writes as fields 1 to 4, in
        // that order: 8 index, 18 start, 26 end, 32 enabled.
        for (; ; )
        {
            int tag = input.n();
            // Tag 0 ends the loop and returns this message with whatever fields were filled so
            // far.
            if (tag == 0) {
                return this;
            }
            if (tag != 8)
            {
                if (tag != 18)
                {
                    if (tag != 26)
                    {
                        if (tag != 32)
                        {
                            // Unrecognised tags go to super.g; when it returns false, parsing
                            // returns without looking at any further tags.
                            if (super.g(input, tag)) {
                                continue;
                            }
                            return this;
                        }
                        this.enabled = Boolean.valueOf(input.o());
                    }
                    else
                    {
                        // Reuses an existing end message, so a repeated tag 26 passes the same
                        // object to input.d again rather than replacing it; start at tag 18
                        // follows the same rule.
                        if (this.end == null)
                        {
                            this.end = new NestedMessage();
                        }
                        input.d(this.end);
                    }
                }
                else
                {
                    if (this.start == null)
                    {
                        this.start = new NestedMessage();
                    }
                    input.d(this.start);
                }
            }
            else {
                this.index = Integer.valueOf(input.p());
            }
        }
    }

    @Override
    public final void b(a3 output)
            throws IOException
    {
        // Fields are written in number order 1 to 4, and super.b is called last.
        Integer index = this.index;
        if (index != null) {
            output.t(1, index);
        }
        NestedMessage startMessage = this.start;
        if (startMessage != null) {
            output.e(2, startMessage);
        }
        NestedMessage endMessage = this.end;
        if (endMessage != null) {
            output.e(3, endMessage);
        }
        Boolean bool = this.enabled;
        if (bool != null) {
            output.h(4, bool);
        }
        super.b(output);
    }

    @Override
    protected final int c()
    {
        int i = super.c();
        Integer index = this.index;
        if (index != null) {
            i += a3.x(1, index);
        }
        NestedMessage startMessage = this.start;
        if (startMessage != null) {
            i += a3.f(2, startMessage);
        }
        NestedMessage endMessage = this.end;
        if (endMessage != null) {
            i += a3.f(3, endMessage);
        }
        Boolean bool = this.enabled;
        // The amount added for enabled is the same whether it is true or false.
        if (bool != null)
        {
            bool.booleanValue();
            return i + a3.j(4) + 1;
        }
        return i;
    }


    @Override
    public final boolean equals(Object object)
    {
        if (object == this) {
            return true;
        }
        if (!(object instanceof ConfigMessage)) {
            return false;
        }
        ConfigMessage other = (ConfigMessage)object;
        // Each field is compared null-safely: two nulls match, while a null and a set value do
        // not.
        Integer index = this.index;
        if (index == null)
        {
            if (other.index != null) {
                return false;
            }
        }
        else if (!index.equals(other.index)) {
            return false;
        }
        NestedMessage startMessage = this.start;
        if (startMessage == null)
        {
            if (other.start != null) {
                return false;
            }
        }
        else if (!startMessage.equals(other.start)) {
            return false;
        }
        NestedMessage endMessage = this.end;
        if (endMessage == null)
        {
            if (other.end != null) {
                return false;
            }
        }
        else if (!endMessage.equals(other.end)) {
            return false;
        }
        Boolean bool = this.enabled;
        if (bool == null)
        {
            if (other.enabled != null) {
                return false;
            }
        }
        else if (!bool.equals(other.enabled)) {
            return false;
        }
        // For the inherited b: when this side's b is non-null and b.b() is false, the two b values
        // must be equal; otherwise the other side's b must be null or report b() true.
        c3 fieldData = this.b;
        if (fieldData != null && !fieldData.b()) {
            return this.b.equals(other.b);
        }
        c3 otherFieldData = other.b;
        return (otherFieldData == null) || (otherFieldData.b());
    }

    @Override
    public final int hashCode()
    {
        // Starts from 527 plus the class name's hash, times 31; each field then adds its hash (or
        // 0 when null) and is multiplied by 31. With every field and b null, the result is (N +
        // 527) * 31^5 in wrapping int arithmetic, where N is the class name's hash.
        int i = (ConfigMessage.class.getName().hashCode() + 527) * 31;
        Integer index = this.index;
        int j = 0;
        int k;
        if (index == null) {
            k = 0;
        } else {
            k = index.hashCode();
        }
        int l = (i + k) * 31;
        NestedMessage startMessage = this.start;
        int i1;
        if (startMessage == null) {
            i1 = 0;
        } else {
            i1 = startMessage.hashCode();
        }
        int i2 = (l + i1) * 31;
        NestedMessage endMessage = this.end;
        int i3;
        if (endMessage == null) {
            i3 = 0;
        } else {
            i3 = endMessage.hashCode();
        }
        int i4 = 31 * (i2 + i3);
        Boolean bool = this.enabled;
        int i5;
        if (bool == null) {
            i5 = 0;
        } else {
            i5 = bool.hashCode();
        }
        int i6 = 31 * (i4 + i5);
        c3 fieldData = this.b;
        // Mirrors equals: b only counts when it is non-null and b.b() is false.
        if (fieldData != null && !fieldData.b()) {
            j = this.b.hashCode();
        }
        return i6 + j;
    }
}
