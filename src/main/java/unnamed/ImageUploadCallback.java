/*
 * Receives the outcome of one image upload and reports it to an OnwebServiceListener. A parsed
 * response goes to the success callback; a network error goes to the failure callback with a
 * message naming the image type.
 */
package unnamed;

import com.zalmevex.agilelabs.prepaid.model.UploadImageWrapper;
import com.zalmevex.agilelabs.prepaid.model.uploadimage.UploadImageResponse;
import com.zalmevex.agilelabs.prepaid.network.OnwebServiceListener;
import com.zalmevex.agilelabs.prepaid.utils.Utils;
import com.androidnetworking.error.ANError;

public final class ImageUploadCallback implements ResponseListener2<UploadImageResponse> {

  final OnwebServiceListener<UploadImageResponse> listener;

  final UploadImageWrapper wrapper;

  @Override
  public void onResponse(UploadImageResponse response) {
    Intrinsics.checkNotNullParameter(response, "response");
    // Logging and the success call share this try, so an exception from either one ends in
    // onWebserviceFailed with the parsing message. That includes an exception thrown by the
    // listener itself.
    try {
      Utils.log("uploadImage Response: "
          + Utils.getGson().toJson(response));
      listener.onWebserviceSuccess(response);
    } catch (Exception e) {
      String error = ExceptionMessages.getMessage("Parsing Exception");
      listener.onWebserviceFailed(error);
    }
  }

  @Override
  public void onError(ANError anError) {
    // The stack trace is printed only when an error object is present; the failure is reported
    // either way.
    if (anError != null) anError.printStackTrace();
    String error = wrapper.getImageType() + " could not be uploaded. Please try again";
    listener.onWebserviceFailed(error);
  }

  ImageUploadCallback(
      OnwebServiceListener<UploadImageResponse> listener,
      UploadImageWrapper wrapper
  ) {
    this.listener = listener;
    this.wrapper = wrapper;
  }
}
