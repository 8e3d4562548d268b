package com.garnerex.core.faceauth.model;

import unnamed.XmlBinding;

/**
 * The PidData reply of the face RD service: the capture result, the device, the session key, the
 * HMAC, the encrypted PID block and the custom options.
 */
public class PidData {
    @XmlBinding(localName = "Resp")
    public Resp resp;

    @XmlBinding(localName = "DeviceInfo")
    public DeviceInfo deviceInfo;

    @XmlBinding(localName = "Skey")
    public Skey skey;

    @XmlBinding(localName = "Hmac")
    public String hmac;

    @XmlBinding(localName = "Data")
    public Data data;

    @XmlBinding(localName = "CustOpts")
    public CustOpts custOpts;

    public PidData(Resp resp, DeviceInfo deviceInfo, Skey skey, String hmac, Data data, CustOpts custOpts) {
        this.resp = resp;
        this.deviceInfo = deviceInfo;
        this.skey = skey;
        this.hmac = hmac;
        this.data = data;
        this.custOpts = custOpts;
    }

    public PidData() {
    }
}
