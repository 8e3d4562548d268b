/*
 * Message object for SIM delivery details with five optional fields, each null until set. a()
 * fills fields from a z2 by tag and stops at tag 0 or at a tag the superclass rejects. b() writes
 * each non-null field under numbers 1 to 5 and then calls super.b, and c() adds up the matching
 * sizes. equals and hashCode cover the same five fields plus the inherited b.
 */
package unnamed;

import com.google.android.gms.internal.measurement.a3;
import com.google.android.gms.internal.measurement.b3;
import com.google.android.gms.internal.measurement.e3;
import com.google.android.gms.internal.measurement.z2;

import java.io.IOException;

public final class SimDeliveryDetails extends b3<SimDeliveryDetails> {

    public Integer sequence = null;
    public String label = null;
    public SimDetails contact = null;
    public Boolean sameAddress = null;
    public Boolean signedPoa = null;

    /**
     * Shared zero-length array created on the first request. It is volatile, so a thread that sees
     * it non-null outside the lock also sees the finished array.
     */
    private static volatile SimDeliveryDetails[] EMPTY_ARRAY;

    public SimDeliveryDetails() {
        this.b = null;
        this.a = -1;
    }

    public static SimDeliveryDetails[] getEmptyArray() {
        if (EMPTY_ARRAY == null) {
            // The second null check inside the lock on e3.c stops two racing threads from each
            // creating an array.
            synchronized (e3.c) {
                if (EMPTY_ARRAY == null) {
                    EMPTY_ARRAY = new SimDeliveryDetails[0];
                }
            }
        }
        return EMPTY_ARRAY;
    }

    @Override
    public final SimDeliveryDetails a(z2 input)
            throws IOException {

        // Tag values follow field number times 8 plus wire type. So 8 is field 1 (1*8+0), 18 is
        // field 2 (2*8+2), 26 is field 3 (3*8+2), and 32 and 40 are fields 4 and 5 with type 0.
        // These match the numbers b() writes.
        while (true) {
            int tag = input.n();

            if (tag == 0) {
                return this;
            }

            if (tag == 8) {
                sequence = input.p();
                continue;
            }

            if (tag == 18) {
                label = input.b();
                continue;
            }

            if (tag == 26) {
                // An existing contact is reused, so repeated field-3 entries are read into the
                // same SimDetails object.
                if (contact == null) {
                    contact = new SimDetails();
                }
                input.d(contact);
                continue;
            }

            if (tag == 32) {
                sameAddress = input.o();
                continue;
            }

            if (tag == 40) {
                signedPoa = input.o();
                continue;
            }

            // Any other tag goes to super.g, and reading stops with this returned when that call
            // gives false.
            if (!super.g(input, tag)) {
                return this;
            }
        }
    }

    @Override
    public final void b(a3 output)
            throws IOException {

        if (sequence != null) {
            output.t(1, sequence);
        }

        if (label != null) {
            output.g(2, label);
        }

        if (contact != null) {
            output.e(3, contact);
        }

        if (sameAddress != null) {
            output.h(4, sameAddress);
        }

        if (signedPoa != null) {
            output.h(5, signedPoa);
        }

        // Inherited content is written after the five known fields.
        super.b(output);
    }

    @Override
    protected final int c() {

        int size = super.c();

        if (sequence != null) {
            size += a3.x(1, sequence);
        }

        if (label != null) {
            size += a3.p(2, label);
        }

        if (contact != null) {
            size += a3.f(3, contact);
        }

        // A set boolean counts a3.j of its field number plus one byte for the value, whether it is
        // true or false.
        if (sameAddress != null) {
            sameAddress.booleanValue();
            size += a3.j(4) + 1;
        }

        if (signedPoa != null) {
            signedPoa.booleanValue();
            size += a3.j(5) + 1;
        }

        return size;
    }

    @Override
    public final boolean equals(Object obj) {

        if (obj == this) {
            return true;
        }

        if (!(obj instanceof SimDeliveryDetails)) {
            return false;
        }

        SimDeliveryDetails other = (SimDeliveryDetails) obj;

        if (sequence == null) {
            if (other.sequence != null) {
                return false;
            }
        } else if (!sequence.equals(other.sequence)) {
            return false;
        }

        if (label == null) {
            if (other.label != null) {
                return false;
            }
        } else if (!label.equals(other.label)) {
            return false;
        }

        if (contact == null) {
            if (other.contact != null) {
                return false;
            }
        } else if (!contact.equals(other.contact)) {
            return false;
        }

        if (sameAddress == null) {
            if (other.sameAddress != null) {
                return false;
            }
        } else if (!sameAddress.equals(other.sameAddress)) {
            return false;
        }

        if (signedPoa == null) {
            if (other.signedPoa != null) {
                return false;
            }
        } else if (!signedPoa.equals(other.signedPoa)) {
            return false;
        }

        // The inherited b counts as empty when it is null or when b() returns true. Two objects
        // whose b is empty in either way compare equal.
        if (b == null || b.b()) {
            return other.b == null || other.b.b();
        }

        return b.equals(other.b);
    }

    @Override
    public final int hashCode() {

        // Combines the class name and the five fields with factor 31 and uses 0 for an empty b.
        // These are the same cases equals treats as empty, so equal objects hash alike.
        int code = (SimDeliveryDetails.class.getName().hashCode() + 527) * 31;

        code = (code +
                (sequence == null ? 0 : sequence.hashCode())) * 31;

        code = code +
                (label == null ? 0 : label.hashCode());

        code = (code * 31 +
                (contact == null ? 0 : contact.hashCode())) * 31;

        code = (code +
                (sameAddress == null ? 0 : sameAddress.hashCode())) * 31;

        code = (code +
                (signedPoa == null ? 0 : signedPoa.hashCode())) * 31;

        return code +
                ((b == null || b.b()) ? 0 : b.hashCode());
    }
}
