package com.garnerex.aeps.feature.microatm.acpl.utils;

import com.zenlevex.epaypos.sdk.api.FTPosException;
import com.zenlevex.epaypos.sdk.api.IFTePayPosSdkInterface;

/**
 * Reads card data elements from the reader, encrypted under the data key (key index 1, DUKPT).
 */
public class EncryptedUtil {

    private static final String TAG_CARD_HOLDER_NAME = "5F20";
    private static final String TAG_PAN = "5A";
    private static final String TAG_TRACK2 = "57";
    private static final String TAG_EXPIRY_DATE = "5F24";

    /** Little-endian: the first byte is the lowest. */
    public static int bytesToIntLittle(byte[] data) {
        int value = 0;
        for (int i = Math.min(data.length, 4) - 1; i >= 0; i--) {
            value = (value << 8) | (data[i] & 0xFF);
        }
        return value;
    }

    /** The card's name, number, track 2 and expiry date; a field that can't be read stays empty. */
    public static CardEncryptedData getCardEncryptedData(IFTePayPosSdkInterface sdkInterface) {
        CardEncryptedData data = new CardEncryptedData();
        data.setCardHolderName(readEncrypted(sdkInterface, TAG_CARD_HOLDER_NAME));
        data.setCardNumber(readEncrypted(sdkInterface, TAG_PAN));
        data.setCardTrack2(readEncrypted(sdkInterface, TAG_TRACK2));
        data.setCardExpiryDate(readEncrypted(sdkInterface, TAG_EXPIRY_DATE));
        return data;
    }

    /** One element encrypted by the reader, or an empty array. */
    static byte[] readEncrypted(IFTePayPosSdkInterface sdkInterface, String tag) {
        if (sdkInterface == null) {
            return new byte[0];
        }
        byte[] buffer = new byte[1024];
        int[] length = new int[]{buffer.length};
        byte[] algo = new byte[4];
        algo[0] = 2;
        algo[3] = 1;
        byte[] ksn = BytesUtil.hexString2Bytes("0000000000000000");
        byte[] tags = BytesUtil.hexString2Bytes(tag);
        try {
            sdkInterface.getEncryptedDataElement(1, 1, 0, 2, 2, ksn, ksn.length,
                    tags, tags.length, buffer, length, bytesToIntLittle(algo));
        } catch (FTPosException e) {
            return new byte[0];
        }
        byte[] out = new byte[length[0]];
        System.arraycopy(buffer, 0, out, 0, out.length);
        return out;
    }
}
