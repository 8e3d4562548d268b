/*
 * Carries the outcome of an SOA report save: either a status with the saved file, or an error.
 */
package com.garnerex.retailer.feature.myinfo.response;

import com.zalmevex.apblib.response.APBCommonResponse;

import java.io.File;

public class RetailerSOADownloadResponse extends APBCommonResponse {

    private Integer mStatusCode;
    private File mFile;

    public RetailerSOADownloadResponse(Integer statusCode, File file) {
        super();
        mStatusCode = statusCode;
        mFile = file;
    }

    public RetailerSOADownloadResponse(Exception error) {
        super(error);
    }

    public File getFile() {
        return mFile;
    }

    @Override
    public Integer getStatus() {
        return mStatusCode;
    }

    /**
     * Success rests only on the status being non-null. The error constructor leaves it null,
     * giving false, while any save result, even 0, gives true.
     */
    @Override
    public boolean isSuccessful() {
        return getStatus() != null;

    }
}
