package com.android.postpaid_jk.inbox.beans;

import java.io.Serializable;

/**
 * Plain holder for one inbox transaction row. Every date and amount is kept as text, so no format
 * or range is checked here. No serialVersionUID is declared, so adding, removing or retyping a
 * field changes the computed one and breaks reading instances serialized before.
 */
public class InboxTransactionBean implements Serializable{
	
	private String customerType;
	
	/**
	 * The accessors are getiDocId and setiDocId, so reflection-based mappers see the property as
	 * iDocId. Renaming them changes the name those mappers read and write.
	 */
	private String iDocId;
	
	private String orderId;

	private String myPlanId;

	private String status;

	private String numberType;

	private String myPlanSummary;

	/**
	 * numberAmount and numberAmountEncrypted are set independently, and nothing here keeps them in
	 * step.
	 */
	private String numberAmount;

	private String evAgent;

	private String fieldAgent;

	/**
	 * modifiedDate, createdDate and the other date fields are plain strings. Comparing them orders
	 * by characters, not by time, unless every writer uses one sortable format.
	 */
	private String modifiedDate;

	private String selectedMSISDN;

	private String cafNum;

	private String billedId;

	private String myPlanSelectionDate;

	private String parentId;

	private String failureReason;

	private String flowType;

	private String connectionType;

	private String numberSelectionDate;

	private String paybankStatus;

	/**
	 * Boxed Long, so it stays null until set, and unboxing it into a long before then throws
	 * NullPointerException. It is separate from the String createTxnId.
	 */
	private Long txnId;

	private String p2pRequestId;

	private String simNumber;

	private String numberAmountEncrypted;

	private String createdDate;

	private String cafGenerationDate;

	private String idocPushDate;
	
	private String fastLaneDate;
	
	private String planType;
	
	/**
	 * With accessors isReserved and setReserved, the bean property is reserved, not isReserved,
	 * and the same holds for isAadhaar. Both are false until set.
	 */
	private boolean isReserved;

	private boolean isAadhaar;

	private String interactionId;

	private boolean userDetailsDone;
	
	private String createTxnId;
	
	public String getCreateTxnId() {
		return createTxnId;
	}

	public void setCreateTxnId(String createTxnId) {
		this.createTxnId = createTxnId;
	}
	
	public boolean isUserDetailsDone() {
		return userDetailsDone;
	}

	public void setUserDetailsDone(boolean userDetailsDone) {
		this.userDetailsDone = userDetailsDone;
	}

	public String getInteractionId() {
		return interactionId;
	}

	public void setInteractionId(String interactionId) {
		this.interactionId = interactionId;
	}

	public String getCustomerType() {
		return customerType;
	}

	public void setCustomerType(String customerType) {
		this.customerType = customerType;
	}

	public String getiDocId() {
		return iDocId;
	}

	public void setiDocId(String iDocId) {
		this.iDocId = iDocId;
	}
	
	public String getOrderId(){
		return orderId;
	}
	
	public void setOrderId(String orderId){
		this.orderId = orderId;
	}
	public String getMyPlanId() {
		return myPlanId;
	}

	public void setMyPlanId(String myPlanId) {
		this.myPlanId = myPlanId;
	}	

	public String getStatus() {
		return status;
	}

    public boolean isReserved() {
        return isReserved;
    }

	public void setStatus(String status) {
		this.status = status;
	}

    public boolean isAadhaar() {
        return isAadhaar;
    }

    public void setAadhaar(boolean isAadhaar) {
        this.isAadhaar = isAadhaar;
    }

    public void setReserved(boolean isReserved) {
        this.isReserved = isReserved;
    }

	public String getNumberType() {
		return numberType;
	}

	public void setNumberType(String numberType) {
		this.numberType = numberType;
	}

	public String getMyPlanSummary() {
		return myPlanSummary;
	}

	public void setMyPlanSummary(String myPlanSummary) {
		this.myPlanSummary = myPlanSummary;
	}

	public String getNumberAmount() {
		return numberAmount;
	}

	public void setNumberAmount(String numberAmount) {
		this.numberAmount = numberAmount;
	}

	public String getEvAgent() {
		return evAgent;
	}

	public void setEvAgent(String evAgent) {
		this.evAgent = evAgent;
	}

	public String getFieldAgent() {
		return fieldAgent;
	}

	public void setFieldAgent(String fieldAgent) {
		this.fieldAgent = fieldAgent;
	}

	public String getModifiedDate() {
		return modifiedDate;
	}

	public void setModifiedDate(String modifiedDate) {
		this.modifiedDate = modifiedDate;
	}

	public String getSelectedMSISDN() {
		return selectedMSISDN;
	}

	public void setSelectedMSISDN(String selectedMSISDN) {
		this.selectedMSISDN = selectedMSISDN;
	}

	public String getCafNum() {
		return cafNum;
	}

	public void setCafNum(String cafNum) {
		this.cafNum = cafNum;
	}

	public String getBilledId() {
		return billedId;
	}

	public void setBilledId(String billedId) {
		this.billedId = billedId;
	}

	public String getMyPlanSelectionDate() {
		return myPlanSelectionDate;
	}

	public void setMyPlanSelectionDate(String myPlanSelectionDate) {
		this.myPlanSelectionDate = myPlanSelectionDate;
	}

	public String getParentId() {
		return parentId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	public String getFailureReason() {
		return failureReason;
	}

	public void setFailureReason(String failureReason) {
		this.failureReason = failureReason;
	}

	public String getFlowType() {
		return flowType;
	}

	public void setFlowType(String flowType) {
		this.flowType = flowType;
	}

	public String getConnectionType() {
		return connectionType;
	}

	public void setConnectionType(String connectionType) {
		this.connectionType = connectionType;
	}

	public String getNumberSelectionDate() {
		return numberSelectionDate;
	}

	public void setNumberSelectionDate(String numberSelectionDate) {
		this.numberSelectionDate = numberSelectionDate;
	}

	public String getPaybankStatus() {
		return paybankStatus;
	}

	public void setPaybankStatus(String paybankStatus) {
		this.paybankStatus = paybankStatus;
	}

	public Long getTxnId() {
		return txnId;
	}

	public void setTxnId(Long txnId) {
		this.txnId = txnId;
	}

	public String getP2pRequestId() {
		return p2pRequestId;
	}

	public void setP2pRequestId(String p2pRequestId) {
		this.p2pRequestId = p2pRequestId;
	}

	public String getSimNumber() {
		return simNumber;
	}

	public void setSimNumber(String simNumber) {
		this.simNumber = simNumber;
	}

	public String getNumberAmountEncrypted() {
		return numberAmountEncrypted;
	}

	public void setNumberAmountEncrypted(String numberAmountEncrypted) {
		this.numberAmountEncrypted = numberAmountEncrypted;
	}

	public String getCreatedDate() {
		return createdDate;
	}

	public void setCreatedDate(String createdDate) {
		this.createdDate = createdDate;
	}

	public String getCafGenerationDate() {
		return cafGenerationDate;
	}

	public String getIdocPushDate() {
		return idocPushDate;
	}

	public void setIdocPushDate(String idocPushDate) {
		this.idocPushDate = idocPushDate;
	}

	public void setCafGenerationDate(String cafGenerationDate) {
		this.cafGenerationDate = cafGenerationDate;
	}

	public String getFastLaneDate() {
		return fastLaneDate;
	}

	public void setFastLaneDate(String fastLaneDate) {
		this.fastLaneDate = fastLaneDate;
	}

	public String getPlanType() {
		return planType;
	}

	public void setPlanType(String planType) {
		this.planType = planType;
	}
	
}
