/*
 * Data element value: text content plus a type attribute.
 */
package com.garnerex.core.faceauth.model;

import unnamed.XmlBinding;
import unnamed.XmlText;

public class Data {
    @XmlText
    public String value;

    @XmlBinding(isAttribute = true)
    public String type;
}
