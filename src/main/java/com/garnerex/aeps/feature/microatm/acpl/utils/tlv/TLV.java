package com.garnerex.aeps.feature.microatm.acpl.utils.tlv;

import com.garnerex.aeps.feature.microatm.acpl.utils.BytesUtil;

/**
 * Parses BER-TLV data (EMV tags) into TLVElement and TLVList.
 */
public class TLV {

    /** Every element found in data, in order; parsing stops at the first malformed element. */
    public static TLVList fromBinary(byte[] data) {
        TLVList list = new TLVList();
        if (data == null) {
            return list;
        }
        int offset = 0;
        while (offset < data.length) {
            // Padding between elements
            if (data[offset] == 0x00 || data[offset] == (byte) 0xFF) {
                offset++;
                continue;
            }
            TLVElement element = fromRawData(data, offset);
            if (!element.isValid()) {
                break;
            }
            list.addTLV(element);
            offset += element.getRawData().length;
        }
        return list;
    }

    /** The element that starts at offset; not valid (no raw data) when it does not fit. */
    public static TLVElement fromRawData(byte[] data, int offset) {
        TLVElement element = new TLVElement();
        if (data == null || offset < 0 || offset >= data.length) {
            return element;
        }
        int position = offset;
        // Tag: a first byte with its low five bits set continues while the next byte has bit 8.
        int tagStart = position;
        if ((data[position++] & 0x1F) == 0x1F) {
            while (position < data.length && (data[position] & 0x80) != 0) {
                position++;
            }
            position++;
        }
        if (position >= data.length) {
            return element;
        }
        byte[] tag = new byte[position - tagStart];
        System.arraycopy(data, tagStart, tag, 0, tag.length);
        // Length: short form, or 0x81/0x82... followed by that many length bytes.
        int length = data[position++] & 0xFF;
        if ((length & 0x80) != 0) {
            int count = length & 0x7F;
            if (count == 0 || count > 3 || position + count > data.length) {
                return element;
            }
            length = 0;
            for (int i = 0; i < count; i++) {
                length = (length << 8) | (data[position++] & 0xFF);
            }
        }
        if (position + length > data.length) {
            return element;
        }
        byte[] value = new byte[length];
        System.arraycopy(data, position, value, 0, length);
        byte[] raw = new byte[position + length - offset];
        System.arraycopy(data, offset, raw, 0, raw.length);
        element.setTag(BytesUtil.bytes2HexString(tag));
        element.setLength(length);
        element.setValue(value);
        element.setData(raw);
        return element;
    }
}
