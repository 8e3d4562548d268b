package com.garnerex.core.biometric.utils;

/**
 * The environment the capture runs against: production, pre-production or staging.
 */
public enum BuildType {
    PROD,
    PRE_PROD,
    STAGING
}
