package com.zalmevex.apblib.retdocs.presentation;

/**
 * The outcome of a document upload: success, or the description of the failure.
 */
public class UploadResultItem {

    private final boolean success;
    private final String description;

    public UploadResultItem(boolean success, String description) {
        this.success = success;
        this.description = description;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getDescription() {
        return description;
    }
}
