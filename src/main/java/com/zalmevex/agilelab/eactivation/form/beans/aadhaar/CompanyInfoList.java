package com.zalmevex.agilelab.eactivation.form.beans.aadhaar;

public class CompanyInfoList {
}
