package com.android.postpaid_jk.beans;

import android.location.Location;

/**
 * Settings and session values the host supplies to the postpaid flow. Every member is abstract, so
 * each concrete subclass must implement all of them, and adding a member breaks existing
 * subclasses until they do.
 */
public abstract class PosPaidRequestBean {

    /**
     * If enable corporate image api is enabled.
     *
     * @return true, if is enable corporate image
     */
    public abstract boolean isEnableCorporateImage();

    /**
     * Get the location.
     *
     * @return Location
     */
    public abstract Location getLocation();
    public abstract String getPosCode();
    public abstract String getStoreId();
    public abstract boolean isDndDisable();
    public abstract boolean isAlternateNumberTypeDisable();
    public abstract String getPostPaidStoreAddress();
    public abstract String getAppName();
    public abstract String getLapuNumber();
    public abstract String getCircleId();
    public abstract String getCircleName();
    public abstract String getInteractionId();
    public abstract String getNdsCircleCode();
    /**
     * Get the posInteractionId
     * @return String
     */
    public abstract String getPosInteractionId();

    public abstract String getBiometricEnv();

    public abstract String getJwtToken();

    public abstract String getThorUrl();

    public abstract String getOrionUrl();

    /**
     * getMsisdn and getRegisteredMsisdn are separate members, so an implementation may return
     * different numbers from them.
     */
    public abstract String getMsisdn();

    public abstract String getRegisteredMsisdn();
    public abstract String getPostStoreName();

    /**
     * Gets EcafCommonHost_Url.
     *
     * @return String
     */
    public abstract String getEcafCommonsUrl();

    /**
     * Get POST ACTIVATION BASE URL.
     *
     * @return String
     */
    public abstract String getPostActivationBaseUrl();

    /**
     * The name has a lowercase m after get; an override must copy this spelling exactly.
     */
    public abstract String getmEcafButterflyUrl();

    public abstract boolean isSilentLogin();

    /**
     * The spelling CHeck must be matched exactly; an override with different case is a separate
     * method and leaves the subclass abstract.
     */
    public abstract boolean isLivenessCHeck();

    public abstract boolean isEnableValidateJourney();

    public abstract boolean isCombinedJourneyEnabled();

    public abstract boolean isRtvEnabled();

    public abstract String getAgentName();

    public abstract boolean isJKorNesa();

    /**
     * The only member that takes an argument; every other member only reports a value.
     */
    public abstract void updateLocation(Location locationObject);

    /**
     * Get the autoFilled Data
     * @return boolean
     */
    public abstract boolean autoFilledData();

    public abstract boolean disableSdkCamera();

    public abstract boolean disableOtpOperation();

    /**
     * Is used to disable migrated API
     * @return boolean
     */
    public abstract boolean disabledMigratedAPI();

    /**
     * Whether OTP is migrated to common
     * @return boolean
     */
    public abstract boolean isOtpMigratedToCommon();

    public abstract boolean isP2POn();

    public abstract boolean isEsimEmailVerificationDisable();

    public abstract boolean enablePosOnBoarding();

    /**
     * Is POSPAID Cached Photo
     * @return boolean
     */
    public abstract boolean isPOSPhotoCacheEnabled();
    public abstract boolean enableParentConsent();
    /**
     * Is Agent
     * @return boolean
     */
    public abstract boolean isAgent();

    /**
     * To get the current version name of app
     * @return String
     */
    public abstract String getVersionName();

    /**
     * Get the existing function state
     * @return boolean
     */
    public abstract boolean disableFNFNT();
    public abstract boolean isQrEnabled();

    /**
     * Get the sms sender ID
     * @return String
     */
    public abstract String getSMSSenderId();
    public abstract boolean enableEsim();

    public abstract boolean isFacematch();

    /*
     * The function returns white background enabled
     *
     * @return enable/disable
     */
    public abstract boolean isWhiteBackgroundRequired();

    /**
     * enableValidateImageApi
     * @return enableValidateImageApi
     */
    public abstract boolean enableValidateImageApi();

    /**
     * enableMnpUPCImage
     * @return enableMnpUPCImage
     */
    public abstract boolean enableMnpUPCImage();

    /**
     * enablePWDImage
     * @return enablePWDImage
     */
    public abstract boolean enablePWDImage();

    /**
     * Is white bg add button enabled
     * @return statusWhiteBg
     */
    public abstract boolean isWhiteBGButtonEnabled();

    /**
     * GST api migrated status
     * @return boolean
     */
    public abstract boolean isGSTMigratedApi();

    /**
     * get OCR scanning disabled or not
     * @return true/ false
     */
    public abstract boolean getOCRScanningPostpaid();
    public abstract String getRetailerToken();
    public abstract boolean isDisableAutoReadPosOtp();

    public abstract boolean enableValidateMnp();

    public abstract boolean isPosLiveImageDisable();

}
