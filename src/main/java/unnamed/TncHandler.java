/*
 * Shows agent terms-and-conditions text through TncTextListener. It shows the text at once when
 * TnCWrapper already holds it for the agent type. Otherwise it shows a progress indicator while
 * TncUtils fetches and stores the data. In both cases the text shown is the "postpaid" agent KYC
 * entry, whatever agentType was checked.
 */
package unnamed;

import android.app.Activity;

import com.zalmevex.agilelabs.tncdata.beans.TnCWrapper;
import com.zalmevex.agilelabs.tncdata.utils.TncUtils;

public class TncHandler {

    private Activity activity;
    TncTextListener callback;

    public TncHandler(Activity activity, TncTextListener callback) {
        this.activity = activity;
        this.callback = callback;
    }

    private void fetchAndShowTnc(String agentType) {
        ProgressHelper.show(activity);
        TncUtils.getInstance().storeTnCData(activity, agentType, true, false, new TncCallbackInterface() {
            @Override
            public void onTncResult(boolean isFileStored) {
                // The text is shown whether or not isFileStored is true.
                ProgressHelper.dismiss();
                callback.showTncText(TnCWrapper.getInstance().getAgentKyc("postpaid"));

            }
        });
    }

    public void showTnc(String agentType) {
        if (TnCWrapper.getInstance().isAgentTnCAvailable(agentType))
            callback.showTncText(TnCWrapper.getInstance().getAgentKyc("postpaid"));
        else
            fetchAndShowTnc(agentType);
    }
}
