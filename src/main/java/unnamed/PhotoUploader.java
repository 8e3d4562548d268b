/*
 * Uploads an image file as a multipart POST with its location and identifiers, and reduces every
 * outcome to a single callback argument: a parsed response model or null. Successful responses and
 * HTTP error bodies are both parsed into the same model; a model is passed on when its status code
 * is a success code or when it carries a non-blank message, otherwise null is passed. Exceptions
 * raised while handling either path also turn into null.
 */
package unnamed;

import android.util.Log;

import com.zalmevex.cocp.data.model.UploadPhotoCocpModel;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.google.gson.Gson;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.interfaces.ParsedRequestListener;

public class PhotoUploader {

    public void uploadPhoto(String url, File file, String interactionId, String imgType, String lat, String longi, String freezeFrame, String anchor, final UploadCallback callback, HashMap<String, String> headers) {
        // A fresh client per call applies a 30 s connect timeout and 60 s read and write timeouts
        // to this request only.
        OkHttpClient okHttpClient = new OkHttpClient().newBuilder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();

        AndroidNetworking.upload(url)
                .addMultipartFile("imageValue", file)
                .addMultipartParameter("interactionId", interactionId)
                .addMultipartParameter("imageType", imgType)
                .addMultipartParameter("latitude", "" + lat)
                .addMultipartParameter("longitude", "" + longi)
                .addMultipartParameter("lob", "COCP")
                .addMultipartParameter("anchor", anchor)
                .addHeaders(headers)
                .addHeaders("Content-Type", "multipart/form-data")
                .setPriority(Priority.IMMEDIATE)
                .setOkHttpClient(okHttpClient)
                .build()
                .getAsObject(UploadPhotoCocpModel.class, new ParsedRequestListener<UploadPhotoCocpModel>() {
                    @Override
                    public void onResponse(UploadPhotoCocpModel responseModel) {
                        try {
                            // A null model still reaches the callback, as null, so the caller
                            // hears back.
                            if (responseModel == null) {
                                callback.onUploaded(null);
                                return;
                            }
                               Log.e("onResponse", ":::: " + responseModel.getStatus().getCode());
                            //success code check
                            if (responseModel.getStatus().getCode().equalsIgnoreCase("Success")
                                    || responseModel.getStatus().getCode().equalsIgnoreCase("200")
                                    || responseModel.getStatus().getCode().equalsIgnoreCase("image-success001")) {

                                // An exception thrown by the callback on success is swallowed
                                // here, so the outer catch does not invoke it a second time with
                                // null.
                                try {
                                    callback.onUploaded(responseModel);
                                } catch (Exception exception) {

                                }

                            } else {
                                //failure code check
                                if (CocpDataHolder.isNotBlank(responseModel.getStatus().getMessage())) {
                                    callback.onUploaded(responseModel);
                                } else {
                                    //status message is blank
                                    callback.onUploaded(null);
                                }
                            }
                        } catch (Exception e) {
                            callback.onUploaded(null);
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        try {
                            // An error body may carry the same JSON as a success, so it is parsed
                            // into the model; a missing body yields null, and an unparseable one
                            // throws into the catch, which also yields null.
                            String errorString = anError.getErrorBody();
                            Gson gson = new Gson();
                            if (errorString != null) {
                                UploadPhotoCocpModel model = gson.fromJson(errorString, UploadPhotoCocpModel.class);
                                if (model != null) {
                                    //success code check
                                    if (model.getStatus().getCode().equalsIgnoreCase("Success")
                                            || model.getStatus().getCode().equalsIgnoreCase("200")) {
                                        callback.onUploaded(model);
                                    } else {
                                        //failure code check
                                        if (CocpDataHolder.isNotBlank(model.getStatus().getMessage())) {
                                            callback.onUploaded(model);
                                        } else {
                                            //status message is blank
                                            callback.onUploaded(null);
                                        }
                                    }
                                } else {
                                    callback.onUploaded(null);
                                }
                            } else {
                                callback.onUploaded(null);
                            }
                            // The stack trace is printed only when handling reached this point
                            // without an exception.
                            anError.printStackTrace();
                        } catch (Exception e) {
                            callback.onUploaded(null);
                        }
                    }
                });
    }

    /**
     * Receives the parsed model, or null when the upload gave no success code and no usable status
     * message.
     */
    public interface UploadCallback {
        void onUploaded(UploadPhotoCocpModel responseModel);
    }
}
