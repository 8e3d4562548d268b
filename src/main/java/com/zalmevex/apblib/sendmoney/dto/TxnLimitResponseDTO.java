/*
 * Offers six text values through getters only; because they are strings, a caller must parse them
 * before doing any arithmetic, and unfilled ones read as null.
 */
package com.zalmevex.apblib.sendmoney.dto;

public class TxnLimitResponseDTO {
    private String dcmv;
    private String dcv;
    private String mcmv;
    private String mcv;
    private String ycmv;
    private String ycv;

    public String getDcmv() {
        return dcmv;
    }

    public String getDcv() {
        return dcv;
    }

    public String getMcmv() {
        return mcmv;
    }

    public String getMcv() {
        return mcv;
    }

    public String getYcmv() {
        return ycmv;
    }

    public String getYcv() {
        return ycv;
    }
}
