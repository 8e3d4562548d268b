/*
 * Value object for a scanner device's name, model and serial number, with equality, hashing and a
 * text form over all three fields.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ScannerDeviceInfo {
    private String deviceName;
    private String deviceModel;
    private String deviceSerialNo;

    public final String getDeviceModel() { return this.deviceModel; }

    public final String getDeviceName() { return this.deviceName; }

    public final String getDeviceSerialNo() { return this.deviceSerialNo; }

    public ScannerDeviceInfo(String deviceName, String deviceModel, String deviceSerialNo) {
        this.deviceName = deviceName;
        this.deviceModel = deviceModel;
        this.deviceSerialNo = deviceSerialNo;
    }

    public ScannerDeviceInfo() {
        // Mask 7 sets bits 1, 2 and 4, so the no-argument instance holds empty strings in all
        // three fields rather than null.
        this(null, null, null, 7, null);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ScannerDeviceInfo) {
                ScannerDeviceInfo info = (ScannerDeviceInfo) other;
                if (Intrinsics.c(this.deviceName, info.deviceName) && Intrinsics.c(this.deviceModel, info.deviceModel) && Intrinsics.c(this.deviceSerialNo, info.deviceSerialNo)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        String value = this.deviceName;
        int serialHash = 0;
        // Null fields count as 0. With name hash n, model hash m and serial hash s, the result is
        // (n*31 + m)*31 + s, wrapping silently on int overflow.
        int result = (value == null ? 0 : value.hashCode()) * 31;
        value = this.deviceModel;
        result = (result + (value == null ? 0 : value.hashCode())) * 31;
        String serial = this.deviceSerialNo;
        if (serial != null) {
            serialHash = serial.hashCode();
        }

        return result + serialHash;
    }

    @Override
    public String toString() {
        return "ScannerDeviceInfo(deviceName=" + this.deviceName + ", devicModel=" + this.deviceModel + ", deviceSerialNo=" + this.deviceSerialNo + ")";
    }

    // Fills each value whose bit is set in the mask with an empty string.
    public ScannerDeviceInfo(String deviceName, String deviceModel, String deviceSerialNo, int mask, DefaultConstructorMarker marker) {
        // Example: mask 2 with ("A", "B", "C") yields ("A", "", "C").
        this((mask & 1) != 0 ? "" : deviceName, (mask & 2) != 0 ? "" : deviceModel, (mask & 4) != 0 ? "" : deviceSerialNo);
    }
}
