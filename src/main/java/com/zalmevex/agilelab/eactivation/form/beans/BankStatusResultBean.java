/*
 * Declares no fields or methods, so an instance holds no data.
 */
package com.zalmevex.agilelab.eactivation.form.beans;

public class BankStatusResultBean {
}
