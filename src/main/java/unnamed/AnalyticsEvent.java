/*
 * Holds one event record: a repeated list of AnalyticsItem entries, a label, two optional Long
 * values named start and end, and an optional Integer count. a(z2) fills these fields from the
 * input tag by tag. b(a3) writes each non-null field under field numbers 1 to 5, and c() adds up
 * the same fields so the size it reports matches what b writes. equals and hashCode walk the same
 * fields in the same order, and each scalar field counts as equal to a null one only when that one
 * is null too.
 */
package unnamed;

import com.google.android.gms.internal.measurement.a3;
import com.google.android.gms.internal.measurement.b3;
import com.google.android.gms.internal.measurement.e3;
import com.google.android.gms.internal.measurement.g3;
import com.google.android.gms.internal.measurement.z2;

import java.io.IOException;

public final class AnalyticsEvent extends b3<AnalyticsEvent> {
    /**
     * Shared zero-length array returned by emptyArray(); volatile so a thread that sees it
     * non-null also sees the finished array.
     */
    private static volatile AnalyticsEvent[] emptyArrayCache;
    public AnalyticsItem[] entries;
    public String label;
    public Long startMillis;
    public Long endMillis;
    public Integer count;

    /**
     * Starts entries as an empty array rather than null, so b and c find nothing to write for
     * field 1.
     */
    public AnalyticsEvent() {
        this.entries = AnalyticsItem.emptyArray();
        this.label = null;
        this.startMillis = null;
        this.endMillis = null;
        this.count = null;
        this.b = null;
        this.a = -1;
    }

    public static AnalyticsEvent[] emptyArray() {
        // Double-checked locking: the unlocked test skips the monitor once the cache exists, and
        // the second test under e3.c's monitor stops two threads that both saw null from each
        // storing a separate array.
        if (emptyArrayCache == null) {
            synchronized(e3.c) {
                if (emptyArrayCache == null) {
                    emptyArrayCache = new AnalyticsEvent[0];
                }
            }
        }

        return emptyArrayCache;
    }

    // Reads fields by wire tag: 1 entries, 2 label, 3 start, 4 end, 5 count.
    @Override
    public final ProtoMessage a(z2 input) throws IOException {
        while(true) {
            while(true) {
                int num = input.n();
                switch(num) {
                    // Tag 0 ends the message, so the loop returns the filled object.
                    case 0:
                        return this;
                    case 10:
                        // New elements are appended after any entries already present, so several
                        // runs of tag 10 in one input build up one array instead of replacing it.
                        int arrayLength = g3.a(input, 10);
                        AnalyticsItem[] oldEntries = this.entries;
                        int i;
                        if (oldEntries == null) {
                            i = 0;
                        } else {
                            i = oldEntries.length;
                        }

                        // For example, with 2 existing entries and arrayLength 3, newLength is 5:
                        // indices 0 and 1 are copied and indices 2 to 4 are read from input.
                        int newLength = arrayLength + i;
                        AnalyticsItem[] newEntries = new AnalyticsItem[newLength];
                        if (i != 0) {
                            System.arraycopy(oldEntries, 0, newEntries, 0, i);
                        }

                        // Every element but the last is followed by input.n(), the same call whose
                        // result the loop head switches on, and its result is dropped; the last
                        // element is read without it, so the outer loop makes that call for
                        // whatever follows.
                        while(i < newLength - 1) {
                            newEntries[i] = new AnalyticsItem();
                            input.d(newEntries[i]);
                            input.n();
                            ++i;
                        }

                        newEntries[i] = new AnalyticsItem();
                        input.d(newEntries[i]);
                        this.entries = newEntries;
                        break;
                    case 18:
                        this.label = input.b();
                        break;
                    case 24:
                        this.startMillis = input.q();
                        break;
                    case 32:
                        this.endMillis = input.q();
                        break;
                    case 40:
                        this.count = input.p();
                        break;
                    // Any other tag goes to super.g; a false result stops parsing and returns the
                    // object as filled so far.
                    default:
                        if (!super.g(input, num)) {
                            return this;
                        }
                }
            }
        }
    }

    @Override
    public final void b(a3 output) throws IOException {
        // Each non-null entry is written as its own field-1 item; null slots in the array are
        // skipped.
        if (this.entries != null && this.entries.length > 0) {
            for(int i = 0; i < this.entries.length; ++i) {
                AnalyticsItem element = this.entries[i];
                if (element != null) {
                    output.e(1, element);
                }
            }
        }

        if (this.label != null) {
            output.g(2, this.label);
        }

        if (this.startMillis != null) {
            output.y(3, this.startMillis);
        }

        if (this.endMillis != null) {
            output.y(4, this.endMillis);
        }

        if (this.count != null) {
            output.t(5, this.count);
        }

        // super.b runs after the five known fields, so those are written first, in field-number
        // order.
        super.b(output);
    }

    @Override
    protected final int c() {
        // Must mirror b field by field, with the same null checks and field numbers, so the size
        // matches what b writes; a change to one needs the same change in the other.
        int size = super.c();
        if (this.entries != null && this.entries.length > 0) {
            for(int i = 0; i < this.entries.length; ++i) {
                AnalyticsItem element = this.entries[i];
                if (element != null) {
                    size += a3.f(1, element);
                }
            }
        }

        if (this.label != null) {
            size += a3.p(2, this.label);
        }

        if (this.startMillis != null) {
            size += a3.s(3, this.startMillis);
        }

        if (this.endMillis != null) {
            size += a3.s(4, this.endMillis);
        }

        if (this.count != null) {
            size += a3.x(5, this.count);
        }

        return size;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        } else if (!(object instanceof AnalyticsEvent)) {
            return false;
        } else {
            AnalyticsEvent other = (AnalyticsEvent)object;
            // Entries are compared with e3.b first; each scalar field then counts as equal when
            // both are null or when equals holds.
            if (!e3.b(this.entries, other.entries)) {
                return false;
            } else {
                if (this.label == null) {
                    if (other.label != null) {
                        return false;
                    }
                } else if (!this.label.equals(other.label)) {
                    return false;
                }

                if (this.startMillis == null) {
                    if (other.startMillis != null) {
                        return false;
                    }
                } else if (!this.startMillis.equals(other.startMillis)) {
                    return false;
                }

                if (this.endMillis == null) {
                    if (other.endMillis != null) {
                        return false;
                    }
                } else if (!this.endMillis.equals(other.endMillis)) {
                    return false;
                }

                if (this.count == null) {
                    if (other.count != null) {
                        return false;
                    }
                } else if (!this.count.equals(other.count)) {
                    return false;
                }

                // When this.b is non-null and this.b.b() is false, other.b must equal it;
                // otherwise other.b must be null or also return true from b().
                return this.b != null && !this.b.b() ? this.b.equals(other.b) : other.b == null || other.b.b();
            }
        }
    }

    @Override
    public final int hashCode() {
        // Starts at 17 and folds in the class name, the entries, the four scalar fields (0 for
        // null) and the inherited b, multiplying by 31 before each step, in the same field order
        // as equals.
        int result = 17;
        result = 31 * result + AnalyticsEvent.class.getName().hashCode();
        result = 31 * result + e3.d(this.entries);
        int unknownFieldsHash = 0;
        int labelHash;
        if (this.label == null) {
            labelHash = 0;
        } else {
            labelHash = this.label.hashCode();
        }

        result = 31 * result + labelHash;
        int fieldHash;
        if (this.startMillis == null) {
            fieldHash = 0;
        } else {
            fieldHash = this.startMillis.hashCode();
        }

        result = 31 * result + fieldHash;
        if (this.endMillis == null) {
            fieldHash = 0;
        } else {
            fieldHash = this.endMillis.hashCode();
        }

        result = 31 * result + fieldHash;
        if (this.count == null) {
            fieldHash = 0;
        } else {
            fieldHash = this.count.hashCode();
        }

        result = 31 * result + fieldHash;
        // b adds its own hash only when it is non-null and b.b() is false, and adds 0 otherwise,
        // the same split that equals uses.
        if (this.b != null && !this.b.b()) {
            unknownFieldsHash = this.b.hashCode();
        }

        result = 31 * result + unknownFieldsHash;
        return result;
    }
}
