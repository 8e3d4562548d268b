// A stand-in for the Decoder.BASE64Encoder of an unpublished Base64 library, not the library:
// encode() hands the work to java.util.Base64.
package Decoder;

import java.util.Base64;

public class BASE64Encoder {

    public String encode(byte[] data) {
        return Base64.getEncoder().encodeToString(data);
    }
}
