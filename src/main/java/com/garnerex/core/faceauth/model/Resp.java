/*
 * Attributes of a Resp element: an error code and text, plus capture counts, types, points and a
 * quality score.
 */
package com.garnerex.core.faceauth.model;

import unnamed.XmlBinding;

public class Resp {
    /**
     * FacePIdParser sets only errCode, errInfo and pType; the other fields keep their defaults.
     */
    @XmlBinding(isAttribute = true)
    public int errCode;
    @XmlBinding(isAttribute = true)
    public String errInfo;
    @XmlBinding(isAttribute = true)
    public int fCount;
    @XmlBinding(isAttribute = true)
    public int fType;
    @XmlBinding(isAttribute = true)
    public int iCount;
    @XmlBinding(isAttribute = true)
    public int iType;
    @XmlBinding(isAttribute = true)
    public int pCount;
    @XmlBinding(isAttribute = true)
    public String pType;
    @XmlBinding(isAttribute = true)
    public int nmPoints;
    @XmlBinding(isAttribute = true)
    public String qScore;
}
