/*
 * Holds a list of name/value pairs, keyed "info" in Gson JSON and annotated to bind as repeated
 * Info elements.
 */
package com.garnerex.core.faceauth.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import unnamed.XmlWrapper;
import unnamed.XmlBinding;

public class AdditionalInfo {
    @XmlWrapper(useWrapping = false)
    @XmlBinding(localName = "Info")
    @SerializedName("info")
    public List<NameValue> nameValues;

}
