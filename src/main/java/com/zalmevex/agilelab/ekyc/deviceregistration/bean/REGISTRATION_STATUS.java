/*
 * Four registration status values: OK, NOT_REG, OPEN and INVALID.
 */
package com.zalmevex.agilelab.ekyc.deviceregistration.bean;

public enum REGISTRATION_STATUS {
    OK,
    NOT_REG,
    OPEN,
    INVALID;

}
