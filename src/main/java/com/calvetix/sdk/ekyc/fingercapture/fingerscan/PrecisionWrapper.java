package com.calvetix.sdk.ekyc.fingercapture.fingerscan;

/**
 * Wrapper of the Precision reader: captures through the RD service com.precision.pb510.rdservice, with BaseActivity's PID options.
 */
public class PrecisionWrapper extends BaseActivity {

    @Override
    public String getVendorPackageName() {
        return "com.precision.pb510.rdservice";
    }
}
