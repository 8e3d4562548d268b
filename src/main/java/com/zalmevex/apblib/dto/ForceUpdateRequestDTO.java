/*
 * Carries three strings (version, prefix and OS type) from the caller to the update check; each
 * stays null until its setter runs, and nothing here parses or compares versions.
 */
package com.zalmevex.apblib.dto;

/**
 * The installed app's version, for the check whether it must be updated.
 */
public class ForceUpdateRequestDTO {

    private String appVersion;

    private String appPrefix;

    private String osType;

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getAppPrefix() {
        return appPrefix;
    }

    public void setAppPrefix(String appPrefix) {
        this.appPrefix = appPrefix;
    }

    public String getOsType() {
        return osType;
    }

    public void setOsType(String osType) {
        this.osType = osType;
    }
}
