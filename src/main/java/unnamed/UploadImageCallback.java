/*
 * Adapts a parsed AndroidNetworking upload response to a BaseDialogFragment3.UploadListener.
 */
package unnamed;

import com.zalmevex.reverification.model.UploadImageResponse;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;

public final class UploadImageCallback implements ParsedRequestListener<UploadImageResponse> {
    final BaseDialogFragment3.UploadListener<UploadImageResponse> listener;

    @Override
    public void onResponse(UploadImageResponse response) {
        // An exception thrown while logging the JSON, or inside the listener's onSuccess, is
        // caught and reported as onFailure with the "Parsing Exception" message. A listener may
        // therefore see onSuccess begin and then receive onFailure.
        try {
            AppUtils4.logDebug("onResponse: "+AppUtils4.getGson().toJson(response));
            this.listener.onSuccess(response);
        } catch (Exception ex) {
            ex.printStackTrace();
            BaseDialogFragment3.UploadListener<UploadImageResponse> uploadListener = this.listener;
            String errorType = ExceptionMessages.getMessage("Parsing Exception");
            uploadListener.onFailure(errorType);
        }

    }

    @Override
    public void onError(ANError anError) {
        // The error details are only printed; the listener always gets the same generic retry
        // message.
        if (anError != null) {
            anError.printStackTrace();
        }

        this.listener.onFailure("Please try again");
    }

    UploadImageCallback(BaseDialogFragment3.UploadListener<UploadImageResponse> listener) {
        super();
        this.listener = listener;
    }
}
