/*
 * Gson model for biometric capture data used in onboarding. It pairs the biometric block, session
 * key, HMAC, certificate identifier, service code and timestamp with a nested record of the
 * registered capture device. setPidData fills every outer field and the nested record from a
 * PIDDataClass capture result. The getters expose those values, and Gson can also fill the object
 * from JSON using the serialized names. The outer class has no setters other than setPidData.
 */
package com.zalmevex.apblib.onboarding.dto;

import com.zalmevex.apblib.util.Util;
import com.garnerex.core.biometric.pidblock.PIDDataClass;
import com.google.gson.annotations.SerializedName;

public class OnboardingBiometricDeviceDetailsDto {

    /**
     * JSON key names come from the SerializedName values, so renaming the Java fields does not
     * change the wire format.
     */
    @SerializedName("aadhaarTimestamp")
    private String aadhaarTimestamp;
    @SerializedName("biometricData")
    private String biometricData;
    @SerializedName("certificateIdentifier")
    private String certificateIdentifier;
    @SerializedName("deviceDetails")
    private DeviceDetails deviceDetails;
    @SerializedName("hmac")
    private String hmac;
    @SerializedName("serviceCode")
    private String serviceCode;
    @SerializedName("skey")
    private String skey;


    public String getAadhaarTimestamp() {
        return aadhaarTimestamp;
    }

    public String getBiometricData() {
        return biometricData;
    }

    public String getCertificateIdentifier() {
        return certificateIdentifier;
    }

    public DeviceDetails getDeviceDetails() {
        return deviceDetails;
    }

    public String getHmac() {
        return hmac;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public String getSkey() {
        return skey;
    }


    /**
     * Registered-device fields. The outer class fills them as a group in setPidData, or Gson fills
     * them from the nested "deviceDetails" object.
     */
    public static class DeviceDetails {

        @SerializedName("registeredDeviceCode")
        private String registeredDeviceCode;
        @SerializedName("registeredDeviceModelID")
        private String registeredDeviceModelID;
        @SerializedName("registeredDeviceProviderCode")
        private String registeredDeviceProviderCode;
        @SerializedName("registeredDevicePublicKeyCertificate")
        private String registeredDevicePublicKeyCertificate;
        @SerializedName("registeredDeviceServiceID")
        private String registeredDeviceServiceID;
        @SerializedName("registeredDeviceServiceVersion")
        private String registeredDeviceServiceVersion;
        @SerializedName("uniqueDeviceCode")
        private String uniqueDeviceCode;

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

        public String getUniqueDeviceCode() {
            return uniqueDeviceCode;
        }

        public void setRegisteredDeviceCode(String registeredDeviceCode) {
            this.registeredDeviceCode = registeredDeviceCode;
        }

        public void setRegisteredDeviceModelID(String registeredDeviceModelID) {
            this.registeredDeviceModelID = registeredDeviceModelID;
        }

        public void setRegisteredDeviceProviderCode(String registeredDeviceProviderCode) {
            this.registeredDeviceProviderCode = registeredDeviceProviderCode;
        }

        public void setRegisteredDevicePublicKeyCertificate(String registeredDevicePublicKeyCertificate) {
            this.registeredDevicePublicKeyCertificate = registeredDevicePublicKeyCertificate;
        }

        public void setRegisteredDeviceServiceID(String registeredDeviceServiceID) {
            this.registeredDeviceServiceID = registeredDeviceServiceID;
        }

        public void setRegisteredDeviceServiceVersion(String registeredDeviceServiceVersion) {
            this.registeredDeviceServiceVersion = registeredDeviceServiceVersion;
        }

        public void setUniqueDeviceCode(String uniqueDeviceCode) {
            this.uniqueDeviceCode = uniqueDeviceCode;
        }
    }
    /**
     * Always replaces deviceDetails with a new object, so a DeviceDetails fetched earlier is not
     * updated. Most values are copied one to one, but four are renamed: udc becomes
     * uniqueDeviceCode, ci becomes certificateIdentifier, serviceType becomes serviceCode and pid
     * becomes biometricData.
     */
    public void setPidData(PIDDataClass piddc) {
        deviceDetails = new DeviceDetails();
        deviceDetails.setRegisteredDeviceProviderCode(piddc.getRegisteredDeviceProviderCode());
        deviceDetails.setRegisteredDeviceServiceID(piddc.getRegisteredDeviceServiceID());
        deviceDetails.setRegisteredDeviceServiceVersion(piddc.getRegisteredDeviceServiceVersion());
        deviceDetails.setRegisteredDeviceCode(piddc.getRegisteredDeviceCode());
        deviceDetails.setRegisteredDevicePublicKeyCertificate(piddc.getRegisteredDevicePublicKeyCertificate());
        deviceDetails.setRegisteredDeviceModelID(piddc.getRegisteredDeviceModelID());
        deviceDetails.setUniqueDeviceCode(piddc.getUdc());
        certificateIdentifier = piddc.getCi();
        serviceCode = piddc.getServiceType();
        biometricData = piddc.getPid();
        // A null or empty capture timestamp falls back to Util.getAadhaarTimeStamp, so
        // aadhaarTimestamp is set on every call.
        if (piddc.getPidTs() != null && piddc.getPidTs().length() > 0) {
            aadhaarTimestamp = piddc.getPidTs();
        } else {
            aadhaarTimestamp = Util.getAadhaarTimeStamp();
        }
        skey = piddc.getSkey();
        hmac = piddc.getHmac();
    }
}
