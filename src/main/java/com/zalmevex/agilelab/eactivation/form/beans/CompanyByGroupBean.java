/*
 * Company record with a code, a name and a CompanyIdBean id; it declares no accessors.
 */
package com.zalmevex.agilelab.eactivation.form.beans;

public class CompanyByGroupBean {
    private String companyCode;
    private String companyName;
    private CompanyIdBean id;
}
