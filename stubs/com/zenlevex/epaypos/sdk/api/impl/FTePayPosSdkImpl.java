// A stand-in for the ePayPOS card-reader SDK (com.zenlevex.epaypos.sdk), not the SDK: no card
// reader is reachable here, so it finds no device and reports every device call as failed.
package com.zenlevex.epaypos.sdk.api.impl;

import android.content.Context;

import com.zenlevex.epaypos.sdk.api.FTEventCallback;
import com.zenlevex.epaypos.sdk.api.FTPosCallback;
import com.zenlevex.epaypos.sdk.api.FTPosException;
import com.zenlevex.epaypos.sdk.api.FTTransactionCompletedCallback;
import com.zenlevex.epaypos.sdk.api.IFTePayPosSdkInterface;
import com.zenlevex.epaypos.sdk.bean.FTBluetoothDevice;
import com.zenlevex.epaypos.sdk.bean.TransactionOptions;

public class FTePayPosSdkImpl implements IFTePayPosSdkInterface {

    /** The code every device call fails with: no reader is connected. */
    public static final int ERROR_NO_DEVICE = 0x8010000D;

    private static final FTePayPosSdkImpl INSTANCE = new FTePayPosSdkImpl();

    public static IFTePayPosSdkInterface getInstance() {
        return INSTANCE;
    }

    private static FTPosException noDevice() {
        return new FTPosException(ERROR_NO_DEVICE, "No card reader is connected");
    }

    @Override
    public int initialize(Context context) {
        return 0;
    }

    @Override
    public void finalize() {
    }

    /** Finds nothing: the scan ends without a result and the caller's timeout takes over. */
    @Override
    public void scanDevice(Context context, int type, FTPosCallback<Integer, FTBluetoothDevice> callback, int timeoutSeconds) {
    }

    @Override
    public void stopScanDevice() {
    }

    @Override
    public void connectDevice(Context context, FTBluetoothDevice device, FTPosCallback<Integer, Object> callback) {
        callback.onResult(ERROR_NO_DEVICE, ERROR_NO_DEVICE, null);
    }

    @Override
    public void disconnectDevice() {
    }

    @Override
    public void setNotifyEvents(byte[] events, int len) throws FTPosException {
        throw noDevice();
    }

    @Override
    public void setEventHandler(FTEventCallback callback) throws FTPosException {
        throw noDevice();
    }

    @Override
    public String getFirmwareVersion() throws FTPosException {
        throw noDevice();
    }

    @Override
    public String getVersion(int which) throws FTPosException {
        throw noDevice();
    }

    @Override
    public byte[] getTerminalInfo(byte[] tags, int len) throws FTPosException {
        throw noDevice();
    }

    @Override
    public void genRsaKeyPair(int keyIndex, int keyBits, byte[] modulus, int[] modulusLen) throws FTPosException {
        throw noDevice();
    }

    @Override
    public void readRsaPubKey(int keyIndex, int[] keyBits, byte[] modulus, int[] modulusLen) throws FTPosException {
        throw noDevice();
    }

    @Override
    public void loadRsaEncryptedSymKey(int rsaKeyIndex, int keyIndex, int keyType, int keyUsage, byte[] ksn, int ksnLen,
                                       byte[] key, int keyLen, byte[] kcv, int kcvLen, int mode) throws FTPosException {
        throw noDevice();
    }

    @Override
    public byte[] getKSN(int keyIndex) throws FTPosException {
        throw noDevice();
    }

    @Override
    public void increaseKSN(int keyIndex) throws FTPosException {
        throw noDevice();
    }

    @Override
    public void getEncryptedDataElement(int keyIndex, int keyType, int mode, int padding, int format, byte[] ksn, int ksnLen,
                                        byte[] tags, int tagsLen, byte[] out, int[] outLen, int algorithm) throws FTPosException {
        throw noDevice();
    }

    @Override
    public byte[] getCurrentTransactionKernelData() throws FTPosException {
        throw noDevice();
    }

    @Override
    public void clearParameters() throws FTPosException {
        throw noDevice();
    }

    @Override
    public void setAidParameters(byte[] data, int len) throws FTPosException {
        throw noDevice();
    }

    @Override
    public void setTerminalParameters(byte[] data, int len) throws FTPosException {
        throw noDevice();
    }

    @Override
    public void setTransactionParameters(byte[] data, int len) throws FTPosException {
        throw noDevice();
    }

    @Override
    public void startTransaction(byte[] data, int len, int flag, TransactionOptions options, FTTransactionCompletedCallback callback) {
        callback.onTransactionCompleted(null, 0, ERROR_NO_DEVICE);
    }

    @Override
    public void continueTransaction(byte[] data, int len, int flag, byte[] extra, FTTransactionCompletedCallback callback) {
        callback.onTransactionCompleted(null, 0, ERROR_NO_DEVICE);
    }

    @Override
    public void continueOnlineTransaction(byte result, byte[] responseCode, int responseCodeLen, byte[] iccData, int iccLen,
                                          FTTransactionCompletedCallback callback) {
        callback.onTransactionCompleted(null, 0, ERROR_NO_DEVICE);
    }

    @Override
    public void setLanguageData(byte[] data, int len) throws FTPosException {
        throw noDevice();
    }

    @Override
    public void updateFirmware(byte[] data, int len) throws FTPosException {
        throw noDevice();
    }
}
