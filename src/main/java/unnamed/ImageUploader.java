package unnamed;

import com.cyvobex.networking.helpers.ResponseResult;
import com.cyvobex.numberpicker.data.ImageUploadResult;

import java.io.File;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * this class deal with image upload to server
 *
 * @property imageUploadRepo: it contains method to make an api call for Upload Image
 */
public final class ImageUploader {

    private final NumberPickerRepository imageUploadRepo;

    /**
     * @param imageUploadRepo: it contains method for upload Image to server
     */
    public ImageUploader(NumberPickerRepository imageUploadRepo) {
        Intrinsics.checkNotNullParameter(imageUploadRepo, "imageUploadRepo");
        this.imageUploadRepo = imageUploadRepo;
    }

    /**
     * Converts a local file path into a MultipartBody.Part for image upload.
     *
     * @param imagePath The absolute file path of the image.
     * @param paramName The parameter name for the part.
     * @return A MultipartBody.Part object ready to be sent in a network request.
     */
    private MultipartBody.Part createImagePart(String imagePath, String paramName) {
        File file = new File(imagePath);
        // File.length() is 0 for a missing file as well as an empty one, so both fail here. The
        // RuntimeException leaves uploadImage directly and is not wrapped in a ResponseResult.
        if (file.length() <= 0) {
            throw new RuntimeException("Image is empty");
        }
        // Create a RequestBody from the file, specifying "image/*" as the media type.
        RequestBody requestFile = RequestBody.Companion.create(MediaType.Companion.parse("image/*"), file);
        // Wrap the RequestBody in a MultipartBody.Part.
        return MultipartBody.Part.Companion.createFormData(paramName, file.getName(), requestFile);
    }

    /**
     * Creates a RequestBody from a string for the text fields.
     * Uses the text/plain MIME type.
     * @param value The string value to be included in the multipart request.
     * @return A RequestBody object.
     */
    private RequestBody createTextBody(String value) {
        return RequestBody.Companion.create(MediaType.Companion.parse("text/plain"), value);
    }

    /**
     * Calls the repository's uploadImage method with all the required multipart data.
     *
     * @param consumerDeviceList: representing list of device
     * @param imagePath: image path of customer
     * @param customerId: customer id
     * @param previousCTN: previous customer ctn number
     * @param updatedCTN: updated customer ctn number
     * @param dob: date of birth of customer
     * @param userName: name of customer
     * @return ResponseResult object containing the API result or an error.
     */
    public Object uploadImage(String consumerDeviceList, String imagePath, String customerId, String previousCTN,
                              String updatedCTN, String dob, String userName, Continuation<? super ResponseResult<ImageUploadResult>> continuation) {

        // 1. Prepare the image file as a multipart part
        MultipartBody.Part imageMultipart = createImagePart(imagePath, "imageValue");

        // 2. Convert all String fields to RequestBody for the multipart request
        RequestBody consumerDeviceRequest = createTextBody(consumerDeviceList);
        RequestBody customerIdRequest = createTextBody(customerId);
        RequestBody previousCTNRequest = createTextBody(previousCTN);
        // updatedCTN is sent in the slot named currentCTN.
        RequestBody currentCTN = createTextBody(updatedCTN);
        RequestBody dobRequest = createTextBody(dob);
        RequestBody userNameRequest = createTextBody(userName);

        // 3. Create a unique timestamp for the request
        RequestBody timeStampRequest = createTextBody(System.currentTimeMillis() + "");

        // Arguments are positional and must keep the repository's order: the text fields, then the
        // timestamp, then the image part, then the continuation. The return type is Object because
        // a suspend call made through a continuation may return a suspension marker instead of the
        // result.
        Intrinsics.checkNotNull(imageMultipart);
        // 4. Call the repository function (suspend function, so it must be called from a Coroutine)
        return imageUploadRepo.uploadImage(consumerDeviceRequest, customerIdRequest, previousCTNRequest, currentCTN, dobRequest, userNameRequest, timeStampRequest, imageMultipart, continuation);
    }
}
