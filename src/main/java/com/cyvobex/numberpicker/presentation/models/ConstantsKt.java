package com.cyvobex.numberpicker.presentation.models;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ConstantsKt {

    private static final List<String> PRODUCT_TYPE_PREPAID = CollectionsKt.listOf("Prepaid");
    private static final List<String> PRODUCT_TYPE_POSTPAID = CollectionsKt.listOf(new String[]{"Postpaid", "Corporate"});
    private static final List<String> PRODUCT_TYPE_ALL = CollectionsKt.listOf(new String[]{"Prepaid", "Postpaid", "Corporate"});
    /**
     * Two letters or digits, then six digits from 1 to 9. Zero is excluded, so "AB123456" matches
     * and "AB102345" does not.
     */
    public static final String UPC_CODE_REG1 = "^[A-Za-z0-9]{2}[1-9]{6}$";
    /**
     * Three letters, then exactly five digits, for example "ABC12345". A ninth character fails the
     * match.
     */
    public static final String UPC_CODE_REG2 = "^([a-zA-Z]){3}([0-9]){5}?$";

    /**
     * Returns list of only prepaid product type
     *
     * @return List<String>
     */
    public static final List<String> getPRODUCT_TYPE_PREPAID() {
        return PRODUCT_TYPE_PREPAID;
    }

    /**
     * Returns list of only postpaid product type
     *
     * @return List<String>
     */
    public static final List<String> getPRODUCT_TYPE_POSTPAID() {
        return PRODUCT_TYPE_POSTPAID;
    }

    /**
     * Returns list of All product type
     *
     * @return List<String>
     */
    public static final List<String> getPRODUCT_TYPE_ALL() {
        return PRODUCT_TYPE_ALL;
    }

}
