/*
 * Drives a card-reader SDK for micro-ATM transactions: it finds and connects a reader, loads keys
 * and parameters into it, runs card transactions and saves the card data it reads into the shared
 * MAtmTxnDataSingelton. Device calls are queued onto one background thread through
 * executeQueueTask and executeSingleTask, so connect, parameter loading and transaction starts run
 * one after another. A transaction starts in startTransaction. The SDK answers through
 * onTransactionCompleted, and parseTransactionResult then continues the transaction, hands it to
 * txnCallback for the online step, or reports a final event code to eventCallbacks. After the host
 * replies, continueTransaction resumes it with the response code and chip data. sdkInterface is
 * assigned only in onSdkInitialized, so all SDK work depends on that callback having run.
 */
package com.garnerex.aeps.feature.microatm.acpl.others;

import android.app.Activity;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.R;
import com.garnerex.aeps.feature.microatm.acpl.ACPLSdkHelper;
import com.garnerex.aeps.feature.microatm.acpl.constants.ACPLConstant;
import com.garnerex.aeps.feature.microatm.acpl.utils.BytesUtil;
import com.garnerex.aeps.feature.microatm.acpl.utils.CardEncryptedData;
import com.garnerex.aeps.feature.microatm.acpl.utils.EncryptedUtil;
import com.garnerex.aeps.feature.microatm.acpl.utils.PINUtil;
import com.garnerex.aeps.feature.microatm.acpl.utils.TrackUtils;
import com.garnerex.aeps.feature.microatm.acpl.utils.tlv.TLV;
import com.garnerex.aeps.feature.microatm.acpl.utils.tlv.TLVElement;
import com.garnerex.aeps.feature.microatm.acpl.utils.tlv.TLVList;
import com.garnerex.aeps.feature.microatm.data.MAtmTxnDataSingelton;
import com.garnerex.aeps.feature.microatm.modal.response.keyinjection.Data;
import com.garnerex.aeps.feature.microatm.modal.response.txn.TxnResponse;
import com.garnerex.aeps.feature.microatm.others.callbacks.DevicesListCallback;
import com.garnerex.aeps.feature.microatm.others.callbacks.MicroAtmCallBack;
import com.garnerex.aeps.feature.microatm.others.constants.MAtmConstants;
import com.garnerex.aeps.feature.microatm.others.util.MAtmLogger;
import com.garnerex.aeps.feature.microatm.others.util.MAtmUtils;
import com.garnerex.aeps.feature.microatm.view.adapter.DeviceDetailModal;
import com.zenlevex.epaypos.sdk.api.FTDEKCallback;
import com.zenlevex.epaypos.sdk.api.FTEventCallback;
import com.zenlevex.epaypos.sdk.api.FTPosCallback;
import com.zenlevex.epaypos.sdk.api.FTPosException;
import com.zenlevex.epaypos.sdk.api.FTTransactionCompletedCallback;
import com.zenlevex.epaypos.sdk.api.IFTePayPosSdkInterface;
import com.zenlevex.epaypos.sdk.bean.FTBluetoothDevice;
import com.zenlevex.epaypos.sdk.bean.TransactionOptions;
import com.zenlevex.epaypos.sdk.utils.Logger;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Process-wide singleton; it registers itself with the SDK as the transaction, event and DEK
 * callback, so SDK results for every session come back to this one object.
 */
public class ACPLHelper implements ACPLSdkHelper.SdkListener, FTTransactionCompletedCallback, FTEventCallback, FTDEKCallback {

    /**
     * Lazily created in getInstance and never cleared, so all callers share the same queue, flags
     * and callbacks.
     */
    private static ACPLHelper aacplHelper;
    /**
     * Timeout passed to scanDevice, computed as the constant divided by 1000; for example, 60000
     * would give 60.
     */
    static int SCAN_DEVICE_TIMEOUT_IN_MINUTE = MAtmConstants.SCAN_DEVICE_TIMEOUT / 1000;
    /**
     * Key slot that currentKsn and getKsn read the KSN from.
     */
    public static int keyIndex = 1;
    private static final String TAG = ACPLHelper.class.getSimpleName();
    /**
     * Static, so every task from any instance runs on the same single worker thread in submission
     * order.
     */
    private static ExecutorService mExecutorService;
    /**
     * Cleared when a transaction starts and set once the transaction goes online. When it is still
     * set and the transaction later ends, the terminated branch of parseTransactionResult collects
     * the transaction data again.
     */
    protected boolean cancelFlag = false;
    /**
     * Stays null until onSdkInitialized runs; many methods return early, or fail, while it is
     * null.
     */
    private IFTePayPosSdkInterface sdkInterface;
    private DeviceDetailModal pairedDevice;
    /**
     * Busy flag that isInRunning exposes. It is set before or during queued device work and
     * cleared when that work ends or a transaction reaches a final state.
     */
    private boolean inRunning = false;
    /**
     * Pending tasks for executeQueueTask; guarded by this object's monitor, which executeQueueTask
     * and nextTask both use.
     */
    private Queue<Runnable> mTasks;
    private boolean isDevicePaired = false;
    /**
     * Receives app-level event codes translated from SDK events and the final transaction outcome
     * codes from parseTransactionResult.
     */
    private MicroAtmCallBack eventCallbacks;
    /**
     * Set by each start*Txn method; parseTransactionResult gives it code 0 and the TLV data when
     * the transaction needs the online step.
     */
    private MicroAtmCallBack txnCallback;

    /**
     * Private so that instances come only from getInstance.
     */
    private ACPLHelper() {}

    /**
     * Replaces whatever is still pending with the given tasks and then schedules nextTask on the
     * shared executor. Each nextTask run polls one task, and every caller here passes a single
     * task. A second call made before the first nextTask has run clears the first task, so only
     * the newest one runs.
     */
    private synchronized void executeQueueTask(Runnable... tasks) {
        if (mTasks == null) {
            mTasks = new LinkedList<>();
        } else {
            // Clearing here means a task queued earlier but not yet polled is dropped in favour of
            // the new one.
            mTasks.clear();
        }
        mTasks.addAll(Arrays.asList(tasks));
        // Schedules nextTask instead of running the task directly, so the task runs on the
        // executor thread after any work already submitted.
        notifyNextStep();
    }

    /**
     * Returns the public key modulus of RSA slot 1 as hex, or "" when the interface is missing or
     * the SDK throws. getRsaKey calls it after generating the pair.
     */
    private String exportRsaPubKeyModule() {
        if (sdkInterface == null) {
            MAtmLogger.i(TAG, "The SDK interface is null.", null);
            return "";
        }
        byte[] modulus = new byte[1024];
        int[] modulusLen = new int[]{0};
        int[] keyBits = new int[]{2048};
        Arrays.fill(modulus, (byte) 0);
        modulusLen[0] = 0;
        try {
            // readRsaPubKey fills keyBits with the key size in bits; the 1024-byte buffer is
            // larger than any modulus this trims to.
            sdkInterface.readRsaPubKey(1, keyBits, modulus, modulusLen);
            // The modulus is keyBits/8 bytes long: a 2048-bit key gives 256 bytes, which becomes
            // 512 hex characters in the returned string.
            byte[] _newModulus = new byte[keyBits[0] / 8];
            System.arraycopy(modulus, 0, _newModulus, 0, _newModulus.length);
            MAtmLogger.i(TAG, "2.1)Read the RSA public key successfully, modulus:" + BytesUtil.bytes2HexString(_newModulus), null);
            MAtmLogger.i(TAG, "The length of modulus:" + keyBits[0] / 8, null);
            return BytesUtil.bytes2HexString(_newModulus);
        } catch (FTPosException e) {
            MAtmLogger.e(TAG, "2)Failed to read the RSA public key, Code" + BytesUtil.int2HexString(e.errorCode)
                    + ":" + e.getMessage(), null);
            return "";
        }
    }

    /**
     * Generates a fresh 2048-bit RSA key pair in slot 1 and reports only success or failure; the
     * modulus buffer filled by the SDK is not read.
     */
    private boolean genRsaKeyPair() {
        if (sdkInterface == null) {
            MAtmLogger.e(TAG, "The SDK interface is null.", null);
            return false;
        }

        byte[] modulus = new byte[1024];
        int[] modulusLen = new int[]{0};
        try {
            MAtmLogger.e(TAG, "1)Generate an RSA key pair ... ...", null);
            // Slot 1 is the same slot that exportRsaPubKeyModule reads and that
            // importEncryptedIPEK passes as its first argument.
            sdkInterface.genRsaKeyPair(1, 2048, modulus, modulusLen);
            MAtmLogger.e(TAG, "1)Generate an RSA key pair successfully ,KeyIndex=" + 1, null);
            return true;
        } catch (FTPosException e) {
            MAtmLogger.e(TAG, "1)Failed to generate an RSA key pair, Code" + BytesUtil.int2HexString(e.errorCode)
                    + ":" + e.getMessage(), null);
            return false;
        }
    }

    /**
     * Turns a hex string into text, one character per byte: "414243" splits into "41", "42", "43"
     * and becomes "ABC". An odd-length input gives an empty list from strSplit, so the result is
     * "".
     */
    public static String getASCII(String hexString) {
        List hex = strSplit(hexString); // brek hex string into array of bytes
        String ascii = "";
        for (int i = 0; i < hex.size(); i++) {
            ascii += hexTolLetter((String) hex.get(i)); // append the result
        }
        return ascii;
    }

    /**
     * Returns the SDK's current transaction kernel data as hex, or "" when it is empty or the call
     * throws. Tags are decoded only so they can be logged.
     */
    private String getEmvChipData() {
        String emvChipHex = "";
        try {
            byte[] emvChipData = sdkInterface.getCurrentTransactionKernelData();
            if (emvChipData.length > 0) {
                MAtmLogger.i(TAG, "==> 4.emv tag Data length:" + emvChipData.length, null);
                TLVList decodeTlv = TLV.fromBinary(emvChipData);
                for (TLVElement t : decodeTlv.data()) {
                    MAtmLogger.v(TAG, "KEY = " + t.getTag(), null);
                }
                emvChipHex = BytesUtil.bytes2HexString(emvChipData);
            }
        } catch (FTPosException e) {
            MAtmLogger.e(TAG, "", e);
            emvChipHex = "";
        }
        return emvChipHex;
    }

    /**
     * Asks the SDK for the encrypted value of the concatenated hex tag list and returns only the
     * bytes written. It returns an empty array when there is no interface or the call throws.
     */
    private static byte[] getEncryptedData(IFTePayPosSdkInterface sdkInterface, String tagList) {
        if (sdkInterface == null) {
            return new byte[0];
        }
        try {
            byte[] encryptDataBuffer = new byte[1024];
            int[] encryptDataLen = new int[]{encryptDataBuffer.length};

            // algoFlag is packed by EncryptedUtil.bytesToIntLittle from a four-byte array whose
            // first byte is 2 and last byte is 1.
            byte[] tagData = new byte[4];
            tagData[3] = 1;
            tagData[0] = 2;
            int algoFlag = EncryptedUtil.bytesToIntLittle(tagData);

            byte[] ksn = BytesUtil.hexString2Bytes("0000000000000000");
            byte[] padding = BytesUtil.hexString2Bytes(tagList);
            // encryptDataLen goes in holding the buffer capacity (1024) and comes back holding the
            // number of bytes actually written.
            sdkInterface.getEncryptedDataElement(1, 1, 0
                    , 2, 2, ksn, ksn.length
                    , padding, padding.length, encryptDataBuffer, encryptDataLen
                    , algoFlag);
            // Copying only encryptDataLen[0] bytes drops the unused tail of the 1024-byte buffer.
            byte[] _encryptData = new byte[encryptDataLen[0]];
            System.arraycopy(encryptDataBuffer, 0, _encryptData, 0, _encryptData.length);
            return _encryptData;
        } catch (FTPosException e) {
            // Error code 2 returns the same empty array as other failures but is not logged.
            if (e.errorCode != 2) {
                Logger.e("Failed to get [" + tagList + "] encrypted data , " + BytesUtil.int2HexString(e.errorCode) + ":" + e.getMessage());
            }
            return new byte[0];
        }
    }

    /**
     * Creates the singleton on first use; both checks run while holding the class lock, so two
     * threads cannot create two instances.
     */
    public static ACPLHelper getInstance() {
        synchronized (ACPLHelper.class) {
            if (aacplHelper != null) {
                return aacplHelper;
            }
            synchronized (ACPLHelper.class) {
                aacplHelper = new ACPLHelper();
            }
            return aacplHelper;
        }
    }

    /**
     * Reads terminal info for a concatenated hex tag list and returns the raw reply as one hex
     * string, or "" on failure. showTransactionData uses it to collect several tags in a single
     * call.
     */
    private String getPlainMultiTagData(String tagList) {
        try {
            byte[] tags = BytesUtil.hexString2Bytes(tagList);
            byte[] terminalBytesInfo = sdkInterface.getTerminalInfo(tags, tags.length);
            String data = BytesUtil.bytes2HexString(terminalBytesInfo);
            return data;
        } catch (FTPosException e) {
            Logger.e("Failed to get encrypted data , " + BytesUtil.int2HexString(e.errorCode) + ":" + e.getMessage());

        }
        return "";
    }

    /**
     * Same lookup as getPlainMultiTagData but returns the raw bytes, with an empty array on
     * failure; getEntryMode decodes the reply as TLV.
     */
    private byte[] getPlaintextData(String tagList) {
        try {
            byte[] tags = BytesUtil.hexString2Bytes(tagList);
            byte[] terminalBytesInfo = sdkInterface.getTerminalInfo(tags, tags.length);
            return terminalBytesInfo;

        } catch (FTPosException e) {
            Logger.e("Failed to get encrypted data , " + BytesUtil.int2HexString(e.errorCode) + ":" + e.getMessage());

        }
        return new byte[0];
    }

    /**
     * Logs the first TLV value that getPlainData returns for tag 9F27; the value is not stored.
     */
    private void handleTransactionDeclinedData() {
        String amount = getPlainData("9F27");
        MAtmLogger.e(TAG, "TAG 9F27 = " + amount, null);
    }

    /**
     * Converts comma-separated hex pieces to characters, so "41,42" gives "AB". A piece with no
     * comma is parsed whole, which is how getASCII feeds it two-character pieces. A non-hex piece
     * throws NumberFormatException.
     */
    public static String hexTolLetter(String hexRes) {
        StringBuilder sb = new StringBuilder();
        // hexRes.split(",") splits the string into hex values
        for (String s : hexRes.split(",")) {
            sb.append((char) Integer.parseInt(s, 16));
        }
        return sb.toString();
    }

    /**
     * Loads the IPEK, KSN and check value from the key-injection response into the device. It
     * returns 0 on success or the SDK error code, which initializePosDevice passes straight to its
     * callback.
     */
    private int importEncryptedIPEK(Data data) {
        byte[] ksn = BytesUtil.hexString2Bytes(data.getIksn());
        byte[] ipek = BytesUtil.hexString2Bytes(data.getIpek());
        byte[] keyCheckValue = BytesUtil.hexString2Bytes(data.getKcv());

        int ret = 0;
        // The IPEK arrives encrypted with the public key from getRsaKey, so getRsaKey must have
        // run on this device before this import can succeed.
        try {
            // use RSA private key to decrypt the ipek and then import
            sdkInterface.loadRsaEncryptedSymKey(1, 1
                    , 2, 1
                    , ksn, ksn.length
                    , ipek, ipek.length
                    , keyCheckValue, keyCheckValue.length
                    , 0);
            MAtmLogger.i(TAG, "3)Import IPEK(encrypted with RSA public key)  successfully", null);
        } catch (FTPosException e) {
            ret = e.errorCode;
            MAtmLogger.e(TAG, "3)Failed to import IPEK(encrypted with RSA public key), Code" + BytesUtil.int2HexString(ret)
                    + ":" + e.getMessage(), null);
        }
        return ret;
    }


    /**
     * Advances the KSN of key slot 1 and logs the new value; returns false only when the SDK
     * throws.
     */
    private boolean increaseKSN() {
        try {
            sdkInterface.increaseKSN(1);
            Logger.i("Increase KSN successfully");
            Logger.i("Current ksn, " + BytesUtil.bytes2HexString(sdkInterface.getKSN(1)));
            return true;
        } catch (FTPosException e) {
            Logger.e("Failed to increase KSN , " + BytesUtil.int2HexString(e.errorCode) + ":" + e.getMessage());
            return false;
        }
    }

    /**
     * Decodes the final data of a transaction step and decides what happens next. Status 0xFF
     * continues the transaction, and 0x80 hands it to the online callback. 0x40 reports approval
     * and 0x00 reports decline. Any other status is treated as terminated and mapped from its
     * exception code.
     */
    private void parseTransactionResult(byte[] data) {
        // Data without its last two bytes
        int length = data.length - 2;
        // The last two bytes are cut before TLV parsing; newData is also what gets passed back to
        // the SDK when continuing. Input shorter than two bytes gives a negative length, and the
        // array allocation throws.
        byte[] newData = new byte[length];
        System.arraycopy(data, 0, newData, 0, data.length - 2);
        // Parse the remaining data
        TLVList tmpTLVList = TLV.fromBinary(newData);


        //Tag 1F6F Status code
        if (!tmpTLVList.contains("1F6F")) {
            // Without the 1F6F element there is no status, so nothing is reported and inRunning
            // keeps its current value.
            MAtmLogger.e(TAG, "Tag 1F6F Missing!", null);
            return;
        }

        TLVElement element = tmpTLVList.getTLV("1F6F");
        // At least three value bytes are required because byte 1 is read as the interaction point
        // and byte 2 as the status.
        if (element.getLength() < 3) {
            byte[] tmpData = (element.getRawData() == null ? new byte[0] : element.getRawData());
            String tagHex = BytesUtil.bytes2HexString(tmpData);
            MAtmLogger.e(TAG, "Tag 1F6F Data (" + tagHex + "+) Error!", null);
            return;
        }

        // Java bytes are signed, so the comparisons below use -1 for 0xFF, -128 for 0x80 and 64
        // for 0x40.
        byte[] statusData = element.getBytesValue();
        //Status data's third byte
        byte status = statusData[2];

        // Status 0xFF means the kernel is waiting at an interaction point, so the transaction is
        // continued here and not reported to any callback.
        if (status == -1) {
            MAtmLogger.v(TAG, "==> Interaction Point: %02X,  Status: %02X  " + statusData[1] + statusData[2], null);

            try {
                // The masked-card path applies only when the server transaction type is
                // TXN_TYPE_MASKED_CARD_NUMBER and the interaction point is 3.
                if (MAtmTxnDataSingelton.INSTANCE.getInstance().getTxnTypeServer() == MAtmConstants.TXN_TYPE_MASKED_CARD_NUMBER) {
                    if (statusData[1] == 3) {
                        // Reads tag 1F6E straight from the terminal. substring(6) then drops the
                        // first three bytes of the hex reply and keeps the rest as the masked card
                        // number.
                        byte[] maskCardData = sdkInterface.getTerminalInfo(new byte[]{(byte) 0x1f, (byte) 0x6e}, 2);
                        String cardNo = BytesUtil.bytes2HexString(maskCardData);
                        MAtmTxnDataSingelton.INSTANCE.getInstance().setMaskCardNo(cardNo.substring(6));
                        // Each continue path first sets the parameters from the trimmed data and
                        // then continues with it. The masked-card path passes 1 as the third
                        // argument and the others pass 0.
                        sdkInterface.setTransactionParameters(newData, length);
                        sdkInterface.continueTransaction(newData, length, 1, null, this);
                    } else {
                        sdkInterface.setTransactionParameters(newData, length);
                        sdkInterface.continueTransaction(newData, length, 0, null, this);
                    }
                } else {
                    sdkInterface.setTransactionParameters(newData, length);
                    sdkInterface.continueTransaction(newData, length, 0, null, this);

                }
                // The transaction is still in progress, so the busy flag stays set until the next
                // onTransactionCompleted.
                inRunning = true;
            } catch (FTPosException e) {
                MAtmLogger.e(TAG, "", e);
            }

            // Returning here skips the final inRunning reset at the end of the method.
            return;
        }

        //Online request is needed.
        if (status == -128) {
            // Card data is collected into the singleton before the online callback fires, so the
            // callback can build the host request from it.
            showTransactionData();
            MAtmLogger.v(TAG, "Transaction online!", null);
            if (txnCallback != null) {
                // Code 0 with the TLV data is the signal for the online step; the caller later
                // answers through continueTransaction.
                txnCallback.data(0, newData);
            }
            // Marks that the online step was reached, so a later termination collects the
            // transaction data again.
            cancelFlag = true;
            inRunning = true;
            return;
        }

        //Transaction approved
        if (status == 64) {
            // Final approval: the card data is collected and the event code 1031 is reported.
            showTransactionData();
            MAtmLogger.v(TAG, "Transaction approve!", null);
            eventCallbacks.data(1031, "");
        }
//Transaction declined
        else if (status == 0) {
            // Final decline: the card data is collected and the event code 1033 is reported.
            showTransactionData();
            eventCallbacks.data(1033, "");
            MAtmLogger.v(TAG, "Transaction decliend!", null);
        }
//The transaction is terminated
        else {

            // Collects the card data again only when the transaction reached the online step
            // before it ended.
            if (cancelFlag) {
                showTransactionData();
            }
            // The exception code needs seven status bytes (three header bytes plus four code
            // bytes); with fewer, only the generic -1111 is reported.
            if (statusData.length < 7) {
                MAtmLogger.e(TAG, "Transaction terminated!(No Exception Code)", null);
                eventCallbacks.data(-1111, "");
            } else {

                // Bytes 3 to 6 of the status are the exception code, and only its last byte
                // chooses the event: 0x59 gives 1026, 0x14 gives 1030, 0x18 gives 1032 and 0x00 is
                // only logged. Any other value gives -1111.
                byte[] transactionResultdata = new byte[4];
                System.arraycopy(statusData, 3, transactionResultdata, 0, 4);

                MAtmLogger.e(TAG, "Transaction terminated! 0x" + BytesUtil.bytes2HexString(transactionResultdata), null);
                if (transactionResultdata[3] == 0x59) {
                    eventCallbacks.data(1026, "");
                } else if (transactionResultdata[3] == 0x14) {
                    eventCallbacks.data(1030, "");
                } else if (transactionResultdata[3] == 0x18) {
                    eventCallbacks.data(1032, "");
                } else if (transactionResultdata[3] == 0x00) {
                    // A last byte of 0x00 is only logged; no event code reaches eventCallbacks for
                    // it.
                    MAtmLogger.e(TAG, "Transaction terminated! 0x" + BytesUtil.bytes2HexString(transactionResultdata), null);

                } else {
                    eventCallbacks.data(-1111, "");
                }
            }
        }
        // Reached only on final outcomes (approved, declined or terminated); the continue and
        // online paths return before this.
        inRunning = false;
    }


    /**
     * Split a hex string into two-character pieces
     */
    public static List strSplit(String hexString) {
        // Splits into two-character pieces: "0A1B" gives ["0A", "1B"]. An odd-length string gives
        // an empty list, not a partial one.
        List list = new ArrayList<String>();
        if (hexString.length() % 2 == 0) {
            for (int i = 0; i < (hexString.length() / 2); i++) {
                list.add(hexString.substring((i * 2) + 0, i * 2 + 2));

            }
        }
        return list;
    }

    /**
     * Resumes a transaction after the host reply: the two-byte meta code and any EMV chip data
     * from the response go to continueOnlineTransaction. The result comes back through
     * onTransactionCompleted.
     */
    public void continueTransaction(TxnResponse response, MicroAtmCallBack back) {
        MAtmLogger.i(TAG, "In continue transction function", null);
        try {
            // When the response or its data is null, nothing is sent to the SDK and no callback
            // fires.
            if (response != null) {
                if (response.getData() != null) {
                    if (response.getData().getEmvChipData() != null) {
                        MAtmLogger.e("FEITIAN_CODE", response.getMeta().getCode(), null);
                        byte TagCBuffer[] = BytesUtil.hexString2Bytes(response.getData().getEmvChipData());
                        MAtmLogger.e("FEITIAN", "Chip data length = " + TagCBuffer.length, null);
                        MAtmLogger.e(TAG, "DE39 = " + response.getMeta().getCode(), null);
                        // Two bytes of the meta code are sent as the response code, and the chip
                        // data hex is converted to bytes first.
                        sdkInterface.continueOnlineTransaction((byte) 0x00, response.getMeta().getCode().getBytes(),
                                2, TagCBuffer,
                                TagCBuffer.length,
                                this);
                    } else {
                        MAtmLogger.e("FEITIAN", "Chip data is null", null);
                        sdkInterface.continueOnlineTransaction((byte) 0x00, response.getMeta().getCode().getBytes(),
                                2, null,
                                0,
                                this);
                    }
                }
            }
        } catch (Exception e) {
            // Any exception here, including a null meta object, is reported to the caller as -1
            // with its message.
            back.data(-1, e.getLocalizedMessage());
            MAtmLogger.e(TAG, "In continue transaction exception : ", e);
        }

    }

    /**
     * Hex KSN of slot keyIndex without changing it; returns null on failure, where getKsn returns
     * "".
     */
    public String currentKsn() {
        try {
            return BytesUtil.bytes2HexString(sdkInterface.getKSN(keyIndex));
        } catch (FTPosException exception) {
            MAtmLogger.e(TAG, "Failed to increase KSN , " + BytesUtil.int2HexString(exception.errorCode) + ":" + exception.getMessage(), exception);
            return null;
        }
    }

    /**
     * Queues a disconnect that also stops scanning and resets the paired state. Because it goes
     * through executeQueueTask, it replaces any task still pending.
     */
    public void doCloseDevice() {
        if (sdkInterface == null) {
            String errorMsg = "The SDK interface is null.";
            MAtmLogger.e(TAG, errorMsg, null);
            return;
        }
        // Runs on the executor thread, so isDevicePaired and pairedDevice are cleared only after
        // the disconnect call returns.
        executeQueueTask(() -> {
            sdkInterface.stopScanDevice();
            sdkInterface.disconnectDevice();
            isDevicePaired = false;
            pairedDevice = null;
            MAtmLogger.e(TAG, "Bluetooth Disconnected.", null);
            inRunning = false;
        });
    }

    /**
     * Builds an SDK device from the scanned model, including its handler, and queues the
     * connection. The outcome reaches back through notifyDeviceConnectResult.
     */
    public void doConnectDevice(final MicroAtmCallBack back, DeviceDetailModal deviceDetailModal) {
        FTBluetoothDevice device = new FTBluetoothDevice(deviceDetailModal.getDeviceName(), deviceDetailModal.getDeviceMac(), deviceDetailModal.getDeviceType());
        device.setDeviceHandler(deviceDetailModal.getDeviceHandler());
        final FTBluetoothDevice _device = device;
        if (sdkInterface == null) {
            String errorMsg = "The SDK interface is null.";
            MAtmLogger.e(TAG, errorMsg, null);
            if (back != null) {
                // Code 1000 tells the caller the SDK was never initialized, so no connection was
                // tried.
                back.data(1000, null);
            }
            return;
        }
        // Scanning is stopped before connecting so that the connection attempt does not run while
        // a scan is active.
        executeQueueTask(() -> {
            sdkInterface.stopScanDevice();
            sdkInterface.connectDevice(APBLibApp.context, _device, (progress, what, obj) ->
                    notifyDeviceConnectResult(back, progress, what, _device, deviceDetailModal));
        });
    }

    /**
     * Starts a scan in mode 2 and reports each device found one at a time to deviceList. Scan
     * errors are only logged, and nothing is returned when the SDK is not initialized.
     */
    public void doScanDevice(DevicesListCallback deviceDetailCallback) {
        if (sdkInterface == null) {
            MAtmLogger.e(TAG, "The SDK interface is null.", null);
            return;
        }
        sdkInterface.scanDevice(APBLibApp.context, 2, new FTPosCallback<Integer, FTBluetoothDevice>() {
            @Override
            public void onResult(int error, Integer i, FTBluetoothDevice device) {
                // Only successful results with a device reach the callback, each copied into a
                // DeviceDetailModal that keeps the device handler needed later by doConnectDevice.
                if (error == 0 && device != null) {

                    MAtmLogger.e("Device Model = ", device.getModelName(), null);
                    DeviceDetailModal deviceDetailModal = new DeviceDetailModal(device.getDeviceMac(), device.getDeviceName(), device.getModelName());
                    deviceDetailModal.setDeviceHandler(device.getDeviceHandler());
                    deviceDetailModal.setDeviceType(device.getDeviceType());
                    deviceDetailCallback.deviceList(deviceDetailModal);
                } else {
                    MAtmLogger.e(TAG, "Scan device error, code: " + error, null);
                }
            }
        }, SCAN_DEVICE_TIMEOUT_IN_MINUTE);
    }

    /**
     * Creates the shared single-thread executor on first use; all queued tasks, language updates
     * and firmware updates then run in submission order on that one thread.
     */
    protected void executeSingleTask(Runnable runnable) {
        if (mExecutorService == null) {
            mExecutorService = Executors.newSingleThreadExecutor();
        }
        mExecutorService.execute(runnable);

    }

    /**
     * Shuts down the SDK helper and clears the paired and busy flags; pairedDevice keeps its last
     * value.
     */
    public void finish() {
        ACPLSdkHelper.instance().finish();
        isDevicePaired = false;
        inRunning = false;
    }

    /**
     * Reads tag 1F01 and returns its value decoded from hex to text, or null when the tag is
     * absent. showTransactionData compares the result with "051", "021" and "801".
     */
    public String getEntryMode() {
        byte[] plainData = getPlaintextData("1F01");
        String mode = null;
        if (plainData.length > 0) {
            Logger.i("==> 1.Plaintext Data:" + BytesUtil.bytes2HexString(plainData));
            TLVList decodeTlv = TLV.fromBinary(plainData);
            for (TLVElement t : decodeTlv.data()) {
                if (t.getTag().equals("1F01")) {
                    // When the reply holds more than one 1F01 element, the last one wins.
                    mode = getASCII(t.getValue());
                }
            }
        }
        return mode;
    }

    /**
     * Returns null when the SDK throws.
     */
    public String getFirmwareVersion() {
        try {
            return sdkInterface.getFirmwareVersion();
        } catch (FTPosException exception) {
            MAtmLogger.e(TAG, "Failed to get firmware version KSN , " + BytesUtil.int2HexString(exception.errorCode) + ":" + exception.getMessage(), exception);
            return null;
        }
    }


    /**
     * Hex KSN of slot keyIndex, or "" on failure; showTransactionData stores this value for the
     * transaction.
     */
    String getKsn() {
        try {
            byte[] ksn = sdkInterface.getKSN(keyIndex);
            String hexksn = BytesUtil.bytes2HexString(ksn);
            MAtmLogger.i(TAG, "Increase KSN successfully", null);
            return hexksn;
        } catch (FTPosException exception) {
            MAtmLogger.e(TAG, "Failed to increase KSN , " + BytesUtil.int2HexString(exception.errorCode), exception);
            return "";
        }
    }

    /**
     * Returns the value of the first TLV element for the tag, or "" when nothing comes back.
     */
    public String getPlainData(String tag) {
        // Uses the shared helper in ACPLUtil, not the private getPlaintextData of this class.
        byte[] plainBData = ACPLUtil.getPlaintextData(tag, this.sdkInterface);
        if (plainBData.length > 0) {
            TLVList decodeTlv = TLV.fromBinary(plainBData);
            // Only the first element's value is returned
            for (TLVElement t : decodeTlv.data()) {
                MAtmLogger.i(TAG, "KEY = " + t.getTag(), null);
                return t.getValue();
            }
        }
        return "";
    }

    /**
     * Generates a new key pair each time before exporting, so every call replaces the key in slot
     * 1 and any IPEK must be encrypted with the latest result.
     */
    public String getRsaKey() {
        if (!genRsaKeyPair()) {
            return "";
        }
        return exportRsaPubKeyModule();
    }

    /**
     * Reads one terminal-info tag and decodes its value bytes to an int; returns 0 when the reply
     * is too short or the SDK throws.
     */
    public int getTerminalIntByTag(byte[] tag) {
        byte[] tagData;
        int terminalInfoTagValue = 0;
        try {
            tagData = sdkInterface.getTerminalInfo(tag, tag.length);
            // The reply must be longer than the tag plus one length byte, so a two-byte tag needs
            // at least four bytes before a value is decoded.
            if (tagData != null && tagData.length > tag.length + 1) {
                byte[] value = TLV.fromRawData(tagData, 0).getBytesValue();
                terminalInfoTagValue = BytesUtil.bytesToInt(value);
                MAtmLogger.e(TAG, ACPLConstant.TERMINAL_INFO.get(tag) + ": " + terminalInfoTagValue, null);
            }
        } catch (FTPosException e) {
            MAtmLogger.e(TAG, "Failed to get " + ACPLConstant.TERMINAL_INFO.get(tag) + " Value , " + BytesUtil.int2HexString(e.errorCode), e);
        }
        return terminalInfoTagValue;
    }

    /**
     * Same lookup as getTerminalIntByTag but decodes the value as UTF-8 text, returning "" on a
     * short reply or failure; used for the device serial in showTransactionData.
     */
    public String getTerminalStringByTag(byte[] tag) {
        byte[] tagData;
        String tagValueString = "";
        try {
            tagData = sdkInterface.getTerminalInfo(tag, tag.length);
            if (tagData != null && tagData.length > tag.length + 1) {
                byte[] value = TLV.fromRawData(tagData, 0).getBytesValue();
                tagValueString = BytesUtil.toString(value, "UTF-8");
                MAtmLogger.i(TAG, ACPLConstant.TERMINAL_INFO.get(tag) + ": " + tagValueString, null);
            }
        } catch (FTPosException e) {
            MAtmLogger.e(TAG, "Failed to get " + ACPLConstant.TERMINAL_INFO.get(tag) + " Value , " + BytesUtil.int2HexString(e.errorCode), null);
        }
        return tagValueString;
    }

    /**
     * Returns the SDK version string for the tag, with "" when the SDK returns null or throws.
     */
    public String getVersionByTag(int tag) {
        String tagData;
        try {
            tagData = sdkInterface.getVersion(tag);
            if (tagData != null) {
                MAtmLogger.i(TAG, ACPLConstant.VERSION.get(tag) + " : " + tagData, null);
            } else
                tagData = "";
        } catch (FTPosException e) {
            MAtmLogger.e(TAG, "Failed to get " + ACPLConstant.VERSION.get(tag) + " , " + BytesUtil.int2HexString(e.errorCode), e);
            tagData = "";
        }
        return tagData;
    }

    /**
     * Initializes the SDK once per process, guarded by the MAtmUtils flag, which is set only when
     * initialize returns 0.
     */
    public void init() {

        MAtmLogger.e(TAG, "Sdk initialized = " + MAtmUtils.INSTANCE.getIsSdkInitialize(), null);
        if (!MAtmUtils.INSTANCE.getIsSdkInitialize()) {
            MAtmLogger.e(TAG, "Inside Sdk initialization", null);
            // sdkInterface itself is assigned later in onSdkInitialized, not from this return
            // value.
            int result = ACPLSdkHelper.instance().initialize(APBLibApp.context);
            // The log message ties this code to Bluetooth being off; the flag stays unset, so a
            // later call tries again.
            if (result == -2146435066) {
                MAtmLogger.e(TAG, "Please turn on the phone's Bluetooth", null);
            } else if (result == 0) {
                MAtmUtils.INSTANCE.setIsSdkInitialize(true);
            } else {
                MAtmLogger.e(TAG, "Initialize failed, error code : " + Integer.toHexString(result), null);
            }
        }
    }


    /**
     * Queues the IPEK import and reports its result code, 0 on success, to back.
     */
    public void initializePosDevice(MicroAtmCallBack back, Data data) {
        // Set before queueing so isInRunning reports busy as soon as the call returns, not only
        // once the task starts.
        inRunning = true;
        executeQueueTask(() -> {
            int result = importEncryptedIPEK(data);
            if (back != null) {
                back.data(result, "");
            }
            inRunning = false;
        });
    }

    /**
     * Reflects only the state kept in this class: set on a successful connect and cleared by
     * doCloseDevice and finish.
     */
    public boolean isDevicePaired() {
        MAtmLogger.i(TAG, "Is device paired: " + isDevicePaired, null);
        return isDevicePaired;
    }

    /**
     * Checks the SDK helper's own state, which can differ from the MAtmUtils flag that init uses.
     */
    public boolean isSDKInitialized() {
        if (!ACPLSdkHelper.instance().isInited()) {
            MAtmLogger.e(TAG, "SDK is not initialized.\nPlease enable location and bluetooth permissions, and then restart", null);
            return false;
        }
        return true;
    }

    /**
     * Connection outcome from the SDK: progress and what both 0 means success, and anything else
     * is reported as 1001 with the device name.
     */
    protected void notifyDeviceConnectResult(MicroAtmCallBack back, int progress, int what, FTBluetoothDevice ftBluetoothDevice, DeviceDetailModal pairedDevice) {
        if (progress == 0 && what == 0) {
            MAtmLogger.e(TAG, "Connected:" + ftBluetoothDevice.getDeviceName(), null);
            isDevicePaired = true;
            this.pairedDevice = pairedDevice;
            if (back != null) {
                back.data(0, ftBluetoothDevice.getDeviceName());
            }
            // Event subscription is queued after a successful connect, so card and device events
            // start flowing only once it runs.
            executeQueueTask(() -> setEventHandler());
        } else {
            if (back != null) {
                // The progress and what values are logged in hex for diagnosis only; the caller
                // just gets 1001.
                back.data(1001, ftBluetoothDevice.getDeviceName());
            } else {
                MAtmLogger.e(TAG, "Failed to open Bluetooth device as callback is null", null);
            }
            MAtmLogger.e(TAG, "Failed to open Bluetooth device, code:" + String.format("0x%x", progress) + ",result:" + String.format("0x%x", what), null);
        }
    }

    /**
     * Maps SDK event numbers to app codes before passing them on, so event 13 is sent as 1014 and
     * event 27 as 1028.
     */
    @Override
    public void onEventCallback(int event) {
        // Translate the SDK event into the app's event code
        int eventTrans = 1026;
        // Events 24 and 25 keep the initial value 1026. Event 9 and anything not listed fall to
        // default and become -1111.
        switch (event) {
            case 0:
                eventTrans = 1002;
                break;
            case 1:
                eventTrans = 1003;
                break;
            case 2:
                eventTrans = 1004;
                break;
            case 3:
                eventTrans = 1005;
                break;
            case 4:
                eventTrans = 1006;
                break;
            case 5:
                eventTrans = 1007;
                MAtmLogger.e(TAG, "Charger Plugged in", null);
                break;
            case 6:
                eventTrans = 1008;
                MAtmLogger.e(TAG, "Charger Plugged out", null);
                break;
            case 7:
                eventTrans = 1009;
                break;
            case 8:
                eventTrans = 1010;
                break;
            case 10:
                eventTrans = 1011;
                break;
            case 11:
                eventTrans = 1012;
                break;
            case 12:
                eventTrans = 1013;
                break;
            case 13:
                eventTrans = 1014;
                MAtmLogger.e(TAG, "Card Removed", null);
                break;
            case 14:
                eventTrans = 1015;
                MAtmLogger.e(TAG, "Card Swiped", null);
                break;
            case 15:
                eventTrans = 1016;
                break;
            case 16:
                eventTrans = 1017;
                break;
            case 17:
                eventTrans = 1018;
                break;
            case 18:
                eventTrans = 1019;
                break;
            case 19:
                eventTrans = 1020;
                break;
            case 20:
                eventTrans = 1021;
                break;
            case 21:
                eventTrans = 1022;
                break;
            case 22:
                eventTrans = 1023;
                break;
            case 23:
                eventTrans = 1024;
                break;
            case 24:
            case 25:
                break;
            case 26:
                eventTrans = 1027;
                break;
            case 27:
                eventTrans = 1028;
                break;
            // Unknown events are still passed on, as -1111, not dropped.
            default:
                eventTrans = -1111;
                break;
        }
        MAtmLogger.i(TAG, "Event [ " + BytesUtil.int2HexString(event) + " ]:" + eventTrans, null);
        if (eventCallbacks != null) {
            eventCallbacks.data(eventTrans, "");
        }
        // After event 0 is reported, the device is also disconnected through the queue.
        if (event == 0) {
            doCloseDevice();
        }
    }

    /**
     * The only place sdkInterface is assigned, so every SDK call in this class depends on this
     * callback having run.
     */
    @Override
    public void onSdkInitialized() {
        MAtmLogger.i(TAG, "The SDK was initialized successfully.", null);
        sdkInterface = ACPLSdkHelper.instance().getSdkInterface();
    }

    /**
     * SDK result for each transaction step; a non-zero result is only logged and reaches no
     * callback.
     */
    @Override
    public void onTransactionCompleted(byte[] extra_data, int extra_len, int result) {
        MAtmLogger.e(TAG, "the transaction complete :" + BytesUtil.int2HexString(result), null);
        // Cleared first; parseTransactionResult sets it again when the transaction continues or
        // goes online.
        inRunning = false;
        if (result == 0) {
            MAtmLogger.e(TAG, "Result length = " + (extra_data == null ? 0 : extra_data.length), null);
            parseTransactionResult(extra_data);
        } else {
            // No event code is sent to eventCallbacks for a failing result.
            MAtmLogger.e(TAG, "the transaction result :" + BytesUtil.int2HexString(result), null);
        }
    }

    /**
     * Subscribes to event numbers 0 to 27 (each byte holds its own index) and registers this
     * object as the handler; the numbers match the range mapped in onEventCallback.
     */
    protected void setEventHandler() {
        if (sdkInterface == null) {
            String errorMsg = "The SDK interface is null.";
            MAtmLogger.e(TAG, errorMsg, null);
            return;
        }
        // Twenty-eight entries cover events 0 through 27.
        byte[] events = new byte[28];
        for (int i = 0; i < events.length; ++i) {
            events[i] = (byte) i;
        }

        try {
            // Events are chosen before the handler is set, and a failure in either step is only
            // logged.
            sdkInterface.setNotifyEvents(events, events.length);
            sdkInterface.setEventHandler(this);
            MAtmLogger.i(TAG, "Set the notification event or set the event handler successfully", null);
        } catch (FTPosException exception) {
            MAtmLogger.e(TAG, "Set the notification event or set the event handler , " + BytesUtil.int2HexString(exception.errorCode) + ":", exception);
        }
    }

    /**
     * Reads encrypted tags 1F25, 1F26 and 1F50 together and stores card number, track 2, expiry
     * and service code from the 1F26 value.
     */
    protected void showMSDData() {
        byte[] plainData = getEncryptedData(sdkInterface, "1F251F261F50");
        if (plainData.length > 0) {
            Logger.i("==> 1.Plaintext Data length:" + plainData.length);
            TLVList decodeTlv = TLV.fromBinary(plainData);
            for (TLVElement t : decodeTlv.data()) {
                if (t.getTag().equals("1F25")) {
                    getASCII(t.getValue());
                }
                if (t.getTag().equals("1F26")) {
                    String track2 = t.getValue();
                    // TrackUtils parses the 1F26 value as track 2 data to get the PAN, expiry and
                    // service code.
                    String cardNumber = TrackUtils.getPan(track2);
                    String expireDate = TrackUtils.getExpDate(track2);
                    String serviceCode = TrackUtils.getServiceCode(track2);
                    // substring(1) stores the service code without its first character; an empty
                    // service code throws here.
                    MAtmTxnDataSingelton.INSTANCE.getInstance().setServiceCode(serviceCode.substring(1));
                    MAtmTxnDataSingelton.INSTANCE.getInstance().setCardNo(cardNumber);
                    MAtmTxnDataSingelton.INSTANCE.getInstance().setTrack2Data(track2);
                    MAtmTxnDataSingelton.INSTANCE.getInstance().setCardExpDate(expireDate);
                    if (!serviceCode.substring(2).equals("0") && !serviceCode.substring(2).equals("5")
                            && !serviceCode.substring(2).equals("6")) {
                        serviceCode.substring(2).equals("7");
                    }
                }
                if (t.getTag().equals("1F50")) {
                    getASCII(t.getValue());
                }
            }
        }
    }

    /**
     * Copies card data for the current transaction into the shared singleton: the fields common to
     * all entries first, then the fields for entry "051", "021" or "801". The KSN is advanced only
     * at the end, so the stored KSN is the one that was current while this data and the PIN block
     * were read.
     */
    protected void showTransactionData() {
        MAtmLogger.e(TAG, "Show Transaction", null);
        // Masked card number, entry mode and card sequence number are read in plain form for every
        // entry mode.
        MAtmTxnDataSingelton.INSTANCE.getInstance().setMaskCardNo(getPlainData("1F6E"));
        String entry = getEntryMode();
        MAtmTxnDataSingelton.INSTANCE.getInstance().setEntryMode(entry);
        MAtmLogger.e(TAG, "Entry Mode = " + entry, null);
        MAtmTxnDataSingelton.INSTANCE.getInstance().setCardSequenceNumber(getPlainData("5F34"));

        // Encrypted card fields are read once here and reused by each entry branch below.
        CardEncryptedData encryData = EncryptedUtil.getCardEncryptedData(sdkInterface);
        MAtmTxnDataSingelton.INSTANCE.getInstance().setCustomerName(BytesUtil.bytes2HexString(encryData.getCardHolderName()));

        // The PIN block is stored as hex for every entry mode.
        byte[] pinData = PINUtil.getPIN(sdkInterface);
        MAtmTxnDataSingelton.INSTANCE.getInstance().setPinData(BytesUtil.bytes2HexString(pinData));


        // Entry "051" also stores chip data for a fixed tag list, read in one call through
        // getPlainMultiTagData.
        if (entry != null && entry.equals("051")) {

            try {
                String serviceCode = getPlainData("5F30");
                // An empty service code makes substring(1) throw; the catch keeps that from
                // stopping the rest of the collection.
                MAtmTxnDataSingelton.INSTANCE.getInstance().setServiceCode(serviceCode.substring(1));
            } catch (Exception e) {
                MAtmLogger.e(TAG, "Service code error", null);
            }


            MAtmTxnDataSingelton.INSTANCE.getInstance().setCardNo(BytesUtil.bytes2HexString(encryData.getCardNumber()));
            MAtmTxnDataSingelton.INSTANCE.getInstance().setTrack2Data(BytesUtil.bytes2HexString(encryData.getCardTrack2()));
            MAtmTxnDataSingelton.INSTANCE.getInstance().setCardExpDate(BytesUtil.bytes2HexString(encryData.getCardExpiryDate()));
            MAtmTxnDataSingelton.INSTANCE.getInstance().setEmvChipData(getPlainMultiTagData("9F029F039F269F06829F369F079F279F34849F1E9F109F5B9F099F339F1A9F35955F2A9A9F419C9F374F9F245F34"));
            MAtmLogger.e("FEITIAN", ACPLHelper.getInstance().getPlainData("9F5B"), null);
        }
// set below details ksn,datetime,terminal id and posDataCode for all DE22
        MAtmTxnDataSingelton.INSTANCE.getInstance().setKsn(getKsn());
        // KSN, date and time, terminal id and POS data code are set for every entry mode,
        // including a null entry.
        MAtmTxnDataSingelton.INSTANCE.getInstance().setDateAndTime(MAtmUtils.INSTANCE.getServerDateAndTime());
        MAtmTxnDataSingelton.INSTANCE.getInstance().setTerminalId(getTerminalStringByTag(ACPLConstant.TAG_DEVICE_SERIAL));
        // Entry "801" below replaces this POS data code with a different string resource.
        MAtmTxnDataSingelton.INSTANCE.getInstance().setPosDataCode(APBLibApp.context.getString(R.string.matm_pos_data_code));

        if (entry != null && entry.equals("021")) {
            try {
                String serviceCode = getPlainData("5F30");
                MAtmTxnDataSingelton.INSTANCE.getInstance().setServiceCode(serviceCode.substring(1));
                MAtmLogger.e(TAG, "Service code = " + serviceCode, null);
            } catch (Exception e) {
                MAtmLogger.e(TAG, "Service code error", null);
            }

            MAtmTxnDataSingelton.INSTANCE.getInstance().setCardNo(BytesUtil.bytes2HexString(encryData.getCardNumber()));
            MAtmTxnDataSingelton.INSTANCE.getInstance().setTrack2Data(BytesUtil.bytes2HexString(encryData.getCardTrack2()));

            MAtmTxnDataSingelton.INSTANCE.getInstance().setCardExpDate(BytesUtil.bytes2HexString(encryData.getCardExpiryDate()));

        }

        if (entry != null && entry.equals("801")) {
            try {
                String serviceCode = getPlainData("5F30");
                MAtmTxnDataSingelton.INSTANCE.getInstance().setServiceCode(serviceCode.substring(1));
                MAtmLogger.e(TAG, "Service code = " + serviceCode, null);
            } catch (Exception e) {
                MAtmLogger.e(TAG, "Service code error", null);
            }

            MAtmTxnDataSingelton.INSTANCE.getInstance().setCardNo(BytesUtil.bytes2HexString(encryData.getCardNumber()));
            MAtmTxnDataSingelton.INSTANCE.getInstance().setTrack2Data(BytesUtil.bytes2HexString(encryData.getCardTrack2()));
            MAtmTxnDataSingelton.INSTANCE.getInstance().setCardExpDate(BytesUtil.bytes2HexString(encryData.getCardExpiryDate()));
            MAtmTxnDataSingelton.INSTANCE.getInstance().setPosDataCode(APBLibApp.context.getString(R.string.matm_pos_data_code_mag_stripe));
        }

        // Only logs a tag value; nothing in the singleton changes.
        handleTransactionDeclinedData();
        // Advanced after the KSN was stored above, so the next transaction uses a new KSN.
        increaseKSN();
    }

    /**
     * Queues a transaction built by ACPLUtil's fallback builders; txnCallback is stored first so
     * the online step can reach it.
     */
    public void startFallbackTxn(String amount, int txnType, MicroAtmCallBack txnCallback) {
        this.txnCallback = txnCallback;
        // The amount is parsed inside the task, so a non-numeric amount throws on the executor
        // thread, not in the caller.
        executeQueueTask(() -> startTransaction(ACPLUtil.getFallbackTransactionObj(Long.parseLong(amount)
                , txnType), ACPLUtil.getFallbackTransactionOpt(), txnCallback));
    }

    public void startMSDTxn(String amount, int txnType, MicroAtmCallBack txnCallback) {
        this.txnCallback = txnCallback;
        executeQueueTask(() -> startTransaction(ACPLUtil.getMSDTransactionObj(Long.parseLong(amount)
                , txnType), ACPLUtil.getTransactionOpt(), txnCallback));

    }

    public void startSetPinTxn(String amount, int txnType, MicroAtmCallBack txnCallback) {
        this.txnCallback = txnCallback;
        executeQueueTask(() -> startTransaction(ACPLUtil.getSetPINTransactionObj(Long.parseLong(amount)
                , txnType), ACPLUtil.getTransactionOptSetPIN(), txnCallback));

    }

    /**
     * Starts a transaction whose results arrive through onTransactionCompleted. It returns
     * silently when the SDK is not initialized, so back is never told.
     */
    protected void startTransaction(byte[] input, TransactionOptions options, MicroAtmCallBack back) {
        if (sdkInterface == null) {
            Logger.e("The SDK interface is null.");
            return;
        }
        MAtmLogger.v(TAG, "Start Transaction.", null);
        // The KSN is advanced before the transaction starts, so each transaction begins with a KSN
        // different from the last stored one.
        increaseKSN();
        sdkInterface.startTransaction(input, input.length, 0, options, this);
        // A new transaction starts with the online marker cleared and the busy flag set.
        cancelFlag = false;
        inRunning = true;
    }

    /**
     * Standard transaction start, using ACPLUtil's default transaction object and options.
     */
    public void startTxn(String amount, int txnType, MicroAtmCallBack txnCallback) {
        this.txnCallback = txnCallback;
        executeQueueTask(() -> startTransaction(ACPLUtil.getTransactionObj(Long.parseLong(amount)
                , txnType), ACPLUtil.getTransactionOpt(), txnCallback));

    }

    /**
     * Loads the asset LanguageUpdated.txt into the device on the executor thread. It reports 0 on
     * success and 1029 on any read or SDK failure.
     */
    public void updateLanguage(Activity APBaseActivity, final MicroAtmCallBack back) {
        executeSingleTask(() -> {
            InputStream in = null;
            try {
                in = APBaseActivity.getAssets().open("LanguageUpdated.txt");
                // The buffer is sized from available() and filled with one read call.
                int len = in.available();
                byte[] data = new byte[len];
                in.read(data);
                sdkInterface.setLanguageData(data, len);
                MAtmLogger.e(TAG, "Update language successfully.", null);
                back.data(0, "");
            } catch (FTPosException e) {
                MAtmLogger.e(TAG, "Failed to update language ," + BytesUtil.int2HexString(e.errorCode), null);
                // SDK and I/O failures both come back as 1029, so the caller cannot tell them
                // apart by code.
                back.data(1029, "");
            } catch (IOException e) {
                MAtmLogger.e(TAG, "Failed to update language ," + e.getMessage(), null);
                back.data(1029, "");
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        MAtmLogger.e(TAG, "Exception during close stream : " + e.getMessage(), null);
                    }
                }
            }
        });
    }

    /**
     * Same as the asset overload but reads from a file path, tolerates a null callback and passes
     * the error message with 1029.
     */
    public void updateLanguage(String filePath, final MicroAtmCallBack back) {
        executeSingleTask(() -> {
            InputStream in = null;
            try {
                in = new FileInputStream(filePath);
                int len = in.available();
                byte[] data = new byte[len];
                in.read(data);
                sdkInterface.setLanguageData(data, len);
                MAtmLogger.e(TAG, "Update language successfully.", null);
                // The stream is closed in finally on success and on failure alike.
                if (back != null) back.data(0, "");
            } catch (FTPosException e) {
                if (back != null) back.data(1029, e.getMessage());
                MAtmLogger.e(TAG, "Failed to update language , " + BytesUtil.int2HexString(e.errorCode) + ":" + e.getMessage(), null);
            } catch (IOException e) {
                if (back != null) back.data(1029, e.getMessage());
                MAtmLogger.e(TAG, "Failed to upload language , " + e.getMessage(), null);
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        MAtmLogger.e(TAG, "Exception during closing of inputstream , due to : " + e.getMessage(), e);
                    }
                }
            }
        });

    }

    /**
     * Submits nextTask to the executor, so the queued task runs after any work already submitted
     * there.
     */
    private void notifyNextStep() {
        executeSingleTask(nextTask);
    }

    /**
     * Takes one task from the queue under the instance lock and submits it to the same executor,
     * so it runs after anything already ahead of it.
     */
    private final Runnable nextTask = new Runnable() {
        @Override
        public void run() {
            Runnable task;
            synchronized (ACPLHelper.this) {
                // Polling under the same lock that executeQueueTask holds keeps clear-and-add and
                // poll from overlapping.
                task = mTasks.poll();
            }
            // An empty poll happens when a later executeQueueTask already replaced the task this
            // run was scheduled for.
            if (task != null) {
                executeSingleTask(task);
            }
        }
    };


    /**
     * Reports 1029 for every failure in initOtherParameters, so the caller cannot tell which step
     * failed.
     */
    private void returnExceptionDuringInit(MicroAtmCallBack back) {
        if (back != null) {
            back.data(1029, "");
        }
    }

    /**
     * Continues the current transaction with the given data and 1 as the third argument, as the
     * masked-card branch of parseTransactionResult does; the result returns through
     * onTransactionCompleted.
     */
    public void cancelTxn(byte[] data) {
        sdkInterface.continueTransaction(
                data
                , data.length
                , 1
                , null
                , this);
    }

    /**
     * Returns the device stored on the last successful connect, or null after doCloseDevice.
     */
    public DeviceDetailModal getPairedDeviceDetails() {
        return pairedDevice;
    }

    /**
     * Loads device parameters in a fixed order on the executor thread. It clears all parameters
     * first, then loads the per-identifier sets, then the terminal-wide settings. The first step
     * that returns false stops the chain and reports 1029, and full success reports 0.
     */
    public void initOtherParameters(final MicroAtmCallBack back) {
        executeQueueTask(() -> {
            inRunning = true;
            // Clearing first means the later updates start from an empty parameter store, not on
            // top of old values.
            if (!LoadParamDeviceHelper.clearAllParameters(sdkInterface)) {
                inRunning = false;
                returnExceptionDuringInit(back);
                return;
            }
            if (!LoadParamDeviceHelper.updateMasterParams(sdkInterface, "A0000000041010")) {
                inRunning = false;
                returnExceptionDuringInit(back);
                return;
            }
            if (!LoadParamDeviceHelper.updateMasterParams(sdkInterface, "A0000000043060")) {
                inRunning = false;
                returnExceptionDuringInit(back);
                return;
            }
            if (!LoadParamDeviceHelper.updateVisaParams(sdkInterface, "A0000000031010", "008C")) {
                inRunning = false;
                returnExceptionDuringInit(back);
                return;
            }
            if (!LoadParamDeviceHelper.updateVisaParams(sdkInterface, "A0000000031010", "008D")) {
                inRunning = false;
                returnExceptionDuringInit(back);
                return;
            }
            if (!LoadParamDeviceHelper.updateVisaParams(sdkInterface, "A0000000031010", "0096")) {
                inRunning = false;
                returnExceptionDuringInit(back);
                return;
            }
            if (!LoadParamDeviceHelper.updateRupayContactParams(sdkInterface, "A0000005241010", "0064")) {
                inRunning = false;
                returnExceptionDuringInit(back);
                return;
            }
            if (!LoadParamDeviceHelper.updateRupayContactParams(sdkInterface, "A0000001523010", "0001")) {
                inRunning = false;
                returnExceptionDuringInit(back);
                return;
            }
            if (!LoadParamDeviceHelper.setCPRmacq(sdkInterface)) {
                inRunning = false;
                returnExceptionDuringInit(back);
                return;
            }
            if (!LoadParamDeviceHelper.updateAllParameters(sdkInterface)) {
                inRunning = false;
                returnExceptionDuringInit(back);
                return;
            }
            if (!LoadParamDeviceHelper.setTerminalProperty(sdkInterface)) {
                inRunning = false;
                returnExceptionDuringInit(back);
                return;
            }
            if (!LoadParamDeviceHelper.setICS(sdkInterface)) {
                inRunning = false;
                returnExceptionDuringInit(back);
                return;
            }
            if (!LoadParamDeviceHelper.setInteractionPoint(sdkInterface)) {
                inRunning = false;
                returnExceptionDuringInit(back);
                return;
            }
            // Reached only when every step above returned true.
            inRunning = false;
            if (back != null) {
                back.data(0, "");
            }
        });
    }

    /**
     * Only as current as the last write from the executor or SDK threads.
     */
    public boolean isInRunning() {
        return inRunning;
    }

    /**
     * DEK data from the SDK is logged by length only; nothing is stored.
     */
    @Override
    public void onDEKCallback(byte[] data, int len) {
        MAtmLogger.e(TAG, "==> DEK Data length:" + len, null);
    }

    /**
     * Must be set before a transaction ends; parseTransactionResult reports final outcomes to it
     * without a null check.
     */
    public void setEventCallbacks(MicroAtmCallBack eventCallbacks) {
        this.eventCallbacks = eventCallbacks;
    }

    /**
     * Queued through executeQueueTask, so it replaces any task still pending.
     */
    public void setInteractionPointMaskedCardNumber() {
        executeQueueTask(() -> LoadParamDeviceHelper.setInteractionPointForMaskedCardNumber(sdkInterface));
    }

    /**
     * Registers this object with the SDK helper so that onSdkInitialized can assign sdkInterface.
     */
    public void setSDKListener() {
        ACPLSdkHelper.instance().setServiceListener(this);
    }

    /**
     * Sets the terminal property on the executor thread while marking the helper busy.
     */
    public void setTerminalProperty() {
        executeQueueTask(() -> {
            inRunning = true;
            // Whether the call succeeds is not checked.
            LoadParamDeviceHelper.setTerminalProperty(sdkInterface);
            inRunning = false;
        });
    }

    /**
     * Loads a firmware file into the device on the executor thread. SDK failures return the SDK
     * error code with its message, and read failures return 1029.
     */
    public void updateFirmware(String filePath, final MicroAtmCallBack back) {
        executeSingleTask(() -> {

            InputStream in = null;
            try {
                in = new FileInputStream(filePath);
                int len = in.available();
                byte[] data = new byte[len];
                in.read(data);
                sdkInterface.updateFirmware(data, len);
                if (back != null) back.data(0, "");
            } catch (FTPosException e) {
                // Unlike the language updates, the SDK error code itself goes to the caller here,
                // not 1029.
                if (back != null) back.data(e.errorCode, e.getMessage());
                MAtmLogger.e(TAG, "Failed to update firmware , " + BytesUtil.int2HexString(e.errorCode) + ":" + e.getMessage(), null);
            } catch (IOException e) {
                if (back != null) back.data(1029, e.getMessage());
                MAtmLogger.e(TAG, "Failed to update firmware , due to : " + e.getMessage(), e);
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        MAtmLogger.e(TAG, "Exception during closing of inputstream , due to : " + e.getMessage(), e);
                    }
                }
            }
        });
    }

}
