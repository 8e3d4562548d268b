package com.android.postpaid_jk.nonadhaarbutterfly.bean;

import com.android.postpaid_jk.plan.beans.BaseESLResponse;

/**
 * Response of an OTP request or verification; its status tells the outcome.
 */
public class OtpResponseBean extends BaseESLResponse {
}
