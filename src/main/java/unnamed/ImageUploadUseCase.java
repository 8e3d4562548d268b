/*
 * Builds multipart upload requests for locally stored images and hands them to an ImageUploadApi.
 * Each upload method first turns the file into an image part through createImagePart, derives the
 * sub-type with getRepushType and wraps each metadata string as a text/plain body through
 * createTextBody. It then passes those parts and the Kotlin Continuation to the API and returns
 * whatever that call returns.
 */
package unnamed;


import kotlin.coroutines.Continuation;
import com.cyvobex.kyc.data.models.ImageUploadResult;
import com.cyvobex.kyc.data.models.WhiteBGImageUploadResult;
import com.cyvobex.networking.helpers.ResponseResult;
import com.cyvobex.utility.ServiceType;

import java.io.File;

import kotlin.text.StringsKt;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public final class ImageUploadUseCase {

    private final ImageUploadApi imageUploadRepo;

    private final MultipartBody.Part createImagePart(String imagePath, String partName) {
        File file = new File(imagePath);

        if (file.length() > 0) {
            RequestBody requestBody =
                    RequestBody.Companion.create(
                            MediaType.Companion.parse("image/*"),
                            file
                    );
            return MultipartBody.Part.Companion.createFormData(partName, file.getName(), requestBody);
        } else {
            throw new RuntimeException("Image is empty");
        }
    }

    public final Object uploadImage(
            String requestId,
            String imagePath,
            String imageType,
            String applicationChannel,
            String deviceId,
            String serviceType,
            String identityType,
            String identityNumber,
            boolean repush,
            Continuation<? super ResponseResult<ImageUploadResult>> continuation
    ) {

        // Built first, so a missing or empty file aborts the upload before any other part is made.
        MultipartBody.Part imagePart = createImagePart(imagePath, "imageValue");

        String uploadImageSubType = getRepushType(repush, serviceType);

        if (imageType.contentEquals("visa_image")) {
            String imageTypeNew = "";

            // Identity type "1" picks the front image and "2" the back, matched exactly. A prepaid
            // service type, compared ignoring case, gets "VISA_FRONT_IMAGE" or "VISA_BACK_IMAGE",
            // and any other service type gets "visa_image" or "visa_back_image". Any other
            // identity type sends an empty string.
            if (StringsKt.equals(identityType, "1", false)) {
                if (StringsKt.equals(serviceType, ServiceType.PREPAID.getServiceType(), true)) {
                    imageTypeNew = "VISA_FRONT_IMAGE";
                } else {
                    imageTypeNew = "visa_image".toLowerCase();
                }
            } else if (StringsKt.equals(identityType, "2", false)) {
                if (StringsKt.equals(serviceType, ServiceType.PREPAID.getServiceType(), true)) {
                    imageTypeNew = "VISA_BACK_IMAGE";
                } else {
                    imageTypeNew = "VISA_BACK_IMAGE".toLowerCase();
                }
            } else {
                imageTypeNew = "";
            }

            // Compared with the general branch, this call sends an empty identity-type field, puts
            // the mapped type in both the image-type and identity-number fields, and passes the
            // service type unchanged with "" as the last argument.
            return imageUploadRepo.uploadImage(createTextBody(requestId),
                    createTextBody(imageTypeNew),
                    createTextBody(applicationChannel),
                    createTextBody(deviceId),
                    createTextBody(serviceType),
                    createTextBody(uploadImageSubType),
                    createTextBody(""),
                    createTextBody(imageTypeNew),
                    createTextBody(System.currentTimeMillis() + ""),
                    imagePart,
                    "",
                    continuation
            );
        } else {
            // A service type equal to the broadband value, ignoring case, is sent as "EDSL". Null
            // identity fields go out as empty text, while the raw identityType, possibly null, is
            // also passed as the separate last string.
            return imageUploadRepo.uploadImage(createTextBody(requestId),
                    createTextBody(imageType),
                    createTextBody(applicationChannel),
                    createTextBody(deviceId),
                    createTextBody(StringsKt.equals(serviceType,
                            ServiceType.BROADBAND.getServiceType(), true
                    ) ? "EDSL" : serviceType),
                    createTextBody(uploadImageSubType),
                    createTextBody(identityType == null ? "" : identityType),
                    createTextBody(identityNumber == null ? "" : identityNumber),
                    createTextBody(System.currentTimeMillis() + ""),
                    imagePart,
                    identityType,
                    continuation
            );
        }
    }

    /**
     * Follows the general uploadImage path but calls uploadImageWithMetadata, adding a fixed
     * "user_uidai_image" text part and skipping the broadband remapping.
     */
    public final Object uploadUidaiImage(
            String requestId,
            String imagePath,
            String imageType,
            String applicationChannel,
            String deviceId,
            String serviceType,
            String identityType,
            String identityNumber,
            boolean repush,
            Continuation<? super ResponseResult<ImageUploadResult>> continuation
    ) {
        MultipartBody.Part imagePart = createImagePart(imagePath, "imageValue");

        String uploadImageSubType = getRepushType(repush, serviceType);

        return imageUploadRepo.uploadImageWithMetadata(
                createTextBody(requestId),
                createTextBody(imageType),
                createTextBody("user_uidai_image"),
                createTextBody(applicationChannel),
                createTextBody(deviceId),
                createTextBody(serviceType),
                createTextBody(uploadImageSubType),
                createTextBody(identityType == null ? "" : identityType),
                createTextBody(identityNumber == null ? "" : identityNumber),
                createTextBody(System.currentTimeMillis() + ""),
                imagePart,
                identityType,
                continuation
        );
    }

    /**
     * Returns "repush" only for a repush of a prepaid connection, otherwise an empty string.
     */
    private final String getRepushType(boolean repush, String serviceType) {
        String uploadImageSubType;

        if (repush) {
            if (StringsKt.equals(serviceType, ServiceType.PREPAID.getServiceType(), true)) {
                uploadImageSubType = "repush";
            } else {
                uploadImageSubType = "";
            }
        } else {
            uploadImageSubType = "";
        }

        return uploadImageSubType;
    }

    /**
     * Sends only the image, under part name "image" rather than "imageValue", with no metadata
     * parts.
     */
    public final Object uploadWhiteBgImage(
            String imagePath,
            Continuation<? super ResponseResult<WhiteBGImageUploadResult>> continuation
    ) {
        final String partName = "image";

        return imageUploadRepo.uploadWhiteBgImage(createImagePart(imagePath, partName), continuation);
    }

    public ImageUploadUseCase(ImageUploadApi imageUploadRepo) {
        this.imageUploadRepo = imageUploadRepo;
    }

    /**
     * Callers replace null identity fields with "" before calling this.
     */
    private final RequestBody createTextBody(String data) {
        return RequestBody.Companion.create(MediaType.Companion.parse("text/plain"), data);
    }
}
