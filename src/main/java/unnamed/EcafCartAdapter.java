/*
 * Adapts a PosSettings object to the PosDetails and AgentCartData interfaces, answering almost
 * every query by delegating to the wrapped settings. The only state is that reference, so setters
 * write straight through and their changes are seen by anything else holding the same PosSettings.
 * A few members go beyond plain delegation: the app name is a fixed constant, the cart tracking id
 * turns null into an empty string on both read and write, booster data is cleared on a separate
 * store, and several pairs of methods answer from the same underlying getter.
 */
package unnamed;

public final class EcafCartAdapter implements PosDetails, AgentCartData {
   /**
    * Held by reference and never replaced, so every read reflects the current contents of the
    * caller's settings object.
    */
   private final PosSettings cartData;

    public EcafCartAdapter(PosSettings eCafCartData) {
        Intrinsics.g(eCafCartData, "eCafCartData");
        this.cartData = eCafCartData;
    }

    @Override
    public String getCustomerId() {
        // The customer id is answered with the POS mobile number rather than a separate customer
        // field.
        return cartData.getPosMobileNumber();
    }

    @Override
    public String circleCode() {
        // Same value as getCircleId; the two interfaces ask for the circle under different names.
        return cartData.getCircleId();
    }

    @Override
    public void clearBoosterData() {
        // Works on the store reached through BoosterDataStore.Companion, not on cartData, so the
        // wrapped settings are left untouched.
        BoosterDataStore.Companion.getBoosterData().clear();
    }

    @Override
    public String getAgentId() {
        return cartData.getAgentId();
    }

    @Override
    public String getAgentName() {
        return cartData.getAgentName();
    }

    @Override
    public String getAgentType() {
        return cartData.getAgentType();
    }

    @Override
    public String getAppName() {
        // Fixed name, independent of the wrapped settings.
        return "ECAF";
    }

    @Override
    public String getAppVersion() {
        return cartData.getAppVersion();
    }

    @Override
    public String getCartTrackingId() {
        // A missing tracking id comes back as an empty string, so callers never receive null from
        // this getter.
        String cartTrackingId = cartData.getCartTrackingId();
        if (cartTrackingId == null) {
            cartTrackingId = "";
        }
        return cartTrackingId;
    }

    @Override
    public String getCircleId() {
        return cartData.getCircleId();
    }

    @Override
    public String getCircleName() {
        return cartData.getCircleName();
    }

    @Override
    public String getComSystemChannel() {
        return cartData.getComSystemChannel();
    }

    @Override
    public String getEkycBiometricType() {
        return cartData.getEkycBiometricType();
    }

    @Override
    public String getEkycFType() {
        return cartData.getEkycFType();
    }

    @Override
    public int getImageRetakeThreshold() {
        return cartData.getImageRetakeThreshold();
    }

    @Override
    public int getImageRetryCount() {
        return cartData.getImageRetryCount();
    }

    @Override
    public String getJwtToken() {
        return cartData.getJwtToken();
    }

    @Override
    public String getLapuNumber() {
        return cartData.getLapuNumber();
    }

    @Override
    public String getPosAddress() {
        return cartData.getPosAddress();
    }

    @Override
    public String getPosAddressBean() {
        return cartData.getPosAddressBean();
    }

    @Override
    public String getPosCode() {
        return cartData.getPosCode();
    }

    @Override
    public String getPosImageInteractionId() {
        return cartData.getPosImageInteractionId();
    }

    @Override
    public String getPosName() {
        return cartData.getPosName();
    }

    @Override
    public String getPosUniqueCode() {
        return cartData.getPosUniqueCode();
    }

    @Override
    public String getSMSSenderId() {
        return cartData.getSMSSenderId();
    }

    @Override
    public String getStoreId() {
        return cartData.getStoreId();
    }

    @Override
    public boolean isAirtelWorkFlow() {
        return cartData.isAirtelWorkFlow();
    }

    @Override
    public boolean isAirtelWorkLogin() {
        return cartData.isAirtelWorkLogin();
    }

    @Override
    public boolean isAutoFillEnable(String lob) {
        // The lob-based checks pass their argument through Intrinsics.g before delegating;
        // isLobAllowForAgentAcquisition and isCircleFaceAuthEnabled delegate without that step.
        Intrinsics.g(lob, "lob");
        return cartData.isAutoFillEnable(lob);
    }

    @Override
    public boolean isCreateLeadAddonJourneyEnabled() {
        return cartData.isCreateLeadAddonJourneyEnabled();
    }

    @Override
    public boolean isCustomerEkycAuthEnabled() {
        return cartData.isCustomerEkycAuthEnabled();
    }

    @Override
    public boolean isCustomerPhotoDisabled() {
        return cartData.isCustomerPhotoDisabled();
    }

    @Override
    public Boolean isDkycOnboardingDisabled() {
        // Unlike the primitive flags around it, this passes on a boxed Boolean whose type allows
        // null, so unboxing it needs a check.
        return cartData.isDkycOnboardingDisabled();
    }

    @Override
    public boolean isDndDisabled() {
        return cartData.isDndDisabled();
    }

    @Override
    public boolean isDotPosOnboardingEnabled() {
        return cartData.isDotPosOnboardingEnabled();
    }

    @Override
    public boolean isEkycFlowEnabled() {
        return cartData.isEkycFlowEnabled();
    }

    @Override
    public boolean isEndUserKYCEnabled() {
        return cartData.isEndUserKYCEnabled();
    }

    @Override
    public boolean isFamilyDetailsEnabled(String lob) {
        Intrinsics.g(lob, "lob");
        return cartData.isFamilyDetailsEnabled(lob);
    }

    @Override
    public boolean isFamilyJourneyEnabled() {
        return cartData.isFamilyJourneyEnabled();
    }

    @Override
    public boolean isFamilyJourneyEnabledInThanksApp() {
        return cartData.isFamilyJourneyEnabledInThanksApp();
    }

    @Override
    public boolean isHomesCancellationEnabled() {
        return cartData.isHomesCancellationEnabled();
    }

    @Override
    public boolean isJkCircle() {
        return cartData.isJkCircle();
    }

    @Override
    public boolean isLcoBlackEnabled() {
        return cartData.isLcoBlackEnabled();
    }

    @Override
    public boolean isLobAllowForAgentAcquisition(String s) {
        return cartData.isLobAllowForAgentAcquisition(s);
    }

    @Override
    public boolean isNewWaterMarkEnabled() {
        return cartData.isNewWaterMarkEnabled();
    }

    @Override
    public boolean isNullSlotBookingAllowed() {
        return cartData.isNullSlotBookingAllowed();
    }

    @Override
    public boolean isOCRAddressPopulate(String lob) {
        Intrinsics.g(lob, "lob");
        return cartData.isOCRAddressPopulate(lob);
    }

    @Override
    public boolean isOCREnabled(String lob) {
        Intrinsics.g(lob, "lob");
        return cartData.isOCREnabled(lob);
    }

    @Override
    public boolean isPOSPhotoCacheEnabled() {
        return cartData.isPOSPhotoCacheEnabled();
    }

    @Override
    public boolean isPOSPhotoSimplifiedEnabled() {
        return cartData.isPOSPhotoSimplifiedEnabled();
    }

    @Override
    public boolean isPaymentQREnabled() {
        return cartData.isPaymentQREnabled();
    }

    @Override
    public boolean isPlanChangeEnabled() {
        return cartData.isPlanChangeEnabled();
    }

    @Override
    public boolean isPlanChangePhase2Enabled() {
        return cartData.isPlanChangePhase2Enabled();
    }

    @Override
    public boolean isPosEkycVerified() {
        return cartData.isPosEkycVerified();
    }

    @Override
    public boolean isRefereePoaPoiEnabled() {
        return cartData.isRefereePoaPoiEnabled();
    }

    @Override
    public boolean isRefereePoaPoiNumberEnabled() {
        return cartData.isRefereePoaPoiNumberEnabled();
    }

    @Override
    public boolean isSimplifiedKYCEnable() {
        return cartData.isSimplifiedKYCEnable();
    }

    @Override
    public boolean isSimswapEnable() {
        return cartData.isSimswapEnable();
    }

    @Override
    public boolean isSoftBundleEnabled() {
        return cartData.isSoftBundleEnabled();
    }

    @Override
    public boolean isSoftBundleNNNEnabled() {
        return cartData.isSoftBundleNNNEnabled();
    }

    @Override
    public boolean isUpcOCRFlowEnabled() {
        return cartData.isUpcOCRFlowEnabled();
    }

    @Override
    public boolean isValidatePosImage(String lob) {
        Intrinsics.g(lob, "lob");
        return cartData.isValidatePosImage(lob);
    }

    @Override
    public boolean isValidateQR(String lob) {
        Intrinsics.g(lob, "lob");
        return cartData.isValidateQR(lob);
    }

    @Override
    public boolean isWhiteBGButtonEnabled() {
        return cartData.isWhiteBGButtonEnabled();
    }

    @Override
    public boolean isXsafeAddToBillEnabled() {
        return cartData.isXsafeAddToBillEnabled();
    }

    @Override
    public boolean isCircleFaceAuthEnabled(String s) {
        // Delegates to the settings method spelled isCircleFaceAUthEnabled.
        return cartData.isCircleFaceAUthEnabled(s);
    }

    @Override
    public String getPosUidToken() {
        return cartData.getPosUidToken();
    }

    @Override
    public String getAgentIdCompat() {
        // Returns the same agent id as getAgentId.
        return cartData.getAgentId();
    }

    @Override
    public void setPosUidToken(String s) {
        // Writes through to the shared settings, so later reads of the token through this adapter
        // or the settings object see the new value.
        cartData.setPosUidToken(s);
    }

    @Override
    public void setCartTrackingId(String s) {

        // Null is stored as an empty string, matching the read side in getCartTrackingId.
        cartData.setCartTrackingId(s != null ? s : "");

    }

    @Override
    public String storeId() {
        // Same value as getStoreId.
        return cartData.getStoreId();
    }

}
