// A stand-in for the ePayPOS card-reader SDK (com.zenlevex.epaypos.sdk) with its one reader, not the
// SDK or a real reader: a scan finds this reader, which connects, tells its identity, keeps the EMV
// parameters and keys the app loads into it (an RSA key pair of its own; the IPEK comes RSA/PKCS#1
// encrypted and is checked against its KCV; DUKPT per ANSI X9.24-1 with TDES), and runs a
// transaction on the card and PIN that the run gives it (insertCard, enterPin): it reads the card,
// takes the PIN as an ISO 9564 format-0 block, asks to go online and ends approved or declined by
// the host's response code. Card data and the PIN block leave it encrypted under the DUKPT data and
// PIN keys. Until a card (and then a PIN) is given, a transaction waits, as at the reader.
package com.zenlevex.epaypos.sdk.api.impl;

import android.content.Context;

import com.zenlevex.epaypos.sdk.api.FTEventCallback;
import com.zenlevex.epaypos.sdk.api.FTPosCallback;
import com.zenlevex.epaypos.sdk.api.FTPosException;
import com.zenlevex.epaypos.sdk.api.FTTransactionCompletedCallback;
import com.zenlevex.epaypos.sdk.api.IFTePayPosSdkInterface;
import com.zenlevex.epaypos.sdk.bean.FTBluetoothDevice;
import com.zenlevex.epaypos.sdk.bean.TransactionOptions;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.security.interfaces.RSAPublicKey;
import java.time.YearMonth;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class FTePayPosSdkImpl implements IFTePayPosSdkInterface {

    /** The code of a call that needs the reader while none is connected. */
    public static final int ERROR_NO_DEVICE = 0x8010000D;
    /** The code of data the reader doesn't hold (no such tag, no card read yet). */
    public static final int ERROR_NO_DATA = 2;
    /** The code of a call the reader refuses (no key loaded, a key that fails its check). */
    public static final int ERROR_REFUSED = 0x80100001;

    /** This reader: its Bluetooth name and address, serial number and versions. */
    static final String NAME = "EPOS600-STANDIN";
    static final String MAC = "02:00:00:00:60:01";
    static final String SERIAL = "EPOS600SI0000001";
    static final String FIRMWARE = "EPOS600-SI-1.0.0";

    private static final byte STATUS_DECLINED = 0x00, STATUS_APPROVED = 0x40, STATUS_ONLINE = (byte) 0x80,
            STATUS_PAUSED = (byte) 0xFF, STATUS_TERMINATED = 0x01;
    private static final int EVENT_CARD_REMOVED = 13;

    private static final FTePayPosSdkImpl INSTANCE = new FTePayPosSdkImpl();

    /** The reader's own thread: a transaction step runs there and calls back from there. */
    private final ExecutorService reader = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "ePayPOS reader");
        thread.setDaemon(true);
        return thread;
    });
    private final Map<Integer, KeyPair> rsaKeys = new HashMap<>();
    private final Map<Integer, byte[]> ipeks = new HashMap<>();
    private final Map<Integer, byte[]> ksns = new HashMap<>();
    private final Map<String, byte[]> parameters = Collections.synchronizedMap(new LinkedHashMap<>());
    private volatile boolean connected;
    private FTEventCallback eventHandler;
    private int transactionCounter;
    private int applicationCounter;

    private String track2;
    private String holderName;
    private String pin;
    /** The running transaction's data elements (EMV tags as hex), and where it stands. */
    private volatile Map<String, byte[]> transaction;
    private TransactionOptions options;
    private FTTransactionCompletedCallback pending;
    private boolean waitingForCard;
    private boolean waitingForPin;

    public static IFTePayPosSdkInterface getInstance() {
        return INSTANCE;
    }

    /** The customer inserts a card, given as its track 2 data (PAN D YYMM service code ...) and name. */
    public static void insertCard(String track2, String holderName) {
        INSTANCE.reader.execute(() -> {
            INSTANCE.track2 = track2.toUpperCase(Locale.US);
            INSTANCE.holderName = holderName;
            if (INSTANCE.waitingForCard) INSTANCE.readCard();
        });
    }

    /** The customer types the PIN on the reader's keypad. */
    public static void enterPin(String pin) {
        INSTANCE.reader.execute(() -> {
            INSTANCE.pin = pin;
            if (INSTANCE.waitingForPin) INSTANCE.goOnline();
        });
    }

    /** The customer takes the card out. */
    public static void removeCard() {
        INSTANCE.reader.execute(() -> {
            INSTANCE.track2 = null;
            INSTANCE.pin = null;
            if (INSTANCE.eventHandler != null) INSTANCE.eventHandler.onEventCallback(EVENT_CARD_REMOVED);
        });
    }

    private void requireConnected() throws FTPosException {
        if (!connected) throw new FTPosException(ERROR_NO_DEVICE, "No card reader is connected");
    }

    @Override
    public int initialize(Context context) {
        return 0;
    }

    @Override
    public void finalize() {
        disconnectDevice();
    }

    /** Finds this reader, once. */
    @Override
    public void scanDevice(Context context, int type, FTPosCallback<Integer, FTBluetoothDevice> callback, int timeoutSeconds) {
        FTBluetoothDevice device = new FTBluetoothDevice(NAME, MAC, type);
        device.setDeviceHandler(1L);
        callback.onResult(0, 0, device);
    }

    @Override
    public void stopScanDevice() {
    }

    /** Connects to this reader; the result comes on the main thread, as the Bluetooth connection's answer does. */
    @Override
    public void connectDevice(Context context, FTBluetoothDevice device, FTPosCallback<Integer, Object> callback) {
        connected = MAC.equalsIgnoreCase(device.getDeviceMac());
        int result = connected ? 0 : ERROR_NO_DEVICE;
        onMain(() -> callback.onResult(result, result, null));
    }

    @Override
    public void disconnectDevice() {
        connected = false;
        eventHandler = null;
    }

    @Override
    public void setNotifyEvents(byte[] events, int len) throws FTPosException {
        requireConnected();
    }

    @Override
    public void setEventHandler(FTEventCallback callback) throws FTPosException {
        requireConnected();
        eventHandler = callback;
    }

    @Override
    public String getFirmwareVersion() throws FTPosException {
        requireConnected();
        return FIRMWARE;
    }

    /** 0 the SDK, 3 the hardware, 4 the boot loader, 18 the Bluetooth version. */
    @Override
    public String getVersion(int which) throws FTPosException {
        requireConnected();
        switch (which) {
            case 0: return "1.0.0";
            case 3: return "EPOS600-SI";
            case 4: return "1.0";
            case 18: return "5.0";
            default: throw new FTPosException(ERROR_NO_DATA, "No version " + which);
        }
    }

    /** The asked tags that the reader holds, as TLV: its own (1F0A serial, 1F0B battery ...) and the transaction's. */
    @Override
    public byte[] getTerminalInfo(byte[] tags, int len) throws FTPosException {
        requireConnected();
        Map<String, byte[]> known = new HashMap<>(parameters);
        known.put("1F0A", SERIAL.getBytes(StandardCharsets.US_ASCII));
        known.put("1F0B", new byte[] {100});
        known.put("1F0C", NAME.getBytes(StandardCharsets.US_ASCII));
        known.put("1F0D", MAC.getBytes(StandardCharsets.US_ASCII));
        if (transaction != null) known.putAll(transaction);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (String tag : tags(Arrays.copyOf(tags, len))) {
            if (known.containsKey(tag)) out.writeBytes(tlv(tag, known.get(tag)));
        }
        return out.toByteArray();
    }

    @Override
    public void genRsaKeyPair(int keyIndex, int keyBits, byte[] modulus, int[] modulusLen) throws FTPosException {
        requireConnected();
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(keyBits);
            rsaKeys.put(keyIndex, generator.generateKeyPair());
        } catch (GeneralSecurityException e) {
            throw new FTPosException(ERROR_REFUSED, e.getMessage());
        }
        int[] bits = {keyBits};
        readRsaPubKey(keyIndex, bits, modulus, modulusLen);
    }

    @Override
    public void readRsaPubKey(int keyIndex, int[] keyBits, byte[] modulus, int[] modulusLen) throws FTPosException {
        requireConnected();
        KeyPair pair = rsaKeys.get(keyIndex);
        if (pair == null) throw new FTPosException(ERROR_REFUSED, "No RSA key at " + keyIndex);
        BigInteger n = ((RSAPublicKey) pair.getPublic()).getModulus();
        byte[] bytes = unsigned(n, (n.bitLength() + 7) / 8);
        System.arraycopy(bytes, 0, modulus, 0, bytes.length);
        keyBits[0] = n.bitLength();
        modulusLen[0] = bytes.length;
    }

    /** Decrypts the IPEK with the RSA private key, checks it against its KCV and keeps it with its KSN. */
    @Override
    public void loadRsaEncryptedSymKey(int rsaKeyIndex, int keyIndex, int keyType, int keyUsage, byte[] ksn, int ksnLen,
                                       byte[] key, int keyLen, byte[] kcv, int kcvLen, int mode) throws FTPosException {
        requireConnected();
        KeyPair pair = rsaKeys.get(rsaKeyIndex);
        if (pair == null) throw new FTPosException(ERROR_REFUSED, "No RSA key at " + rsaKeyIndex);
        byte[] ipek;
        try {
            Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            rsa.init(Cipher.DECRYPT_MODE, pair.getPrivate());
            ipek = rsa.doFinal(key, 0, keyLen);
        } catch (GeneralSecurityException e) {
            throw new FTPosException(ERROR_REFUSED, "The key can't be decrypted: " + e.getMessage());
        }
        if (ipek.length != 16 || !Arrays.equals(Arrays.copyOf(tdes(ipek, new byte[8], true), kcvLen), Arrays.copyOf(kcv, kcvLen))) {
            throw new FTPosException(ERROR_REFUSED, "The key fails its check value");
        }
        ipeks.put(keyIndex, ipek);
        ksns.put(keyIndex, Arrays.copyOf(ksn, ksnLen));
    }

    @Override
    public byte[] getKSN(int keyIndex) throws FTPosException {
        requireConnected();
        byte[] ksn = ksns.get(keyIndex);
        if (ksn == null) throw new FTPosException(ERROR_REFUSED, "No key at " + keyIndex);
        return ksn.clone();
    }

    /** The next of the KSN's 21-bit transaction counter. */
    @Override
    public void increaseKSN(int keyIndex) throws FTPosException {
        byte[] ksn = getKSN(keyIndex);
        int n = ksn.length;
        int counter = ((ksn[n - 3] & 0x1F) << 16 | (ksn[n - 2] & 0xFF) << 8 | (ksn[n - 1] & 0xFF)) + 1;
        ksn[n - 3] = (byte) ((ksn[n - 3] & 0xE0) | (counter >> 16 & 0x1F));
        ksn[n - 2] = (byte) (counter >> 8);
        ksn[n - 1] = (byte) counter;
        ksns.put(keyIndex, ksn);
    }

    /**
     * One card element of the transaction encrypted under the current DUKPT key: the PIN block (99)
     * TDES-ECB under the PIN key, any other element TDES-CBC (zero IV, zero padded) under the data key.
     */
    @Override
    public void getEncryptedDataElement(int keyIndex, int keyType, int mode, int padding, int format, byte[] ksn, int ksnLen,
                                        byte[] tags, int tagsLen, byte[] out, int[] outLen, int algorithm) throws FTPosException {
        requireConnected();
        String tag = tags(Arrays.copyOf(tags, tagsLen))[0];
        byte[] value = transaction == null ? null : transaction.get(tag);
        if (value == null) throw new FTPosException(ERROR_NO_DATA, "No " + tag);
        byte[] ipek = ipeks.get(keyIndex);
        if (ipek == null) throw new FTPosException(ERROR_REFUSED, "No key at " + keyIndex);
        byte[] key = dukpt(ipek, ksns.get(keyIndex));
        byte[] encrypted;
        if (tag.equals("99")) {
            encrypted = tdes(variant(key, 0xFF, 7), value, true);
        } else {
            byte[] dataKey = variant(key, 0xFF, 5);
            dataKey = concat(tdes(dataKey, Arrays.copyOfRange(dataKey, 0, 8), true),
                    tdes(dataKey, Arrays.copyOfRange(dataKey, 8, 16), true));
            encrypted = tdes(dataKey, Arrays.copyOf(value, (value.length + 7) / 8 * 8), false);
        }
        System.arraycopy(encrypted, 0, out, 0, encrypted.length);
        outLen[0] = encrypted.length;
    }

    @Override
    public byte[] getCurrentTransactionKernelData() throws FTPosException {
        requireConnected();
        if (transaction == null) throw new FTPosException(ERROR_NO_DATA, "No transaction");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        synchronized (transaction) {
            transaction.forEach((tag, value) -> out.writeBytes(tlv(tag, value)));
        }
        return out.toByteArray();
    }

    @Override
    public void clearParameters() throws FTPosException {
        requireConnected();
        parameters.clear();
    }

    /** An AID the reader accepts (9F06) with its application version (9F09). */
    @Override
    public void setAidParameters(byte[] data, int len) throws FTPosException {
        requireConnected();
        Map<String, byte[]> aid = parse(Arrays.copyOf(data, len));
        if (!aid.containsKey("9F06")) throw new FTPosException(ERROR_REFUSED, "No AID");
        parameters.put("AID" + hex(aid.get("9F06")), aid.getOrDefault("9F09", new byte[0]));
    }

    @Override
    public void setTerminalParameters(byte[] data, int len) throws FTPosException {
        requireConnected();
        parameters.putAll(parse(Arrays.copyOf(data, len)));
    }

    @Override
    public void setTransactionParameters(byte[] data, int len) throws FTPosException {
        requireConnected();
        if (transaction != null) transaction.putAll(parse(Arrays.copyOf(data, len)));
    }

    /** Starts a transaction from its TLV data (9C type, 9F02 amount, 9A date, 9F21 time, 1F0E card interfaces). */
    @Override
    public void startTransaction(byte[] data, int len, int flag, TransactionOptions options, FTTransactionCompletedCallback callback) {
        reader.execute(() -> {
            if (!connected) {
                onMain(() -> callback.onTransactionCompleted(null, 0, ERROR_NO_DEVICE));
                return;
            }
            transaction = Collections.synchronizedMap(new LinkedHashMap<>());
            this.options = options;
            for (String tag : new String[] {"9F1A", "5F2A", "9F33", "9F35", "9F40", "9F15"}) {
                if (parameters.containsKey(tag)) transaction.put(tag, parameters.get(tag));
            }
            transaction.putAll(parse(Arrays.copyOf(data, len)));
            transaction.put("9F03", new byte[6]);
            transaction.put("9F1E", Arrays.copyOf(SERIAL.getBytes(StandardCharsets.US_ASCII), 8));
            transaction.put("9F41", bcd(String.format(Locale.US, "%08d", ++transactionCounter)));
            byte[] unpredictable = new byte[4];
            new SecureRandom().nextBytes(unpredictable);
            transaction.put("9F37", unpredictable);
            pending = callback;
            waitingForCard = true;
            waitingForPin = false;
            if (track2 != null) readCard();
        });
    }

    /** Flag 0 goes on from where the transaction paused, flag 1 ends it. */
    @Override
    public void continueTransaction(byte[] data, int len, int flag, byte[] extra, FTTransactionCompletedCallback callback) {
        reader.execute(() -> {
            pending = callback;
            if (transaction == null) {
                onMain(() -> callback.onTransactionCompleted(null, 0, ERROR_NO_DATA));
            } else if (flag == 1) {
                waitingForCard = false;
                waitingForPin = false;
                complete(STATUS_TERMINATED, new byte[4]);
            } else {
                askPin();
            }
        });
    }

    /** The host's answer: response code "00" approves, any other declines. */
    @Override
    public void continueOnlineTransaction(byte result, byte[] responseCode, int responseCodeLen, byte[] iccData, int iccLen,
                                          FTTransactionCompletedCallback callback) {
        reader.execute(() -> {
            pending = callback;
            if (transaction == null) {
                onMain(() -> callback.onTransactionCompleted(null, 0, ERROR_NO_DATA));
                return;
            }
            String code = new String(responseCode, 0, responseCodeLen, StandardCharsets.US_ASCII);
            transaction.put("8A", code.getBytes(StandardCharsets.US_ASCII));
            if (iccData != null) transaction.putAll(parse(Arrays.copyOf(iccData, iccLen)));
            boolean approved = result == 0 && code.equals("00");
            transaction.put("9F27", new byte[] {approved ? STATUS_APPROVED : STATUS_DECLINED});
            complete(approved ? STATUS_APPROVED : STATUS_DECLINED, null);
        });
    }

    @Override
    public void setLanguageData(byte[] data, int len) throws FTPosException {
        requireConnected();
    }

    @Override
    public void updateFirmware(byte[] data, int len) throws FTPosException {
        requireConnected();
    }

    /**
     * Reads the inserted card: a chip read (entry mode 051) when the transaction allows chip cards
     * (1F0E bit 1), else a swipe (021, or 801 as a fallback). A card whose scheme has no AID loaded
     * ends the transaction.
     */
    private void readCard() {
        waitingForCard = false;
        String pan = track2.substring(0, track2.indexOf('D'));
        String expiry = track2.substring(pan.length() + 1, pan.length() + 5);
        String aid = pan.startsWith("4") ? "A0000000031010" : pan.startsWith("5") || pan.startsWith("2")
                ? "A0000000041010" : "A0000005241010";
        if (!parameters.containsKey("AID" + aid)) {
            complete(STATUS_TERMINATED, new byte[] {0, 0, 0, 1});
            return;
        }
        byte[] cardTypes = transaction.getOrDefault("1F0E", new byte[] {1});
        boolean chip = (cardTypes[0] & 1) != 0;
        YearMonth month = YearMonth.of(2000 + Integer.parseInt(expiry.substring(0, 2)), Integer.parseInt(expiry.substring(2)));
        String entry = chip ? "051" : options != null && options.getFallbackFlag() == 1 ? "801" : "021";
        transaction.put("1F01", entry.getBytes(StandardCharsets.US_ASCII));
        transaction.put("5A", bcd(pan + (pan.length() % 2 == 1 ? "F" : "")));
        transaction.put("57", bcd(track2 + (track2.length() % 2 == 1 ? "F" : "")));
        transaction.put("5F24", bcd(expiry + month.atEndOfMonth().getDayOfMonth()));
        transaction.put("5F30", bcd("0" + track2.substring(pan.length() + 5, pan.length() + 8)));
        transaction.put("5F34", new byte[] {0});
        transaction.put("5F20", holderName.getBytes(StandardCharsets.US_ASCII));
        transaction.put("1F6E", (pan.substring(0, 6) + "X".repeat(pan.length() - 10) + pan.substring(pan.length() - 4))
                .getBytes(StandardCharsets.US_ASCII));
        transaction.put("4F", bcd(aid));
        transaction.put("84", bcd(aid));
        transaction.put("9F06", bcd(aid));
        transaction.put("9F09", parameters.get("AID" + aid));
        transaction.put("82", new byte[] {0x19, (byte) 0x80});
        transaction.put("9F36", new byte[] {(byte) (++applicationCounter >> 8), (byte) applicationCounter});
        byte[] point = parameters.getOrDefault("1F70", new byte[] {0});
        if (point.length > 0 && point[0] != 0) {
            complete(STATUS_PAUSED, null, point[0]);
        } else {
            askPin();
        }
    }

    private void askPin() {
        waitingForPin = true;
        if (pin != null) goOnline();
    }

    /** The PIN (ISO 9564 format 0 with the PAN) is taken; the card asks to go online (ARQC). */
    private void goOnline() {
        waitingForPin = false;
        String pan = track2.substring(0, track2.indexOf('D'));
        String field = String.format(Locale.US, "0%X%s", pin.length(), pin) + "F".repeat(14 - pin.length());
        byte[] block = bcd(field);
        byte[] panField = bcd("0000" + pan.substring(pan.length() - 13, pan.length() - 1));
        for (int i = 0; i < 8; i++) block[i] ^= panField[i];
        transaction.put("99", block);
        pin = null;
        transaction.put("9F34", new byte[] {0x42, 0x03, 0x00});
        transaction.put("95", new byte[5]);
        transaction.put("9F27", new byte[] {STATUS_ONLINE});
        complete(STATUS_ONLINE, null);
    }

    private void complete(byte status, byte[] reason) {
        complete(status, reason, (byte) 0);
    }

    /** Hands the step's result to the app: 1F6F (interaction point, status, reason) and the status word 9000. */
    private void complete(byte status, byte[] reason, byte point) {
        byte[] state = reason == null ? new byte[] {0, point, status} : concat(new byte[] {0, point, status}, reason);
        byte[] result = concat(tlv("1F6F", state), new byte[] {(byte) 0x90, 0x00});
        FTTransactionCompletedCallback callback = pending;
        onMain(() -> callback.onTransactionCompleted(result, result.length, 0));
    }

    /** Hands a result to the app on the main thread, as the reader's Bluetooth answers come. */
    private static void onMain(Runnable result) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(result);
    }

    /** The DUKPT key of the KSN's counter, from the IPEK (ANSI X9.24-1, TDES). */
    private static byte[] dukpt(byte[] ipek, byte[] ksn) {
        byte[] register = Arrays.copyOfRange(ksn, ksn.length - 8, ksn.length);
        int counter = (register[5] & 0x1F) << 16 | (register[6] & 0xFF) << 8 | (register[7] & 0xFF);
        register[5] &= (byte) 0xE0;
        register[6] = 0;
        register[7] = 0;
        byte[] key = ipek.clone();
        for (int bit = 0x100000; bit > 0; bit >>= 1) {
            if ((counter & bit) == 0) continue;
            register[5] |= (byte) (bit >> 16);
            register[6] |= (byte) (bit >> 8);
            register[7] |= (byte) bit;
            byte[] variant = key.clone();
            for (int i : new int[] {0, 1, 2, 3, 8, 9, 10, 11}) variant[i] ^= (byte) 0xC0;
            key = concat(halfKey(variant, register), halfKey(key, register));
        }
        return key;
    }

    /** The non-reversible step: DES under the key's left half of (data xor right half), xor right half. */
    private static byte[] halfKey(byte[] key, byte[] data) {
        byte[] right = Arrays.copyOfRange(key, 8, 16);
        byte[] block = data.clone();
        for (int i = 0; i < 8; i++) block[i] ^= right[i];
        try {
            Cipher des = Cipher.getInstance("DES/ECB/NoPadding");
            des.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Arrays.copyOf(key, 8), "DES"));
            block = des.doFinal(block);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        for (int i = 0; i < 8; i++) block[i] ^= right[i];
        return block;
    }

    private static byte[] variant(byte[] key, int mask, int index) {
        byte[] variant = key.clone();
        variant[index] ^= (byte) mask;
        variant[index + 8] ^= (byte) mask;
        return variant;
    }

    /** TDES encryption under a double-length key: ECB, or CBC with a zero IV. */
    private static byte[] tdes(byte[] key16, byte[] data, boolean ecb) {
        try {
            SecretKeySpec key = new SecretKeySpec(concat(key16, Arrays.copyOf(key16, 8)), "DESede");
            Cipher cipher = Cipher.getInstance(ecb ? "DESede/ECB/NoPadding" : "DESede/CBC/NoPadding");
            if (ecb) cipher.init(Cipher.ENCRYPT_MODE, key);
            else cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(new byte[8]));
            return cipher.doFinal(data);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The tags of a tag list (BER: a first byte with its low five bits set continues while bit 8 is set). */
    private static String[] tags(byte[] list) {
        java.util.List<String> tags = new java.util.ArrayList<>();
        for (int i = 0; i < list.length; ) {
            int start = i;
            if ((list[i++] & 0x1F) == 0x1F) {
                while (i < list.length && (list[i] & 0x80) != 0) i++;
                i++;
            }
            tags.add(hex(Arrays.copyOfRange(list, start, Math.min(i, list.length))));
        }
        return tags.toArray(new String[0]);
    }

    private static Map<String, byte[]> parse(byte[] data) {
        Map<String, byte[]> elements = new LinkedHashMap<>();
        for (int i = 0; i < data.length; ) {
            int start = i;
            if ((data[i++] & 0x1F) == 0x1F) {
                while (i < data.length && (data[i] & 0x80) != 0) i++;
                i++;
            }
            if (i >= data.length) break;
            String tag = hex(Arrays.copyOfRange(data, start, i));
            int length = data[i++] & 0xFF;
            if (length == 0x81) length = data[i++] & 0xFF;
            if (i + length > data.length) break;
            elements.put(tag, Arrays.copyOfRange(data, i, i + length));
            i += length;
        }
        return elements;
    }

    private static byte[] tlv(String tag, byte[] value) {
        byte[] length = value.length > 127 ? new byte[] {(byte) 0x81, (byte) value.length} : new byte[] {(byte) value.length};
        return concat(concat(bcd(tag), length), value);
    }

    private static byte[] bcd(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        return bytes;
    }

    private static String hex(byte[] bytes) {
        StringBuilder out = new StringBuilder();
        for (byte b : bytes) out.append(String.format("%02X", b));
        return out.toString();
    }

    private static byte[] unsigned(BigInteger n, int length) {
        byte[] bytes = n.toByteArray();
        return bytes.length > length ? Arrays.copyOfRange(bytes, bytes.length - length, bytes.length) : bytes;
    }

    private static byte[] concat(byte[] a, byte[] b) {
        byte[] out = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, out, a.length, b.length);
        return out;
    }
}
