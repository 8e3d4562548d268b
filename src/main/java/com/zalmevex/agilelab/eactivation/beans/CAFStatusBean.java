package com.zalmevex.agilelab.eactivation.beans;

/**
 * canActive is a primitive boolean and reads false until it is set. idocCode and idocMessage read
 * null until they are set.
 */
public class CAFStatusBean {
	private String idocCode;
	private String idocMessage;
	private boolean canActive;


	/**
	 * This will return the idocCode value.
	 * <p>
	 * This method will return the idocCode value.
	 * 
	 * @return - idocCode value
	 * 
	 */
	public String getIdocCode() {
		return idocCode;
	}

	/**
	 * This will return the idocMessage value.
	 * <p>
	 * This method will return the idocMessage value.
	 * 
	 * @return - idocMessage value
	 * 
	 */
	public String getIdocMessage() {
		return idocMessage;
	}

	/**
	 * This will return the canActive value.
	 * <p>
	 * This method will return the canActive value.
	 * 
	 * @return - canActive value
	 * 
	 */
	public boolean isCanActive() {
		return canActive;
	}
	
	/**
	 * This will set the canActive value.
	 * <p>
	 * This method will set the canActive value.
	 * 
	 */
	public void setCanActive(boolean canActive) {
		this.canActive = canActive;
	}


	/**
	 * This will set the idocCode value.
	 * <p>
	 * This method will set the idocCode value.
	 * 
	 */
	public void setIdocCode(String idocCode) {
		this.idocCode = idocCode;
	}

	/**
	 * This will set the idocMessage value.
	 * <p>
	 * This method will set the idocMessage value.
	 * 
	 */
	public void setIdocMessage(String idocMessage) {
		this.idocMessage = idocMessage;
	}
}
