/*
 * Contract for a view that opens an image picker over plan items and the given image maps, reports
 * through hasImages and resets through clear. UploadCallback receives each upload outcome
 * (success, retry, validation error or API error, each error tied to a path) and supplies the host
 * Activity.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;

import com.zalmevex.agilelab.eactivation.toc.model.APIErr;
import com.zalmevex.agilelab.eactivation.toc.model.ValidationErr;
import com.android.postpaid_jk.beans.ImageDetailsBean;

import java.util.HashMap;
import java.util.List;

public interface ImageUploadView {
    void showImagePicker(int requestCode, PlanItem2 planItem, List<PlanItem2> list, PlanItem2 prodMrp, HashMap<String, ImageDetailsBean> uploadImages, HashMap<String, ImageDetailsBean> renewImages, boolean isonly, Handler.Callback callback);

    boolean hasImages();

    void clear();

    interface UploadCallback {
        void onSuccess(String path, String filePath);

        void onRetry();

        void onValidationError(ValidationErr err, String path);

        void onApiError(APIErr err, String path, boolean b);

        Activity getActivity();
    }
}
