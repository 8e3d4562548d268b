/*
 * Converts strings to and from Base64 ciphertext using PBEWithMD5AndDES, deriving the key from the
 * password plus a fixed salt and iteration count. encrypt and decrypt repeat the same key setup,
 * so decrypt(encrypt(s, p), p) gives back s only while both methods keep the same salt, count and
 * algorithm. On any exception, including a null argument, either method reports the error through
 * ExceptionReporter and returns null.
 */
package unnamed;

import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.PBEParameterSpec;

import org.apache.commons.net.util.Base64;

public class PbeStringCipher {
    /**
     * Trims the input before Base64 decoding, so surrounding whitespace is tolerated, and reads
     * the decrypted bytes as UTF-8.
     */
    public static String decrypt(String str, String password)//decrypt
    {
        String Text_For_Decryption;
        byte[] saltBytes = {0, 0, 0, 0, 0, 0, 0, 0};
        int iterationCount = 19;
        try {
            // The salt and iteration count here must match the ones in encrypt, or the derived key
            // and parameters differ and decryption fails.
            PBEKeySpec keySpec = new PBEKeySpec(password.toCharArray(), saltBytes,
                    iterationCount);
            Key key = SecretKeyFactory.getInstance("PBEWithMD5AndDES").generateSecret(keySpec);
            // encryptrion cipher
            Cipher encipher = Cipher.getInstance(key.getAlgorithm());
            // decryption cipher
            Cipher decipher = Cipher.getInstance(key.getAlgorithm());
            // algoritham parameter spec
            PBEParameterSpec paramSpec = new
                    PBEParameterSpec(saltBytes, iterationCount);

            encipher.init(Cipher.ENCRYPT_MODE, key, paramSpec);
            decipher.init(Cipher.DECRYPT_MODE, key, paramSpec);

            byte[] enc = new Base64().decodeBase64(str.trim());
            byte[] utf8 = decipher.doFinal(enc);
            Text_For_Decryption = new String(utf8, "UTF8");
            return Text_For_Decryption;
        } catch (Exception e) {
            ExceptionReporter.reportError("eCaf", "SecurityCrypt >> decrypt >> Exception: " + e, false, e);
        }
        // Reached only after the catch block has run, so null tells the caller that decryption
        // failed.
        return null;
    }

    // method for Encryption

    public static String encrypt(String str, String password) {

        String Text_For_Encryption;

        byte[] saltBytes = {0, 0, 0, 0, 0, 0, 0, 0};
        int iterationCount = 19;

        try {

            PBEKeySpec keySpec = new PBEKeySpec(password.toCharArray(), saltBytes,

                    iterationCount);

            Key key = SecretKeyFactory.getInstance(

                    "PBEWithMD5AndDES").generateSecret(keySpec);

            //encryption cipher

            Cipher encipher = Cipher.getInstance(key.getAlgorithm());

            //decryption cipher

            Cipher decipher = Cipher.getInstance(key.getAlgorithm());

            //algoritham parameter spec

            PBEParameterSpec paramSpec = new

                    PBEParameterSpec(saltBytes, iterationCount);

            encipher.init(Cipher.ENCRYPT_MODE, key, paramSpec);

            decipher.init(Cipher.DECRYPT_MODE, key, paramSpec);

            /*

             * Encryption process

             */

            byte[] utf8 = str.getBytes("UTF8");

            // The plaintext is encoded as UTF-8 bytes before encryption, which matches the UTF-8
            // decoding in decrypt.
            byte[] enc = encipher.doFinal(utf8);

            Text_For_Encryption = new Base64().encodeToString(enc);

            // trim removes any leading or trailing whitespace the encoder may add, and decrypt
            // trims its input the same way.
            return Text_For_Encryption.trim();

        } catch (Exception e) {
            ExceptionReporter.reportError("eCaf", "SecurityCrypt >> encrypt >> Exception: " + e, false, e);
        }

        // Reached only after the catch block has run, so null signals failure.
        return null;
    }
}
