/*
 * Skey element value: text content plus a ci attribute.
 */
package com.garnerex.core.faceauth.model;

import unnamed.XmlBinding;
import unnamed.XmlText;

public class Skey {
    @XmlText
    public String value;

    @XmlBinding(isAttribute = true)
    public String ci;
}
