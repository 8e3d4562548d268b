/*
 * Holds the Param name/value pairs of a CustOpts element; the list starts empty rather than null.
 */
package com.garnerex.core.faceauth.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import unnamed.XmlWrapper;
import unnamed.XmlBinding;

public class CustOpts {
    @XmlWrapper(useWrapping = false)
    @XmlBinding(localName = "Param")
    @SerializedName("param")
    public List<NameValue> nameValues = new ArrayList<>();

}
