package com.calvetix.sdk.ekyc.fingercapture.fingerscan;

/**
 * Wrapper of the Cogent (3M) reader: captures through any installed RD service that answers the capture request (the tree names no package for this vendor), with BaseActivity's PID options.
 */
public class Cogent3MWrapper extends BaseActivity {

    @Override
    public String getVendorPackageName() {
        return "";
    }
}
