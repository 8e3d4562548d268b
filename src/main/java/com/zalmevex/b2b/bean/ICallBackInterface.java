/*
 * Single callback delivering a request code and a Bundle to the host.
 */
package com.zalmevex.b2b.bean;

import android.os.Bundle;

public interface ICallBackInterface {
    public void bundleData(int requestCode, Bundle data);

}
