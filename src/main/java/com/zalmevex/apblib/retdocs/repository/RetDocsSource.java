/*
 * Contract for the retailer document data source, with one RxJava Single per operation: listing
 * documents, uploading files with a document type and coordinates, checking whether upload is
 * forced, and skipping it.
 */
package com.zalmevex.apblib.retdocs.repository;

import com.zalmevex.apblib.retdocs.domain.model.ForceUploadCheckModel;
import com.zalmevex.apblib.retdocs.domain.model.RetDocModel;
import com.zalmevex.apblib.retdocs.domain.model.RetDocsUploadModel;
import com.zalmevex.apblib.retdocs.domain.model.SkipForceUploadModel;

import java.io.File;
import java.util.List;

import io.reactivex.Single;

public interface RetDocsSource {

    Single<RetDocModel> getRetDocsList();

    /**
     * filePath holds the files to send; latitude and longitude are passed as strings.
     */
    Single<RetDocsUploadModel> uploadDocs(String docType, List<File> filePath, String latitude, String longitude);

    Single<ForceUploadCheckModel> checkForceUpload();

    Single<SkipForceUploadModel> skipForceUpload();

}
