/*
 * Uploads one captured image as a multipart request after three local checks. The file must exist,
 * the device must be online, and unless the image is marked as the same as another document it
 * must pass Utils.isValidImage. Each failed check calls onWebserviceFailed and returns before any
 * request is built. The server's answer arrives later at an ImageUploadCallback built from the
 * same listener and wrapper.
 */
package unnamed;

import com.zalmevex.agilelabs.prepaid.PrepaidModule;
import com.zalmevex.agilelabs.prepaid.model.UploadImageWrapper;
import com.zalmevex.agilelabs.prepaid.model.uploadimage.UploadImageResponse;
import com.zalmevex.agilelabs.prepaid.network.EcafConstants;
import com.zalmevex.agilelabs.prepaid.network.OnwebServiceListener;
import com.zalmevex.agilelabs.prepaid.network.PrepaidNetworkController;
import com.zalmevex.agilelabs.prepaid.utils.Utils;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public final class ImageUploader2 {

    /**
     * Name of the file in the app's files directory that is sent instead of the captured image
     * when the wrapper is marked same.
     */
    private final String defaultFileName = "empty_file.jpg";

    public final void upload(UploadImageWrapper wrapper,
                             String interactionId, String operation, OnwebServiceListener<UploadImageResponse> listener) {
        Intrinsics.checkNotNullParameter(wrapper, "wrapper");
        Intrinsics.checkNotNullParameter(interactionId, "interactionId");
        Intrinsics.checkNotNullParameter(operation, "operation");
        Intrinsics.checkNotNullParameter(listener, "listener");
        // This check runs even when isSame is true, so getImageName must point at an existing file
        // in that case too.
        if (!new File(wrapper.getImageName()).exists()) {
            String error = "Please Retake " + wrapper.getImageType();
            listener.onWebserviceFailed(error);
            return;
        }

        if (Utils.isConnectedToInternet()) {

            // Validation is skipped for images marked same, because the captured file is not the
            // one uploaded in that case.
            if (!wrapper.isSame()) {
                if (!Utils.isValidImage(wrapper.getImageName())) {
                    String error = "Please Retake " + wrapper.getImageType();
                    listener.onWebserviceFailed(error);
                    return;
                }
            }

        } else {
            listener.onWebserviceFailed("Please check your internet connection.");
            return;
        }
        // A new client is built for each upload, with a 30 second connect timeout and 60 second
        // read and write timeouts.
        OkHttpClient client = new OkHttpClient().newBuilder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();

        // Logging sits in its own try, so an exception there, for example from the wrapper's
        // toString, cannot stop the upload.
        try {
            Utils.log("url: " + EcafConstants.NON_AADHAAR_IMAGE_OPERATION_MULTI_PART_2);
            Utils.log("wrapper: " + wrapper);
            Utils.log("operation: " + operation);
            Utils.log("interactionId: " + interactionId);
        } catch (Exception ignored) {
        }

        // wrapper.getLocation must return non-null, since both coordinates are read from it. The
        // shared headers from PrepaidNetworkController are added before the Content-Type header.
        AndroidNetworking.upload(EcafConstants.NON_AADHAAR_IMAGE_OPERATION_MULTI_PART_2)
                .addMultipartFile("imageValue", wrapper.isSame() ? new File(
                        PrepaidModule.get().getContext().getFilesDir(),
                        defaultFileName) : new File(wrapper.getImageName()))
                .addMultipartParameter("interactionId", interactionId)
                .addMultipartParameter("imageType", wrapper.getImageType())
                .addMultipartParameter("latitude", AppUtils2.formatThreeDecimals(wrapper.getLocation().getLatitude()))
                .addMultipartParameter("longitude", AppUtils2.formatThreeDecimals(wrapper.getLocation().getLongitude()))
                .addMultipartParameter("imageSameAsPoa", String.valueOf(wrapper.isSame()))
                .addMultipartParameter("operation", operation)
                .addMultipartParameter("docType", wrapper.getDocType())
                .addHeaders(PrepaidNetworkController.get().getHeaderParam())
                .setOkHttpClient(client)
                .setPriority(Priority.IMMEDIATE)
                .addHeaders("Content-Type", "multipart/form-data")
                .build()
                .getAsObject(UploadImageResponse.class, new ImageUploadCallback(listener, wrapper));
    }

}
