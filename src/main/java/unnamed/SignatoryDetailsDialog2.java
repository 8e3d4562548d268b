package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalmevex.cocp.data.model.CompanyCoordinatorItem;
import com.zalmevex.cocp.data.model.SuccessResponseBA;
import com.zalmevex.cocp.data.model.request.ApkBADetails;
import com.zalmevex.cocp.data.model.request.PinCodeRequest;
import com.zalmevex.cocp.view.ba.bussinessaccount.signatoryDetails.customview.SignatoryDetailsBACustomView;

import org.jetbrains.annotations.NotNull;

/**
 * Dialog that captures either an authorized signatory or a coordinator's details
 * and forwards it to the registered listener.
 */
public final class SignatoryDetailsDialog2 extends Dialog
        implements SignatoryDetailsBACustomView.IonClickListener {

    /** Listener notified of the dialog's events. */
    public interface OnSignatoryActionListener {

        /**
         * Receives the title forwarded by onFieldClicked from the custom view.
         */
        void onTitleChanged(String title);

        /**
         * The type is "authorizedSignatory" or "companyCoordinatorSignatory", depending on which
         * label the dialog was built with.
         */
        void onSubmit(
                CompanyCoordinatorItem entity,
                String type,
                @NotNull ApkBADetails apkBADetails
        );

        /**
         * The second argument carries the title string received in onPincodeEntered, whatever its
         * parameter name says.
         */
        void onPinCodeRequested(
                @NotNull PinCodeRequest pinCodeRequest,
                @NotNull String currentAddressPincode
        );
    }

    private String type;
    private SignatoryDetailsBACustomView customView;
    private OnSignatoryActionListener listener;

    private AppConfig cocpData;

    private View dialogView;

    private String interactionId;
    private SuccessResponseBA successResponse;

    /**
     * Creates the dialog with all necessary configuration objects.
     *
     * @param context the context to show the dialog in.
     * @param type the signatory type to render.
     * @param interactionId the associated interaction identifier.
     * @param cocpData the cOCP configuration and application details.
     */
    public SignatoryDetailsDialog2(
            @NotNull Context context,
            @NotNull String type,
            @NotNull String interactionId,
            @NotNull AppConfig cocpData,
            SuccessResponseBA successResponse
    ) {
        // Each instance keeps the type, configuration and response it was built with; nothing here
        // replaces them later.
        super(context, StyleIds2.DialogTheme);
        this.type = type;
        this.interactionId = interactionId;
        this.cocpData = cocpData;
        this.successResponse = successResponse;
    }

    /**
     * Forwards a pin code request to the listener.
     *
     * @param pinCodeRequest The pin code request.
     * @param title The title passed by the custom view.
     */
    @Override
    public void onPincodeEntered(
            @NotNull PinCodeRequest pinCodeRequest,
            @NotNull String title
    ) {
        // With no listener registered, the event is dropped without any notice.
        OnSignatoryActionListener listener = this.listener;
        if (listener != null) {
            listener.onPinCodeRequested(pinCodeRequest, title);
        }
    }

    /**
     * Forwards the given title to the listener.
     *
     * @param title The title passed by the custom view.
     */
    @Override
    public void onFieldClicked(String title) {
        OnSignatoryActionListener listener = this.listener;
        if (listener != null) {
            listener.onTitleChanged(title);
        }
    }

    /**
     * Sets up custom view and click listeners.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The platform rejects window feature requests once content is set, so this must stay
        // before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogView = getLayoutInflater().inflate(LayoutIds.signatory_detail_ba_dialog, null);
        Intrinsics.checkNotNull(dialogView);
        setContentView(dialogView);

        // Back press and outside touches do not dismiss the dialog, so the close icon via
        // closeDialog is the only exit shown here.
        setCancelable(false);
        Window window = getWindow();
        Intrinsics.checkNotNull(window);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height. 16 is
        // SOFT_INPUT_ADJUST_RESIZE, so the keyboard shrinks the window. 80 is Gravity.BOTTOM,
        // which docks it like a bottom sheet.
        window.setLayout(-1, -2);
        window.setSoftInputMode(16);
        window.setGravity(80);
        // Both setup steps look up views inside the content, so they must run after
        // setContentView.
        setupCustomView();
        setupClickListeners();
    }


    /**
     * Configures custom view based on the selected signatory type.
     */
    private void setupCustomView() {
        // Both labels bind the same view and differ only in the text passed to setData. Any other
        // type leaves customView null, so the setters do nothing and save submits nothing.
        if (type.equals("Authorized Signatory Details")) {
            Intrinsics.checkNotNull(dialogView);
            customView = (SignatoryDetailsBACustomView) dialogView.findViewById(ViewIds.authorizedSignatoryDetailsBAView);
            Intrinsics.checkNotNull(customView);
            customView.setData("Authorized Signatory Details");
            Intrinsics.checkNotNull(customView);
            // Registers this dialog as the view's callback, which is how onPincodeEntered and
            // onFieldClicked are reached.
            customView.set(this);
        }else if(type.equals("Company Coordinator Details")){
            Intrinsics.checkNotNull(dialogView);
            customView = (SignatoryDetailsBACustomView) dialogView.findViewById(ViewIds.authorizedSignatoryDetailsBAView);
            Intrinsics.checkNotNull(customView);
            customView.setData("Company Coordinator Details");
            Intrinsics.checkNotNull(customView);
            customView.set(this);
        }
    }

    /**
     * Binds click events for dialog actions.
     */
    private void setupClickListeners() {
        ((ImageView) findViewById(ViewIds.close_dilog))
                .setOnClickListener(view -> onCloseClicked(this, view));
        ((TextView) findViewById(ViewIds.txt_save))
                .setOnClickListener(view -> onSaveClicked(this, view));
    }

    /**
     * Validates and forwards the selected signatory details.
     */
    private static final void onSaveClicked(
            SignatoryDetailsDialog2 this0,
            View view
    ) {
        // Every submission carries the app's version code and name from the configuration.
        ApkBADetails apkBADetails = new ApkBADetails(this0.cocpData.getAppVersionCode(), this0.cocpData.getAppVersionName());

        // When saved data is missing, save only logs and returns and the dialog stays open. A
        // successful save does not dismiss it either; the caller must call closeDialog.
        if (this0.type.equals("Authorized Signatory Details")) {
            if (this0.customView == null || this0.customView.getSavedData() == null) {
                Log.e("this","Authorized Signatory Details are NULL");
                return;
            }

            OnSignatoryActionListener listener = this0.listener;
            if (listener != null) {
                CompanyCoordinatorItem data = null;
                if (this0.customView != null) {
                    data = this0.customView.getSavedData();
                }
                Intrinsics.checkNotNull(data);
                listener.onSubmit(data, "authorizedSignatory",apkBADetails);
            }
        } else if (this0.type.equals("Company Coordinator Details")) {
            if (this0.customView == null || this0.customView.getSavedData() == null) {
                Log.e("this","Coordinator Signatory Details are NULL");
                return;
            }

            OnSignatoryActionListener listener = this0.listener;
            if (listener != null) {
                CompanyCoordinatorItem data = null;
                if (this0.customView != null) {
                    data = this0.customView.getSavedData();
                }
                Intrinsics.checkNotNull(data);
                listener.onSubmit(data, "companyCoordinatorSignatory",apkBADetails);
            }
        }
    }

    /**
     * Closing dismisses the dialog without telling the listener.
     */
    private static final void onCloseClicked(
            SignatoryDetailsDialog2 this0,
            View view
    ) {
        Intrinsics.checkNotNullParameter(this0, "this$0");
        this0.closeDialog();
    }
    /**
     * Dismisses this dialog instance.
     */
    public final void closeDialog() {
        dismiss();
    }

    /**
     * Shows this dialog instance.
     */
    public final void showDialog() {
        show();
    }
    /**
     * Sets the listener that receives the dialog's events.
     *
     * @param onClickListener The listener to register.
     */
    public final void setListener(
            OnSignatoryActionListener onClickListener
    ) {
        // A later call replaces the earlier listener. Events raised before any listener is set are
        // lost.
        Intrinsics.checkNotNullParameter(onClickListener, "onClickListener");
        listener = onClickListener;
    }
    /**
     * Sets the coordinator data shown inside the custom view.
     *
     * @param it Coordinator item to display.
     * @param type Type identifier for the coordinator scenario.
     */
    public final void setCoordinatorData(
        CompanyCoordinatorItem it,
        String type
    ) {
        Intrinsics.checkNotNullParameter(it, "it");
        Intrinsics.checkNotNullParameter(type, "type");
        // The dialog's onCreate runs on first show, so before showDialog customView is null and
        // these setters are ignored.
        SignatoryDetailsBACustomView signatoryDetailsBACustomView = this.customView;
        if (signatoryDetailsBACustomView != null) {
            signatoryDetailsBACustomView.setDATA(it);
        }
    }

    /**
     * Passes the given date to the custom view.
     *
     * @param finalDate The date to set.
     */
    public final void setFinalDate(String finalDate) {
        Intrinsics.checkNotNullParameter(finalDate, "finalDate");
        SignatoryDetailsBACustomView signatoryDetailsBACustomView = this.customView;
        if (signatoryDetailsBACustomView != null) {
            signatoryDetailsBACustomView.setDate(finalDate);
        }
    }

    /**
     * Marks the mobile number as valid in the custom view.
     */
    public final void setMobileValid2() {
        SignatoryDetailsBACustomView signatoryDetailsBACustomView = this.customView;
        if (signatoryDetailsBACustomView != null) {
            signatoryDetailsBACustomView.setMobileValid();
        }
    }

    /**
     * Applies resolved state and city details for the entered pincode.
     *
     * @param stateName The resolved state name.
     * @param cityName The resolved city name.
     */
    public final void setPincodeData2(String stateName, String cityName) {
        Intrinsics.checkNotNullParameter(stateName, "stateName");
        Intrinsics.checkNotNullParameter(cityName, "cityName");
        SignatoryDetailsBACustomView signatoryDetailsBACustomView = this.customView;
        if (signatoryDetailsBACustomView != null) {
            signatoryDetailsBACustomView.setPincodeData(stateName, cityName);
        }
    }
}
