/*
 * Turns the repository's reactive document calls into domain results: a list of document details,
 * a force-upload decision, and completion signals for skipping and uploading. Replies flagged
 * unsuccessful are turned into errors, so subscribers see either converted data or an onError
 * carrying the server's message. The repository passed to the constructor is the only state.
 */
package com.zalmevex.apblib.retdocs.domain.usecase;

import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.retdocs.domain.model.ForceUploadCheckItem;
import com.zalmevex.apblib.retdocs.domain.model.ForceUploadCheckItemConverter;
import com.zalmevex.apblib.retdocs.domain.model.ForceUploadCheckModel;
import com.zalmevex.apblib.retdocs.domain.model.RetDocDTOConvertor;
import com.zalmevex.apblib.retdocs.domain.model.RetDocDetailModel;
import com.zalmevex.apblib.retdocs.domain.model.RetDocModel;
import com.zalmevex.apblib.retdocs.domain.model.RetDocsUploadModel;
import com.zalmevex.apblib.retdocs.domain.model.SkipForceUploadModel;
import com.zalmevex.apblib.retdocs.repository.RetDocsSource;
import com.zalmevex.apblib.retdocs.repository.remote.RetDocModelDTO;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;
import io.reactivex.Completable;

public class RetDocsUseCase {
    /**
     * Package-private and set once by the constructor; every method reads from it.
     */
    RetDocsSource mRetDocsRepository;

    public RetDocsUseCase(RetDocsSource retDocsRepository) {
        this.mRetDocsRepository = retDocsRepository;
    }

    public Single<List<RetDocDetailModel>> getRetailerDocs() {
        // A RuntimeException thrown inside map is delivered by RxJava to the subscriber's onError
        // rather than escaping this call.
        return mRetDocsRepository.getRetDocsList().map((RetDocModel retDocModel) -> {
            // Both the success flag and a non-null data block are required, so a successful reply
            // with no data still fails.
            if (retDocModel.isSuccessful() && retDocModel.getData() != null) {
                RetDocModelDTO.DataDTO responseDto = retDocModel.getData();
                return RetDocDTOConvertor.convertList(responseDto.getRetDocList());
            } else {
                throw new RuntimeException(retDocModel.getErrorMessage());
            }
        });
    }

    /**
     * Returns two fixed entries without touching the repository: "Doc 1" with status code 0 and a
     * maximum of 3, and "Doc 2" with status code 1 and a maximum of 1.
     */
    public List<RetDocDetailModel> getRetailerDocsDummyList() {
        List<RetDocDetailModel> list = new ArrayList<>();
        RetDocDetailModel retailItem1 = new RetDocDetailModel();
        retailItem1.setDocLabel("Doc 1");
        retailItem1.setDocStatusCode(0);
        retailItem1.setMaxNumber(3);
        list.add(retailItem1);
        RetDocDetailModel retailItem2 = new RetDocDetailModel();
        retailItem2.setDocLabel("Doc 2");
        retailItem2.setDocStatusCode(1);
        retailItem2.setMaxNumber(1);
        list.add(retailItem2);
        return list;
    }

    public Single<ForceUploadCheckItem> shouldForceUpload() {
        // As in getRetailerDocs, an unsuccessful reply or missing data becomes a RuntimeException
        // carrying the server's error message.
        return mRetDocsRepository.checkForceUpload().map((ForceUploadCheckModel forceUploadCheckModel) -> {
            if (forceUploadCheckModel.isSuccessful() && forceUploadCheckModel.getData() != null) {
                return ForceUploadCheckItemConverter.convert(forceUploadCheckModel.getData());
            }

            throw new RuntimeException(forceUploadCheckModel.getErrorMessage());
        });
    }

    public Completable skipForceUpload() {
        // The SkipForceUploadModel's content is not inspected; any successful emission completes.
        return mRetDocsRepository.skipForceUpload().flatMapCompletable((SkipForceUploadModel skipForceUploadModel) -> Completable.complete())
                .onErrorResumeNext((Throwable throwable) -> {
                    // only a missing connection is reported; other failures are treated as skipped
                    if (throwable instanceof NotOnlineError) {
                        return Completable.error(throwable);
                    } else {
                        return Completable.complete();
                    }
                });
    }

    public Completable uploadDocs(String retailerId, List<File> docFiles, String docId, String docType) {
        // Errors raised by the repository's Single pass through unchanged. Only a reply whose
        // isSuccessful is false is turned into a plain Throwable carrying the server's message.
        return mRetDocsRepository.uploadDocs(retailerId, docFiles, docId, docType).flatMapCompletable((RetDocsUploadModel uploadPackModel) -> {
            if (uploadPackModel.isSuccessful()) {
                return Completable.complete();
            } else {
                return Completable.error(new Throwable(uploadPackModel.getErrorMessage()));
            }
        });
    }
}
