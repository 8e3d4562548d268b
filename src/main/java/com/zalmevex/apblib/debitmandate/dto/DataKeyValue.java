package com.zalmevex.apblib.debitmandate.dto;

public class DataKeyValue {
}
