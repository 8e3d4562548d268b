/*
 * Holds one camera frame as value data: raw bytes, rotation, size, format and a back-facing flag,
 * each set once by the constructor in final fields. equals and hashCode compare the byte array by
 * content rather than by reference. So two frames with equal bytes and equal metadata are equal
 * and hash alike.
 */
package unnamed;

import java.util.Arrays;
import java.util.Objects;

/**
 * A single frame captured from the camera.
 */
public final class CameraFrame {

    private final byte[] data;
    private final int rotation;
    private final Size2 size;
    private final int format;
    private final boolean isCameraFacingBack;
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CameraFrame)) {
            return false;
        } else {
            CameraFrame other_frame = (CameraFrame)other;
            // Arrays.equals compares contents, so separate arrays holding the same bytes match,
            // and two null arrays also match.
            if (!Arrays.equals(this.data, other_frame.data)) {
                return false;
            } else if (this.rotation != other_frame.rotation) {
                return  false;
            } else if (!Objects.equals(this.size, other_frame.size)) {
                return false;
            } else {
                // Format and facing flag are checked last; a differing format short-circuits to
                // false.
                return this.format != other_frame.format
                                     ? false
                                     : this.isCameraFacingBack == other_frame.isCameraFacingBack;
            }
        }
    }

    @Override
    public int hashCode() {
        int result_data;
        // A null array contributes 0, the same value Arrays.hashCode gives for null, so hashing
        // agrees with equals on null data.
        if (this.data == null) {
            result_data = 0;
        } else {
            result_data = Arrays.hashCode(this.data);
        }

        int result = result_data;

        // Each field is folded in with the multiply-by-31 step; e.g. a data hash of 7 and rotation
        // 90 give 31*7+90 = 307 before size is added.
        result = (31 * result + this.rotation);

        // size
        result = (31 * result + this.size.hashCode());

        result = (31 * result + this.format);

        // isCameraFacingBack
        result = (31 * result) + (this.isCameraFacingBack ? 1 : 0);

        return result;
    }


    public CameraFrame(byte[] data, int rotation, Size2 size, int format,
                       boolean isCameraFacingBack) {
        this.data = data;
        this.rotation = rotation;
        this.size = size;
        this.format = format;
        this.isCameraFacingBack = isCameraFacingBack;
    }

    @Override
    public String toString() {
        // Arrays.toString prints every byte, so the string grows with the frame's data length.
        String dataString = Arrays.toString(this.data);
        return "Frame(data=" + dataString + ", rotation=" + rotation + ", size=" + size + ", format=" + format + ", isCameraFacingBack=" + isCameraFacingBack + ")";
    }

    public final byte[] getData() {
        return data;
    }

    public final int getFormat() {
        return format;
    }


    public final int getRotation() {
        return rotation;
    }

    public final Size2 getSize() {
        return size;
    }

}
