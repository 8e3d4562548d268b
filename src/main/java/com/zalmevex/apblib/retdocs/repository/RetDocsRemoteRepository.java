/*
 * Remote implementation of RetDocsSource. Each method starts a fresh network task, maps the
 * response into a domain model, and turns a Volley failure into that same model type built from
 * the error. Subscribers therefore receive a Volley failure as a successful emission that carries
 * the error, while any other throwable still reaches them as an error signal. No state is kept
 * between calls.
 */
package com.zalmevex.apblib.retdocs.repository;

import com.zalmevex.apblib.retdocs.domain.model.ForceUploadCheckModel;
import com.zalmevex.apblib.retdocs.domain.model.ForceUploadCheckReqDTO;
import com.zalmevex.apblib.retdocs.domain.model.RetDocModel;
import com.zalmevex.apblib.retdocs.domain.model.RetDocsUploadModel;
import com.zalmevex.apblib.retdocs.domain.model.RetDocsUploadReqDTO;
import com.zalmevex.apblib.retdocs.domain.model.SkipForceUploadModel;
import com.zalmevex.apblib.retdocs.repository.remote.tasks.ForceUploadCheckTask;
import com.zalmevex.apblib.retdocs.repository.remote.tasks.RetailerDocsListTask;
import com.zalmevex.apblib.retdocs.repository.remote.tasks.SkipForceUploadTask;
import com.zalmevex.apblib.retdocs.repository.remote.tasks.UploadRetDocsTask;
import com.android.volley.VolleyError;

import java.io.File;
import java.util.List;

import io.reactivex.Single;

public class RetDocsRemoteRepository implements RetDocsSource {

    @Override
    public Single<RetDocModel> getRetDocsList(){
        // requestRx emits the list response, and each emitted value feeds RetDocModel's
        // constructor.
        return new RetailerDocsListTask().requestRx()
                .map(RetDocModel::new)
                .onErrorResumeNext(throwable -> {
                    // Only VolleyError is folded into a model; other throwables pass through
                    // unchanged, so callers can still tell them apart.
                    if (throwable instanceof VolleyError)
                        return Single.just(new RetDocModel((VolleyError) throwable));
                    return Single.error(throwable);
                });
    }

    @Override
    public Single<RetDocsUploadModel> uploadDocs(String docType, List<File> filePath, String latitude, String longitude) {
        // Document type and coordinates travel in the request DTO, while the file list is handed
        // to the upload task next to it.
        RetDocsUploadReqDTO retDocsUploadReqDTO = new RetDocsUploadReqDTO();
        retDocsUploadReqDTO.setDocType(docType);
        retDocsUploadReqDTO.setLatitude(latitude);
        retDocsUploadReqDTO.setLongitude(longitude);

        // Upload results and Volley failures both come out as RetDocsUploadModel, built from the
        // response or from the error.
        return new UploadRetDocsTask().requestRx(retDocsUploadReqDTO, filePath)
                .map(RetDocsUploadModel::new)
                .onErrorResumeNext(throwable -> {
                    if(throwable instanceof VolleyError)
                        return Single.just(new RetDocsUploadModel((VolleyError) throwable));
                    return Single.error(throwable);
                });
    }

    @Override
    public Single<ForceUploadCheckModel> checkForceUpload() {
        ForceUploadCheckReqDTO forceUploadCheckReqDTO = new ForceUploadCheckReqDTO();
        // The force-upload check sends the task's request with no arguments and maps the reply
        // into ForceUploadCheckModel.
        return new ForceUploadCheckTask().requestRx()
                .map(ForceUploadCheckModel::new)
                .onErrorResumeNext(throwable -> {
                    if(throwable instanceof VolleyError)
                        return Single.just(new ForceUploadCheckModel((VolleyError)throwable));
                    return Single.error(throwable);
                });
    }

    @Override
    public Single<SkipForceUploadModel> skipForceUpload() {
        // Skipping follows the same pattern, producing a SkipForceUploadModel either from the
        // response or from the VolleyError.
        return new SkipForceUploadTask().requestRx()
                .map(SkipForceUploadModel::new)
                .onErrorResumeNext(throwable -> {
                    if(throwable instanceof VolleyError)
                        return Single.just(new SkipForceUploadModel((VolleyError)throwable));
                    return Single.error(throwable);
                });
    }
}
