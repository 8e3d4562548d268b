package com.zalmevex.apblib.vehicleinsurance.response;

public class VehiclePaymentCallback {
}
