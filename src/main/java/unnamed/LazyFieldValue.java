/*
 * Holds one field as a MessageValue, as serialized zzud bytes, or as both, and builds the missing
 * form on demand. initValue and getBytes use double-checked locking on the volatile fields, so
 * each form is filled in at most once until swapValue installs a new value and clears the bytes.
 * equals compares values when both sides hold one and bytes when neither does; otherwise it fills
 * in the empty side first.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzud;
import com.google.android.gms.internal.measurement.zzvt;

public class LazyFieldValue {
    private static final com.google.android.gms.internal.measurement.z emptyRegistry = com.google.android.gms.internal.measurement.z.d();
    private volatile MessageValue lazyValue;
    private volatile zzud valueBytes;
    private zzud pendingBytes;

    /**
     * When no value exists yet, installs defaultValue and sets valueBytes to zzud.b under the
     * lock; the second null check inside the lock keeps two racing threads from both installing.
     */
    private final MessageValue initValue(MessageValue defaultValue) {
        if (this.lazyValue == null) {
            synchronized (this) {
                if (this.lazyValue == null) {
                    try {
                        // never taken; lets the handler below compile
                        if (false) {
                            throw (zzvt) null;
                        }
                        this.lazyValue = defaultValue;
                        this.valueBytes = zzud.b;
                    } catch (zzvt ignored) {
                        this.lazyValue = defaultValue;
                        this.valueBytes = zzud.b;
                    }
                }
            }
        }
        return this.lazyValue;
    }

    public final MessageValue swapValue(MessageValue other) {
        MessageValue originalValue = this.lazyValue;
        // Clearing both byte fields makes the next getBytes serialize the new value instead of
        // returning the old value's bytes.
        this.pendingBytes = null;
        this.valueBytes = null;
        this.lazyValue = other;
        return originalValue;
    }

    public final zzud getBytes() {
        if (this.valueBytes == null)
            synchronized (this) {
                if (this.valueBytes != null)
                    return this.valueBytes;
                else {
                    // With no value, valueBytes becomes zzud.b; otherwise the value's toBytes
                    // result is cached and returned to later calls.
                    if (this.lazyValue == null)
                        this.valueBytes = zzud.b;
                    else
                        this.valueBytes = this.lazyValue.toBytes();
                    return this.valueBytes;
                }
            }
        return this.valueBytes;
    }

    public final int getSerializedSize() {
        // Cached bytes take priority over the value's own size; with neither present the size is
        // 0.
        if (this.valueBytes != null)
            return this.valueBytes.size();
        else
            return this.lazyValue != null ? this.lazyValue.getSerializedSize() : 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof LazyFieldValue))
            return false;
        LazyFieldValue otherLazyField = (LazyFieldValue) other;
        Configurable message = this.lazyValue, otherMessage = otherLazyField.lazyValue;
        if (message == null && otherMessage == null)
            return this.getBytes().equals(otherLazyField.getBytes());
        else if (message != null && otherMessage != null) {
            return message.equals(otherMessage);
        } else if (message != null) {
            // This mixed case mutates the other instance: initValue gives it message.getConfig()
            // as its value, and only then are the two values compared.
            return message.equals(otherLazyField.initValue(message.getConfig()));
        } else
            return this.initValue(otherMessage.getConfig()).equals(otherMessage);
    }

    @Override
    public int hashCode() {
        // A constant hash stays consistent with equals, which can call two instances equal
        // whatever form each one holds.
        return 1;
    }
}
