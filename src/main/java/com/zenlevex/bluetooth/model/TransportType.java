package com.zenlevex.bluetooth.model;

/**
 * 描述：蓝牙传输类型.
 * 
 */
public enum TransportType {

	/** 蓝牙 3.0/传统蓝牙. */
    BLUETOOTH_CLASSIC(3),

    /** 低功耗蓝牙. LE */
    BLUETOOTH_LE(4);

    /** 对应jni通信接口的枚举类型. */
    private int commType;

    /**
     * Instantiates a new transport type.
     *
     * @param commType the communication type
     */
    TransportType(int commType) {
        // Value is the communication type code of the JNI interface: 3 for classic, 4 for LE.
        this.commType = commType;
    }

}
