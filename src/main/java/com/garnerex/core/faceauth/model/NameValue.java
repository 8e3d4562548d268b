/*
 * One name/value pair, both annotated as attributes, used by CustOpts and AdditionalInfo.
 */
package com.garnerex.core.faceauth.model;

import unnamed.XmlBinding;

public class NameValue {
    @XmlBinding(isAttribute = true)
    public String name;
    @XmlBinding(isAttribute = true)
    public String value;
}
