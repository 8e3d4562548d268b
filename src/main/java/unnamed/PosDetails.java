package unnamed;

/**
 * What the KYC and re-verification screens read about the agent's point of sale and the features
 * switched on for it, on top of the agent's cart data. EcafCartAdapter provides it from the app's
 * POS settings.
 */
public interface PosDetails extends AgentCartData {
    String getEkycBiometricType();

    String getEkycFType();

    int getImageRetakeThreshold();

    int getImageRetryCount();

    String getPosAddress();

    String getPosCode();

    String getPosImageInteractionId();

    String getPosName();

    String getSMSSenderId();

    boolean isAirtelWorkFlow();

    boolean isAutoFillEnable(String lob);

    boolean isCustomerEkycAuthEnabled();

    boolean isCustomerPhotoDisabled();

    Boolean isDkycOnboardingDisabled();

    boolean isDndDisabled();

    boolean isEkycFlowEnabled();

    boolean isFamilyDetailsEnabled(String lob);

    boolean isJkCircle();

    boolean isNewWaterMarkEnabled();

    boolean isOCRAddressPopulate(String lob);

    boolean isOCREnabled(String lob);

    boolean isPOSPhotoCacheEnabled();

    boolean isPOSPhotoSimplifiedEnabled();

    boolean isPosEkycVerified();

    boolean isRefereePoaPoiEnabled();

    boolean isRefereePoaPoiNumberEnabled();

    boolean isSimplifiedKYCEnable();

    boolean isValidatePosImage(String lob);

    boolean isValidateQR(String lob);

    boolean isWhiteBGButtonEnabled();

    boolean isCircleFaceAuthEnabled(String s);

    String getPosUidToken();

    String getAgentIdCompat();

    void setPosUidToken(String s);
}
