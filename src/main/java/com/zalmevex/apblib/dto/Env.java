package com.zalmevex.apblib.dto;

/**
 * The environment the payments-bank library runs against.
 */
public enum Env {
    PRODUCTION_NO_LOGS
}
