package com.garnerex.aeps.feature.microatm.acpl.utils.tlv;

import com.garnerex.aeps.feature.microatm.acpl.utils.BytesUtil;
import com.dalreno.logger.Logger;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

/**
 * The type Tlv element.
 */
public class TLVElement {
  /**
   * Raw encoded bytes of the whole element. Only this field decides validity, equality and the
   * toString output.
   */
  private byte[] data;
  private String tag;
  /**
   * Stays -1 until setLength is called, so -1 means no length was recorded.
   */
  private int length = -1;
  private byte[] value;

  /**
   * Gets gbk value.
   *
   * @return the gbk value
   */
  public String getGBKValue() {
    String value = null;
    try {
      // Returns null if GBK is unavailable. A null value makes the String constructor throw a
      // NullPointerException here.
      value = new String(getBytesValue(), "GBK");
    } catch (UnsupportedEncodingException e) {
      Logger.e("Unsupported Exception");
    }
    return value;
  }

  /**
   * Gets utf 8 value.
   *
   * @return the utf 8 value
   */
  public String getUTF8Value() {
    String value = null;
    try {
      value = new String(getBytesValue(), "UTF-8");
    } catch (UnsupportedEncodingException e) {
      Logger.e("Unsupported Exception");
    }
    return value;
  }

  /**
   * Gets value.
   *
   * @return the value
   */
  public String getValue() {
    byte[] values = getBytesValue();
    // A null value is hex-encoded as an empty array rather than reaching bytes2HexString as null.
    if (values == null) {
      values = new byte[0];
    }
    return BytesUtil.bytes2HexString(values);
  }

  /**
   * To string string.
   *
   * @return the string
   */
  @Override
  public String toString() {
    if (data == null) {
      return super.toString();
    } else {
      return BytesUtil.bytes2HexString(data);
    }
  }

  /**
   * Gets bytes value.
   *
   * @return the bytes value
   */
  public byte[] getBytesValue() {
    return value;
  }

  /**
   * Gets length.
   *
   * @return the length
   */
  public int getLength() {
    return length;
  }

  /**
   * Gets raw data.
   *
   * @return the raw data
   */
  public byte[] getRawData() {
    return data;
  }

  /**
   * Gets tag.
   *
   * @return the tag
   */
  public String getTag() {
    return tag;
  }

  /**
   * Is valid boolean.
   *
   * @return the boolean
   */
  public boolean isValid() {
    return data != null;
  }

  /**
   * Sets data.
   *
   * @param data the data
   */
  public void setData(byte[] data) {
    this.data = data;
  }

  /**
   * Sets length.
   *
   * @param length the length
   */
  public void setLength(int length) {
    this.length = length;
  }

  /**
   * Sets tag.
   *
   * @param tag the tag
   */
  public void setTag(String tag) {
    this.tag = tag;
  }

  /**
   * Sets value.
   *
   * @param value the value
   */
  public void setValue(byte[] value) {
    this.value = value;
  }

  @Override
  public boolean equals(Object obj) {
    // Only raw data is compared; tag, length and value are ignored. Elements without raw data
    // equal only themselves.
    if (obj == this) {
      return true;
    } else if (!(obj instanceof TLVElement)) {
      return false;
    } else if (data != null) {
      byte[] objData = ((TLVElement) obj).data;
      if (objData != null) {
        return Arrays.equals(data, objData);
      } else {
        return false;
      }
    } else {
      return false;
    }
  }
}
