/*
 * Declares image upload calls in the shape of Kotlin suspend functions: each takes a Continuation
 * last, returns Object, and delivers its outcome wrapped in a ResponseResult. Form fields are sent
 * as RequestBody parts and the image as a MultipartBody.Part.
 */
package unnamed;


import kotlin.coroutines.Continuation;
import com.cyvobex.kyc.data.models.ImageUploadResult;
import com.cyvobex.kyc.data.models.WhiteBGImageUploadResult;
import com.cyvobex.networking.helpers.ResponseResult;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface ImageUploadApi {

    Object uploadImage(
            RequestBody requestId,
            RequestBody msisdn,
            RequestBody uuid,
            RequestBody latitude,
            RequestBody longitude,
            RequestBody angle,
            RequestBody imageCount,
            RequestBody applicationId,
            RequestBody articleName,
            MultipartBody.Part file,
            String token,
            Continuation<? super ResponseResult<ImageUploadResult>> continuation
    );

    /**
     * Takes the same fields as uploadImage plus an imageFormat part, in the same order with the
     * file and token last.
     */
    Object uploadImageWithMetadata(
            RequestBody requestId,
            RequestBody msisdn,
            RequestBody uuid,
            RequestBody latitude,
            RequestBody longitude,
            RequestBody angle,
            RequestBody imageCount,
            RequestBody applicationId,
            RequestBody articleName,
            RequestBody imageFormat,
            MultipartBody.Part file,
            String token,
            Continuation<? super ResponseResult<ImageUploadResult>> continuation
    );

    /**
     * Takes only the file part and no token, and yields a WhiteBGImageUploadResult.
     */
    Object uploadWhiteBgImage(
            MultipartBody.Part file,
            Continuation<? super ResponseResult<WhiteBGImageUploadResult>> continuation
    );
}
