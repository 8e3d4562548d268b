/*
 * Capture options whose fields match the attributes of the Opts element in the PidOptions text
 * built by Utils. Counts, types and format are ints; the rest are strings.
 */
package com.garnerex.core.faceauth.model;

import unnamed.XmlBinding;

public class Opts {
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
    public int format;
    @XmlBinding(isAttribute = true)
    public String pidVer;
    @XmlBinding(isAttribute = true)
    public String timeout;
    @XmlBinding(isAttribute = true)
    public String otp;
    @XmlBinding(isAttribute = true)
    public String posh;
    /**
     * In the PidOptions text that Utils builds, wadh appears only in the KUA variant.
     */
    @XmlBinding(isAttribute = true)
    public String wadh;
}
