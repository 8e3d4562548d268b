package com.zalmevex.apblib.retdocs.domain.model;

/**
 * Whether the retailer must upload documents now, and how many more times the upload may be skipped.
 */
public class ForceUploadCheckItem {

    private boolean forceUploadFlag;

    private int skipCount;

    public boolean isForceUploadFlag() {
        return forceUploadFlag;
    }

    public void setForceUploadFlag(boolean forceUploadFlag) {
        this.forceUploadFlag = forceUploadFlag;
    }

    public int getSkipCount() {
        return skipCount;
    }

    public void setSkipCount(int skipCount) {
        this.skipCount = skipCount;
    }
}
