package com.zalmevex.agilelab.eCafCore.beans.company;

public class CompanyOrganizationBean {
}
