package com.zalmevex.agilelab.eactivation.order.beans;

public class OrderNumberBean {
}
