/*
 * Encrypts and decrypts strings with password-based PBEWithMD5AndDES and Base64-encodes the
 * ciphertext so it can be stored as text. Every method derives its key from a passphrase with the
 * same fixed salt and 19 iterations. As a result, output from encrypt or encryptWithPassphrase
 * decrypts with decryptWithPassphrase given the same passphrase. Exceptions are printed and
 * swallowed: encryption returns an empty string and decryption returns null.
 */
package unnamed;

import java.nio.charset.Charset;
import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.PBEParameterSpec;

import kotlin.text.StringsKt;

import org.apache.commons.net.util.Base64;

public final class PassphraseCipher {

    /**
     * Passphrase used by encryptHash; encrypt uses the same literal directly.
     */
    private static final String DEFAULT_PASSPHRASE = "PASSPHRASE_PLACEHOLDER";
    public static final PassphraseCipher INSTANCE = new PassphraseCipher();

    /**
     * Private, so it is reached only through encryptHash.
     */
    private final String encryptWithPassphrase(String str, String passPhrase) {
        byte[] salt = {0, 0, 0, 0, 0, 0, 0, 0};
        String result = "";
        try {
            char[] charArray = passPhrase.toCharArray();
            PBEKeySpec keySpec = new PBEKeySpec(charArray, salt, 19);
            Key key = SecretKeyFactory.getInstance("PBEWithMD5AndDES").generateSecret(keySpec);
            Cipher instance = Cipher.getInstance(key.getAlgorithm());
            PBEParameterSpec parameterSpec = new PBEParameterSpec(salt, 19);
            // Mode 1 is Cipher.ENCRYPT_MODE; decryption passes 2, Cipher.DECRYPT_MODE.
            instance.init(1, key, parameterSpec);
            String charsetName = "UTF8";
            Charset charset = Charset.forName(charsetName);
            byte[] bytes = str.getBytes(charset);
            byte[] encrypted = instance.doFinal(bytes);
            String encoded = new Base64().encodeToString(encrypted);
            // Surrounding whitespace is dropped from the encoded text. decryptWithPassphrase trims
            // its input as well, so either form decodes.
            result = StringsKt.trim((CharSequence) encoded).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Reverses encryptWithPassphrase: trim, Base64-decode, decrypt, then read the bytes as UTF-8.
     * Any exception during these steps is printed and yields null.
     */
    public final String decryptWithPassphrase(String str, String passPhrase) {
        byte[] salt = {0, 0, 0, 0, 0, 0, 0, 0};
        try {
            char[] charArray = passPhrase.toCharArray();
            PBEKeySpec keySpec = new PBEKeySpec(charArray, salt, 19);
            Key key = SecretKeyFactory.getInstance("PBEWithMD5AndDES").generateSecret(keySpec);
            Cipher instance = Cipher.getInstance(key.getAlgorithm());
            PBEParameterSpec parameterSpec = new PBEParameterSpec(salt, 19);
            instance.init(2, key, parameterSpec);
            byte[] decoded = Base64.decodeBase64(str.trim());
            byte[] decrypted = instance.doFinal(decoded);
            String charsetName = "UTF8";
            Charset charset = Charset.forName(charsetName);
            return new String(decrypted, charset);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Same steps as encryptWithPassphrase, but with the fixed passphrase; returns "" on failure.
     */
    public final String encrypt(String str) {
        byte[] salt = {0, 0, 0, 0, 0, 0, 0, 0};
        String fallback = "";
        try {
            char[] charArray = "PASSPHRASE_PLACEHOLDER".toCharArray();
            PBEKeySpec keySpec = new PBEKeySpec(charArray, salt, 19);
            Key key = SecretKeyFactory.getInstance("PBEWithMD5AndDES").generateSecret(keySpec);
            Cipher instance = Cipher.getInstance(key.getAlgorithm());
            instance.init(1, key, new PBEParameterSpec(salt, 19));
            String charsetName = "UTF8";
            Charset charset = Charset.forName(charsetName);
            byte[] bytes = str.getBytes(charset);
            byte[] encrypted = instance.doFinal(bytes);
            String encodeToString = new Base64().encodeToString(encrypted);
            return encodeToString.trim();
        } catch (Exception e) {
            e.printStackTrace();
            return fallback;
        }
    }

    /**
     * Encrypts the decimal text of data.hashCode(), not data itself. For example, "a" hashes to
     * 97, so "97" is encrypted, and decryption recovers only the hash text.
     */
    public final String encryptHash(String data) {
        return encryptWithPassphrase(String.valueOf(data.hashCode()), DEFAULT_PASSPHRASE);
    }

    private PassphraseCipher() {
    }
}
