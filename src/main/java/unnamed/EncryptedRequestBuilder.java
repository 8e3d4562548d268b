/*
 * Builds an encrypted JSON request: the text is AES-encrypted, its key, salt and IV are joined
 * into a bundle that is RSA-encrypted, and both results, Base64-encoded where binary, go into a
 * RequestData that Gson serializes.
 */
package unnamed;

import android.util.Base64;

import com.cyvobex.cart_common.dth_security.models.EdCipherData;
import com.cyvobex.cart_common.dth_security.models.RequestData;
import com.google.gson.Gson;

import java.util.UUID;

public final class EncryptedRequestBuilder {

    private final CipherHelper aesCipher;

    private final Gson gson;

    private final RsaEncryptor rsaCipher;

    public EncryptedRequestBuilder(Gson gson, CipherHelper aes, RsaEncryptor rsa) {
        NullChecks.checkNotNullParameter(gson, "gson");
        NullChecks.checkNotNullParameter(aes, "aes");
        NullChecks.checkNotNullParameter(rsa, "rsa");
        this.gson = gson;
        this.aesCipher = aes;
        this.rsaCipher = rsa;
    }

    /**
     * Joins the key, the Base64 salt and the Base64 IV with the separator '@' + "ECAF" + '@'; flag
     * 0 is Base64.DEFAULT, which wraps lines and ends with a newline. Any exception yields null.
     */
    private final String buildKeyBundle(EdCipherData edData) {
        try {
            NullChecks.checkNotNull(edData);
            return edData.getKey() + '@' + "ECAF" + '@' + Base64.encodeToString(edData.getSalt(), 0) + '@' + "ECAF" + '@' + Base64.encodeToString(edData.getIv(), 0);
        } catch (Exception unused) {
            return null;
        }
    }

    private final RequestData encryptRequest(String request) {
        try {
            // A fresh random UUID string is passed as the second argument on every call.
            EdCipherData cipherData = this.aesCipher.encryptString(request, UUID.randomUUID().toString());
            String encryptedKey = this.rsaCipher.encrypt(buildKeyBundle(cipherData));
            NullChecks.checkNotNull(cipherData);
            String encryptedData = Base64.encodeToString(cipherData.getEncryptedData(), 0);
            return new RequestData(encryptedData, encryptedKey);
        } catch (Exception unused) {
            return null;
        }
    }

    public final String encryptToJson(String request) {
        NullChecks.checkNotNullParameter(request, "request");
        this.gson.toJson(request);
        // When encryptRequest fails it returns null, which Gson writes as the JSON literal null.
        String jsonString = this.gson.toJson(encryptRequest(request));
        NullChecks.checkNotNullExpressionValue(jsonString, "gson.toJson(performEncryption(request))");
        return jsonString;
    }
}
