/*
 * Describes one task bound to JSON by Gson: an identifier, a type, a display name, status text and
 * an attached Clob object. Values are stored and returned as given, with no checks on status or
 * type, and all five stay null until they are set or read from JSON.
 */
package com.cyvobex.kyc.data.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class Task {
    /**
     * A nested object under the clob key, deserialized as a Clob; it stays null when the key is
     * absent.
     */
    @Expose
    @SerializedName("clob")
    private Clob clob;
    @Expose
    @SerializedName("displayName")
    private String displayName;
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("taskId")
    private String taskId;
    @Expose
    @SerializedName("type")
    private String type;

    public final Clob getClob() {
        return this.clob;
    }

    public final String getDisplayName() {
        return this.displayName;
    }

    public final String getStatus() {
        return this.status;
    }

    public final String getTaskId() {
        return this.taskId;
    }

    public final String getType() {
        return this.type;
    }

    public final void setClob(Clob clob) {
        this.clob = clob;
    }

    public final void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public final void setStatus(String status) {
        this.status = status;
    }

    public final void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public final void setType(String type) {
        this.type = type;
    }
}
