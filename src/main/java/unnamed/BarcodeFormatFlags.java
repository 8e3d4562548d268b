/*
 * Maps single-bit integer flags to barcode format constants and turns a combined bit mask into the
 * list of selected formats. Builder collects the mask, build() stores it in an immutable instance,
 * and toOptions() walks the static flag table to pick the matching formats. A mask of 0 selects
 * every format in the table. Instances compare and hash by the mask alone.
 */
package unnamed;

import android.annotation.SuppressLint;

import com.google.android.gms.internal.firebase_ml.m5;
import com.google.android.gms.internal.firebase_ml.v6;
import com.google.android.gms.internal.firebase_ml.zzuz;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BarcodeFormatFlags {

    /**
     * Each key is a distinct power of two, so a mask like 257 (1 | 256) matches CODE_128 and
     * QR_CODE, and bits above 4096 match nothing.
     */
    @SuppressLint("UseSparseArrays")
    private static final Map<Integer, zzuz> formatsByFlag = new HashMap<>();

    static {
        formatsByFlag.put(1, zzuz.CODE_128);
        formatsByFlag.put(2, zzuz.CODE_39);
        formatsByFlag.put(4, zzuz.CODE_93);
        formatsByFlag.put(8, zzuz.CODABAR);
        formatsByFlag.put(16, zzuz.DATA_MATRIX);
        formatsByFlag.put(32, zzuz.EAN_13);
        formatsByFlag.put(64, zzuz.EAN_8);
        formatsByFlag.put(128, zzuz.ITF);
        formatsByFlag.put(256, zzuz.QR_CODE);
        formatsByFlag.put(512, zzuz.UPC_A);
        formatsByFlag.put(1024, zzuz.UPC_E);
        formatsByFlag.put(2048, zzuz.PDF417);
        formatsByFlag.put(4096, zzuz.AZTEC);

    }

    public static class Builder {
        private int flags = 0;

        /**
         * Any mask set by an earlier call is overwritten by flag, and each extra flag is then ORed
         * in, so addFlags(2, 64) gives 66.
         */
        public Builder addFlags(int flag, int... rest) {
            flags = flag;

            if (rest != null) {
                for (int flag2 : rest) {
                    flags |= flag2;
                }
            }

            return this;
        }

        public BarcodeFormatFlags build() {
            return new BarcodeFormatFlags(flags);
        }
    }

    private final int flags;

    private BarcodeFormatFlags(int flags) {
        this.flags = flags;
    }

    // No flags set selects every known format.
    public final m5 toOptions() {
        List<zzuz> formats = new ArrayList<>();

        if (flags == 0) {
            formats.addAll(formatsByFlag.values());
        } else {
            // The list follows HashMap iteration order, not flag value order. A non-zero mask with
            // no known bit, such as 8192, yields an empty list.
            for (Map.Entry<Integer, zzuz> entry : formatsByFlag.entrySet()) {
                if ((flags & entry.getKey()) != 0) {
                    formats.add(entry.getValue());
                }
            }
        }

        return (m5) (v6) m5.w().l(formats).A1();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof BarcodeFormatFlags)) {
            return false;
        }
        BarcodeFormatFlags other = (BarcodeFormatFlags) o;
        return flags == other.flags;
    }

    public final int getFlags() {
        return flags;
    }

    @Override
    public int hashCode() {
        return HashHelper.hash(flags);
    }
}
