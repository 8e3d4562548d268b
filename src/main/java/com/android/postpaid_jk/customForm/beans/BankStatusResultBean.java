/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.android.postpaid_jk.customForm.beans;

public class BankStatusResultBean {
}
