package com.zalmevex.apblib.sendmoney.dto;

public class CustomerRegistrationBlock {
    public String address;
    public String customerFirstName;
    public String customerId;
    public String customerLastName;
    public String dateofBirth;
    public String pincode;
}
