/*
 * Gson-mapped record for one dynamic LOB entry, with each field bound to the JSON key of the same
 * name, plus a static comparator that orders entries by their profile text.
 */
package com.zalmevex.agilelab.eactivation.beans;

import com.google.gson.annotations.SerializedName;

import java.util.Comparator;

public class DynamicLobData {


    @SerializedName("displayName")
    private String displayName;
    @SerializedName("id")
    private long id;
    @SerializedName("roleName")
    private String roleName;
    @SerializedName("agentVerification")
    private boolean agentVerification;
    @SerializedName("profile")
    private String profile;

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }


    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public boolean isAgentVerification() {
        return agentVerification;
    }

    public void setAgentVerification(boolean agentVerification) {
        this.agentVerification = agentVerification;
    }

    /**
     * Orders entries with String.compareTo on profile, which is case-sensitive and lexicographic,
     * so "B" sorts before "a". A null profile on either entry throws NullPointerException.
     */
    public static Comparator<DynamicLobData> dynamicLobComparator = (lhs, rhs) -> {
        return lhs.getProfile().compareTo(rhs.getProfile());
    };

    public String getProfile() {
        return profile;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }
}
