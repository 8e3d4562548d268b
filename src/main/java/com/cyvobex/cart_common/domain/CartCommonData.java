/*
 * Declares what cart code reads from its host session: store, circle and point-of-sale
 * identifiers, app name and version, a JWT, and on/off switches for optional journeys. The cart
 * tracking id can also be written back, and booster data can be cleared.
 */
package com.cyvobex.cart_common.domain;

public interface CartCommonData {
    void clearBoosterData();

    String storeId();

    String getAppVersion();

    String getJwtToken();

    String getCartTrackingId();

    String getAppName();

    String circleCode();

    String getPosUniqueCode();

    String getPosAddressBean();

    /**
     * The only flag that takes an argument, so the answer can differ for each lob value passed.
     */
    boolean isLobAllowForAgentAcquisition(String lob);

    boolean isUpcOCRFlowEnabled();

    boolean isDotPosOnboardingEnabled();

    boolean isEndUserKYCEnabled();

    boolean isFamilyJourneyEnabled();

    boolean isFamilyJourneyEnabledInThanksApp();

    boolean isLcoBlackEnabled();

    boolean isPaymentQREnabled();

    /**
     * Returns the value 'true' if soft bundle, otherwise 'false'
     */
    boolean isSoftBundleNNNEnabled();

    void setCartTrackingId(String cartTrackingId);

    boolean isAirtelWorkLogin();

    boolean isCreateLeadAddonJourneyEnabled();
}
