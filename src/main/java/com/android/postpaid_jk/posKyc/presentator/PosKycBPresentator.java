/*
 * Implements the presenter, terms-text and web-service callback interfaces with empty bodies.
 * Every call into it returns without sending a request, changing a dialog or updating a view.
 */
package com.android.postpaid_jk.posKyc.presentator;

import com.android.postpaid_jk.posKyc.model.bean.ecaf.AadhaarRequestBean;
import com.android.postpaid_jk.network.RequestConfig;
import com.android.postpaid_jk.posKyc.PosKycContract;

import unnamed.TncTextListener;
import unnamed.WebServiceListener2;

public final class PosKycBPresentator implements PosKycContract.presenter, TncTextListener, WebServiceListener2 {

    @Override
    public void showTncText(String message) {
    	
    }

    @Override
    public void getTncText(String tncType) {
    	
    }

    @Override
    public void executeKycRequest(AadhaarRequestBean aadhaarRequestBean) {
    	
    }

    @Override
    public void convertMaskedAadhaarID(String aadhaarId) {
    	
    }
    
    @Override
    public void onWebServiceSuccess(RequestConfig reqConfig, Object response) {
  	
  	}

  	public void onWebServiceFailed(RequestConfig reqConfig, String errorCode, String errorStr, Object response) {
  	
  	}

  	@Override
  	public void onWebServiceFailed(RequestConfig reqConfig, String errorCode, String errorStr) {
  	
  	}
}
