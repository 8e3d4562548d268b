package com.garnerex.aeps.feature.microatm.acpl.others;

import com.garnerex.aeps.feature.microatm.acpl.utils.BytesUtil;
import com.garnerex.aeps.feature.microatm.others.util.MAtmLogger;
import com.zenlevex.epaypos.sdk.api.FTPosException;
import com.zenlevex.epaypos.sdk.api.IFTePayPosSdkInterface;

/**
 * Loads the EMV parameters into the card reader: the AIDs it accepts (Mastercard, Visa, RuPay)
 * and the terminal's own settings (India as country and currency, an attended online-only
 * terminal). Each step returns false when the reader refuses it.
 */
final class LoadParamDeviceHelper {

    private static final String TAG = "LoadParamDeviceHelper";
    /** India, ISO 3166 / ISO 4217 numeric 356. */
    private static final String COUNTRY_AND_CURRENCY = "0356";
    /** Terminal type 22: attended, online only, merchant operated. */
    private static final String TERMINAL_TYPE = "22";
    /** Terminal capabilities: IC, magnetic stripe; enciphered online PIN; SDA, DDA, CDA. */
    private static final String TERMINAL_CAPABILITIES = "604008";
    private static final String ADDITIONAL_CAPABILITIES = "6000F0A001";
    /** The result status that gives control back to the app after the card number is read. */
    private static final byte INTERACTION_POINT_DEFAULT = 0x00;
    private static final byte INTERACTION_POINT_MASKED_CARD_NUMBER = 0x03;

    private LoadParamDeviceHelper() {
    }

    private static byte[] tlv(String tag, String hexValue) {
        byte[] value = BytesUtil.hexString2Bytes(hexValue);
        return BytesUtil.merge(BytesUtil.hexString2Bytes(tag), new byte[]{(byte) value.length}, value);
    }

    private interface Step {
        void run() throws FTPosException;
    }

    private static boolean run(IFTePayPosSdkInterface sdkInterface, String name, Step step) {
        if (sdkInterface == null) {
            MAtmLogger.e(TAG, name + ": the SDK interface is null.", null);
            return false;
        }
        try {
            step.run();
            return true;
        } catch (FTPosException e) {
            MAtmLogger.e(TAG, name + " failed, code " + BytesUtil.int2HexString(e.errorCode) + ":" + e.getMessage(), null);
            return false;
        }
    }

    private static boolean setAid(IFTePayPosSdkInterface sdkInterface, String name, String aid, String appVersion) {
        byte[] data = BytesUtil.merge(tlv("9F06", aid), tlv("9F09", appVersion));
        return run(sdkInterface, name + " " + aid, () -> sdkInterface.setAidParameters(data, data.length));
    }

    private static boolean setTerminal(IFTePayPosSdkInterface sdkInterface, String name, byte[] data) {
        return run(sdkInterface, name, () -> sdkInterface.setTerminalParameters(data, data.length));
    }

    static boolean clearAllParameters(IFTePayPosSdkInterface sdkInterface) {
        return run(sdkInterface, "clearAllParameters", () -> sdkInterface.clearParameters());
    }

    static boolean updateMasterParams(IFTePayPosSdkInterface sdkInterface, String aid) {
        return setAid(sdkInterface, "updateMasterParams", aid, "0002");
    }

    static boolean updateVisaParams(IFTePayPosSdkInterface sdkInterface, String aid, String appVersion) {
        return setAid(sdkInterface, "updateVisaParams", aid, appVersion);
    }

    static boolean updateRupayContactParams(IFTePayPosSdkInterface sdkInterface, String aid, String appVersion) {
        return setAid(sdkInterface, "updateRupayContactParams", aid, appVersion);
    }

    /** The acquirer: merchant category code 6012 (financial institution, cash). */
    static boolean setCPRmacq(IFTePayPosSdkInterface sdkInterface) {
        return setTerminal(sdkInterface, "setCPRmacq", tlv("9F15", "6012"));
    }

    /** Country and currency for every AID. */
    static boolean updateAllParameters(IFTePayPosSdkInterface sdkInterface) {
        return setTerminal(sdkInterface, "updateAllParameters", BytesUtil.merge(
                tlv("9F1A", COUNTRY_AND_CURRENCY), tlv("5F2A", COUNTRY_AND_CURRENCY), tlv("5F36", "02")));
    }

    static boolean setTerminalProperty(IFTePayPosSdkInterface sdkInterface) {
        return setTerminal(sdkInterface, "setTerminalProperty", BytesUtil.merge(
                tlv("9F35", TERMINAL_TYPE), tlv("9F33", TERMINAL_CAPABILITIES), tlv("9F40", ADDITIONAL_CAPABILITIES)));
    }

    /** Implementation conformance: PSE selection, cardholder confirmation, online PIN. */
    static boolean setICS(IFTePayPosSdkInterface sdkInterface) {
        return setTerminal(sdkInterface, "setICS", tlv("1F71", "E0"));
    }

    static boolean setInteractionPoint(IFTePayPosSdkInterface sdkInterface) {
        return setTerminal(sdkInterface, "setInteractionPoint",
                tlv("1F70", BytesUtil.bytes2HexString(new byte[]{INTERACTION_POINT_DEFAULT})));
    }

    static boolean setInteractionPointForMaskedCardNumber(IFTePayPosSdkInterface sdkInterface) {
        return setTerminal(sdkInterface, "setInteractionPointForMaskedCardNumber",
                tlv("1F70", BytesUtil.bytes2HexString(new byte[]{INTERACTION_POINT_MASKED_CARD_NUMBER})));
    }
}
