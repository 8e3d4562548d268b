/*
 * Offers a single text value through a getter; it stays null unless filled.
 */
package com.zalmevex.apblib.sendmoney.dto;

public class IfscImpsCheckResponseDTO {
    private String errorMessage;

    public String getErrorMessage() {
        return errorMessage;
    }
}
