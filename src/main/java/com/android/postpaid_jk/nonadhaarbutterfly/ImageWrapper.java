/*
 * Uploads captured document and customer images to the server and tracks which ones have synced in
 * the shared TempDetailsBean image map. Batch sync runs in two steps. First getImageSync runs an
 * AsyncTask that collects every unsynced map entry into nonSyncImageList and reports through
 * handlerCallback whether any exist. Then startImageOrionSync uploads that list one image at a
 * time, each success starting the next upload, and finally reports imageSync=false. uploadImages,
 * uploadMultipartImages and uploadImageForWhiteBG send single images and report to a
 * WebServiceListener, while the progress dialog and error dialogs are driven from inside the
 * network callbacks.
 */
package com.android.postpaid_jk.nonadhaarbutterfly;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.android.postpaid_jk.MyApplication;
import com.android.postpaid_jk.beans.BaseImageDetailsBean;
import com.android.postpaid_jk.beans.ImageBean;
import com.android.postpaid_jk.beans.ImageDetailsBean;
import com.android.postpaid_jk.beans.TempDetailsBean;
import com.android.postpaid_jk.beans.WatermarkDetailsImageBean;
import com.android.postpaid_jk.nonadhaarbutterfly.bean.ImageSyncResponseBean;
import com.android.postpaid_jk.nonadhaarbutterfly.bean.WhiteBGImageSyncResponseBean;
import com.android.postpaid_jk.other.MySharedPrefs;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import unnamed.RequestBuilder;
import unnamed.WatermarkImageSaver;
import unnamed.ResponseListener2;
import unnamed.WebServiceListener;
import unnamed.ProgressDialogUtils;
import unnamed.ModuleInitializer;
import unnamed.StringUtils2;
import unnamed.AppUtils;
import unnamed.DialogUtils6;

/**
 * Holds the Activity that every progress dialog, error dialog and preferences lookup uses, plus
 * the queue of pending images that is shared between ImageSyncTask and startImageOrionSync.
 */
public class ImageWrapper {

    /**
     * Endpoint URLs are built once, when the class loads, by appending a path to MyApplication's
     * getEmailId() value, so changing that value afterwards does not change these strings.
     */
    public static String POST_IMAGE_URL = MyApplication.getInstance().getEmailId() + "/api/v2/image/upload-image";

    public static String POST_MULTIPART_IMAGE_URL = MyApplication.getInstance().getEmailId() + "/api/v2/image/multipart-image";
public static final String POST_IMAGE_WHITE_BG_URL = MyApplication.getInstance().getEmailId() + "/api/v2/image/change-background"; // Image change background

    /**
     * Batch upload queue. It is null until ImageSyncTask.onPreExecute replaces it with a fresh
     * list, and startImageOrionSync removes each image from it once that image has synced.
     */
    private List<ImageBean> nonSyncImageList;

    private final String CONTENT_TYPE_KEY = "Content-Type";
    private final String CONTENT_TYPE_JSON = "application/json;charset=UTF-8";
    private final String USER_AGENT_KEY = "User-Agent";
    private final String USER_AGENT_VALUE = "android";
    private final String JWT_TOKEN_HEADER_KEY = "x-access-token";
    private Activity mACtivity;
    private FetchLocationWrapper fetchLocationWrapper;
    public static float newHeight = 1000;
    private Handler.Callback handlerCallback;
    private boolean disabledMigratedAPI;

    /**
     * Shorthand constructor that fixes disabledMigratedAPI to true; handlerCallback receives the
     * imageSync result messages from the batch flow.
     */
    public ImageWrapper(Activity mACtivity, final Handler.Callback handlerCallback) {
        this.mACtivity = mACtivity;
        this.handlerCallback = handlerCallback;
        fetchLocationWrapper = new FetchLocationWrapper(this.mACtivity);
        disabledMigratedAPI = true;
    }

    public ImageWrapper(Activity mACtivity, boolean disabledMigratedAPI, final Handler.Callback handlerCallback) {
        this.mACtivity = mACtivity;
        this.handlerCallback = handlerCallback;
        fetchLocationWrapper = new FetchLocationWrapper(this.mACtivity);
        this.disabledMigratedAPI = disabledMigratedAPI;
    }

    /**
     * Saves the bitmap under fileName by delegating to WatermarkImageSaver, with no completion
     * callback; the overload below takes an ImageReadyCallback instead.
     */
    public static void saveImage(Bitmap finalBitmap, String fileName, Activity mAcitivity) {
        new WatermarkImageSaver().saveImage(fileName, finalBitmap, mAcitivity);
    }

    /**
     * Builds a fresh header map for each request: a fixed android User-Agent, a JSON Content-Type,
     * and the JWT read from the private "eCaf_prefs" preferences under "jwt_token". The multipart
     * requests add their own Content-Type header after these.
     */
    public HashMap<String, String> getHeader() {
        MySharedPrefs mySharedPrefs = MySharedPrefs.getInstance(mACtivity, "eCaf_prefs", Context.MODE_PRIVATE);
        HashMap<String, String> ProfileMap = new HashMap<>();
        ProfileMap.put(USER_AGENT_KEY, USER_AGENT_VALUE);
        ProfileMap.put(CONTENT_TYPE_KEY, CONTENT_TYPE_JSON);
        ProfileMap.put(JWT_TOKEN_HEADER_KEY, mySharedPrefs.getString("jwt_token"));

        return ProfileMap;
    }

    /**
     * Each call starts a new ImageSyncTask, which replaces nonSyncImageList, so a second call
     * while a batch upload is still running swaps the queue that the running upload removes from.
     */
    public void getImageSync(String interactionId) {
        new ImageSyncTask().execute(interactionId);
    }

    /**
     * Returns the map keys, which are image types, of entries that are non-null and flagged
     * synced; an empty map gives an empty list. Every value is cast to ImageDetailsBean, so the
     * map must hold only that subtype.
     */
    public ArrayList<String> getSyncedImages() {
        ArrayList<String> syncedImages = new ArrayList<String>();
        for (Map.Entry<String, BaseImageDetailsBean> entry : TempDetailsBean.getInstance().getImageDetailsMap().entrySet()) {
            ImageDetailsBean bean = (ImageDetailsBean) entry.getValue();
            if (bean != null && bean.isSynced())
                syncedImages.add(entry.getKey());
        }
        return syncedImages;
    }

    /**
     * Uploads one queued image and, on success, recursively starts the next one, so the whole
     * batch runs as a chain of callbacks. It relies on getImageSync having filled nonSyncImageList
     * first, and it shows the progress dialog again on each step of the chain.
     */
    public void startImageOrionSync(final ImageBean imageBean) {
        ProgressDialogUtils.showProgressDialog(mACtivity);
        // A new OkHttpClient is built for every upload, with a 30 second connect timeout and 60
        // second read and write timeouts, to allow for large multipart bodies.
        OkHttpClient client = new OkHttpClient();
        client = client.newBuilder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();
        // Location gate: latitude and longitude must both be non-blank and must not read "0.0" in
        // any case. For example, latitude "0.0" with longitude "77.123" fails, the dialog is
        // dismissed and "Unable to fetch location" is shown, and no request is sent.
        if (StringUtils2.isNotBlankString(imageBean.getLatitude()) && StringUtils2.isNotBlankString(imageBean.getLongitude())
                && !imageBean.getLatitude().equalsIgnoreCase("0.0") && !imageBean.getLongitude().equalsIgnoreCase("0.0")) {

            // Posts the image file as the "imageValue" part and sends the interaction id, the
            // image type and the coordinates as form fields to POST_IMAGE_URL.
            ModuleInitializer.createRequest(POST_IMAGE_URL).addMultipart("imageValue", imageBean.getFilePath())
                    .addParameter("interactionId", imageBean.getInteractionId())
                    .addParameter("imageType", imageBean.getImageType())
                    .addParameter("latitude", "" + imageBean.getLatitude())
                    .addParameter("longitude", "" + imageBean.getLongitude())
                    .addHeaders(getHeader())
                    .addHeader("Content-Type", "multipart/form-data")
                    .setPriority(Priority.IMMEDIATE)
                    .setClient(client)
                    .build().getAsObject(ImageSyncResponseBean.class, new ResponseListener2<ImageSyncResponseBean>() {
                @Override
                public void onResponse(ImageSyncResponseBean response) {
                    // The instanceof test also acts as a null check, because a null response is
                    // never an instance, so a null body falls to the final "Invalid Response from
                    // server" branch.
                    if (response instanceof ImageSyncResponseBean) {
                        // Only "Success" or "200" (case-insensitive) count as success here;
                        // uploadImages also accepts "image-success001".
                        if (response.getStatus().getCode().equalsIgnoreCase("Success") || response.getStatus().getCode().equalsIgnoreCase("200")) {
                            try {
                                // Marks the shared map entry synced and clears its pending task.
                                // The empty catch means a missing map entry, which gives a
                                // NullPointerException, does not stop the chain from moving on.
                                TempDetailsBean.getInstance().getImageDetailsMap().get(imageBean.getImageType()).setSynced(true);
                                TempDetailsBean.getInstance().getImageDetailsMap().get(imageBean.getImageType()).setImageTask(null);
                            } catch (Exception e) {

                            }
                            // The transaction id returned for this image is handed to the next
                            // queued image, so every upload after the first carries the id from
                            // the upload before it.
                            String transactionId = response.getResult().getTransactionId();
                            nonSyncImageList.remove(imageBean);
                            if (nonSyncImageList != null && nonSyncImageList.size() > 0) {
                                // The queue is always consumed from its head. After the current
                                // image is removed, index 0 is the next unsynced image, in the
                                // map's iteration order.
                                ImageBean imageDetailsBean = nonSyncImageList.get(0);
                                imageDetailsBean.setTransactionId(transactionId);
                                startImageOrionSync(imageDetailsBean);
                            } else {
                                // End of the chain: the dialog is dismissed and handlerCallback
                                // gets imageSync=false, meaning nothing is left to upload.
                                ProgressDialogUtils.dismissProgressDialog(mACtivity);
                                Bundle bundle = new Bundle();
                                bundle.putBoolean("imageSync", false);

                                Message msg = new Message();
                                msg.setData(bundle);
                                handlerCallback.handleMessage(msg);
                            }
                        } else {
                            // On a non-success code the chain stops, and the remaining images stay
                            // in nonSyncImageList and stay unsynced in the map.
                            if (StringUtils2.isNotBlankString(response.getStatus().getMessage())) {
                                ProgressDialogUtils.dismissProgressDialog(mACtivity);
                                DialogUtils6.showMessage(mACtivity, response.getStatus().getMessage());
                            } else {
                                ProgressDialogUtils.dismissProgressDialog(mACtivity);
                                DialogUtils6.showMessage(mACtivity, "Invalid Response from server");
                            }
                        }
                    } else {
                        ProgressDialogUtils.dismissProgressDialog(mACtivity);
                        DialogUtils6.showMessage(mACtivity, "Invalid Response from server");
                    }
                }

                @Override
                public void onError(ANError anError) {
                    // anError is dereferenced after this check without a further guard.
                    if (anError != null) {
                        anError.printStackTrace();
                    }
                    ProgressDialogUtils.dismissProgressDialog(mACtivity);
                    // Network errors may still carry a JSON body in the same shape as a normal
                    // response, so it is parsed with Gson and checked for a status code.
                    String errorResponse = anError.getErrorBody();
                    Gson gson = new Gson();
                    if (errorResponse != null) {

                        ImageSyncResponseBean response = gson.fromJson(errorResponse, ImageSyncResponseBean.class);
                        if (response instanceof ImageSyncResponseBean) {
                            // In this error path a success code only marks the image synced; the
                            // queue is not advanced and handlerCallback is not called.
                            if (response.getStatus().getCode().equalsIgnoreCase("Success") || response.getStatus().getCode().equalsIgnoreCase("200")) {
                                try {
                                    TempDetailsBean.getInstance().getImageDetailsMap().get(imageBean.getImageType()).setSynced(true);
                                    TempDetailsBean.getInstance().getImageDetailsMap().get(imageBean.getImageType()).setImageTask(null);
                                } catch (Exception e) {

                                }
                            } else {
                                if (StringUtils2.isNotBlankString(response.getStatus().getMessage())) {
                                    ProgressDialogUtils.dismissProgressDialog(mACtivity);
                                    DialogUtils6.showMessage(mACtivity, response.getStatus().getMessage());
                                } else {
                                    ProgressDialogUtils.dismissProgressDialog(mACtivity);
                                    DialogUtils6.showMessage(mACtivity, "Invalid Response from server");
                                }
                            }
                        } else {
                            ProgressDialogUtils.dismissProgressDialog(mACtivity);
                            DialogUtils6.showMessage(mACtivity, "Invalid Response from server");

                        }
                    } else {
                        // No error body means no server message to show, so a generic text is
                        // displayed; the dialog was already dismissed above.
                        DialogUtils6.showMessage(mACtivity, "Response is empty.");
                    }
                }
            });
        } else {
            ProgressDialogUtils.dismissProgressDialog(mACtivity);
            DialogUtils6.showMessage(mACtivity, "Unable to fetch location");
        }
    }

    /**
     * Sends an image file to the change-background endpoint as the "image" part, with no location
     * check and no extra form fields, and reports to the listener. It never shows the progress
     * dialog itself, only dismisses it, so the caller is expected to have shown one.
     */
    public void uploadImageForWhiteBG(File bitmap, final WebServiceListener listener) {
        OkHttpClient client = new OkHttpClient();
        client = client.newBuilder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();

        ModuleInitializer.createRequest(POST_IMAGE_WHITE_BG_URL).addMultipart("image", bitmap)
                .addHeaders(getHeader())
                .addHeader("Content-Type", "multipart/form-data")
                .setPriority(Priority.IMMEDIATE)
                .setClient(client)
                .build().getAsObject(WhiteBGImageSyncResponseBean.class, new ResponseListener2<WhiteBGImageSyncResponseBean>() {
            @Override
            public void onResponse(WhiteBGImageSyncResponseBean response) {
                try {
                    if (response != null) {
                        Log.e("onResponse", ":::: " + response.status.getCode());

                        // Accepts "Success", "200" or "image-success001", compared
                        // case-insensitively. If the listener throws while handling success, the
                        // exception is caught and only the dialog is dismissed, without any
                        // failure callback.
                        if (response.status.getCode().equalsIgnoreCase("Success") || response.status.getCode().equalsIgnoreCase("200") || response.status.getCode().equalsIgnoreCase("image-success001")) {
                            try {
                                listener.onWebserviceSucess(response);

                            } catch (Exception e) {
                                ProgressDialogUtils.dismissProgressDialog(mACtivity);
                            }

                        } else {
                            // On a non-success code the user sees the server message, or a generic
                            // text when it is blank, and the listener receives no callback on this
                            // path.
                            if (StringUtils2.isNotBlankString(response.status.getMessage())) {
                                ProgressDialogUtils.dismissProgressDialog(mACtivity);
                                DialogUtils6.showMessage(mACtivity, response.status.getMessage());
                            } else {
                                ProgressDialogUtils.dismissProgressDialog(mACtivity);
                                DialogUtils6.showMessage(mACtivity, "Invalid Response from server");
                            }
                        }
                    } else {
                        ProgressDialogUtils.dismissProgressDialog(mACtivity);
                        DialogUtils6.showMessage(mACtivity, "Invalid Response from server");
                    }

                } catch (Exception e) {
                    ProgressDialogUtils.dismissProgressDialog(mACtivity);
                    DialogUtils6.showMessage(mACtivity, "Invalid Response from server");
                }
            }

            @Override
            public void onError(ANError anError) {
                try {
                    String errorResponse = anError.getErrorBody();
                    Gson gson = new Gson();
                    // The dialog is dismissed before the body is parsed, so the repeated dismiss
                    // calls below run on a dialog that is already closed.
                    ProgressDialogUtils.dismissProgressDialog(mACtivity);
                    if (errorResponse != null) {
                        WhiteBGImageSyncResponseBean response = gson.fromJson(errorResponse, WhiteBGImageSyncResponseBean.class);
                        if (response != null) {
                            if (StringUtils2.isNotBlankString(response.status.getMessage())) {
                                ProgressDialogUtils.dismissProgressDialog(mACtivity);
                                DialogUtils6.showMessage(mACtivity, response.status.getMessage());
                            } else {
                                ProgressDialogUtils.dismissProgressDialog(mACtivity);
                                DialogUtils6.showMessage(mACtivity, "Invalid Response from server");
                            }
                        } else {
                            ProgressDialogUtils.dismissProgressDialog(mACtivity);
                            DialogUtils6.showMessage(mACtivity, "Invalid Response from server");
                        }
                    }

                    // Whatever the parsed error body said, the listener is always told of a
                    // failure with code 0 and a generic message, while the server's own text is
                    // shown only in the dialog.
                    listener.onWebserviceFailed(0, "Invalid Response from server", null);
                    anError.printStackTrace();
                } catch (Exception e) {
                    ProgressDialogUtils.dismissProgressDialog(mACtivity);
                    DialogUtils6.showMessage(mACtivity, "Invalid Response from server");
                    listener.onWebserviceFailed(0, "Invalid Response from server", null);
                }
            }
        });
    }

    /**
     * Runs on the AsyncTask thread pool to snapshot the unsynced images, then posts the result on
     * the UI thread through handlerCallback.
     */
    private class ImageSyncTask extends AsyncTask<String, String, String> {

        private String result;
        private boolean hasNonSyncImages;

        /**
         * Runs on the UI thread before the background work, so the queue is replaced with an empty
         * list before doInBackground fills it.
         */
        @Override
        protected void onPreExecute() {
            hasNonSyncImages = false;
            nonSyncImageList = new ArrayList<ImageBean>();
        }

        /**
         * values[0] is the interaction id passed to getImageSync and is stamped on every queued
         * image. The coordinates are read once for each entry from the watermark location, and
         * each is formatted by AppUtils.formatThreeDecimals.
         */
        @Override
        protected String doInBackground(String... values) {

            for (Map.Entry<String, BaseImageDetailsBean> entry : TempDetailsBean.getInstance().getImageDetailsMap().entrySet()) {
                // Entries keyed "user_image" (case-insensitive) are built the same way as all
                // other entries; in both branches null beans and beans already synced are skipped.
                if ("user_image".equalsIgnoreCase(entry.getKey())) {
                    ImageDetailsBean bean = (ImageDetailsBean) entry.getValue();
                    if (bean != null && !bean.isSynced()) {
                        ImageBean imageDetailsBean = new ImageBean();
                        imageDetailsBean.setImageType(entry.getKey());
                        imageDetailsBean.setFilePath(bean.getImagePath());
                        imageDetailsBean.setInteractionId(values[0]);
                        imageDetailsBean.setLatitude(AppUtils.formatThreeDecimals(geLatitude()));
                        imageDetailsBean.setLongitude(AppUtils.formatThreeDecimals(getLongitude()));
                        nonSyncImageList.add(imageDetailsBean);

                    }
                } else {
                    ImageDetailsBean bean = (ImageDetailsBean) entry.getValue();
                    if (bean != null && !bean.isSynced()) {
                        ImageBean imageDetailsBean = new ImageBean();
                        imageDetailsBean.setImageType(entry.getKey());
                        imageDetailsBean.setFilePath(bean.getImagePath());
                        imageDetailsBean.setInteractionId(values[0]);
                        imageDetailsBean.setLatitude(AppUtils.formatThreeDecimals(geLatitude()));
                        imageDetailsBean.setLongitude(AppUtils.formatThreeDecimals(getLongitude()));
                        nonSyncImageList.add(imageDetailsBean);

                    }
                }
            }
            // hasNonSyncImages becomes true only when at least one image was queued; for example,
            // a map holding two synced entries and one unsynced entry queues one image and reports
            // true.
            if (nonSyncImageList.size() > 0 && nonSyncImageList.get(0) != null) {
                hasNonSyncImages = true;
            } else {
                hasNonSyncImages = false;
            }
            // result is never assigned, so onPostExecute receives null and reads hasNonSyncImages
            // instead.
            return result;

        }

        @Override
        protected void onProgressUpdate(String... values) {
        }

        /**
         * Sends a Message whose Bundle holds imageSync=hasNonSyncImages; the receiver uses true to
         * decide whether to call startImageOrionSync.
         */
        @Override
        protected void onPostExecute(String result) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("imageSync", hasNonSyncImages);

            Message msg = new Message();
            msg.setData(bundle);
            handlerCallback.handleMessage(msg);
        }
    }

    /**
     * Uploads a single image and reports to the listener. The request goes to the image's own URL
     * when it has one, and otherwise to POST_IMAGE_URL. It uses the same location gate as
     * startImageOrionSync and also sends matchFaceWithImage and a fixed lob of "Postpaid".
     */
    public void uploadImages(final ImageBean imageBean, final WebServiceListener listener, final String url) {
        OkHttpClient client = new OkHttpClient();
        client = client.newBuilder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();
        if (StringUtils2.isNotBlankString(imageBean.getLatitude()) && StringUtils2.isNotBlankString(imageBean.getLongitude())
                && !imageBean.getLatitude().equalsIgnoreCase("0.0") && !imageBean.getLongitude().equalsIgnoreCase("0.0")) {
            RequestBuilder.Multipart form = ModuleInitializer.createRequest(imageBean.getUrl() != null ? imageBean.getUrl() : POST_IMAGE_URL).addMultipart("imageValue", imageBean.getFilePath())
                    .addParameter("interactionId", imageBean.getInteractionId())
                    .addParameter("imageType", imageBean.getImageType())
                    .addParameter("latitude", "" + imageBean.getLatitude())
                    .addParameter("longitude", "" + imageBean.getLongitude())
                    .addParameter("matchFaceWithImage", "" + imageBean.getMatchFaceWithImage())
                    .addParameter("lob", "Postpaid");
            // documentType is sent only when the bean has a doc type, so a null value leaves the
            // field out of the form entirely.
            if (imageBean.getDocType() != null)
                form.addParameter("documentType", imageBean.getDocType());

            form.addHeaders(getHeader())
                    .addHeader("Content-Type", "multipart/form-data")
                    .setPriority(Priority.IMMEDIATE)
                    .setClient(client)
                    .build().getAsObject(ImageSyncResponseBean.class, new ResponseListener2<ImageSyncResponseBean>() {
                @Override
                public void onResponse(ImageSyncResponseBean response) {
                    try {
                        if (response != null) {
                            Log.e("onResponse", ":::: " + response.getStatus().getCode());

                            // On success the shared map entry is marked synced only if one exists
                            // for this image type, which allows uploads whose type is not tracked
                            // in the map. If the listener's success handler throws, the listener
                            // then gets a failure callback with the same response.
                            if (response.getStatus().getCode().equalsIgnoreCase("Success") || response.getStatus().getCode().equalsIgnoreCase("200") || response.getStatus().getCode().equalsIgnoreCase("image-success001")) {
                                try {
                                    if (TempDetailsBean.getInstance().getImageDetailsMap().get(imageBean.getImageType()) != null) {
                                        TempDetailsBean.getInstance().getImageDetailsMap().get(imageBean.getImageType()).setSynced(true);
                                        TempDetailsBean.getInstance().getImageDetailsMap().get(imageBean.getImageType()).setImageTask(null);
                                    }
                                    listener.onWebserviceSucess(response);

                                } catch (Exception e) {
                                    ProgressDialogUtils.dismissProgressDialog(mACtivity);
                                    listener.onWebserviceFailed(0, "Invalid Response from server", response);
                                }

                            } else {
                                // A non-success code tells the listener of a failure, using the
                                // server message when it is non-blank and a generic one otherwise,
                                // and shows the same text in a dialog.
                                if (StringUtils2.isNotBlankString(response.getStatus().getMessage())) {
                                    ProgressDialogUtils.dismissProgressDialog(mACtivity);
                                    listener.onWebserviceFailed(0, response.getStatus().getMessage(), response);
                                    DialogUtils6.showMessage(mACtivity, response.getStatus().getMessage());
                                } else {
                                    ProgressDialogUtils.dismissProgressDialog(mACtivity);
                                    listener.onWebserviceFailed(0, "Invalid Response from server", response);

                                    DialogUtils6.showMessage(mACtivity, "Invalid Response from server");
                                }
                            }
                        } else {
                            ProgressDialogUtils.dismissProgressDialog(mACtivity);
                            listener.onWebserviceFailed(0, "Invalid Response from server", response);
                            DialogUtils6.showMessage(mACtivity, "Invalid Response from server");
                        }
                    } catch (Exception e) {
                        ProgressDialogUtils.dismissProgressDialog(mACtivity);
                        listener.onWebserviceFailed(0, "Invalid Response from server", response);
                        DialogUtils6.showMessage(mACtivity, "Invalid Response from server");
                    }
                }

                @Override
                public void onError(ANError anError) {
                    try {
                        String errorResponse = anError.getErrorBody();
                        Gson gson = new Gson();
                        ProgressDialogUtils.dismissProgressDialog(mACtivity);
                        if (errorResponse != null) {
                            ImageSyncResponseBean response = gson.fromJson(errorResponse, ImageSyncResponseBean.class);
                            if (response != null) {
                                // A success code found inside an error body still marks the image
                                // synced, as in the batch flow; the listener is then called with
                                // null below.
                                if (response.getStatus().getCode().equalsIgnoreCase("Success") || response.getStatus().getCode().equalsIgnoreCase("200")) {
                                    try {
                                        TempDetailsBean.getInstance().getImageDetailsMap().get(imageBean.getImageType()).setSynced(true);
                                        TempDetailsBean.getInstance().getImageDetailsMap().get(imageBean.getImageType()).setImageTask(null);
                                    } catch (Exception e) {

                                    }
                                } else {
                                    if (StringUtils2.isNotBlankString(response.getStatus().getMessage())) {
                                        ProgressDialogUtils.dismissProgressDialog(mACtivity);
                                        DialogUtils6.showMessage(mACtivity, response.getStatus().getMessage());
                                    } else {
                                        ProgressDialogUtils.dismissProgressDialog(mACtivity);
                                        DialogUtils6.showMessage(mACtivity, "Invalid Response from server");
                                    }
                                }
                            } else {
                                ProgressDialogUtils.dismissProgressDialog(mACtivity);
                                DialogUtils6.showMessage(mACtivity, "Invalid Response from server");
                            }
                        }

                        listener.onWebserviceSucess(null);
                        anError.printStackTrace();
                    } catch (Exception e) {
                        ProgressDialogUtils.dismissProgressDialog(mACtivity);
                        DialogUtils6.showMessage(mACtivity, "Invalid Response from server");
                        listener.onWebserviceSucess(null);
                    }
                }
            });
        } else {
            ProgressDialogUtils.dismissProgressDialog(mACtivity);
            DialogUtils6.showMessage(mACtivity, "Unable to fetch location");
        }
    }

    /**
     * Same flow as uploadImages, but it always posts to POST_MULTIPART_IMAGE_URL, and the image's
     * own URL is not consulted.
     */
    public void uploadMultipartImages(final ImageBean imageBean, final WebServiceListener listener, final String url) {
        OkHttpClient client = new OkHttpClient();
        client = client.newBuilder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();
        if (StringUtils2.isNotBlankString(imageBean.getLatitude()) && StringUtils2.isNotBlankString(imageBean.getLongitude())
                && !imageBean.getLatitude().equalsIgnoreCase("0.0") && !imageBean.getLongitude().equalsIgnoreCase("0.0")) {
            RequestBuilder.Multipart form = ModuleInitializer.createRequest(POST_MULTIPART_IMAGE_URL).addMultipart("imageValue", imageBean.getFilePath())
                    .addParameter("interactionId", imageBean.getInteractionId())
                    .addParameter("imageType", imageBean.getImageType())
                    .addParameter("latitude", "" + imageBean.getLatitude())
                    .addParameter("longitude", "" + imageBean.getLongitude())
                    .addParameter("matchFaceWithImage", "" + imageBean.getMatchFaceWithImage())
                    .addParameter("lob", "Postpaid");
            if (imageBean.getDocType() != null)
            form.addParameter("documentType", imageBean.getDocType());
            form.addHeaders(getHeader())
                    .addHeader("Content-Type", "multipart/form-data")
                    .setPriority(Priority.IMMEDIATE)
                    .setClient(client)
                    .build().getAsObject(ImageSyncResponseBean.class, new ResponseListener2<ImageSyncResponseBean>() {
                @Override
                public void onResponse(ImageSyncResponseBean response) {
                    try {
                        if (response != null) {
                            Log.e("onResponse", ":::: " + response.getStatus().getCode());

                            // The success codes and the guarded update of the shared map are the
                            // same as in uploadImages, so an image synced by either method looks
                            // the same to getSyncedImages.
                            if (response.getStatus().getCode().equalsIgnoreCase("Success") || response.getStatus().getCode().equalsIgnoreCase("200") || response.getStatus().getCode().equalsIgnoreCase("image-success001")) {
                                try {
                                    if (TempDetailsBean.getInstance().getImageDetailsMap().get(imageBean.getImageType()) != null) {
                                        TempDetailsBean.getInstance().getImageDetailsMap().get(imageBean.getImageType()).setSynced(true);
                                        TempDetailsBean.getInstance().getImageDetailsMap().get(imageBean.getImageType()).setImageTask(null);
                                    }
                                    listener.onWebserviceSucess(response);

                                } catch (Exception e) {
                                    ProgressDialogUtils.dismissProgressDialog(mACtivity);
                                    listener.onWebserviceFailed(0, "Invalid Response from server", response);
                                }

                            } else {
                                if (StringUtils2.isNotBlankString(response.getStatus().getMessage())) {
                                    ProgressDialogUtils.dismissProgressDialog(mACtivity);
                                    listener.onWebserviceFailed(0, response.getStatus().getMessage(), response);
                                    DialogUtils6.showMessage(mACtivity, response.getStatus().getMessage());
                                } else {
                                    ProgressDialogUtils.dismissProgressDialog(mACtivity);
                                    listener.onWebserviceFailed(0, "Invalid Response from server", response);

                                    DialogUtils6.showMessage(mACtivity, "Invalid Response from server");
                                }
                            }
                        } else {
                            ProgressDialogUtils.dismissProgressDialog(mACtivity);
                            listener.onWebserviceFailed(0, "Invalid Response from server", response);
                            DialogUtils6.showMessage(mACtivity, "Invalid Response from server");
                        }
                    } catch (Exception e) {
                        ProgressDialogUtils.dismissProgressDialog(mACtivity);
                        listener.onWebserviceFailed(0, "Invalid Response from server", response);
                        DialogUtils6.showMessage(mACtivity, "Invalid Response from server");
                    }
                }

                @Override
                public void onError(ANError anError) {
                    try {
                        String errorResponse = anError.getErrorBody();
                        Gson gson = new Gson();
                        ProgressDialogUtils.dismissProgressDialog(mACtivity);
                        if (errorResponse != null) {
                            ImageSyncResponseBean response = gson.fromJson(errorResponse, ImageSyncResponseBean.class);
                            if (response != null) {
                                if (response.getStatus().getCode().equalsIgnoreCase("Success") || response.getStatus().getCode().equalsIgnoreCase("200")) {
                                    try {
                                        TempDetailsBean.getInstance().getImageDetailsMap().get(imageBean.getImageType()).setSynced(true);
                                        TempDetailsBean.getInstance().getImageDetailsMap().get(imageBean.getImageType()).setImageTask(null);
                                    } catch (Exception e) {

                                    }
                                } else {
                                    if (StringUtils2.isNotBlankString(response.getStatus().getMessage())) {
                                        ProgressDialogUtils.dismissProgressDialog(mACtivity);
                                        DialogUtils6.showMessage(mACtivity, response.getStatus().getMessage());
                                    } else {
                                        ProgressDialogUtils.dismissProgressDialog(mACtivity);
                                        DialogUtils6.showMessage(mACtivity, "Invalid Response from server");
                                    }
                                }
                            } else {
                                ProgressDialogUtils.dismissProgressDialog(mACtivity);
                                DialogUtils6.showMessage(mACtivity, "Invalid Response from server");
                            }
                        }

                        listener.onWebserviceSucess(null);
                        anError.printStackTrace();
                    } catch (Exception e) {
                        ProgressDialogUtils.dismissProgressDialog(mACtivity);
                        DialogUtils6.showMessage(mACtivity, "Invalid Response from server");
                        listener.onWebserviceSucess(null);
                    }
                }
            });
        } else {
            ProgressDialogUtils.dismissProgressDialog(mACtivity);
            DialogUtils6.showMessage(mACtivity, "Unable to fetch location");
        }
    }

    /**
     * Convenience overloads that pass a null url.
     */
    public void uploadImages(ImageBean imageBean, WebServiceListener listener) {
        uploadImages(imageBean, listener, null);
    }

    public void uploadMultipartImages(ImageBean imageBean, WebServiceListener listener) {
        uploadMultipartImages(imageBean, listener, null);
    }


    /**
     * Saves a watermarked version of the bitmap and signals the caller through imageReadyCallback,
     * since the save completes inside WatermarkImageSaver and not by the time this method returns.
     */
    public static void saveImage(Bitmap finalBitmap, String fileName, Activity mAcitivity, WatermarkImageSaver.ImageReadyCallback imageReadyCallback) {
        new WatermarkImageSaver().saveWatermarkedImage(fileName, finalBitmap, mAcitivity, imageReadyCallback);
    }

    /**
     * Any exception while reading the watermark location, such as no location being recorded yet,
     * yields 0.0, which is then formatted into the queued image's coordinates.
     */
    public double geLatitude() {
        try {
            return WatermarkDetailsImageBean.getInstance().getWaterMarkLocation().getLatitude();
        } catch (Exception e) {
            return 0.0;
        }
    }

    public double getLongitude() {
        try {
            return WatermarkDetailsImageBean.getInstance().getWaterMarkLocation().getLongitude();
        } catch (Exception e) {
            return 0.0;
        }
    }

    /**
     * Returns the live queue and not a copy; it is null before the first getImageSync call, and
     * its contents shrink as startImageOrionSync succeeds.
     */
    public List<ImageBean> getNonSyncImageList() {
        return nonSyncImageList;
    }

}
