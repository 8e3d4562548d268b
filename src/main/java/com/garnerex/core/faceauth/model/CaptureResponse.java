/*
 * PidData subclass annotated with a PidData root element. It exposes the error code and text held
 * in its inherited resp field through accessors, where success means error code 0.
 */
package com.garnerex.core.faceauth.model;

import unnamed.XmlRoot;
import unnamed.XmlAccessorMethod;

@XmlRoot(localName = "PidData")
public class CaptureResponse extends PidData{

    public CaptureResponse(Resp resp, DeviceInfo deviceInfo, Skey skey, String hmac, Data data, CustOpts custopts) {
        super(resp, deviceInfo, skey, hmac, data, custopts);
    }

    public CaptureResponse() {
    }

    /**
     * Every accessor here reads or writes resp, so resp must be non-null before any of them is
     * called.
     */
    @XmlAccessorMethod
    public int getErrCode() {
        return resp.errCode;
    }

    @XmlAccessorMethod
    public String getErrInfo() {
        return resp.errInfo;
    }

    @XmlAccessorMethod
    public String getTxnID() {
        return  "";
    }

    @XmlAccessorMethod
    public boolean isSuccess() {
        // For example, errCode 0 gives true, and any other code, such as 500, gives false.
        return resp.errCode == 0;
    }

    @XmlAccessorMethod
    public void setErrCode(int errCode) {
        resp.errCode = errCode;
    }

    @XmlAccessorMethod
    public void setErrInfo(String errInfo) {
        resp.errInfo = errInfo;
    }
}
