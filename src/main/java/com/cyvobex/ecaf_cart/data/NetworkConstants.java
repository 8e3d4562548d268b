/*
 * A singleton holder for the lead-fetch endpoint string, the same address the CartMainApi POST
 * uses.
 */
package com.cyvobex.ecaf_cart.data;

public final class NetworkConstants {
    public static final NetworkConstants INSTANCE = new NetworkConstants();
    public static final String fetchLeadPath = "https://ecaf.service.example:9443/ecaf/cart/fetchByLead";

    private NetworkConstants() {
    }
}
