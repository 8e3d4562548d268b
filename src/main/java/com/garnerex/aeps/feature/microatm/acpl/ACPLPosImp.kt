/*
 * Adapts the IPOS interface to an ACPLHelper instance: almost every method forwards its arguments
 * to one helper call and returns that call's result unchanged. The helper is created lazily, but
 * the init block uses it, so it is obtained and its SDK listener is set as soon as this class is
 * built. Device facts are read from the helper by tag: strings and battery through named
 * ACPLConstant tags, and versions through numeric tags. scanDevices is the one method with its own
 * logic: it starts a helper scan and, after a delay, runs a ScanDevicesTask with the same
 * callback. Transaction starts hand the amount, mode and callback to the helper, and txnResponse
 * passes the later response back to it.
 */
package com.garnerex.aeps.feature.microatm.acpl

import android.app.Activity
import com.garnerex.aeps.feature.microatm.acpl.constants.ACPLConstant
import com.garnerex.aeps.feature.microatm.acpl.others.ACPLHelper
import com.garnerex.aeps.feature.microatm.acpl.others.IPOS
import com.garnerex.aeps.feature.microatm.modal.response.keyinjection.Data
import com.garnerex.aeps.feature.microatm.modal.response.txn.TxnResponse
import com.garnerex.aeps.feature.microatm.others.callbacks.DevicesListCallback
import com.garnerex.aeps.feature.microatm.others.callbacks.MicroAtmCallBack
import com.garnerex.aeps.feature.microatm.others.constants.MAtmConstants
import com.garnerex.aeps.feature.microatm.others.getTAG
import com.garnerex.aeps.feature.microatm.others.util.MAtmLogger
import com.garnerex.aeps.feature.microatm.view.adapter.DeviceDetailModal
import java.util.Timer
import java.util.TimerTask

class ACPLPosImp : IPOS {

    /**
     * Holds the object returned by ACPLHelper.getInstance(), which serves every IPOS call.
     */
    private val acplHelper by lazy {
        ACPLHelper.getInstance()
    }

    /**
     * Registers the SDK listener before any other method can run, which also forces the lazy
     * helper.
     */
    init {
        acplHelper.setSDKListener()
    }

    override fun initSDK() {
        MAtmLogger.e(getTAG(), "Init of SDK invoked", null)
        acplHelper.init()
    }

    override fun loadKey(callBack: MicroAtmCallBack, data: Data) {
        MAtmLogger.i(getTAG(), "LOADING Key into device", null)
        acplHelper.initializePosDevice(callBack, data)
    }

    override fun scanDevices(deviceDetailCallback: DevicesListCallback) {
        // Runs SDK init on every scan, so a scan works even if initSDK was not called first.
        initSDK()
        acplHelper.doScanDevice(deviceDetailCallback)
        // The task gets the same callback as the helper scan and runs once after
        // SCAN_DEVICE_TIMEOUT milliseconds, the delay unit of Timer.schedule.
        val scanDevicesTask = ScanDevicesTask(deviceDetailCallback)
        val timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                try {
                    scanDevicesTask.run()
                } finally {
                    // Each scan creates its own Timer. Cancelling it in finally ends that Timer's
                    // thread once the task finishes, even if the task throws.
                    timer.cancel()
                }
            }
        }, MAtmConstants.SCAN_DEVICE_TIMEOUT.toLong())
    }

    override fun updateLanguage(activity: Activity, microAtmCallBack: MicroAtmCallBack) {
        acplHelper.updateLanguage(activity, microAtmCallBack)
    }

    override fun updateLanguage(file: String, callBack: MicroAtmCallBack) {
        acplHelper.updateLanguage(file, callBack)
    }

    override fun cancelTxn(data: ByteArray) {
        acplHelper.cancelTxn(data)
    }

    override fun closeDevice() {
        acplHelper.doCloseDevice()
    }

    override fun connectDevice(deviceDetailResult: DeviceDetailModal, back: MicroAtmCallBack?) {
        acplHelper.doConnectDevice(back, deviceDetailResult)
    }

    override fun getAcquirerId(): String {
        val acquirerTag = "9F01"
        // Asks the helper for the plain value stored under the tag string in acquirerTag.
        val plainData = acplHelper.getPlainData(acquirerTag);
        return plainData;
    }

    override fun getBluetoothName(): String? {
        return acplHelper.getTerminalStringByTag(ACPLConstant.TAG_BT_NAME)
    }

    override fun getBluetoothVersion(): String? {
        // The same getVersionByTag lookup is used for the bootloader, hardware and SDK versions,
        // each with a different number.
        return acplHelper.getVersionByTag(18)
    }

    override fun getBootLoaderVersion(): String? {
        return acplHelper.getVersionByTag(4);
    }

    override fun getCurrentKsn(): String? {
        return acplHelper.currentKsn()
    }

    override fun getFirmWareVersion(): String? {
        return acplHelper.getFirmwareVersion()
    }

    override fun getHardWareVersion(): String? {
        return acplHelper.getVersionByTag(3)
    }

    override fun getMacAddress(): String? {
        return acplHelper.getTerminalStringByTag(ACPLConstant.BLUE_TOOTH_MAC)
    }

    override fun getModelName(): String? {
        // A fixed literal, not read from the connected device.
        return "EPOS600"
    }

    override fun getPairedDevice(): DeviceDetailModal? {
        return acplHelper.getPairedDeviceDetails()
    }

    override fun getPublicKey(): String? {
        return acplHelper.getRsaKey();
    }

    override fun getSdkVersion(): String? {
        return acplHelper.getVersionByTag(0)
    }

    override fun getSerialNumber(): String? {
        return acplHelper.getTerminalStringByTag(ACPLConstant.TAG_DEVICE_SERIAL)
    }

    override fun getTerminalBattery(): Int {
        return acplHelper.getTerminalIntByTag(ACPLConstant.TAG_TERMINAL_POWER)
    }

    override fun initDeviceOtherParams(callBack: MicroAtmCallBack) {
        acplHelper.initOtherParameters(callBack)
    }

    override fun isDevicePaired(): Boolean {
        return acplHelper.isDevicePaired()
    }

    override fun isTxnRunning(): Boolean {
        return acplHelper.isInRunning()
    }

    override fun setEventCallbacks(callBack: MicroAtmCallBack) {
        acplHelper.setEventCallbacks(callBack);
    }

    override fun setInteractionPointToMaskedCardNumber() {
        acplHelper.setInteractionPointMaskedCardNumber();
    }


    /**
     * Left empty, so calling it has no effect for this device.
     */
    override fun setTerminalProperty() {
        //no implementation required
    }

    override fun startFallbackTxn(amt: String, mode: Int, callBack: MicroAtmCallBack) {
        acplHelper.startFallbackTxn(amt, mode, callBack)
    }

    override fun startMSDTxn(amt: String, mode: Int, callBack: MicroAtmCallBack) {
        acplHelper.startMSDTxn(amt, mode, callBack)
    }

    override fun startSetPINTxn(amt: String, mode: Int, callBack: MicroAtmCallBack) {
        acplHelper.startSetPinTxn(amt, mode, callBack)
    }

    override fun startTxn(amt: String, mode: Int, callBack: MicroAtmCallBack) {
        acplHelper.startTxn(amt, mode, callBack)
    }

    override fun txnResponse(response: TxnResponse?, callBack: MicroAtmCallBack) {
        // The response may be null. The helper decides how to continue or end the transaction from
        // it.
        acplHelper.continueTransaction(response, callBack);
    }

    override fun unInitializeSDK() {
        // The helper's finish step undoes the SDK init. initSDK or scanDevices is needed again
        // before device calls.
        acplHelper.finish()
    }

    override fun updateFirmware(file: String, callBack: MicroAtmCallBack) {
        acplHelper.updateFirmware(file,callBack)
    }


}
