package com.calvetix.sdk.ekyc.fingercapture.fingerscan;

/**
 * Wrapper of the Biomatiques reader: captures through any installed RD service that answers the capture request (the tree names no package for this vendor), with BaseActivity's PID options.
 */
public class BiomatiquesWrapper extends BaseActivity {

    @Override
    public String getVendorPackageName() {
        return "";
    }
}
