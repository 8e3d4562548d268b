/*
 * Contract through which the sim swap code reads agent, POS, device and app details along with
 * feature flags and limits. It exposes getters only, so implementations decide where each value
 * comes from.
 */
package com.zalmevex.agilelabs.simswap.data.model.local;

public interface SimswapData {
    String getAgentAadhaarNo();

    String getAgentId();

    String getAgentName();

    String getAgentType();

    String getAppName();

    String getAppVersion();

    String getCircleName();

    String getDeviceMsisdn();

    String getEkycBiometricType();

    String getEkycFType();

    int getImageRetakeThreshold();

    int getImageRetryCount();

    String getJwtToken();

    String getLapuNumber();

    String getPosAddress();

    String getPosCode();

    String getPosImageInteractionId();

    String getPosMobileNumber();

    String getPosName();

    String getPosUidToken();

    String getStoreId();

    String getUserAgent();

    String getUserName();

    boolean isAirtelWorksFlow();

    /**
     * Like the other flag methods that take lob, the answer may differ for each lob value instead
     * of being one global switch.
     */
    boolean isAutoFillEnable(String lob);

    boolean isAutoReadOtpPos();

    boolean isAutoReadOtpPosSimswap();

    boolean isCircleFaceAUthEnabled();

    /**
     * Boxed Boolean, as are isDkycOnboardingDisabled, isRTVOTPEnabled,
     * isSimswapAdditionalDataEnable and isSimswapDkycPreToPostEnable; the type allows null, and
     * unboxing null in a condition throws NullPointerException.
     */
    Boolean isComparePosOnboardingImage();

    boolean isCustomerEkycAuthEnabled();

    Boolean isDkycOnboardingDisabled();

    boolean isDndDisabled();

    boolean isEkycFlowEnabled();

    boolean isEnableESIMInSS();

    boolean isFamilyDetailsEnabled(String lob);

    boolean isJkCircle();

    boolean isNewWaterMarkEnabled();

    boolean isOCRAddressPopulate(String lob);

    boolean isOCREnabled(String lob);

    boolean isPOSPhotoCacheEnabled();

    boolean isPOSPhotoSimplifiedEnabled();

    /**
     * Returns a String despite its is prefix, so callers compare its value rather than test it as
     * a boolean.
     */
    String isPosAgentVerified();

    boolean isPosEkycAuthEnabled();

    boolean isPosEkycVerified();

    Boolean isRTVOTPEnabled();

    boolean isSimChargesEnabled();

    boolean isSimplifiedKYCEnable();

    Boolean isSimswapAdditionalDataEnable();

    boolean isSimswapComplaince();

    Boolean isSimswapDkycPreToPostEnable();

    boolean isSimswapVanity();

    boolean isValidatePosImage(String lob);

    boolean isValidatePosImageNew();

    boolean isValidateQR(String lob);

    boolean isWhiteBGButtonEnabled();

    String registeredMsisdn();

    boolean disablePosImage();
}
