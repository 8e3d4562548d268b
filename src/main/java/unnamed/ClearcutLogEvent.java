/*
 * Holds five repeated protobuf fields and implements copying, writing, size counting, equality and
 * hashing over them. writeTo and computeSerializedSize walk the fields in the same order with the
 * same skips, so the counted size matches what is written. clone, copyAsMessage and
 * copyAsCloneable all return a copy from copyFields with its own arrays. equals and hashCode cover
 * the five arrays and the base class's unknown field data, treating null and empty unknown data
 * alike.
 */
package unnamed;

import java.io.IOException;

/**
 * Message with repeated string, int and long fields under tags 1 to 5.
 */
public final class ClearcutLogEvent extends ProtoMessage implements Cloneable {
    /**
     * Tag 4; each array starts as a ProtoConstants empty array, and null or empty arrays are
     * skipped in copying, writing and sizing.
     */
    private long[] longValues = ProtoConstants.EMPTY_LONGS;
    /**
     * Tag 1; null elements are left out when writing and sizing.
     */
    private String[] stringValues = ProtoConstants.EMPTY_STRINGS;
    /**
     * Tag 2; null elements are skipped as in stringValues.
     */
    private String[] stringOptions = ProtoConstants.EMPTY_STRINGS;
    /**
     * Tag 3; every element is written, zeros included.
     */
    private int[] intValues = ProtoConstants.EMPTY_INTS;
    /**
     * Tag 5, handled like longValues.
     */
    private long[] longOptions = ProtoConstants.EMPTY_LONGS;

    public ClearcutLogEvent() {
        unknownFieldData = null;
        cachedSize = -1;
    }

    /**
     * Calls super.copyAsMessage, not this class's copyAsMessage, which would lead back through
     * clone to here. Each non-empty array is then cloned, so element changes on one message don't
     * reach the other.
     */
    private final ClearcutLogEvent copyFields() {
        ClearcutLogEvent clone;
        try {
            clone = (ClearcutLogEvent) super.copyAsMessage();
        } catch (CloneNotSupportedException e) {
            // The checked exception becomes an AssertionError, so copyFields declares none.
            throw new AssertionError(e);
        }
        if (stringValues != null && stringValues.length > 0) {
            clone.stringValues = stringValues.clone();
        }
        if (stringOptions != null && stringOptions.length > 0) {
            clone.stringOptions = stringOptions.clone();
        }
        if (intValues != null && intValues.length > 0) {
            clone.intValues = intValues.clone();
        }
        if (longValues != null && longValues.length > 0) {
            clone.longValues = longValues.clone();
        }
        if (longOptions != null && longOptions.length > 0) {
            clone.longOptions = longOptions.clone();
        }
        return clone;
    }

    /**
     * Writes each non-empty repeated field, then the superclass's fields.
     */
    @Override
    public final void writeTo(com.google.android.gms.internal.clearcut.t2 out) throws IOException {
        // For example, stringValues {"a", null, "b"} passes "a" and "b" to out.c with tag 1 and
        // drops the null.
        if (stringValues != null && stringValues.length > 0) {
            for (int i = 0; i < stringValues.length; i++) {
                String element = stringValues[i];
                if (element != null) {
                    out.c(1, element);
                }
            }
        }
        if (stringOptions != null && stringOptions.length > 0) {
            for (int i = 0; i < stringOptions.length; i++) {
                String element = stringOptions[i];
                if (element != null) {
                    out.c(2, element);
                }
            }
        }
        if (intValues != null && intValues.length > 0) {
            for (int i = 0; i < intValues.length; i++) {
                out.l(3, intValues[i]);
            }
        }
        if (longValues != null && longValues.length > 0) {
            for (int i = 0; i < longValues.length; i++) {
                out.u(4, longValues[i]);
            }
        }
        if (longOptions != null && longOptions.length > 0) {
            for (int i = 0; i < longOptions.length; i++) {
                out.u(5, longOptions[i]);
            }
        }
        super.writeTo(out);
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return copyFields();
    }

    @Override
    protected final int computeSerializedSize() {
        // Starts from the base class's size, then adds each field. Anything writeTo skips must be
        // skipped here as well, or the count and the written bytes differ.
        int size = super.computeSerializedSize();
        if (stringValues != null && stringValues.length > 0) {
            int dataSize = 0;
            int numElements = 0;
            for (int i = 0; i < stringValues.length; i++) {
                String element = stringValues[i];
                if (element != null) {
                    numElements++;
                    dataSize += com.google.android.gms.internal.clearcut.t2.r(element);
                }
            }
            size += dataSize;
            // Adds one key byte per element, because protobuf keys for field numbers 1 to 15 fit
            // in one byte. With {"a", null, "b"}, size grows by t2.r of "a" plus t2.r of "b" plus
            // 2.
            size += 1 * numElements;
        }
        if (stringOptions != null && stringOptions.length > 0) {
            int dataSize = 0;
            int numElements = 0;
            for (int i = 0; i < stringOptions.length; i++) {
                String element = stringOptions[i];
                if (element != null) {
                    numElements++;
                    dataSize += com.google.android.gms.internal.clearcut.t2.r(element);
                }
            }
            size += dataSize;
            size += 1 * numElements;
        }
        if (intValues != null && intValues.length > 0) {
            int dataSize = 0;
            for (int i = 0; i < intValues.length; i++) {
                dataSize += com.google.android.gms.internal.clearcut.t2.z(intValues[i]);
            }
            size += dataSize;
            // No int is skipped, so the key bytes use the full length; three ints add 3 plus their
            // t2.z sizes.
            size += 1 * intValues.length;
        }
        if (longValues != null && longValues.length > 0) {
            int dataSize = 0;
            for (int i = 0; i < longValues.length; i++) {
                dataSize += com.google.android.gms.internal.clearcut.t2.x(longValues[i]);
            }
            size += dataSize;
            size += 1 * longValues.length;
        }
        if (longOptions != null && longOptions.length > 0) {
            int dataSize = 0;
            for (int i = 0; i < longOptions.length; i++) {
                dataSize += com.google.android.gms.internal.clearcut.t2.x(longOptions[i]);
            }
            size += dataSize;
            size += 1 * longOptions.length;
        }
        return size;
    }

    /**
     * Both copy methods go through clone, so each copy gets its own arrays.
     */
    @Override
    public final com.google.android.gms.internal.clearcut.u2 copyAsCloneable() throws CloneNotSupportedException {
        return (ClearcutLogEvent) clone();
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ClearcutLogEvent)) {
            return false;
        }
        ClearcutLogEvent other = (ClearcutLogEvent) o;
        if (!ProtoUtil.stringArraysEqual(stringValues, other.stringValues)) {
            return false;
        }
        if (!ProtoUtil.stringArraysEqual(stringOptions, other.stringOptions)) {
            return false;
        }
        if (!ProtoUtil.intArraysEqual(intValues, other.intValues)) {
            return false;
        }
        if (!ProtoUtil.longArraysEqual(longValues, other.longValues)) {
            return false;
        }
        if (!ProtoUtil.longArraysEqual(longOptions, other.longOptions)) {
            return false;
        }
        // A message that never saw unknown fields equals one whose unknown data is empty.
        if (unknownFieldData == null || unknownFieldData.isEmpty()) {
            return other.unknownFieldData == null || other.unknownFieldData.isEmpty();
        } else {
            return unknownFieldData.equals(other.unknownFieldData);
        }
    }

    @Override
    public final ProtoMessage copyAsMessage() throws CloneNotSupportedException {
        return (ClearcutLogEvent) clone();
    }

    @Override
    public final int hashCode() {
        // Empty unknown data hashes as 0, the same as null, matching equals.
        int result = 17;
        result = 31 * result + getClass().getName().hashCode();
        result = 31 * result + ProtoUtil.stringArrayHash(stringValues);
        result = 31 * result + ProtoUtil.stringArrayHash(stringOptions);
        result = 31 * result + ProtoUtil.intArrayHash(intValues);
        result = 31 * result + ProtoUtil.longArrayHash(longValues);
        result = 31 * result + ProtoUtil.longArrayHash(longOptions);
        result = 31 * result
                + ((unknownFieldData == null || unknownFieldData.isEmpty()) ? 0 : unknownFieldData.hashCode());
        return result;
    }
}
