/*
 * Single-method callback that delivers an int code with an untyped payload.
 */
package com.garnerex.aeps.feature.microatm.others.callbacks;

public interface MicroAtmCallBack {
    void data(int code, Object data);
}
