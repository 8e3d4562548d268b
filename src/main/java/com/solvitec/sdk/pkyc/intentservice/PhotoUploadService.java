/*
 * Each upload intent runs on the IntentService worker thread, one at a time. The service reads the
 * extras, picks one Retrofit call by upload type, executes it synchronously and reports through
 * send. The Aadhaar and address-proof back uploads read their front image path from
 * SharedPrefHelper, so the front capture must have stored that path before the back is sent.
 */
package com.solvitec.sdk.pkyc.intentservice;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;

import com.google.gson.Gson;
import com.solvitec.sdk.utils.SharedPrefHelper;
import com.solvitec.sdk.utils.Utillities;
import com.solvitec.sdk.webservice.SolvitecSdkApiCallSingleton;
import com.solvitec.sdk.webservice.SolvitecSdkApiService;
import com.solvitec.sdk.webservice.parser.PhotoUploadParser;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Uploads the images that the capture screens took for the loan named by ADF_NUMBER, and tells the
 * screen's IMAGE_LISTENER the outcome: 200 when the upload went through, 100 when it failed, with
 * the server's JSON in RESPONSE. Which upload is made follows UPLOAD_TYPE_KEY: the Aadhaar back
 * goes up with the front captured before it, the address proof's back with its front and document
 * type, the NACH mandate alone. The address proof's front only waits for its back.
 */
public class PhotoUploadService extends IntentService {

    /**
     * Result codes passed to ResultReceiver.send. Success also covers an address-proof front whose
     * file exists.
     */
    public static final int RESULT_SUCCESS = 200;
    public static final int RESULT_FAILURE = 100;

    public PhotoUploadService() {
        super("PhotoUploadService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Without an intent there is no receiver to report to, so the service returns without
        // sending a result.
        if (intent == null) {
            return;
        }
        // Any extra may be missing. A null receiver makes send drop every result, and a null image
        // path becomes an empty image part.
        ResultReceiver receiver = intent.getParcelableExtra("IMAGE_LISTENER");
        String adfNumber = intent.getStringExtra("ADF_NUMBER");
        String imagePath = intent.getStringExtra("PKYC_IMAGE_PATH_KEY");
        String uploadType = intent.getStringExtra("UPLOAD_TYPE_KEY");
        String documentType = intent.getStringExtra("DOCUMENT_TYPE_KEY");

        SharedPrefHelper prefs = SharedPrefHelper.getInstance(this);
        SolvitecSdkApiService api = SolvitecSdkApiCallSingleton.getInstance(this).getExploreService();
        @SuppressWarnings("unchecked")
        Map<String, String> headers = Utillities.getHeaderMultiPart(this);

        Call<PhotoUploadParser> call;
        // Two image parts go up: the front path saved earlier in preferences, then the image just
        // captured.
        if ("UPLOAD_TYPE_AADHAAR_BACK".equals(uploadType)) {
            call = api.uploadPkycImage(adfNumber, image(prefs.getAadhaarFrontImagePath()), image(imagePath), headers);
        } else if ("UPLOAD_TYPE_NACH_MANDATE".equals(uploadType)) {
            call = api.uploadNachImage(adfNumber, image(imagePath), headers);
        } else if ("UPLOAD_TYPE_POA_BACK".equals(uploadType)) {
            // The document type is sent as its own multipart body, before the stored front and
            // this back image.
            call = api.uploadPoaImage(adfNumber, Utillities.toRequestBodyMulti(documentType),
                    image(prefs.getPoaFrontImagePath()), image(imagePath), headers);
        } else if ("UPLOAD_TYPE_POA_FRONT".equals(uploadType)) {
            // No network call is made here. The flag is true only when the path is non-null and
            // the file exists; a null path or a deleted file stores false and reports 100.
            prefs.setPoaFrontUploadDone(imagePath != null && new File(imagePath).exists());
            send(receiver, prefs.getPoaFrontUploadDone() ? RESULT_SUCCESS : RESULT_FAILURE, null);
            return;
        } else {
            // An unknown or missing upload type fails at once, with no response text.
            send(receiver, RESULT_FAILURE, null);
            return;
        }

        try {
            // execute() blocks until the server answers, which is acceptable because
            // onHandleIntent runs off the main thread.
            Response<PhotoUploadParser> response = call.execute();
            if (response.isSuccessful()) {
                // Only the address-proof back records a done flag on success. The Aadhaar and NACH
                // uploads leave preferences unchanged.
                if ("UPLOAD_TYPE_POA_BACK".equals(uploadType)) {
                    prefs.setPoaBackUploadDone(true);
                }
                // The parsed body is serialized back to JSON, so the receiver gets a string in
                // RESPONSE.
                send(receiver, RESULT_SUCCESS, new Gson().toJson(response.body()));
            } else {
                // The raw error text is read once. A missing error body sends null.
                send(receiver, RESULT_FAILURE, response.errorBody() != null ? response.errorBody().string() : null);
            }
        } catch (Exception e) {
            // I/O failures during the call, including an image file that cannot be read, and a
            // failed error-body read all land here and report 100 with no text.
            send(receiver, RESULT_FAILURE, null);
        }
    }

    /**
     * A null path gives an empty JPEG body rather than null, so the call still has every part it
     * declares.
     */
    private static RequestBody image(String path) {
        if (path == null) {
            return RequestBody.create(MediaType.parse("image/jpeg"), new byte[0]);
        }
        return RequestBody.create(MediaType.parse("image/jpeg"), new File(path));
    }

    /**
     * The RESPONSE key is put even when the text is null.
     */
    private static void send(ResultReceiver receiver, int resultCode, String response) {
        if (receiver == null) {
            return;
        }
        Bundle data = new Bundle();
        data.putString("RESPONSE", response);
        receiver.send(resultCode, data);
    }
}
