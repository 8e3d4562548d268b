package com.garnerex.aeps.feature.microatm.acpl.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Builds the TLV data that starts a transaction on the reader: transaction type (9C), amount
 * (9F02), date (9A), time (9F21) and the card interfaces allowed (1F0E).
 */
public class TransactionBuilder {

    private int transType;
    private long amount;
    private int cardType;

    public TransactionBuilder setTransType(int transType) {
        this.transType = transType;
        return this;
    }

    public TransactionBuilder setAmount(long amount) {
        this.amount = amount;
        return this;
    }

    public TransactionBuilder setCardType(int cardType) {
        this.cardType = cardType;
        return this;
    }

    public byte[] create() {
        Date now = new Date();
        String date = new SimpleDateFormat("yyMMdd", Locale.US).format(now);
        String time = new SimpleDateFormat("HHmmss", Locale.US).format(now);
        // The amount is in the smallest unit, as 12 BCD digits.
        String amountBcd = String.format(Locale.US, "%012d", amount);
        return BytesUtil.merge(
                element("9C", new byte[]{(byte) transType}),
                element("9F02", BytesUtil.hexString2Bytes(amountBcd)),
                element("9A", BytesUtil.hexString2Bytes(date)),
                element("9F21", BytesUtil.hexString2Bytes(time)),
                element("1F0E", new byte[]{(byte) cardType}));
    }

    private static byte[] element(String tag, byte[] value) {
        return BytesUtil.merge(BytesUtil.hexString2Bytes(tag), new byte[]{(byte) value.length}, value);
    }
}
