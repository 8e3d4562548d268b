/*
 * Declares one method through which implementers are handed a PinCodeCocpResponseBean.
 */
package com.zalmevex.cocp.data.model;

public interface IPinCodeResponseBean {


    public void setPinCodeResponseBean(PinCodeCocpResponseBean responseBean);
}
