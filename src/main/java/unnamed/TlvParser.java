/*
 * Parses bytes in BER-TLV form: each element is a tag of one or more bytes, a length in short or
 * long form, and that many value bytes. parseAll calls readTlv repeatedly and advances by each
 * element's raw size until the buffer ends; parseHex first converts hex text to bytes. readTlv
 * checks each offset before reading and throws IllegalArgumentException on truncated or oversized
 * input.
 */
package unnamed;

public class TlvParser {


    public static TlvElement readTlv(byte[] buffer, int startIndex) {

        if (startIndex < 0 || startIndex >= buffer.length) {
            throw new IllegalArgumentException("TLV start index out of range: " + startIndex);
        }
        int tagSize = tagSize(buffer, startIndex);
        int lengthFieldOffset = startIndex + tagSize;
        if (lengthFieldOffset >= buffer.length) {
            throw new IllegalArgumentException("TLV length field missing at offset " + lengthFieldOffset);
        }
        int lengthSize = lengthFieldSize(buffer, lengthFieldOffset);
        // At most five length bytes are accepted: the leading byte plus four count bytes.
        if (lengthSize > 5 || lengthSize > buffer.length - lengthFieldOffset) {
            throw new IllegalArgumentException("TLV length field too long at offset " + lengthFieldOffset);
        }
        int length = readBigEndian(buffer, lengthFieldOffset, lengthSize);
        // A four-byte length with the top bit set, such as 84 FF FF FF FF, reads as negative and
        // is rejected here.
        if (length < 0 || length > buffer.length - lengthFieldOffset - lengthSize) {
            throw new IllegalArgumentException("TLV value length out of range: " + length);
        }

        TlvElement tlv = new TlvElement();
        // Example: for 5A 02 12 34 the tag size is 1, the length size is 1 and the length is 2.
        // The raw copy is therefore four bytes, the tag comes from byte 5A, and the value 12 34 is
        // taken from the end of the raw copy.
        byte[] tlvBuffer = HexBytes.copyRange(buffer, startIndex, tagSize + lengthSize + length);
        tlv.setRaw(tlvBuffer);
        tlv.setTag(HexBytes.toHex(HexBytes.copyRange(tlvBuffer, 0, tagSize)));
        tlv.setLength(length);
        tlv.setValue(HexBytes.copyRange(tlvBuffer, tlvBuffer.length - length, length));
        return tlv;
    }

    public static TlvList parseHex(String hex) {
        return parseAll(HexBytes.fromHex(hex));
    }

    public static TlvList parseAll(byte[] buffer) {
        TlvList tlvList = new TlvList();
        int startIndex = 0;
        while (startIndex < buffer.length) {
            TlvElement tlv = readTlv(buffer, startIndex);
            tlvList.add(tlv);
            // Each element is at least two bytes long, so the loop always advances; an empty
            // buffer returns an empty list.
            startIndex += tlv.getRaw().length;
        }
        return tlvList;
    }


    // Low five bits all set means the tag continues in the following bytes.
    private static int tagSize(byte[] buffer, int startIndex) {
        if ((buffer[startIndex] & 0x1f) == 0x1f) {
            // The count starts at 2, for the first byte and the final tag byte, and each following
            // byte with its top bit set adds one. So 9F 02 gives 2 and BF 81 01 gives 3.
            return countTagBytes(buffer, startIndex + 1, 2);
        }
        return 1;
    }


    private static int countTagBytes(byte[] buffer, int startIndex, int size) {
        int index = startIndex;
        while (true) {
            if (index >= buffer.length) {
                throw new IllegalArgumentException("TLV tag runs past end of buffer");
            }
            if ((buffer[index] & 0x80) == 0x80) {
                index++;
                size++;
            } else {
                return size;
            }
        }
    }


    // Short form uses one byte; long form gives the count of following length bytes in the low seven bits.
    private static int lengthFieldSize(byte[] buffer, int index) {
        if ((buffer[index] & 0x80) == 0) {
            return 1;
        }
        return (buffer[index] & 0x7f) + 1;
    }

    private static int readBigEndian(byte[] buffer, int startIndex, int len) {
        // In short form the single byte is the length itself. In long form the first byte only
        // holds the count, so the loop skips it and reads the rest big-endian; for example, 82 01
        // 00 gives 256.
        if (len == 1) {
            return buffer[startIndex] & 0xff;
        }
        int value = 0;
        for (int i = 1; i < len; i++) {
            value = (value << 8) | (buffer[startIndex + i] & 0xff);
        }
        return value;
    }
}
