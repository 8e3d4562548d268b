package com.zalmevex.agilelab.eactivation.login.beans;

public class DSLTokenBean {
}
