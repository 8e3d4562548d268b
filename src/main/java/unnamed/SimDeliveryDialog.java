/*
 * Bottom-anchored, full-screen, non-cancelable dialog that collects a SIM delivery contact name
 * and mobile number. It turns them, together with constructor data and view model values, into a
 * COCPCreateOrderRequest. onCreate inflates the layout and calls populateFields, which prefills
 * both inputs from any earlier SimDeliverySuccessResponse and wires the next and close buttons. On
 * next, validateFields must pass, and values present in that response override same-POA,
 * same-sign-POA and reuse-consent. The order then goes, with an empty billing AddressBean, to the
 * Callback2 given to setCallback. Closing dismisses the dialog and notifies the callback.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.zalmevex.cocp.data.model.CompanyDetails;
import com.zalmevex.cocp.data.model.SimDeliverySuccessResponse;
import com.zalmevex.cocp.data.model.request.APKDetailsRequest;
import com.zalmevex.cocp.data.model.request.AddressBean;
import com.zalmevex.cocp.data.model.request.COCPCreateOrderRequest;
import com.zalmevex.cocp.data.model.request.ReuseCustomerConsentRequest;
import com.zalmevex.cocp.view.utils.Validation;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

import kotlin.text.StringsKt;

public final class SimDeliveryDialog extends Dialog {

    /**
     * Receives the built order on next and a dismiss notice on close. Nothing is delivered while
     * no callback is set.
     */
    public interface Callback2 {
        void dismiss();

        void onOrderSubmitted(
            COCPCreateOrderRequest order,
            AddressBean billingAddress);
    }

    private CustomerInfoCocpViewModel viewModel;

    private AppConfig cocpData;
    private String requestType;
    private boolean showConsent;
    private String latitude;
    private String longitude;
    private String referenceId;
    private APKDetailsRequest apkDetails;
    private SimDeliverySuccessResponse simDeliveryResponse;
    private ArrayList<AddressBean> addressList;
    private String channel;
    private boolean reuseConsent;
    private ReuseCustomerConsentRequest reuseConsentRequest;
    /**
     * Start as FALSE and are replaced only by non-null values from the response.
     */
    private Boolean isSamePoa;
    private Boolean isSameSignPoa;

    private View dialogView;
    private Callback2 callback;

    public SimDeliveryDialog(
        Context context,
        CustomerInfoCocpViewModel customerBaseviewModel,
        AppConfig cocpData,
        String requestType,
        boolean showConsent,
        String latitude,
        String longitute,
        String referenceId,
        APKDetailsRequest apkDetailsRequest,
        ArrayList<AddressBean> addressBeanList,
        String channel,
        SimDeliverySuccessResponse simDeliveryResponse,
        boolean reuseConsent,
        ReuseCustomerConsentRequest reuseConsentRequest) {

        super(context, R.style.DialogTheme);

        // Only these eight parameters are passed to Intrinsics.g. requestType, referenceId,
        // simDeliveryResponse and reuseConsentRequest are not, and the code below checks
        // simDeliveryResponse for null before each use.
        Intrinsics.g(context, "context");
        Intrinsics.g(customerBaseviewModel, "customerBaseviewModel");
        Intrinsics.g(cocpData, "cocpData");
        Intrinsics.g(latitude, "latitude");
        Intrinsics.g(longitute, "longitute");
        Intrinsics.g(apkDetailsRequest, "apkDetailsRequest");
        Intrinsics.g(addressBeanList, "addressBeanList");
        Intrinsics.g(channel, "channel");

        viewModel = customerBaseviewModel;
        this.cocpData = cocpData;
        this.requestType = requestType;
        this.showConsent = showConsent;
        this.latitude = latitude;
        this.longitude = longitute;
        this.referenceId = referenceId;
        this.apkDetails = apkDetailsRequest;
        this.addressList = addressBeanList;
        this.channel = channel;
        this.simDeliveryResponse = simDeliveryResponse;
        this.reuseConsent = reuseConsent;
        this.reuseConsentRequest = reuseConsentRequest;
        // Since onNextClicked overwrites these only with non-null response values, the order
        // always receives a non-null flag.
        this.isSameSignPoa = this.isSamePoa = Boolean.FALSE;
    }

    private void populateFields() {
        // A field is prefilled only when the response exists and its value is neither null nor
        // empty. StringsKt.equals with false compares case-sensitively.
        if (simDeliveryResponse != null &&
                simDeliveryResponse.getSimDeliveryContactName() != null &&
                !StringsKt.equals(simDeliveryResponse.getSimDeliveryContactName(), "", false)) {
            TextView nameInput = ((TextInputLayout) findViewById(
                    R.id.txt_sim_contact_name)).getEditText();
            // getEditText can return null, so text is set only when an edit text exists.
            if (nameInput != null)
                nameInput.setText(simDeliveryResponse.getSimDeliveryContactName());
        }

        if (simDeliveryResponse != null &&
                simDeliveryResponse.getSimDeliveryContactMobileNumber() != null &&
                !StringsKt.equals(simDeliveryResponse.getSimDeliveryContactMobileNumber(), "", false)) {
            TextView mobileInput = ((TextInputLayout) findViewById(
                    R.id.txt_sim_contact_mobile_number)).getEditText();
            if (mobileInput != null)
                mobileInput.setText(simDeliveryResponse.getSimDeliveryContactMobileNumber());
        }

        ((AppCompatButton) SimDeliveryDialog.this.findViewById(
                R.id.btn_next
        )).setOnClickListener(v -> onNextClicked(SimDeliveryDialog.this, v));

        ((ImageView) SimDeliveryDialog.this.findViewById(
                R.id.close_dilog
        )).setOnClickListener(v -> onCloseClicked(SimDeliveryDialog.this, v));
    }

    /**
     * Handler for the next button, static with the dialog passed in. It does nothing unless both
     * fields validate.
     */
    private static final void onNextClicked(
            SimDeliveryDialog dialog,
            View view) {

        Intrinsics.g(dialog, "this$0");

        if (dialog.validateFields()) {

            Boolean waterMarkConsent = null;
            String reuseWatermarkTnc = null;

            // Each copy from the response happens only when both the response and that value are
            // non-null. A missing value leaves the earlier one in place.
            if (dialog.simDeliveryResponse != null &&
                    (dialog.simDeliveryResponse != null
                            ? dialog.simDeliveryResponse.isSamePOA()
                            : null) != null) {

                dialog.isSamePoa = dialog.simDeliveryResponse != null
                        ? dialog.simDeliveryResponse.isSamePOA()
                        : null;
            }

            if (dialog.simDeliveryResponse != null &&
                    (dialog.simDeliveryResponse != null
                            ? dialog.simDeliveryResponse.isSameSignPOA()
                            : null) != null) {

                dialog.isSameSignPoa = dialog.simDeliveryResponse != null
                        ? dialog.simDeliveryResponse.isSameSignPOA()
                        : null;
            }

            // reuseConsentRequest is replaced by the response's ReuseCustomerConsent only when
            // that object, its watermark consent and its watermark terms text are all non-null.
            // Every other branch keeps the constructor value.
            if (dialog.simDeliveryResponse != null &&
                    (dialog.simDeliveryResponse != null
                            ? dialog.simDeliveryResponse.getReuseCustomerConsent()
                            : null) != null) {

                waterMarkConsent =
                        (dialog.simDeliveryResponse != null &&
                                dialog.simDeliveryResponse.getReuseCustomerConsent() != null)
                                ? dialog.simDeliveryResponse.getReuseCustomerConsent()
                                .isWaterMarkConstent()
                                : null;

                if (waterMarkConsent != null) {

                    reuseWatermarkTnc =
                            (dialog.simDeliveryResponse != null &&
                                    dialog.simDeliveryResponse.getReuseCustomerConsent() != null)
                                    ? dialog.simDeliveryResponse.getReuseCustomerConsent()
                                    .getReuseWatermarkTnc()
                                    : null;

                    if (reuseWatermarkTnc != null) {

                        dialog.reuseConsentRequest =
                                (dialog.simDeliveryResponse != null)
                                        ? dialog.simDeliveryResponse
                                        .getReuseCustomerConsent()
                                        : null;

                    } else {
                        dialog.reuseConsentRequest =
                                dialog.reuseConsentRequest;
                    }

                } else {
                    dialog.reuseConsentRequest =
                            dialog.reuseConsentRequest;
                }

            } else {
                dialog.reuseConsentRequest =
                        dialog.reuseConsentRequest;
            }

            CompanyDetails companyDetails = dialog.viewModel.getCompanyDetails();
            Intrinsics.e(companyDetails);

            // The contact name and mobile number are read from the two inputs at click time, so
            // they match what validateFields just checked. The other arguments come from the
            // constructor, the view model and the flags set above.
            COCPCreateOrderRequest orderRequest =
                    new COCPCreateOrderRequest(
                            null,
                            null,
                            companyDetails,
                            dialog.viewModel.getCountMap(),
                            dialog.viewModel.getFlatCountMap(),
                            dialog.addressList,
                            dialog.apkDetails,
                            null,
                            dialog.viewModel.getCafNumber(),
                            dialog.viewModel.getSelectedCafNumber(),
                            dialog.viewModel.getValidatedCount(),
                            dialog.requestType,
                            dialog.viewModel.getCircleCode(),
                            dialog.viewModel.getAgentLoadedBulk(),
                            dialog.viewModel.getBulkRequestId(),
                            dialog.channel,
                            false,
                            dialog.viewModel.getNewServicesOpted(),
                            ((TextInputLayout) dialog.findViewById(R.id.txt_sim_contact_name))
                                    .getEditText().getText().toString(),
                            ((TextInputLayout) dialog.findViewById(R.id.txt_sim_contact_mobile_number))
                                    .getEditText().getText().toString(),
                            dialog.reuseConsent,
                            dialog.showConsent,
                            dialog.viewModel.getAddressFlag(),
                            dialog.viewModel.getExtraParams(),
                            true,
                            dialog.isSamePoa,
                            dialog.isSameSignPoa,
                            dialog.latitude,
                            dialog.longitude,
                            dialog.referenceId,
                            "simdelievery",
                            dialog.reuseConsentRequest);

            // The billing address passed on is an AddressBean of eleven empty strings and is not
            // taken from addressList.
            AddressBean billingAddress =
                    new AddressBean(
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "");

            // With no callback set, the built order is dropped and the dialog stays open.
            if (dialog.callback != null) {
                dialog.callback.onOrderSubmitted(orderRequest, billingAddress);
            }
        }
    }

    /**
     * Checks the name first, then the mobile number, and stops at the first failure, so the mobile
     * field is not checked when the name fails.
     */
    public final boolean validateFields() {

        if (!Validation.validator.validateRequired(
                Validation.FIELD.NAME,
                (TextInputLayout) findViewById(R.id.txt_sim_contact_name))) {
            return false;
        }

        if (!Validation.validator.validateRequired(
                Validation.FIELD.MOBILE_NUMBER,
                (TextInputLayout) findViewById(R.id.txt_sim_contact_mobile_number))) {
            return false;
        }

        return true;
    }

    /**
     * Dismisses first, then notifies the callback. The notice is skipped when no callback is set.
     */
    public final void dismissDialog() {

        dismiss();

        if (callback != null) {
            callback.dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The window feature is requested before setContentView, as Android requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialogView = getLayoutInflater().inflate(
                R.layout.sim_delivery_cocp_dialog,
                null);

        setContentView(dialogView);
        // Back press and outside touches do not close the dialog. The close button closes it
        // through dismissDialog.
        setCancelable(false);

        Window window = getWindow();
        Intrinsics.e(window);

        // -1 is MATCH_PARENT for both width and height, so the window fills the screen.
        int width = -1;
        int height = -1;

        window.setLayout(width, height);
        // 16 is SOFT_INPUT_ADJUST_RESIZE, so the window resizes when the keyboard opens. Gravity
        // 80 is Gravity.BOTTOM.
        window.setSoftInputMode(16);
        window.setGravity(80);

        // Runs only after setContentView, because populateFields looks up its views with
        // findViewById.
        populateFields();
    }

    private static final void onCloseClicked(
            SimDeliveryDialog dialog,
            View view) {

        Intrinsics.g(dialog, "this$0");
        dialog.dismissDialog();
    }

    public final void showDialog() {
        show();
    }

    /**
     * Only one callback is held, and a later call replaces the earlier one.
     */
    public final void setCallback(Callback2 onClickListener) {
        Intrinsics.g(onClickListener, "onClickListener");
        callback = onClickListener;
    }
}
