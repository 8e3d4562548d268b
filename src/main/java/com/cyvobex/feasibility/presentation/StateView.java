/*
 * Two-valued enum telling whether the current state is at the address.
 */
package com.cyvobex.feasibility.presentation;

public enum StateView{
    STATE_IS_AT_ADDRESS,
    STATE_IS_NOT_AT_ADDRESS
}
