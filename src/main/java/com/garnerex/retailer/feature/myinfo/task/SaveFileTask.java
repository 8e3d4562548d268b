/*
 * Decodes a string with Util.decodeAndSaveData, writes it to the given file and hands that call's
 * result to the callback on whichever thread runs call().
 */
package com.garnerex.retailer.feature.myinfo.task;

import com.zalmevex.apblib.util.Util;
import com.garnerex.retailer.feature.myinfo.provider.MyInfoNetworkProvider;

import java.io.File;
import java.util.concurrent.Callable;

public class SaveFileTask implements Callable<Void> {
    private String mData;
    private File mFile;
    private MyInfoNetworkProvider.Callback mCallback;

    public SaveFileTask(String data, File file, MyInfoNetworkProvider.Callback callback) {
        mData = data;
        mFile = file;
        mCallback = callback;
    }

    @Override
    public Void call() throws Exception {
        // If decodeAndSaveData throws, the exception leaves call() and the callback is never
        // invoked.
        mCallback.onResult(Util.decodeAndSaveData(mData, mFile));
        return null;
    }
}
