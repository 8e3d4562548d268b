// A stand-in for the ePayPOS card-reader SDK (com.zenlevex.epaypos.sdk), not the SDK: its one
// reader, and what it does, is api/impl/FTePayPosSdkImpl's.
package com.zenlevex.epaypos.sdk.api;

import android.content.Context;

import com.zenlevex.epaypos.sdk.bean.FTBluetoothDevice;
import com.zenlevex.epaypos.sdk.bean.TransactionOptions;

/** The reader's operations that the app calls. */
public interface IFTePayPosSdkInterface {

    int initialize(Context context);

    void finalize();

    void scanDevice(Context context, int type, FTPosCallback<Integer, FTBluetoothDevice> callback, int timeoutSeconds);

    void stopScanDevice();

    void connectDevice(Context context, FTBluetoothDevice device, FTPosCallback<Integer, Object> callback);

    void disconnectDevice();

    void setNotifyEvents(byte[] events, int len) throws FTPosException;

    void setEventHandler(FTEventCallback callback) throws FTPosException;

    String getFirmwareVersion() throws FTPosException;

    String getVersion(int which) throws FTPosException;

    byte[] getTerminalInfo(byte[] tags, int len) throws FTPosException;

    void genRsaKeyPair(int keyIndex, int keyBits, byte[] modulus, int[] modulusLen) throws FTPosException;

    void readRsaPubKey(int keyIndex, int[] keyBits, byte[] modulus, int[] modulusLen) throws FTPosException;

    void loadRsaEncryptedSymKey(int rsaKeyIndex, int keyIndex, int keyType, int keyUsage, byte[] ksn, int ksnLen,
                                byte[] key, int keyLen, byte[] kcv, int kcvLen, int mode) throws FTPosException;

    byte[] getKSN(int keyIndex) throws FTPosException;

    void increaseKSN(int keyIndex) throws FTPosException;

    void getEncryptedDataElement(int keyIndex, int keyType, int mode, int padding, int format, byte[] ksn, int ksnLen,
                                 byte[] tags, int tagsLen, byte[] out, int[] outLen, int algorithm) throws FTPosException;

    byte[] getCurrentTransactionKernelData() throws FTPosException;

    void clearParameters() throws FTPosException;

    void setAidParameters(byte[] data, int len) throws FTPosException;

    void setTerminalParameters(byte[] data, int len) throws FTPosException;

    void setTransactionParameters(byte[] data, int len) throws FTPosException;

    void startTransaction(byte[] data, int len, int flag, TransactionOptions options, FTTransactionCompletedCallback callback);

    void continueTransaction(byte[] data, int len, int flag, byte[] extra, FTTransactionCompletedCallback callback);

    void continueOnlineTransaction(byte result, byte[] responseCode, int responseCodeLen, byte[] iccData, int iccLen,
                                   FTTransactionCompletedCallback callback);

    void setLanguageData(byte[] data, int len) throws FTPosException;

    void updateFirmware(byte[] data, int len) throws FTPosException;
}
