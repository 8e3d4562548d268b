/*
 * Response bean for a tariff plan request, pairing an error bean with a Tariff result.
 */
package com.zalmevex.agilelab.eactivation.beans;

import com.zalmevex.agilelab.eCafCore.beans.BaseResponseBean;

public class ResponseTariffPlan extends BaseResponseBean {

        private ErrorBean error;
        /**
         * Reading a plan goes through getResult, then the Tariff's name and price charge list, and
         * either step can return null.
         */
        private Tariff result;

        public ErrorBean getError() {
            return error;
        }

        public Tariff getResult() {
            return result;
        }

        public void setError(ErrorBean error) {
            this.error = error;
        }

        public void setResult(Tariff result) {
            this.result = result;
        }

}
