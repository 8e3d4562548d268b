package com.zenlevex.bluetooth.model;

/**
 * 描述：设备连接状态枚举类.
 */
public enum ConnectionState {

    /** 连接成功. */
    STATE_CONNECTED,
    /** 正在连接. */
    STATE_CONNECTING,
    /** 断开连接. */
    STATE_DISCONNECTED,
    /** 正在断开连接. */
    STATE_DISCONNECTING

}
