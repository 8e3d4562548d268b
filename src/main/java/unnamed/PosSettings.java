/*
 * Read access to point-of-sale configuration: feature switches, some scoped by circle, ID type,
 * request type or line of business. It also covers agent, store and POS identity details, image
 * retry limits and session tokens. Only the POS UID token and the cart tracking ID can also be
 * written through it.
 */
package unnamed;

public interface PosSettings {
    boolean isPlanChangeEnabled();

    boolean isFamilyDetailsEnabled(String circleId);

    boolean isSimswapEnable();

    boolean isAutoFillEnable(String reqType);

    boolean isOCREnabled(String idType);

    boolean isSoftBundleEnabled();

    boolean isAirtelWorkFlow();

    boolean isAirtelWorkLogin();

    /**
     * One of only two setters here; the matching getter is getPosUidToken.
     */
    void setPosUidToken(String posUidToken);

    String getPosUidToken();

    boolean isOCRAddressPopulate(String idType);

    boolean isNullSlotBookingAllowed();

    boolean isPlanChangePhase2Enabled();

    boolean isSimswapInboxEnable();

    boolean isUpcOCRFlowEnabled();

    boolean isCreateLeadAddonJourneyEnabled();

    boolean isDndDisabled();

    boolean isTrackOrderEnabled();

    boolean isFamilyJourneyEnabled();

    boolean isCircleFaceAUthEnabled(String circleId);

    /**
     * Returns a boxed Boolean, unlike the other switches, so a caller that unboxes it directly
     * gets a NullPointerException if an implementation returns null.
     */
    Boolean isDkycOnboardingDisabled();

    String getAgentId();

    String getAgentType();

    String getAgentName();

    String getStoreId();

    boolean isDotPosOnboardingEnabled();

    boolean isXsafeAddToBillEnabled();

    boolean isNewWaterMarkEnabled();

    int getImageRetryCount();

    int getImageRetakeThreshold();

    String getCircleId();

    String getCircleName();

    String getPosName();

    String getPosCode();

    String getPosUniqueCode();

    String getPosMobileNumber();

    String getPosAddress();

    String getSMSSenderId();

    String getCartTrackingId();

    /**
     * The second setter, paired with getCartTrackingId.
     */
    void setCartTrackingId(String cartTrackingId);

    boolean isSimplifiedKYCEnable();

    String getPosAddressBean();

    boolean isLcoBlackEnabled();

    boolean isEndUserKYCEnabled();

    boolean isJkCircle();

    String getLapuNumber();

    String getJwtToken();

    boolean isLobAllowForAgentAcquisition(String LOB);

    boolean isPOSPhotoCacheEnabled();

    boolean isPosEkycVerified();

    String getPosDkycStatus();

    String getPosEkycStatus();

    String getEkycFType();

    String getEkycBiometricType();

    boolean isEkycFlowEnabled();

    String getComSystemChannel();

    boolean isRefereePoaPoiEnabled();

    boolean isRefereePoaPoiNumberEnabled();

    boolean isCustomerEkycAuthEnabled();

    boolean isHomesCancellationEnabled();

    boolean isSoftBundleNNNEnabled();

    String getAppVersion();

    boolean isValidatePosImage(String lob);

    boolean isCustomerPhotoDisabled();

    boolean isPaymentQREnabled();

    boolean isFamilyJourneyEnabledInThanksApp();

    boolean isValidateQR(String lob);

    String getPosImageInteractionId();

    boolean isWhiteBGButtonEnabled();

    boolean isPOSPhotoSimplifiedEnabled();
}
