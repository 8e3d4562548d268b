/*
 * A Gson request body that carries a captured biometric PID block and the registered-device
 * details, all copied from a PIDDataClass by setPIDData. The data type picks which one of three
 * JSON keys gets the PID; the other two stay null, and Gson omits them by default. The timestamp
 * falls back to a generated one when the capture has none. It extends GenericRequestDTO, whose
 * fields are serialized with these.
 */
package com.zalmevex.apblib.dto;

import com.zalmevex.apblib.util.Util;
import com.garnerex.core.biometric.pidblock.PIDDataClass;
import com.google.gson.annotations.SerializedName;

public class BiometricRequestDTO extends GenericRequestDTO {

    @SerializedName("aadhaarTimestamp")
    private String aadhaarTimestamp;
    @SerializedName("bioMetricData")
    private String bioMetricData;
    @SerializedName("fbiometric")
    private String biometric;
    @SerializedName("biometricData")
    private String biometricData;
    @SerializedName("certificateIdentifier")
    private String certificateIdentifier; //ci
    @SerializedName("skey")
    private String skey;
    @SerializedName("hmac")
    private String hmac; //hMac
    /**
     * The device fields start as empty strings, so they serialize as "" rather than being omitted
     * when setPIDData is never called.
     */
    @SerializedName("serviceCode")
    private String serviceCode = "";
    @SerializedName("uniqueDeviceCode")
    private String uniqueDeviceCode;
    @SerializedName("registeredDeviceProviderCode")
    private String registeredDeviceProviderCode = "";
    @SerializedName("registeredDeviceServiceID")
    private String registeredDeviceServiceID = "";
    @SerializedName("registeredDeviceServiceVersion")
    private String registeredDeviceServiceVersion = "";
    @SerializedName("registeredDeviceCode")
    private String registeredDeviceCode = "";
    @SerializedName("registeredDevicePublicKeyCertificate")
    private String registeredDevicePublicKeyCertificate = "";
    @SerializedName("registeredDeviceModelID")
    private String registeredDeviceModelID = "";

    public void setPIDData(PIDDataClass piddc) {
        // Uses 3000, so the PID goes under "biometricData".
        setPIDData(piddc, 3000);
    }

    /**
     * piddc must not be null; for example, dataType 3002 fills "fbiometric", while a value other
     * than 3000 to 3002 leaves all three PID fields unchanged, and a second call with another type
     * keeps the earlier field.
     */
    public void setPIDData(PIDDataClass piddc, int dataType) {
        registeredDeviceProviderCode = piddc.getRegisteredDeviceProviderCode();
        registeredDeviceServiceID = piddc.getRegisteredDeviceServiceID();
        registeredDeviceServiceVersion = piddc.getRegisteredDeviceServiceVersion();
        registeredDeviceCode = piddc.getRegisteredDeviceCode();
        registeredDevicePublicKeyCertificate = piddc.getRegisteredDevicePublicKeyCertificate();
        registeredDeviceModelID = piddc.getRegisteredDeviceModelID();
        certificateIdentifier = piddc.getCi();
        serviceCode = piddc.getServiceType();
        // The data type decides which field receives the PID block
        switch (dataType) {
            case 3000:
                biometricData = piddc.getPid();
                break;
            case 3001:
                bioMetricData = piddc.getPid();
                break;
            case 3002:
                biometric = piddc.getPid();
                break;
        }
        // A null or empty capture timestamp is replaced by Util.getAadhaarTimeStamp().
        if (null != piddc.getPidTs() && piddc.getPidTs().length() > 0) {
            aadhaarTimestamp = piddc.getPidTs();
        } else {
            aadhaarTimestamp = Util.getAadhaarTimeStamp();
        }
        skey = piddc.getSkey();
        hmac = piddc.getHmac();
        uniqueDeviceCode = piddc.getUdc();
    }


    public String getAadhaarTimestamp() {
        return aadhaarTimestamp;
    }

    public String getBioMetricData() {
        return bioMetricData;
    }

    public String getBiometric() {
        return biometric;
    }

    public String getBiometricData() {
        return biometricData;
    }

    public String getCertificateIdentifier() {
        return certificateIdentifier;
    }

    /**
     * Returns the same field as getCertificateIdentifier.
     */
    public String getCi() {
        return certificateIdentifier;
    }

    public String getHmac() {
        return hmac;
    }

    public String getRegisteredDeviceCode() {
        return registeredDeviceCode;
    }

    public String getRegisteredDeviceModelID() {
        return registeredDeviceModelID;
    }

    public String getRegisteredDeviceProviderCode() {
        return registeredDeviceProviderCode;
    }

    public String getRegisteredDevicePublicKeyCertificate() {
        return registeredDevicePublicKeyCertificate;
    }

    public String getRegisteredDeviceServiceID() {
        return registeredDeviceServiceID;
    }

    public String getRegisteredDeviceServiceVersion() {
        return registeredDeviceServiceVersion;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public String getSkey() {
        return skey;
    }

    public String getUniqueDeviceCode() {
        return uniqueDeviceCode;
    }
}
