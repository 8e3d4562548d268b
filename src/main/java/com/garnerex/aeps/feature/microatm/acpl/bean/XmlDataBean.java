/*
 * Base for beans that gather tag values into a TLVList and expose them either as the list itself
 * or serialized to binary.
 */
package com.garnerex.aeps.feature.microatm.acpl.bean;

import android.text.TextUtils;

import com.garnerex.aeps.feature.microatm.acpl.utils.tlv.TLVList;

import java.util.regex.Pattern;

public abstract class XmlDataBean {
    protected TLVList list;

    public XmlDataBean() {
        list = new TLVList();
        list.clear();
    }

    public abstract void setTagValue(String tag, String... values);

    public byte[] getBytes() {
        return list.toBinary();
    }

    public TLVList getData() {
        return list;
    }

    public int getTlvLens() {
        return list.toBinary().length;
    }

    protected String trimSpace(String text) {
        // Removes every run of whitespace. Null or empty input gives an empty string.
        return !TextUtils.isEmpty(text) ? Pattern.compile("\\s*|\t|\r|\n").matcher(text).replaceAll("") : "";
    }
}
