package com.android.postpaid_jk.beans;

import android.os.Bundle;

/**
 * Callback through which the postpaid flow hands its result codes (401, 2001, 2002 ...) and their
 * data back to the app that started it.
 */
public interface ICallBackInterface {

    void bundleData(int resultCodeKey, Bundle extras);
}
