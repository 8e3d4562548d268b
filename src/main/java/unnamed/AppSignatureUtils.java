/*
 * Computes a SHA-1 digest of a package's signing certificate. Package info is read through the
 * Play services package-manager wrapper, and the digest comes from getMessageDigest, which returns
 * null rather than throwing when the algorithm is unavailable.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.google.android.gms.common.wrappers.Wrappers;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class AppSignatureUtils {
    @Deprecated
    public static byte[] getSignatureSha1(Context context, String packageName) throws PackageManager.NameNotFoundException {
        PackageInfo packageInfo = Wrappers.packageManager(context).getPackageInfo(packageName, 64);
        byte[] sha1 = null;
        // Only a package that reports exactly one signature is hashed. Null or multiple signatures
        // leave sha1 null, and so does a missing digest.
        if (!(packageInfo.signatures == null || packageInfo.signatures.length != 1)) {
            MessageDigest messageDigest = getMessageDigest("SHA1");
            if (messageDigest != null) {
                sha1 = messageDigest.digest(packageInfo.signatures[0].toByteArray());
            }
        }
        return sha1;
    }

    public static MessageDigest getMessageDigest(String algorithm) {
        // Asks for the algorithm up to two times and returns null if both attempts fail.
        for (int i = 0; i < 2; i++) {
            try {
                MessageDigest instance = MessageDigest.getInstance(algorithm);
                if (instance != null) {
                    return instance;
                }
            } catch (NoSuchAlgorithmException e) {
            }
        }
        return null;
    }
}
