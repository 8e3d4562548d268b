/*
 * Offers four text values through getters only; accMinLength and accMaxLength are strings, so a
 * caller must parse them to integers before comparing lengths.
 */
package com.zalmevex.apblib.sendmoney.dto;

public class FetchBankAndBranchResponseDTO {
    private String accMaxLength;
    private String accMinLength;
    private String bankName;
    private String branchName;

    public String getAccMaxLength() {
        return accMaxLength;
    }

    public String getAccMinLength() {
        return accMinLength;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBranchName() {
        return branchName;
    }
}
