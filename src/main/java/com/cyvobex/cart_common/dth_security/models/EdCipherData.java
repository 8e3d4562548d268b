/*
 * A mutable holder for an encrypted payload's ciphertext, IV, salt and key string. The arrays are
 * stored and returned as the same references, with no copying or checks.
 */
package com.cyvobex.cart_common.dth_security.models;

public class EdCipherData {

    byte[] encryptedData;
    byte[] iv;
    byte[] salt;
    String key;

    public byte[] getEncryptedData() {
        return encryptedData;
    }

    public byte[] getIv() {
        return iv;
    }

    public String getKey() {
        return key;
    }

    public byte[] getSalt() {
        return salt;
    }

    public void setEncryptedData(byte[] encryptedData) {
        this.encryptedData = encryptedData;
    }

    public void setIv(byte[] iv) {
        this.iv = iv;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setSalt(byte[] salt) {
        this.salt = salt;
    }
}
