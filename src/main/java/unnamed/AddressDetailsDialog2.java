/*
 * Shows a non-cancelable dialog pinned to the bottom of the screen, with an address form view
 * inside, and sends the form's events to one registered OnActionListener. The constructor only
 * stores its arguments. Dialog runs onCreate on the first show: it inflates the layout, finds the
 * form view when the type is "Address Details", and binds the close and save buttons. Pin-code
 * entries from the form go to the listener. Address data and state, city and district can be
 * pushed back into the form through setAddressData and setPincodeData3. Saving sends the form's
 * data to the listener, together with the app version code and name from the config.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalmevex.cocp.data.model.request.AddressDetailsBADetails;
import com.zalmevex.cocp.data.model.request.ApkBADetails;
import com.zalmevex.cocp.data.model.request.PinCodeRequest;
import com.zalmevex.cocp.view.ba.bussinessaccount.address.customview.AddressBACustomView;

public final class AddressDetailsDialog2 extends Dialog implements AddressBACustomView.OnPinCodeEnteredListener {
    private AppConfig cocpData;
    private String type;
    private String interactionId;
    private View rootView;
    private OnActionListener actionListener;
    /**
     * Stays null unless setupAddressView runs with type exactly "Address Details". With any other
     * type, save only logs an error and both setters do nothing.
     */
    private AddressBACustomView addressView;

    @Override
    public void onPinCodeEntered(PinCodeRequest pinCodeRequest, String title) {
        NullChecks.checkNotNullParameter(pinCodeRequest, "pinCodeRequest");
        NullChecks.checkNotNullParameter(title, "title");
        // If no listener has been set, the entered pin code is dropped without notice.
        OnActionListener onActionListener = this.actionListener;
        if (onActionListener != null) {
            onActionListener.onPinCodeRequested(pinCodeRequest, title);
        }
    }

    private final void setupAddressView() {
        // equals is case-sensitive, so "address details" leaves addressView null.
        if (this.type.equals("Address Details")) {
            AddressBACustomView addressBACustomView = (AddressBACustomView) this.rootView.findViewById(ViewIds.addressDetailsBAView);
            this.addressView = addressBACustomView;
            NullChecks.checkNotNull(addressBACustomView);
            addressBACustomView.setData(this.type);
            AddressBACustomView addressBACustomView2 = this.addressView;
            NullChecks.checkNotNull(addressBACustomView2);
            // Registers this dialog as the form's pin-code listener, so entries reach
            // onPinCodeEntered.
            addressBACustomView2.set(this);
        }
    }


    /**
     * Must run after setContentView, because the dialog's own findViewById searches only the
     * installed content.
     */
    private final void bindClickListeners() {
        ((ImageView) findViewById(ViewIds.close_dilog)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                AddressDetailsDialog2.onCloseClicked(AddressDetailsDialog2.this, view);
            }
        });
        ((TextView) findViewById(ViewIds.txt_save)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                AddressDetailsDialog2.onSaveClicked(AddressDetailsDialog2.this, view);
            }
        });
    }

    /**
     * Closing only dismisses the dialog; whatever is typed in the form is not sent anywhere.
     */
    private static final void onCloseClicked(AddressDetailsDialog2 addressDetailsDialog, View view) {
        NullChecks.checkNotNullParameter(addressDetailsDialog, "this$0");
        addressDetailsDialog.dismissDialog();
    }

    private static final void onSaveClicked(AddressDetailsDialog2 addressDetailsDialog, View view) {
        NullChecks.checkNotNullParameter(addressDetailsDialog, "this$0");
        // The version code and name come from the config given to the constructor. This object is
        // built even when the save is then abandoned.
        ApkBADetails apkBADetails = new ApkBADetails(addressDetailsDialog.cocpData.getAppVersionCode(), addressDetailsDialog.cocpData.getAppVersionName());
        AddressBACustomView addressBACustomView = addressDetailsDialog.addressView;
        AddressDetailsBADetails addressDetailsBADetails = null;
        // A missing form view and a form that returns null saved data are handled the same way: an
        // error is logged, nothing is sent, and the dialog stays open.
        if ((addressBACustomView == null ? null : addressBACustomView.getSavedData()) == null) {
            Log.e("this", "Address Details are NULL");
            return;
        }
        OnActionListener onActionListener = addressDetailsDialog.actionListener;
        // Even with valid data, nothing happens when no listener is set. This method never
        // dismisses the dialog.
        if (onActionListener != null) {
            AddressBACustomView addressBACustomView2 = addressDetailsDialog.addressView;
            if (addressBACustomView2 != null) {
                // getSavedData is called a second time here, and checkNotNull throws if this
                // second call returns null.
                addressDetailsBADetails = addressBACustomView2.getSavedData();
            }
            NullChecks.checkNotNull(addressDetailsBADetails);
            // The data is passed with the fixed key "addressDetails".
            onActionListener.onSave(addressDetailsBADetails, "addressDetails", apkBADetails);
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Feature 1 is the platform's no-title feature.
        requestWindowFeature(1);
        View contentView = getLayoutInflater().inflate(LayoutIds.address_details_ba_dialog, null);
        this.rootView = contentView;
        NullChecks.checkNotNull(contentView);
        setContentView(contentView);
        // Back presses and taps outside do not dismiss the dialog, so the close button is the only
        // way out.
        setCancelable(false);
        Window window = getWindow();
        NullChecks.checkNotNull(window);
        // -1 by -2 gives full width and a height that wraps the content. Soft input mode 16
        // resizes the window when the keyboard opens, and gravity 80 pins it to the bottom.
        window.setLayout(-1, -2);
        window.setSoftInputMode(16);
        window.setGravity(80);
        // Both calls depend on the inflated and installed content, so they must stay after
        // setContentView.
        setupAddressView();
        bindClickListeners();
    }

    /**
     * No views exist yet; they are created in onCreate on the first show.
     */
    public AddressDetailsDialog2(Context context, String type, String interactionId, AppConfig cocpData) {
        super(context, StyleIds2.DialogTheme);
        NullChecks.checkNotNullParameter(context, "context");
        NullChecks.checkNotNullParameter(type, "type");
        NullChecks.checkNotNullParameter(interactionId, "interactionId");
        NullChecks.checkNotNullParameter(cocpData, "cocpData");
        this.type = type;
        this.interactionId = interactionId;
        this.cocpData = cocpData;
    }

    public final void dismissDialog() {
        dismiss();
    }

    public final void showDialog() {
        show();
    }

    public final void setActionListener(OnActionListener onClickListener) {
        NullChecks.checkNotNullParameter(onClickListener, "onClickListener");
        this.actionListener = onClickListener;
    }

    /**
     * If this is called before the dialog is first shown, addressView is still null and the data
     * is dropped, so call showDialog first.
     */
    public final void setAddressData(AddressDetailsBADetails addressDetailsBADetails) {
        NullChecks.checkNotNullParameter(addressDetailsBADetails, "it");
        AddressBACustomView addressBACustomView = this.addressView;
        if (addressBACustomView != null) {
            addressBACustomView.setAddressDATA(addressDetailsBADetails);
        }
    }


    /**
     * Same timing rule as setAddressData: before the first show, the values are silently ignored.
     */
    public final void setPincodeData3(String stateName, String cityName, String district) {
        NullChecks.checkNotNullParameter(stateName, "stateName");
        NullChecks.checkNotNullParameter(cityName, "cityName");
        NullChecks.checkNotNullParameter(district, "district");
        AddressBACustomView addressBACustomView = this.addressView;
        if (addressBACustomView != null) {
            addressBACustomView.setPincodeData(stateName, cityName, district);
        }
    }

    public interface OnActionListener {
        void onSave(AddressDetailsBADetails addressDetailsBADetails, String key, ApkBADetails apkBADetails);

        void onPinCodeRequested(PinCodeRequest pinCodeRequest, String title);
    }
}
