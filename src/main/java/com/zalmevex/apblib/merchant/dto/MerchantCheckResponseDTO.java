/*
 * Merchant check reply as read by Gson; a missing merchant key leaves the flag false.
 */
package com.zalmevex.apblib.merchant.dto;

public class MerchantCheckResponseDTO {
    private String balance;
    private boolean merchant;
    private String name;

    public String getBalance() {
        return balance;
    }

    public boolean isMerchant() {
        return merchant;
    }

    public String getName() {
        return name;
    }
}
