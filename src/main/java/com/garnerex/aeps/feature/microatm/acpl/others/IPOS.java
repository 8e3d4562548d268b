/*
 * Declares what the micro-ATM feature needs from a card-reader terminal. It covers SDK setup and
 * teardown; scanning for, pairing with and connecting to devices; reading terminal properties;
 * firmware and language updates; key loading; and starting, cancelling and answering transactions.
 * Long-running operations report through a MicroAtmCallBack passed with each call, while the
 * getters return their values directly.
 */
package com.garnerex.aeps.feature.microatm.acpl.others;

import android.app.Activity;

import com.garnerex.aeps.feature.microatm.modal.response.keyinjection.Data;
import com.garnerex.aeps.feature.microatm.modal.response.txn.TxnResponse;
import com.garnerex.aeps.feature.microatm.others.callbacks.DevicesListCallback;
import com.garnerex.aeps.feature.microatm.others.callbacks.MicroAtmCallBack;
import com.garnerex.aeps.feature.microatm.view.adapter.DeviceDetailModal;

public interface IPOS {
    void initSDK();

    String getMacAddress();

    void connectDevice(DeviceDetailModal deviceDetailModal, MicroAtmCallBack microAtmCallBack);

    boolean isDevicePaired();

    DeviceDetailModal getPairedDevice();

    void unInitializeSDK();

    void scanDevices(DevicesListCallback devicesListCallback);

    /**
     * Two overloads: one takes the Activity, the other a language version string.
     */
    void updateLanguage(Activity context, MicroAtmCallBack microAtmCallBack);

    void updateFirmware(String firmWareName, MicroAtmCallBack microAtmCallBack);

    void updateLanguage(String languageVersion, MicroAtmCallBack microAtmCallBack);

    String getPublicKey();

    String getAcquirerId();

    String getCurrentKsn();

    String getSdkVersion();

    String getBluetoothName();

    String getBluetoothVersion();

    String getModelName();

    String getSerialNumber();

    String getHardWareVersion();

    String getFirmWareVersion();

    String getBootLoaderVersion();

    int getTerminalBattery();

    void setTerminalProperty();

    void setEventCallbacks(MicroAtmCallBack microAtmCallBack);

    void initDeviceOtherParams(MicroAtmCallBack microAtmCallBack);

    /**
     * The amount arrives as a String, but the ACPLUtil transaction builders take a long, so it has
     * to be converted before they are used.
     */
    void startTxn(String transAmount, int transType, MicroAtmCallBack microAtmCallBack);

    void startFallbackTxn(String transAmount, int transType, MicroAtmCallBack microAtmCallBack);

    void startMSDTxn(String transAmount, int transType, MicroAtmCallBack microAtmCallBack);

    void startSetPINTxn(String transAmount, int transType, MicroAtmCallBack microAtmCallBack);

    void cancelTxn(byte[] tagIcc);

    void closeDevice();

    void txnResponse(TxnResponse txnResponse, MicroAtmCallBack microAtmCallBack);

    void loadKey(MicroAtmCallBack microAtmCallBack, Data data);

    void setInteractionPointToMaskedCardNumber();

    /**
     * Lets callers check for an active transaction before starting another one or closing the
     * device.
     */
    boolean isTxnRunning();
}
