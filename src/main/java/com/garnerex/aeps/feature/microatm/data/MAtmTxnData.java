/*
 * Mutable holder for one micro ATM transaction: customer and agent details, card data, amount and
 * limits, server identifiers and returned results. Callers fill it field by field through plain
 * setters and read it back with getters, and no method checks, converts or validates any value. A
 * fresh instance starts as a cash withdrawal of "0" with state and mode at DEFAULT, and every
 * other reference field stays null until it is set. Only txnState and transactionMode are
 * volatile, so only those two are guaranteed visible across threads without other synchronisation.
 */
package com.garnerex.aeps.feature.microatm.data;

import com.garnerex.aeps.feature.microatm.enum_.TransactionMode;
import com.garnerex.aeps.feature.microatm.enum_.TxnState;
import com.garnerex.aeps.feature.microatm.others.constants.MAtmConstants;

/**
 * The class defines no equals, hashCode or toString, so two instances compare by identity and
 * printing one shows only the default object string.
 */
public final class MAtmTxnData {
    
    private String customerName;
    private String mobileNumber;
    private String terminalId;
    private String cardNo;
    private String aadhaarNumber;
    /**
     * Holds a MAtmConstants transaction type code. The constructor sets the cash withdrawal code,
     * so an instance whose type is never set reports a withdrawal.
     */
    private int txnType;
    /**
     * Amount is kept as text, not as a number, so any parsing or formatting is up to callers. It
     * starts as "0" rather than null.
     */
    private String amount;
    private String additionalMessage;
    /**
     * Stored exactly as the text passed to the setter, with no parsing.
     */
    private String accAvailbBalance;
    private String termsAndCondition;
    private String cardExpDate;
    private String rrnNumber;
    private String emvChipData;

    private String ksn;

    private String pinData;
    private String agentId;
    private String code;

    public String getDateAndTime() {
        return dateAndTime;
    }

    public void setDateAndTime(String dateAndTime) {
        this.dateAndTime = dateAndTime;
    }

    /**
     * Declared below its accessors, like posDataCode, toBeWriteOnCard and track2Data. Field
     * position in the class has no effect on behaviour.
     */
    private String dateAndTime;

    private String serviceCode;
    private String cardSequenceNumber;
    private String issuerBankName;

    private String referenceId;
    private String orgRequestId;

    private String maskCardNo;

    /**
     * String kept separately from the int txnType. This class does not keep the two in step, so
     * each must be set on its own.
     */
    private String txnTypeServer;

    private String requestId;

    private String entryMode;

    public String getPosDataCode() {
        return posDataCode;
    }

    public void setPosDataCode(String posDataCode) {
        this.posDataCode = posDataCode;
    }

    private String posDataCode;

    /**
     * Accessor uses the get prefix rather than is. The value is false until the setter is called.
     */
    public boolean getToBeWriteOnCard() {
        return toBeWriteOnCard;
    }

    public void setToBeWriteOnCard(boolean toBeWriteOnCard) {
        this.toBeWriteOnCard = toBeWriteOnCard;
    }

    private boolean toBeWriteOnCard;

    /**
     * Volatile, so a state written on one thread is seen by readers on other threads. This gives
     * visibility only: a read followed by a set is not atomic.
     */
    private volatile TxnState txnState = TxnState.DEFAULT;

    /**
     * Starts at DEFAULT and is volatile for the same visibility reason as txnState.
     */
    private volatile TransactionMode transactionMode = TransactionMode.DEFAULT;

    /**
     * Only these two fields get defaults here. The constant is read through the Kotlin Companion
     * accessor of MAtmConstants.
     */
    public MAtmTxnData() {
        txnType = MAtmConstants.Companion.getTXN_TYPE_CASH_WITHDRAWAL();
        amount="0";
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getTerminalId() {
        return terminalId;
    }

    public void setTerminalId(String terminalId) {
        this.terminalId = terminalId;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getAadhaarNumber() {
        return aadhaarNumber;
    }

    public void setAadhaarNumber(String aadhaarNumber) {
        this.aadhaarNumber = aadhaarNumber;
    }

    public int getTxnType() {
        return txnType;
    }

    public void setTxnType(int txnType) {
        this.txnType = txnType;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getAdditionalMessage() {
        return additionalMessage;
    }

    public void setAdditionalMessage(String additionalMessage) {
        this.additionalMessage = additionalMessage;
    }

    public String getAccAvailbBalance() {
        return accAvailbBalance;
    }

    public void setAccAvailbBalance(String accAvailbBalance) {
        this.accAvailbBalance = accAvailbBalance;
    }

    public String getTermsAndCondition() {
        return termsAndCondition;
    }

    public void setTermsAndCondition(String termsAndCondition) {
        this.termsAndCondition = termsAndCondition;
    }

    public String getCardExpDate() {
        return cardExpDate;
    }

    public void setCardExpDate(String cardExpDate) {
        this.cardExpDate = cardExpDate;
    }

    public String getRrnNumber() {
        return rrnNumber;
    }

    public void setRrnNumber(String rrnNumber) {
        this.rrnNumber = rrnNumber;
    }

    public String getEmvChipData() {
        return emvChipData;
    }

    public void setEmvChipData(String emvChipData) {
        this.emvChipData = emvChipData;
    }

    public TxnState getTxnState() {
        return txnState;
    }

    public void setTxnState(TxnState txnState) {
        this.txnState = txnState;
    }

    public String getKsn() {
        return ksn;
    }

    public void setKsn(String ksn) {
        this.ksn = ksn;
    }

    public String getPinData() {
        return pinData;
    }

    public void setPinData(String pinData) {
        this.pinData = pinData;
    }

    public String getAgentId() {
        return agentId;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }

    public String getCardSequenceNumber() {
        return cardSequenceNumber;
    }

    public void setCardSequenceNumber(String cardSequenceNumber) {
        this.cardSequenceNumber = cardSequenceNumber;
    }

    public String getIssuerBankName() {
        return issuerBankName;
    }

    public void setIssuerBankName(String issuerBankName) {
        this.issuerBankName = issuerBankName;
    }

    /**
     * Limits are boxed Long, so null means no limit has been stored. Unboxing a null limit into a
     * long throws NullPointerException.
     */
    private Long transactionMinLimit;
    /**
     * Each limit is paired with a message string. This class never compares the amount against
     * either limit.
     */
    private String transactionMinLimitMessage;
    private Long transactionMaxLimit;
    private String transactionMaxLimitMessage;

    public Long getTransactionMinLimit() {
        return transactionMinLimit;
    }

    public void setTransactionMinLimit(Long transactionMinLimit) {
        this.transactionMinLimit = transactionMinLimit;
    }

    public String getTransactionMinLimitMessage() {
        return transactionMinLimitMessage;
    }

    public void setTransactionMinLimitMessage(String transactionMinLimitMessage) {
        this.transactionMinLimitMessage = transactionMinLimitMessage;
    }

    public Long getTransactionMaxLimit() {
        return transactionMaxLimit;
    }

    public void setTransactionMaxLimit(Long transactionMaxLimit) {
        this.transactionMaxLimit = transactionMaxLimit;
    }

    public String getTransactionMaxLimitMessage() {
        return transactionMaxLimitMessage;
    }

    public void setTransactionMaxLimitMessage(String transactionMaxLimitMessage) {
        this.transactionMaxLimitMessage = transactionMaxLimitMessage;
    }

    public String getOrgRequestId() {
        return orgRequestId;
    }

    public void setOrgRequestId(String orgRequestId) {
        this.orgRequestId = orgRequestId;
    }

    public String getReferenceId() {
        return referenceId;
    }

    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
    }

    public TransactionMode getTransactionMode() {
        return transactionMode;
    }

    public void setTransactionMode(TransactionMode transactionMode) {
        this.transactionMode = transactionMode;
    }

    public String getMaskCardNo() {
        return maskCardNo;
    }

    public void setMaskCardNo(String maskCardNo) {
        this.maskCardNo = maskCardNo;
    }

    public String getTxnTypeServer() {
        return txnTypeServer;
    }

    public void setTxnTypeServer(String txnTypeServer) {
        this.txnTypeServer = txnTypeServer;
    }

    public String getTrack2Data() {
        return track2Data;
    }

    public void setTrack2Data(String track2Data) {
        this.track2Data = track2Data;
    }

    public String getEntryMode() {
        return entryMode;
    }

    public void setEntryMode(String entryMode) {
        this.entryMode = entryMode;
    }

    /**
     * Declared last, after its getter and setter. Like the other strings it is null until set.
     */
    private String track2Data;


}
