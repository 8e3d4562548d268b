package com.zalmevex.agilelab.eactivation.beans;

import com.zalmevex.agilelab.eactivation.number.beans.butteryfly.BaseESLResponse;

/**
 * Response that extends BaseESLResponse and has two slots of the same type, result and
 * successResponse. They are set independently, so either, both or neither may be null.
 */
public class ChildMigrationResponseBean extends BaseESLResponse{
	
	private ChildMigrationResponse result;
	private ChildMigrationResponse successResponse;
	
	
	/**
	 * This will return the result value.
	 * <p>
	 * This method will return the result value.
	 * @return - result value
	 * 
	 */
	public ChildMigrationResponse getResult() {
		return result;
	}
	/**
	 * This will return the successResponse value.
	 * <p>
	 * This method will return the successResponse value.
	 * @return - successResponse value
	 * 
	 */
	public ChildMigrationResponse getSuccessResponse() {
		return successResponse;
	}
	/**
	 * This will set the result value.
	 * <p>
	 * This method will set the result value.
	 * 
	 */
	public void setResult(ChildMigrationResponse result) {
		this.result = result;
	}
	/**
	 * This will set the successResponse value.
	 * <p>
	 * This method will set the successResponse value.
	 * 
	 */
	public void setSuccessResponse(ChildMigrationResponse successResponse) {
		this.successResponse = successResponse;
	}
	/**
	 * Non-static inner class: creating one with new needs an enclosing ChildMigrationResponseBean
	 * instance. isMigratedToSiebel is held as a String, not a boolean, so any text value is kept
	 * as given.
	 */
	public class ChildMigrationResponse {
		private String parentBrand;
		private String isMigratedToSiebel;
		
		
		/**
		 * This will return the isMigratedToSiebel value.
		 * <p>
		 * This method will return the isMigratedToSiebel value.
		 * @return - isMigratedToSiebel value
		 * 
		 */
		public String getIsMigratedToSiebel() {
			return isMigratedToSiebel;
		}
		/**
		 * This will return the parentBrand value.
		 * <p>
		 * This method will return the parentBrand value.
		 * @return - parentBrand value
		 * 
		 */
		public String getParentBrand() {
			return parentBrand;
		}
		/**
		 * This will set the isMigratedToSiebel value.
		 * <p>
		 * This method will set the isMigratedToSiebel value.
		 * 
		 */
		public void setIsMigratedToSiebel(String isMigratedToSiebel) {
			this.isMigratedToSiebel = isMigratedToSiebel;
		}
		/**
		 * This will set the parentBrand value.
		 * <p>
		 * This method will set the parentBrand value.
		 * 
		 */
		public void setParentBrand(String parentBrand) {
			this.parentBrand = parentBrand;
		}
		
	}
}
