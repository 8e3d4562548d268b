/*
 * Uploads a list of image requests one at a time as multipart POSTs and shows a progress dialog
 * while each one runs. startUpload stores the list and listener and sends the first entry. Each
 * accepted response records the returned transaction id and URLs on the current request;
 * onImageSynced then uploads the first entry that is unsynced and has a file, or hands the whole
 * list to the listener when none remain. currentRequest, currentIndex and uploadUrl are shared
 * with the asynchronous callbacks, so only one primary upload should be in flight at a time. A
 * primary upload can be paired with a non-watermarked upload whose result changes nothing.
 */
package unnamed;

import android.content.DialogInterface;

import com.zalmevex.b2b.ModuleInit;
import com.zalmevex.b2b.bean.DSLImageSyncResponseBean;
import com.zalmevex.b2b.bean.ImageRequestBean;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class ImageSyncUploader {

    /**
     * The request being uploaded. The response callbacks set its synced flag and copy server
     * results into it.
     */
    private ImageRequestBean currentRequest;
    private final String contentTypeHeader = "Content-Type";
    private final String jsonContentType = "application/json;charset=UTF-8";
    private final String userAgentHeader = "User-Agent";
    private final String platformValue = "android";
    private final String accessTokenHeader = "x-access-token";
    /**
     * The list passed to startUpload. Entries are updated in place, and this same list is handed
     * to the listener at the end.
     */
    ArrayList<ImageRequestBean> imageRequests;
    /**
     * Position of currentRequest in imageRequests; onImageSynced writes the updated request back
     * to this slot.
     */
    private int currentIndex = 0;
    /**
     * Endpoint built from the module's version string. uploadImage reassigns it on each call
     * according to the image type.
     */
    private String uploadUrl = ModuleInit.getInstance().getVersion() + "/api/v2/image/multipart-image";
    UploadListener listener;

    /**
     * Copies the server's transaction id, image URL and secured URL onto the current request, then
     * scans from index 0 for the next entry that is unsynced and has a file. With three entries
     * where only the first is synced, the scan lands on index 1 and uploads it. If the current
     * entry was left unsynced, the scan can pick that same entry again.
     */
    private void onImageSynced(DSLImageSyncResponseBean bean) {

        String url = bean.getResult().getTransactionId();
        this.currentRequest.setTransactionId(url);
        this.currentRequest.setImageUrl(bean.getResult().getUrl());
        this.currentRequest.setSecuredImageUrl(bean.getResult().getSecuredImageUrl());
        imageRequests.set(currentIndex, currentRequest);

        boolean isRequestPending = false;

        for (int i = 0; i < imageRequests.size(); i++) {
            if (!imageRequests.get(i).isSynced() && imageRequests.get(i).getFile() != null) {
                isRequestPending = true;
                currentRequest = imageRequests.get(i);
                currentIndex = i;
                break;
            }
        }

        if (isRequestPending) {
            uploadImage(currentRequest);
            uploadNonWatermarkImage(currentRequest);
        } else {
            // Reached only when no entry is both unsynced and backed by a file. Entries without a
            // file never block completion.
            listener.onUploadsComplete(imageRequests);
        }
    }

    /**
     * Add security token
     *
     * @return encrypted security token
     */
    public String createSecurityToken() {
        // Encrypts a random UUID joined by '$$' to the current epoch milliseconds, so the
        // plaintext differs on every call.
        return com.cyvobex.networking.helpers.SecurityApp.INSTANCE.encrypt(UUID.randomUUID().toString() + "$$" + System.currentTimeMillis(),
                "SECURITY_KEY_PLACEHOLDER");
    }

    /**
     * Add all required headers
     *
     * @return hash map with required headers
     */
    public HashMap<String, String> buildHeaders() {
        // A new map is built for each call, so every request carries a fresh security token along
        // with the user agent, the JSON content type and the client id as the access token.
        HashMap<String, String> defaultHeaders = new HashMap<>();
        defaultHeaders.put(userAgentHeader, platformValue);
        defaultHeaders.put(contentTypeHeader, jsonContentType);
        defaultHeaders.put(accessTokenHeader, ModuleInit.getInstance().getClientId());
        defaultHeaders.put("securityField", createSecurityToken());
        return defaultHeaders;

    }

    /**
     * Sends one image with its interaction id, type, coordinates and anchor, using a new client
     * with a 30-second connect timeout and 60-second read and write timeouts. The response handler
     * decides whether to advance to the next image or stop with an alert.
     */
    public void uploadImage(ImageRequestBean bean) {

        this.currentRequest = bean;

        // Every callback path below dismisses this dialog, including the paths that stop the
        // chain.
        DialogUtils2.showProgressDialog(ModuleInit.getInstance().getActivity());

        OkHttpClient client = new OkHttpClient().newBuilder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();

        // Type 'kdm' or 'kdm_1', in any letter case, selects upload-image. Any other type,
        // including null, selects multipart-image.
        if (bean.getImageType() != null && (bean.getImageType().equalsIgnoreCase("kdm") || bean.getImageType().equalsIgnoreCase("kdm_1"))) {
            uploadUrl = ModuleInit.getInstance().getVersion() + "/api/v2/image/upload-image";
        } else {
            uploadUrl = ModuleInit.getInstance().getVersion() + "/api/v2/image/multipart-image";
        }

        String jsonBody = new Gson().toJson(bean);

        // Numeric fields are sent as text by concatenating them with an empty string, and 'lob' is
        // always b2b.
        ModuleInitializer.createRequest(uploadUrl).addMultipart("imageValue", bean.getFile())
                .addParameter("interactionId", bean.getInteractionId())
                .addParameter("imageType", bean.getImageType())
                .addParameter("latitude", bean.getLatitude() + "")
                .addParameter("longitude", bean.getLongitude() + "")
                .addParameter("lob", "b2b")
                .addParameter("anchor", bean.getAnchor() + "")
                .addHeaders(buildHeaders())
                .addHeader("Content-Type", "multipart/form-data")
                .setPriority(Priority.IMMEDIATE)
                .setClient(client).build().getAsObject(DSLImageSyncResponseBean.class, new ResponseListener2<DSLImageSyncResponseBean>() {
                    @Override
                    public void onResponse(DSLImageSyncResponseBean response) {

                        String jsonBody = new Gson().toJson(response);

                        DialogUtils2.dismissProgressDialog(ModuleInit.getInstance().getActivity());

                        // A null response or a response with a null status ends in a generic
                        // alert, and the chain stops without calling onImageSynced.
                        if (response != null && response.getStatus() != null) {
                            // Success means a code of 'Success' or '200', ignoring case. Any other
                            // code shows the server's message, or a fallback alert naming the
                            // image type, and stops the chain.
                            if (response.getStatus().getCode().equalsIgnoreCase("Success") || response.getStatus().getCode().equalsIgnoreCase("200")) {
                                currentRequest.setSynced(true);

                                // Only type 'kdm' gets the liveness check. 'kdm_1' uses the same
                                // endpoint but goes straight to onImageSynced.
                                if (isKdmRequest(response, bean)) {
                                    // Missing face-auth or liveness results clear the synced flag
                                    // and show the face-auth message, and the chain does not
                                    // advance.
                                    if (response.getResult().getFaceAuthResults() == null || response.getResult().getFaceAuthResults().getLIVENESS() == null) {
                                        currentRequest.setSynced(false);
                                        DialogUtils2.showAlert(ModuleInit.getInstance().getActivity(), response.getResult().getFaceAuthMessage());
                                        return;
                                    }

                                    // Liveness status '2' rejects the image: the flag is cleared,
                                    // the liveness message is shown, and nothing further is
                                    // uploaded.
                                    if (response.getResult().getFaceAuthResults().getLIVENESS().getStatus().equalsIgnoreCase("2")) {
                                        DialogUtils2.dismissProgressDialog(ModuleInit.getInstance().getActivity());

                                        DialogUtils2.showAlert(ModuleInit.getInstance().getActivity(), response.getResult().getFaceAuthResults().getLIVENESS().getFaceAuthMessage());
                                        currentRequest.setSynced(false);
                                        return;
                                    } else if (response.getResult().getFaceAuthResults().getLIVENESS().getStatus().equalsIgnoreCase("1")) {
                                        DialogUtils2.dismissProgressDialog(ModuleInit.getInstance().getActivity());

                                        DialogUtils2.showConfirmDialog(ModuleInit.getInstance().getActivity(), response.getResult().getFaceAuthResults().getLIVENESS().getFaceAuthMessage(), new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                currentRequest.setSynced(true);
                                                onImageSynced(response);
                                            }
                                        }, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                currentRequest.setSynced(false);
                                                onImageSynced(response);
                                            }
                                        });
                                        return;
                                    } else {
                                        // Any other liveness status is accepted as is.
                                        onImageSynced(response);
                                    }
                                } else {
                                    onImageSynced(response);
                                }
                            } else {
                                if (DialogUtils5.isNotEmpty(response.getStatus().getMessage())) {

                                    DialogUtils2.dismissProgressDialog(ModuleInit.getInstance().getActivity());

                                    DialogUtils2.showAlert(ModuleInit.getInstance().getActivity(), response.getStatus().getMessage());
                                } else {
                                    DialogUtils2.dismissProgressDialog(ModuleInit.getInstance().getActivity());

                                    DialogUtils2.showAlert(ModuleInit.getInstance().getActivity(), "Error Occurred during image upload (onResponse):: " + currentRequest.getImageType());
                                }
                            }
                        } else {
                            DialogUtils2.dismissProgressDialog(ModuleInit.getInstance().getActivity());

                            DialogUtils2.showAlert(ModuleInit.getInstance().getActivity(), "Some Error Occurred during image upload (onResponse):: " + currentRequest.getImageType());
                        }
                    }

                    // Tries to read the error body as the same response bean so its message and
                    // code can be shown. An empty or unreadable body falls back to a generic
                    // alert. No error path ever advances the chain.
                    @Override
                    public void onError(ANError error) {
                        DialogUtils2.dismissProgressDialog(ModuleInit.getInstance().getActivity());

                        String content = error.getErrorBody();
                        Gson gson = new Gson();
                        // Any exception here, such as malformed JSON in the body, is caught so the
                        // fallback alert still appears.
                        try {
                            if (content != null) {
                                DSLImageSyncResponseBean objBasic = gson.fromJson(
                                        content, DSLImageSyncResponseBean.class);
                                if (objBasic != null && objBasic.getStatus() != null) {
                                    DialogUtils2.dismissProgressDialog(ModuleInit.getInstance().getActivity());

                                    DialogUtils2.showAlert(ModuleInit.getInstance().getActivity(), objBasic.getStatus().getMessage() + "(" + objBasic.getStatus().getCode() + ")");
                                } else {
                                    DialogUtils2.dismissProgressDialog(ModuleInit.getInstance().getActivity());

                                    DialogUtils2.showAlert(ModuleInit.getInstance().getActivity(), "Error Occurred during image upload (onError):: " + currentRequest.getImageType());
                                }
                            } else {
                                DialogUtils2.dismissProgressDialog(ModuleInit.getInstance().getActivity());

                                DialogUtils2.showAlert(ModuleInit.getInstance().getActivity(), "Error Occurred during image upload (onError):: response empty " + currentRequest.getImageType());
                            }

                        } catch (Exception e) {
                            DialogUtils2.dismissProgressDialog(ModuleInit.getInstance().getActivity());

                            DialogUtils2.showAlert(ModuleInit.getInstance().getActivity(), "Some Error Occurred during image upload (onError):: " + currentRequest.getImageType());
                        }
                    }
                });
    }

    /**
     * Starts uploading the given images, one after another.
     */
    public void startUpload(ArrayList<ImageRequestBean> _imageRequests, UploadListener _listener) {
        // Listener and list are stored even when nothing starts. A null or empty list, or a first
        // entry without a file, sends nothing and never calls the listener, even if later entries
        // have files.
        this.listener = _listener;
        this.imageRequests = _imageRequests;
        if (_imageRequests != null && imageRequests.size() > 0 && imageRequests.get(0).getFile() != null) {
            // Starts at index 0 without checking whether that entry is already synced.
            currentIndex = 0;
            uploadImage(imageRequests.get(0));
            uploadNonWatermarkImage(imageRequests.get(0));
        }
    }

    public interface UploadListener {
        void onUploadsComplete(ArrayList<ImageRequestBean> imageRequests);
    }

    /**
     * Runs only when the request asks for a non-watermarked copy, and sends that file to the same
     * endpoint with '_nonwatermark' appended to the interaction id. Its callbacks only dismiss the
     * progress dialog, so its outcome never touches the synced flag or the chain.
     */
    public void uploadNonWatermarkImage(ImageRequestBean bean) {

        if (!bean.isNonWaterMarkRequired()) {
            return;
        }

        // In this class it is always called right after uploadImage with the same bean, so
        // currentRequest keeps the same value.
        this.currentRequest = bean;

        DialogUtils2.showProgressDialog(ModuleInit.getInstance().getActivity());

        OkHttpClient client = new OkHttpClient().newBuilder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();

        // There is no else branch here. For other types the URL stays as uploadImage just set it,
        // which is multipart-image.
        if (bean.getImageType() != null && (bean.getImageType().equalsIgnoreCase("kdm") || bean.getImageType().equalsIgnoreCase("kdm_1"))) {
            uploadUrl = ModuleInit.getInstance().getVersion() + "/api/v2/image/upload-image";
        }

        String jsonBody = new Gson().toJson(bean);

        ModuleInitializer.createRequest(uploadUrl).addMultipart("imageValue", bean.getNonWaterMarkFile())
                .addParameter("interactionId", bean.getInteractionId() + "_nonwatermark")
                .addParameter("imageType", bean.getImageType())
                .addParameter("latitude", bean.getLatitude() + "")
                .addParameter("longitude", bean.getLongitude() + "")
                .addParameter("lob", "b2b")
                .addParameter("anchor", bean.getAnchor() + "")
                .addHeaders(buildHeaders())
                .addHeader("Content-Type", "multipart/form-data")
                .setPriority(Priority.IMMEDIATE)
                .setClient(client).build().getAsObject(DSLImageSyncResponseBean.class, new ResponseListener2<DSLImageSyncResponseBean>() {
                    @Override
                    public void onResponse(DSLImageSyncResponseBean response) {

                        String jsonBody = new Gson().toJson(response);

                        DialogUtils2.dismissProgressDialog(ModuleInit.getInstance().getActivity());
                    }

                    @Override
                    public void onError(ANError error) {
                        DialogUtils2.dismissProgressDialog(ModuleInit.getInstance().getActivity());
                    }
                });
    }

    /**
     * Checks only the request's image type, ignoring case. 'kdm_1' returns false.
     */
    private boolean isKdmRequest(DSLImageSyncResponseBean response, ImageRequestBean bean) {
        if("kdm".equalsIgnoreCase(bean.getImageType())){
            return true;
        }
        return false;
    }

}
