package com.garnerex.aeps.feature.microatm.acpl.utils;

/**
 * The card fields read from the reader in encrypted form.
 */
public class CardEncryptedData {

    private byte[] cardHolderName = new byte[0];
    private byte[] cardNumber = new byte[0];
    private byte[] cardTrack2 = new byte[0];
    private byte[] cardExpiryDate = new byte[0];

    public byte[] getCardHolderName() {
        return cardHolderName;
    }

    public void setCardHolderName(byte[] cardHolderName) {
        this.cardHolderName = cardHolderName;
    }

    public byte[] getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(byte[] cardNumber) {
        this.cardNumber = cardNumber;
    }

    public byte[] getCardTrack2() {
        return cardTrack2;
    }

    public void setCardTrack2(byte[] cardTrack2) {
        this.cardTrack2 = cardTrack2;
    }

    public byte[] getCardExpiryDate() {
        return cardExpiryDate;
    }

    public void setCardExpiryDate(byte[] cardExpiryDate) {
        this.cardExpiryDate = cardExpiryDate;
    }
}
