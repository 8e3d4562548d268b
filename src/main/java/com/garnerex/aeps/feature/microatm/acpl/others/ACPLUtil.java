/*
 * Builds the request objects the ePayPOS SDK needs to start card transactions, and reads tag data
 * back from the terminal. The static methods on ACPLUtil forward to one shared Companion, which
 * does the work. The *TransactionObj methods pass an amount, a transaction type and a card-support
 * code through TransactionBuilder. The *TransactionOpt methods fill TransactionOptions with PIN
 * and magnetic-stripe settings. The standard, set-PIN, fallback and MSD variants differ only in
 * the card-support code and a few option fields.
 */
package com.garnerex.aeps.feature.microatm.acpl.others;

import com.garnerex.aeps.feature.microatm.acpl.utils.BytesUtil;
import com.garnerex.aeps.feature.microatm.acpl.utils.TransactionBuilder;
import com.zenlevex.epaypos.sdk.api.FTPosException;
import com.zenlevex.epaypos.sdk.api.IFTePayPosSdkInterface;
import com.zenlevex.epaypos.sdk.bean.TransactionOptions;
import com.dalreno.logger.Logger;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ACPLUtil {

    /**
     * The single Companion, created through the marker constructor with null.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Each static forwarder lets Java callers write ACPLUtil.getX() instead of going through
     * Companion.
     */
    public static final byte[] getFallbackTransactionObj(long amount, int transType) {
        return Companion.getFallbackTransactionObj(amount, transType);
    }

    public static final TransactionOptions getFallbackTransactionOpt() {
        return Companion.getFallbackTransactionOpt();
    }

    public static final byte[] getMSDTransactionObj(long amount, int transType) {
        return Companion.getMSDTransactionObj(amount, transType);
    }

    public static final TransactionOptions getMSDTransactionOpt() {
        return Companion.getMSDTransactionOpt();
    }

    public static final byte[] getPlaintextData(String tags, IFTePayPosSdkInterface sdkInterface) {
        return Companion.getPlaintextData(tags, sdkInterface);
    }

    public static final byte[] getSetPINTransactionObj(long amount, int transType) {
        return Companion.getSetPINTransactionObj(amount, transType);
    }

    public static final byte[] getTransactionObj(long amount, int transType) {
        return Companion.getTransactionObj(amount, transType);
    }

    public static final TransactionOptions getTransactionOpt() {
        return Companion.getTransactionOpt();
    }

    public static final TransactionOptions getTransactionOptSetPIN() {
        return Companion.getTransactionOptSetPIN();
    }

    public static final class Companion {

        private Companion() {
        }

        /**
         * The marker argument is ignored; this only delegates to the private constructor.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }


        public final String getFirmwareNumber(IFTePayPosSdkInterface iFTePayPosSdkInterface) {
            Intrinsics.checkNotNullParameter(iFTePayPosSdkInterface, "sdkInterface");
            return "firmware number";
        }

        /**
         * Same builder chain as the other three, but with set-PIN card-support code 1.
         */
        public final byte[] getSetPINTransactionObj(long amount, int transType) {
            return new TransactionBuilder().setTransType(transType).setAmount(amount).setCardType(getSetPINCardSupport()).create();
        }

        /**
         * Built exactly like getMSDTransactionObj, with card-support code 8. The only
         * fallback-specific setting is the fallback flag in getFallbackTransactionOpt.
         */
        public final byte[] getFallbackTransactionObj(long amount, int transType) {
            return new TransactionBuilder().setTransType(transType).setAmount(amount).setCardType(getMSDCardSupport()).create();
        }

        /**
         * A regular transaction uses code 9 from getCardSuport.
         */
        public final byte[] getTransactionObj(long amount, int transType) {
            return new TransactionBuilder().setTransType(transType).setAmount(amount).setCardType(getCardSuport()).create();
        }

        public final byte[] getMSDTransactionObj(long amount, int transType) {
            return new TransactionBuilder().setTransType(transType).setAmount(amount).setCardType(getMSDCardSupport()).create();
        }

        /**
         * Converts tags with BytesUtil.hexString2Bytes and passes that array and its length to
         * getTerminalInfo. Null arguments are rejected up front by the Intrinsics checks.
         */
        public final byte[] getPlaintextData(String tags, IFTePayPosSdkInterface sdkInterface) {
            Intrinsics.checkNotNullParameter(tags, "tags");
            Intrinsics.checkNotNullParameter(sdkInterface, "sdkInterface");
            byte[] terminalInfo;
            try {
                byte[] tagBytes = BytesUtil.hexString2Bytes(tags);
                terminalInfo = sdkInterface.getTerminalInfo(tagBytes, tagBytes.length);
                return terminalInfo;
            } catch (FTPosException e) {
                Logger.e("Failed to get encrypted data , " + BytesUtil.int2HexString(e.errorCode) + ":" + e.getMessage());
                terminalInfo = new byte[0];
                return terminalInfo;
            }
        }

        public final int getSetPINCardSupport() {
            return 1;
        }

        public final int getMSDCardSupport() {
            return 8;
        }

        public final int getCardSuport() {
            return 9;
        }

        /**
         * Differs from getTransactionOpt only in the PIN length pair, {4, 4} instead of {4, 12}.
         */
        public final TransactionOptions getTransactionOptSetPIN() {
            TransactionOptions transactionOptions = new TransactionOptions();
            transactionOptions.setPINEncKeyType((byte) 1);
            transactionOptions.setPINEncKeyIndex(new byte[]{0, 1});
            transactionOptions.setWorkingKeyAlg((byte) 0);
            transactionOptions.setPINBlockFormat((byte) 0);
            transactionOptions.setMagTransServiceCodeProcess((byte) 0);
            transactionOptions.setPINPolicy(new byte[]{0, 0});
            transactionOptions.setPINLen(new byte[]{4, 4});
            transactionOptions.setMagTransOnlinePIN((byte) 1);
            return transactionOptions;
        }

        /**
         * Baseline for the other three sets: PIN key type 1 at key index {0, 1}; algorithm, block
         * format and service-code processing all 0; PIN policy {0, 0}; PIN length pair {4, 12};
         * setMagTransOnlinePIN 1.
         */
        public final TransactionOptions getTransactionOpt() {
            TransactionOptions transactionOptions = new TransactionOptions();
            transactionOptions.setPINEncKeyType((byte) 1);
            transactionOptions.setPINEncKeyIndex(new byte[]{0, 1});
            transactionOptions.setWorkingKeyAlg((byte) 0);
            transactionOptions.setPINBlockFormat((byte) 0);
            transactionOptions.setMagTransServiceCodeProcess((byte) 0);
            transactionOptions.setPINPolicy(new byte[]{0, 0});
            transactionOptions.setPINLen(new byte[]{4, 12});
            transactionOptions.setMagTransOnlinePIN((byte) 1);
            return transactionOptions;
        }

        /**
         * The baseline plus setFallbackFlag(1); nothing else differs.
         */
        public final TransactionOptions getFallbackTransactionOpt() {
            TransactionOptions transactionOptions = new TransactionOptions();
            transactionOptions.setPINEncKeyType((byte) 1);
            transactionOptions.setPINEncKeyIndex(new byte[]{0, 1});
            transactionOptions.setWorkingKeyAlg((byte) 0);
            transactionOptions.setPINBlockFormat((byte) 0);
            transactionOptions.setMagTransServiceCodeProcess((byte) 0);
            transactionOptions.setPINPolicy(new byte[]{0, 0});
            transactionOptions.setPINLen(new byte[]{4, 12});
            transactionOptions.setFallbackFlag((byte) 1);
            transactionOptions.setMagTransOnlinePIN((byte) 1);
            return transactionOptions;
        }

        /**
         * Identical field for field to getTransactionOpt. Only the card-support code in
         * getMSDTransactionObj sets an MSD transaction apart.
         */
        public final TransactionOptions getMSDTransactionOpt() {
            TransactionOptions transactionOptions = new TransactionOptions();
            transactionOptions.setPINEncKeyType((byte) 1);
            transactionOptions.setPINEncKeyIndex(new byte[]{0, 1});
            transactionOptions.setWorkingKeyAlg((byte) 0);
            transactionOptions.setPINBlockFormat((byte) 0);
            transactionOptions.setMagTransServiceCodeProcess((byte) 0);
            transactionOptions.setPINPolicy(new byte[]{0, 0});
            transactionOptions.setPINLen(new byte[]{4, 12});
            transactionOptions.setMagTransOnlinePIN((byte) 1);
            return transactionOptions;
        }
    }

}
