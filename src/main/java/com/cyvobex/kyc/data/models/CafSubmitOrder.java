/*
 * Request body for submitting an order. The constructor fixes all fields except gstTaskDetails,
 * which alone can be replaced later through its setter. Lists and nested objects are kept as the
 * same references that were passed in, and coordinates are carried as strings.
 */
package com.cyvobex.kyc.data.models;

import com.cyvobex.cart_common.domain.sharedmodels.GSTTaskClob;

import java.util.ArrayList;

public final class CafSubmitOrder{

    private final ArrayList<KycAddress> addresses;
    private final ArrayList<String> cartSubItemIds;
    private final KycData kyc;
    private final String appVersion;
    private final com.cyvobex.kyc.data.models.OcrQrDataDto ocrQrDataDto;
    private final boolean isQRcodeScanned;
    /**
     * The only non-final field, so GST details can be attached or swapped after construction.
     */
    private com.cyvobex.cart_common.domain.sharedmodels.GSTTaskClob gstTaskDetails;
    private final String posDeclaration;
    private final String customerDeclaration;

    public com.cyvobex.cart_common.domain.sharedmodels.GSTTaskClob getGstTaskDetails() {
        return this.gstTaskDetails;
    }

    /**
     * Fourteen positional parameters. gstTaskDetails comes before isQRcodeScanned here, while the
     * field declarations list them the other way, so callers must follow this parameter order.
     * Nothing is checked or converted; nulls are stored as given.
     */
    public CafSubmitOrder(ArrayList<KycAddress> addresses, ArrayList<String> cartSubItemIds, KycData kyc,
            String appVersion, OcrQrDataDto ocrQrDataDto, GSTTaskClob gstTaskDetails, boolean isQRcodeScanned,
            String posDeclaration, String customerDeclaration, String commonKycConsent, String circleName,
            String lapuNumber, String latitude, String longitude) {
        this.addresses = addresses;
        this.cartSubItemIds = cartSubItemIds;
        this.kyc = kyc;
        this.appVersion = appVersion;
        this.ocrQrDataDto = ocrQrDataDto;
        this.gstTaskDetails = gstTaskDetails;
        this.isQRcodeScanned = isQRcodeScanned;
        this.posDeclaration = posDeclaration;
        this.customerDeclaration = customerDeclaration;
        this.commonKycConsent = commonKycConsent;
        this.circleName = circleName;
        this.lapuNumber = lapuNumber;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public final String getLatitude() {
        return this.latitude;
    }

    public final String getLongitude() {
        return this.longitude;
    }

    /**
     * Replaces the GST details in place; every other field stays as set by the constructor.
     */
    public final void setGstTaskDetails(GSTTaskClob gstTaskClob) {
        this.gstTaskDetails = gstTaskClob;
    }

    /**
     * Returns the stored list itself, so adding or removing items changes the order being
     * submitted.
     */
    public final java.util.ArrayList<com.cyvobex.kyc.data.models.KycAddress> getAddresses() {
        return this.addresses;
    }

    public final java.util.ArrayList<java.lang.String> getCartSubItemIds() {
        return this.cartSubItemIds;
    }

    public final com.cyvobex.kyc.data.models.KycData getKyc() {
        return this.kyc;
    }

    public final java.lang.String getAppVersion() {
        return this.appVersion;
    }

    public final boolean isQRcodeScanned() {
        return this.isQRcodeScanned;
    }

    public final com.cyvobex.kyc.data.models.OcrQrDataDto getOcrQrDataDto() {
        return this.ocrQrDataDto;
    }

    public final java.lang.String getPosDeclaration() {
        return this.posDeclaration;
    }

    public final java.lang.String getCustomerDeclaration() {
        return this.customerDeclaration;
    }

    public final java.lang.String getCommonKycConsent() {
        return this.commonKycConsent;
    }

    public final java.lang.String getCircleName() {
        return this.circleName;
    }

    public final java.lang.String getLapuNumber() {
        return this.lapuNumber;
    }

    /**
     * Declared after the methods, but final and assigned once in the constructor like the fields
     * above.
     */
    private final java.lang.String commonKycConsent;
    private final java.lang.String circleName;
    private final java.lang.String lapuNumber;
    private final java.lang.String latitude;
    private final java.lang.String longitude;
}
