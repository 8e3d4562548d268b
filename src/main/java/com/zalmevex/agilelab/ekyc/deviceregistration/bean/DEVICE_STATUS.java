/*
 * Enum with OK as its only status value and no other members.
 */
package com.zalmevex.agilelab.ekyc.deviceregistration.bean;

public enum DEVICE_STATUS {

    OK;

}
