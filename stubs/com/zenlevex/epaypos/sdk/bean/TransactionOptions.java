// A stand-in for the ePayPOS card-reader SDK (com.zenlevex.epaypos.sdk), not the SDK: its one
// reader, and what it does, is api/impl/FTePayPosSdkImpl's.
package com.zenlevex.epaypos.sdk.bean;

/** PIN entry and card handling settings of one transaction. */
public class TransactionOptions {

    private byte pinEncKeyType;
    private byte[] pinEncKeyIndex;
    private byte workingKeyAlg;
    private byte pinBlockFormat;
    private byte magTransServiceCodeProcess;
    private byte[] pinPolicy;
    private byte[] pinLen;
    private byte magTransOnlinePIN;
    private byte fallbackFlag;

    public void setPINEncKeyType(byte pinEncKeyType) {
        this.pinEncKeyType = pinEncKeyType;
    }

    public void setPINEncKeyIndex(byte[] pinEncKeyIndex) {
        this.pinEncKeyIndex = pinEncKeyIndex;
    }

    public void setWorkingKeyAlg(byte workingKeyAlg) {
        this.workingKeyAlg = workingKeyAlg;
    }

    public void setPINBlockFormat(byte pinBlockFormat) {
        this.pinBlockFormat = pinBlockFormat;
    }

    public void setMagTransServiceCodeProcess(byte magTransServiceCodeProcess) {
        this.magTransServiceCodeProcess = magTransServiceCodeProcess;
    }

    public void setPINPolicy(byte[] pinPolicy) {
        this.pinPolicy = pinPolicy;
    }

    public void setPINLen(byte[] pinLen) {
        this.pinLen = pinLen;
    }

    public void setMagTransOnlinePIN(byte magTransOnlinePIN) {
        this.magTransOnlinePIN = magTransOnlinePIN;
    }

    public void setFallbackFlag(byte fallbackFlag) {
        this.fallbackFlag = fallbackFlag;
    }

    public byte getFallbackFlag() {
        return fallbackFlag;
    }
}
