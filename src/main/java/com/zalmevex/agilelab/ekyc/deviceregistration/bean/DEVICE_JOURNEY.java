/*
 * Two journey values, REGISTRATION_JOURNEY and CAPTURE_JOURNEY, with no extra state.
 */
package com.zalmevex.agilelab.ekyc.deviceregistration.bean;

public enum DEVICE_JOURNEY {
    REGISTRATION_JOURNEY,
    CAPTURE_JOURNEY;

}
