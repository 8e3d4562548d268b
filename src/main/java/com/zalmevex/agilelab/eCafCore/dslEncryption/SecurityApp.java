package com.zalmevex.agilelab.eCafCore.dslEncryption;

/**
 * The DSL request encryption that ApiWrapper keys with its secret: encrypt(data) encrypts with the
 * key given at construction, through the app's SecurityApp (PBE, Base64 without line breaks);
 * null when the encryption fails.
 */
public class SecurityApp {

    private final String secretKey;

    public SecurityApp(String secretKey) {
        this.secretKey = secretKey;
    }

    public String encrypt(String data) {
        return com.cyvobex.networking.helpers.SecurityApp.INSTANCE.encrypt(data, secretKey);
    }
}
