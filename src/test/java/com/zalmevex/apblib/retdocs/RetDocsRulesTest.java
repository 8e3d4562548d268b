/*
 * Checks two rules with JUnit under Robolectric. The retailer-documents use case turns a failed
 * skip of the forced upload into a failure only when the error is a NotOnlineError.
 * APBCommonResponse.getErrorType sorts request errors by their type and, for a Volley
 * NoConnectionError, by its cause. The use case is built over a hand-made source whose skip call
 * returns whatever Single the test passes in.
 */
package com.zalmevex.apblib.retdocs;

import static org.junit.Assert.assertEquals;

import com.android.volley.NoConnectionError;
import com.android.volley.TimeoutError;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.response.APBCommonResponse;
import com.zalmevex.apblib.response.ResponseError;
import com.zalmevex.apblib.retdocs.domain.model.ForceUploadCheckModel;
import com.zalmevex.apblib.retdocs.domain.model.RetDocModel;
import com.zalmevex.apblib.retdocs.domain.model.RetDocsUploadModel;
import com.zalmevex.apblib.retdocs.domain.model.SkipForceUploadModel;
import com.zalmevex.apblib.retdocs.domain.usecase.RetDocsUseCase;
import com.zalmevex.apblib.retdocs.repository.RetDocsSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.List;

import javax.net.ssl.SSLHandshakeException;

import io.reactivex.Single;

/** The retailer documents screen (payments-bank home) and every bank request rest on these rules. */
@RunWith(RobolectricTestRunner.class)
public class RetDocsRulesTest {

    /** A skipped forced upload stands unless the device is offline. */
    @Test
    public void skippingTheForcedUploadFailsOnlyWhenOffline() {
        // getClass is compared exactly, so the result must be a NotOnlineError itself, not a
        // subclass or a wrapper.
        assertEquals(NotOnlineError.class,
                useCaseSkipping(Single.error(new NotOnlineError())).skipForceUpload().blockingGet().getClass());
        // A timeout gives null, unlike the offline case above.
        assertEquals(null, useCaseSkipping(Single.error(new TimeoutError())).skipForceUpload().blockingGet());
    }

    /** Failed requests are told apart by their cause, offline before any other connection error. */
    @Test
    public void requestErrorsMapToTheirMessages() {
        APBCommonResponse<Object> response = new APBCommonResponse<>();
        assertEquals(ResponseError.NO_CONNECTION_ERROR, response.getErrorType(new NotOnlineError()));
        assertEquals(ResponseError.TIMEOUT_ERROR, response.getErrorType(new TimeoutError()));
        // A NoConnectionError caused by an SSLHandshakeException is a handshake error; the same
        // error with no cause, two lines down, falls back to no connection.
        assertEquals(ResponseError.HANDSHAKE_ERROR,
                response.getErrorType(new NoConnectionError(new SSLHandshakeException("bad certificate"))));
        assertEquals(ResponseError.NO_CONNECTION_ERROR, response.getErrorType(new NoConnectionError()));
    }

    private static RetDocsUseCase useCaseSkipping(Single<SkipForceUploadModel> skip) {
        // Only skipForceUpload is answered; the other source calls throw, so the test fails if the
        // skip path reaches any of them.
        return new RetDocsUseCase(new RetDocsSource() {
            @Override
            public Single<RetDocModel> getRetDocsList() {
                throw new UnsupportedOperationException();
            }

            @Override
            public Single<RetDocsUploadModel> uploadDocs(String docType, List<File> filePath, String latitude,
                                                         String longitude) {
                throw new UnsupportedOperationException();
            }

            @Override
            public Single<ForceUploadCheckModel> checkForceUpload() {
                throw new UnsupportedOperationException();
            }

            @Override
            public Single<SkipForceUploadModel> skipForceUpload() {
                return skip;
            }
        });
    }
}
