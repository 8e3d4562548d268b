package com.garnerex.aeps.feature.microatm.acpl.utils.tlv;

import android.util.Log;

import com.garnerex.aeps.feature.microatm.acpl.utils.BytesUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The type Tlv list.
 */
public class TLVList {

  /**
   * Keeps insertion order. addTLV admits only elements with raw data, but the list returned by
   * data() can be changed directly.
   */
  private List<TLVElement> data = new ArrayList<TLVElement>();

  /**
   * Add tlv.
   *
   * @param tlv the tlv
   */
  public void addTLV(TLVElement tlv) {
    try {
      // Invalid elements are dropped and only logged; the caller gets no exception.
      if (tlv.isValid()) {
        data.add(tlv);
      } else {
        throw new IllegalArgumentException("tlv is not valid!");
      }
    } catch (IllegalArgumentException e) {
      Log.e("TLVList", e.getMessage());
    }
  }

  /**
   * Gets tlv.
   *
   * @param tag the tag
   * @return the tlv
   */
  public TLVElement getTLV(String tag) {
    // First match wins, so a later element with the same tag is never returned here.
    for (TLVElement tlv : data) {
      if (tlv.getTag().equals(tag)) {
        return tlv;
      }
    }
    return null;
  }

  /**
   * Gets tl vs.
   *
   * @param tag the tag
   * @return the tl vs
   */
  public TLVList getTLVs(String... tag) {
    TLVList list = new TLVList();
    TLVElement element = null;
    for (String ab : tag) {
      element = getTLV(ab);
      if (element != null) {
        list.addTLV(element);
      }
    }
    // No matches gives null, not an empty list. Results follow argument order, and a repeated tag
    // adds the same element twice.
    if (list.size() == 0)
      return null;
    else
      return list;
  }

  /**
   * Remove.
   *
   * @param tag the tag
   */
  public void remove(String tag) {
    int index = 0;
    while (index < data.size()) {
      // The index advances only when nothing was removed, so the element shifted into this slot is
      // checked too.
      if (tag.equals(data.get(index).getTag())) {
        data.remove(index);
      } else {
        ++index;
      }
    }
  }

  /**
   * Retain.
   *
   * @param tag the tag
   */
  public void retain(String... tag) {
    // Any element whose tag is not listed is removed; calling with no tags empties the list.
    List<String> t = Arrays.asList(tag);
    int index = 0;
    while (index < data.size()) {
      if (!t.contains(data.get(index).getTag())) {
        data.remove(index);
      } else {
        ++index;
      }
    }
  }

  /**
   * To binary byte [ ].
   *
   * @return the byte [ ]
   */
  public byte[] toBinary() {
    byte[][] results = new byte[data.size()][];
    for (int i = 0; i < data.size(); i++) {
      // Raw data is concatenated in list order.
      results[i] = data.get(i).getRawData();
    }
    return BytesUtil.merge(results);
  }

  /**
   * To string string.
   *
   * @return the string
   */
  @Override
  public String toString() {
    if (data.isEmpty()) {
      return super.toString();
    } else {
      return BytesUtil.bytes2HexString(toBinary());
    }
  }

  /**
   * Gets tlv.
   *
   * @param index the index
   * @return the tlv
   */
  public TLVElement getTLV(int index) {
    return data.get(index);
  }

  /**
   * Remove.
   *
   * @param tags the tags
   */
  public void remove(String... tags) {
    // A call with exactly one tag resolves to remove(String), not to this overload.
    List<String> t = Arrays.asList(tags);
    int index = 0;
    while (index < data.size()) {
      if (t.contains(data.get(index).getTag())) {
        data.remove(index);
      } else {
        ++index;
      }
    }
  }

  /**
   * Clear.
   */
  public void clear() {
    data.clear();
  }

  /**
   * Contains.
   *
   * @param tag the tag
   * @return the boolean
   */
  public boolean contains(String tag) {
    return getTLV(tag) != null;
  }

  /**
   * Data list.
   *
   * @return the list
   */
  public List<TLVElement> data() {
    return data;
  }

  /**
   * Size int.
   *
   * @return the int
   */
  public int size() {
    return data.size();
  }
}
