/*
 * Response holder that pairs an ErrorBean with a Result bundling customer and POS declaration
 * texts and a CustomerDetailsBean; all accessors store and return values unchanged.
 */
package com.zalmevex.agilelabs.prepaid.model.simswap;

import com.zalmevex.agilelabs.prepaid.model.CustomerDetailsBean;
import com.zalmevex.agilelabs.prepaid.model.ErrorBean;
import com.library.applicationcontroller.network.bean.ResponseData;

public class CustomerProfileNonAadhaarResponse extends ResponseData {
    /**
     * Null until setResult is called or a parsed payload fills it.
     */
    private Result result;

    /**
     * Inner, non-static class, so creating a Result directly needs an enclosing instance, as in
     * outer.new Result().
     */
    public class Result {
        private String customerDeclaration;
        private CustomerDetailsBean customerDetails;
        private String posDeclaration;

        public String getCustomerDeclaration() {
            return customerDeclaration;
        }

        public CustomerDetailsBean getCustomerDetails() {
            return customerDetails;
        }

        public String getPosDeclaration() {
            return posDeclaration;
        }

        public void setCustomerDeclaration(String customerDeclaration) {
            this.customerDeclaration = customerDeclaration;
        }

        public void setCustomerDetails(CustomerDetailsBean customerDetails) {
            this.customerDetails = customerDetails;
        }

        public void setPosDeclaration(String posDeclaration) {
            this.posDeclaration = posDeclaration;
        }
    }

    private ErrorBean error;

    public ErrorBean getError() {
        return error;
    }

    public Result getResult() {
        return result;
    }

    public void setError(ErrorBean error) {
        this.error = error;
    }

    public void setResult(Result result) {
        this.result = result;
    }
}
