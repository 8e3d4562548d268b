// A stand-in for the Decoder.BASE64Decoder of an unpublished Base64 library, not the library:
// decodeBuffer() hands the work to java.util.Base64 (MIME decoder, so line breaks are skipped).
package Decoder;

import java.io.IOException;
import java.util.Base64;

public class BASE64Decoder {

    public byte[] decodeBuffer(String text) throws IOException {
        try {
            return Base64.getMimeDecoder().decode(text);
        } catch (IllegalArgumentException e) {
            throw new IOException(e);
        }
    }
}
