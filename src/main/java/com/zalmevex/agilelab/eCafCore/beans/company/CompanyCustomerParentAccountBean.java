/*
 * Declares no fields or methods, so an instance holds no data.
 */
package com.zalmevex.agilelab.eCafCore.beans.company;

public class CompanyCustomerParentAccountBean {
}
