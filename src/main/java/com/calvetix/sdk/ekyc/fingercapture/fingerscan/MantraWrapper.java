package com.calvetix.sdk.ekyc.fingercapture.fingerscan;

/**
 * Wrapper of the Mantra reader: captures through the RD service com.mantra.rdservice, with BaseActivity's PID options.
 */
public class MantraWrapper extends BaseActivity {

    @Override
    public String getVendorPackageName() {
        return "com.mantra.rdservice";
    }
}
