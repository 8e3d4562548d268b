package com.zalmevex.apblib.vehicleinsurance.response;

/**
 * Told the outcome of an insurance payment made from the mPIN dialogs: the vehicle insurance
 * payment (DialogVehicleInsMpin) or the shop insurance payment (DialogShopInsMpin).
 */
public interface VehiclePaymentCallback {

    void onPaymentSuccess(VehicleInsPaymentResponse response);

    void onPaymentError(VehicleInsPaymentResponse response);

    void onShopPaymentSuccess(ShopInsPaymentResponse response);

    void onShopPaymentError(ShopInsPaymentResponse response);
}
