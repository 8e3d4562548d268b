/*
 * Device details held as attributes of a DeviceInfo element, plus nested Additional_Info pairs
 * keyed additionalInfo in JSON.
 */
package com.garnerex.core.faceauth.model;

import com.google.gson.annotations.SerializedName;

import unnamed.XmlBinding;

public class DeviceInfo {
    @XmlBinding(isAttribute = true)
    public String rdsId;
    @XmlBinding(isAttribute = true)
    public String dc;
    @XmlBinding(isAttribute = true)
    public String mi;
    @XmlBinding(isAttribute = true)
    public String mc;
    @XmlBinding(isAttribute = true)
    public String dpId;
    @XmlBinding(isAttribute = true)
    public String rdsVer;
    /**
     * FacePIdParser fills only the six string attributes and never sets this field.
     */
    @XmlBinding(localName = "Additional_Info")
    @SerializedName("additionalInfo")
    public AdditionalInfo additional_info;
}
