package com.zalmevex.agilelab.ekyc.utils;

/**
 * Reordering these constants changes their ordinal() values.
 */
public enum BuildType {
    //It is used for point to SIT environment
    SIT,
    //It is used for point to BETA environment
    BETA,
    //It is used for point to PROD environment
    PROD,
    //It is used for automation
    AUTOMATION

}
