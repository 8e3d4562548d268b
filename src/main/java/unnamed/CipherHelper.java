package unnamed;

import com.cyvobex.cart_common.dth_security.models.EdCipherData;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class CipherHelper {
    // Encrypts data with an AES key derived from a password
    private EdCipherData encryptBytes(final byte[] bytes, String password) throws Exception {
        // One SecureRandom supplies both the salt and the IV.
        SecureRandom random = new SecureRandom();

        // generate a random salt
        byte[] salt = new byte[32];
        random.nextBytes(salt);

        // The salt is new on every call, so the same password yields a different key each time and
        // the salt must travel with the ciphertext.
        SecretKeySpec secretKey = new SecretKeySpec(deriveKey(password, salt), "AES");

        // create a cipher based on AES
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");

        // create an initialization vector to ensure semantically secure encryption
        byte[] iv = new byte[cipher.getBlockSize()];
        // The IV length follows the cipher block size, 16 bytes for AES.
        random.nextBytes(iv);
        IvParameterSpec ivSpec = new IvParameterSpec(iv);

        // initialize the cipher
        cipher.init(Cipher.ENCRYPT_MODE, secretKey, ivSpec);

        byte[] encryptedBytes = cipher.doFinal(bytes);
        // Decryption needs the IV and salt returned here alongside the ciphertext.
        EdCipherData edCipherData = new EdCipherData();
        edCipherData.setEncryptedData(encryptedBytes);
        edCipherData.setIv(iv);
        edCipherData.setKey(password);
        edCipherData.setSalt(salt);
        return edCipherData;
    }

    private byte[] deriveKey(String password, byte[] salt) throws Exception {
        // 1000 PBKDF2 iterations producing 256 bits, which is a 32-byte AES-256 key.
        PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, 1000, 256);
        SecretKeyFactory factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
        return factory.generateSecret(spec).getEncoded();
    }

    /**
     * Returns null on any failure, including a null content or password.
     */
    public EdCipherData encryptString(String content, String password) {
        // encrypt the string with the given password
        try {
            return encryptBytes(content.getBytes("UTF-8"), password);
        } catch (Exception e) {
            return null;
        }
    }

    CipherHelper() {
    }
}
