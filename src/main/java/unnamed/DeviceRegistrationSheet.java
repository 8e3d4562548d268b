/*
 * A bottom sheet that, once its view exists, subscribes to the SDK's device detection and reacts
 * to each device model it receives. Each non-null model is stored as a registration detail and
 * announced in a toast. A connected device then fills the sheet in one of two layouts. The start
 * button hands the stored detail to the registered listener and closes the sheet. View lookups go
 * through a cache that onDestroyView empties.
 */
package unnamed;

import kotlin.jvm.internal.StringCompanionObject;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.Group;

import com.zalmevex.agilelab.ekyc.deviceregistration.bean.BMDDeviceDetail;
import com.zalmevex.agilelab.ekyc.repo.model.DeviceModel;
import com.zalmevex.agilelab.ekyc.utils.GlobalSetting;
import com.zalmevex.agilelab.ekyc.view.custom.CustomInfoView;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.text.StringsKt;

/**
 * Bottom sheet that observes device detection. A connected VALDATOR device shows its details and a
 * start-registration button; any other connected vendor shows a detected message and closes itself
 * after two seconds.
 */
public final class DeviceRegistrationSheet extends BottomSheetDialogFragment {
    /**
     * Optional receiver of the confirmed device; when it is null, the start button only dismisses
     * the sheet.
     */
    private DeviceRegistrationSheet.DeviceRegistrationListener listener;
    /**
     * Built from the most recent non-null device model and stays null until the first one arrives.
     */
    private BMDDeviceDetail deviceDetail;
    /**
     * Maps each view id to its view for the current view hierarchy; _$_findCachedViewById fills it
     * lazily and onDestroyView empties it.
     */
    public Map<Integer, View> viewCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is created, so it is called here rather than in a
        // later callback.
        this.setStyle(STYLE_NORMAL, R.style.BottomSheetDialogThemeNoFloating);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        if (window != null) {
            // Feature 1 is Window.FEATURE_NO_TITLE. Window features must be requested before any
            // content is attached, which is why this runs while the dialog is being built.
            window.requestFeature(1);
        }

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.bottomsheet_fragment_device_registration, container, false);
        Intrinsics.checkNotNullExpressionValue(view, "inflater.inflate(R.layou…ration, container, false)");
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            // Taps outside the sheet are ignored, so it stays open until something else dismisses
            // it.
            dialog.setCanceledOnTouchOutside(false);
        }

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog d = this.getDialog();
        if (d != null) {
            Window window = d.getWindow();
            if (window != null) {
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving a full-width sheet whose
                // height fits its content. The dialog window exists by onStart.
                window.setLayout(-1, -2);
            }
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Observation starts here because it is bound to the view lifecycle owner, which exists
        // only after the view is created; click listeners need the inflated views as well.
        this.observeDeviceModel();
        this.setupClickListeners();
    }

    /**
     * Handles each emission. A null model is ignored. Any other model replaces deviceDetail and
     * shows a toast. Only a connected device whose vendor is not NONE changes the sheet: VALDATOR
     * gets the details layout, and any other vendor gets the detected message.
     */
    private static final void onDeviceModelChanged(DeviceRegistrationSheet sheet, DeviceModel device) {
        Intrinsics.checkNotNullParameter(sheet, "this$0");
        if (device != null) {
            // 256 is the default-argument mask of the generated constructor
            sheet.deviceDetail = new BMDDeviceDetail(null, null, String.valueOf(device.getDevice()), device.getDeviceModelNumber(), null, device.getDeviceSerialNumber(), null, null, null);
            Toast.makeText(sheet.getActivity(), device.getDeviceModelNumber() + "detected", Toast.LENGTH_LONG).show();
            // A disconnected device or vendor NONE leaves the sheet unchanged, although
            // deviceDetail and the toast have already been updated above.
            if (device.getDevice() != GlobalSetting.Vendor.NONE && device.isConnected()) {
                if (device.getDevice() == GlobalSetting.Vendor.VALDATOR) {
                    sheet.showValdatorDeviceInfo(device);
                } else {
                    sheet.showDetectedDeviceState(device);
                }
            }
        }

    }

    private final void setupClickListeners() {
        final DeviceRegistrationSheet sheet = this;
        ((MaterialButton)this._$_findCachedViewById(R.id.btnStartRegistration)).setOnClickListener((new View.OnClickListener() {
            public final void onClick(View view) {
                DeviceRegistrationSheet.onStartRegistrationClicked(sheet, view);
            }
        }));
        ((ImageView)this._$_findCachedViewById(R.id.close)).setOnClickListener((new View.OnClickListener() {
            public final void onClick(View view) {
                DeviceRegistrationSheet.onCloseClicked(sheet, view);
            }
        }));
    }

    /**
     * Replaces any earlier listener; passing null makes the start button only dismiss the sheet.
     */
    public final void setListener(DeviceRegistrationSheet.DeviceRegistrationListener listener) {
        this.listener = listener;
    }

    private static final void onStartRegistrationClicked(DeviceRegistrationSheet sheet, View view) {
        Intrinsics.checkNotNullParameter(sheet, "this$0");
        DeviceRegistrationSheet.DeviceRegistrationListener registrationListener = sheet.listener;
        if (registrationListener != null) {
            // The listener receives deviceDetail as it stands at click time, which reflects the
            // latest emission.
            registrationListener.onRegistrationConfirmed(sheet.deviceDetail);
        }

        // dismissAllowingStateLoss does not throw when the host has already saved its state,
        // unlike dismiss.
        sheet.dismissAllowingStateLoss();
    }

    private static final void onCloseClicked(DeviceRegistrationSheet sheet, View view) {
        Intrinsics.checkNotNullParameter(sheet, "this$0");
        sheet.dismissAllowingStateLoss();
    }

    /**
     * Used for connected vendors other than VALDATOR. No registration is offered, so the sheet
     * shows a detected message and schedules its own dismissal.
     */
    private final void showDetectedDeviceState(DeviceModel device) {
        ProgressBar progressBar = (ProgressBar)this._$_findCachedViewById(R.id.progressBar);
        Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
        ViewExtensionsKt2.hideView(progressBar);
        GlobalSetting.Vendor vendor = device.getDevice();
        String missingText = null;
        Unit unit;
        // unit records whether the vendor branch ran. It is null only when the vendor is null, and
        // that selects the unformatted fallback below.
        if (vendor != null) {
            TextView headerLabel = (TextView) this._$_findCachedViewById(R.id.labelHeader);
            if (headerLabel != null) {
                StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
                Context context = this.getContext();
                String format;
                if (context != null) {
                    format = context.getString(R.string.bmd_device_detected);
                } else {
                    format = null;
                }

                // The bmd_device_detected string acts as a format pattern, with the vendor's enum
                // name as its single argument.
                String headerText = String.format(format, Arrays.copyOf(new Object[]{vendor.name()}, 1));
                Intrinsics.checkNotNullExpressionValue(headerText, "format(format, *args)");
                headerLabel.setText(headerText);
            }
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }

        if (unit == null) {
            TextView headerLabel = (TextView) this._$_findCachedViewById(R.id.labelHeader);
            if (headerLabel != null) {
                Context context = this.getContext();
                // Without a vendor, the same resource text is shown as is, with no formatting
                // applied.
                headerLabel.setText(context != null ? context.getString(R.string.bmd_device_detected) : null);
            }
        }

        TextView descriptionLabel = (TextView) this._$_findCachedViewById(R.id.labelDescription);
        if (descriptionLabel != null) {
            Context context = this.getContext();
            descriptionLabel.setText(context != null ? context.getString(R.string.bmd_no_need_to_register_device) : missingText);
        }

        // The main looper runs the dismissal on the UI thread 2000 ms later. The runnable is never
        // removed, so it can fire after the sheet has already closed; dismissIfVisible guards
        // against that.
        Handler handler = new Handler(Looper.getMainLooper());
        final DeviceRegistrationSheet sheet = this;
        handler.postDelayed((Runnable)(new Runnable() {
            public final void run() {
                DeviceRegistrationSheet.dismissIfVisible(sheet);
            }
        }), 2000L);
    }

    /**
     * Used for VALDATOR. Swaps the detection group for the details group, fills the brand, model,
     * serial and status rows, and reveals the start button.
     */
    private final void showValdatorDeviceInfo(DeviceModel device) {
        Group grpdetectDevice = (Group) this._$_findCachedViewById(R.id.grpDetectDevice);
        Intrinsics.checkNotNullExpressionValue(grpdetectDevice, "grpDetectDevice");
        ViewExtensionsKt2.hideView(grpdetectDevice);
        Group grpdeviceInfo = (Group) this._$_findCachedViewById(R.id.grpdeviceInfo);
        Intrinsics.checkNotNullExpressionValue(grpdeviceInfo, "grpdeviceInfo");
        ViewExtensionsKt2.showView(grpdeviceInfo);
        CustomInfoView infoView = (CustomInfoView) this._$_findCachedViewById(R.id.deviceBrand);
        if (infoView != null) {
            GlobalSetting.Vendor vendor = device.getDevice();
            // Non-null here, because the caller reaches this method only for VALDATOR.
            Intrinsics.checkNotNull(vendor);
            infoView.setValue(vendor.name());
        }

        infoView = (CustomInfoView) this._$_findCachedViewById(R.id.deviceModel);
        // notFound starts as the fallback text and is overwritten below by the trimmed serial when
        // a serial is present.
        String notFound = "NOT FOUND";
        if (infoView != null) {
            String modelNumber = device.getDeviceModelNumber();
            String modelValue;
            // The model is trimmed, so " M100 " shows as "M100". Only a null number falls back to
            // "NOT FOUND"; a blank one shows as empty text.
            if (modelNumber == null || (modelValue = StringsKt.trim((CharSequence) modelNumber).toString()) == null) {
                modelValue = "NOT FOUND";
            }

            infoView.setValue(modelValue);
        }

        CustomInfoView serialView = (CustomInfoView) this._$_findCachedViewById(R.id.deviceSerialNumber);
        String serialNumber = device.getDeviceSerialNumber();
        if (serialNumber != null) {
            String trimmedSerial = StringsKt.trim((CharSequence) serialNumber).toString();
            if (trimmedSerial != null) {
                notFound = trimmedSerial;
            }
        }

        serialView.setValue(notFound);
        infoView = (CustomInfoView) this._$_findCachedViewById(R.id.deviceStatus);
        if (infoView != null) {
            // The status row is set to a fixed "Not Registered" text; no registration lookup
            // happens here.
            infoView.setValue("Not Registered");
        }

        MaterialButton btnStartRegistration = (MaterialButton) this._$_findCachedViewById(R.id.btnStartRegistration);
        Intrinsics.checkNotNullExpressionValue(btnStartRegistration, "btnStartRegistration");
        ViewExtensionsKt2.showView(btnStartRegistration);
    }

    /**
     * Runs from the delayed handler. isAdded and isVisible skip the dismissal when the sheet was
     * closed or detached during the delay.
     */
    private static final void dismissIfVisible(DeviceRegistrationSheet sheet) {
        Intrinsics.checkNotNullParameter(sheet, "this$0");
        if (sheet.isAdded() && sheet.isVisible()) {
            sheet.dismissAllowingStateLoss();
        }

    }

    /**
     * Subscribes to the SDK singleton's detectDevice stream with the view lifecycle owner, so the
     * subscription follows the view's lifecycle and a recreated view subscribes afresh.
     */
    private final void observeDeviceModel() {
        EkycSdk sdk = EkycSdk.Companion.getInstance();
        Context context = this.requireContext();
        final DeviceRegistrationSheet sheet = this;
        // the optional argument is left to its default
        sdk.detectDevice(context, false).observe(this.getViewLifecycleOwner(), model -> DeviceRegistrationSheet.onDeviceModelChanged(sheet, model));
    }

    @Override
    public int getTheme() {
        // BottomSheetDialogFragment builds its dialog with the theme returned here.
        return R.style.CustomBottomSheetDialog;
    }

    /**
     * Returns the cached view for id, or finds it under the root view and caches it. When there is
     * no root view or the id is absent, it returns null without caching, so a later call tries
     * again.
     */
    public View _$_findCachedViewById(int id) {
        Map<Integer, View> cache = this.viewCache;
        View view = cache.get(id);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            if (view == null) {
                return null;
            }

            cache.put(id, view);
        }

        return view;
    }

    public void _$_clearFindViewByIdCache() {
        // Dropping the cached entries keeps a recreated view hierarchy from receiving views that
        // belong to the destroyed one.
        this.viewCache.clear();
    }

    /**
     * Receives the stored device detail when the start button is clicked, just before the sheet
     * dismisses itself.
     */
    public interface DeviceRegistrationListener {
        void onRegistrationConfirmed(BMDDeviceDetail deviceDetail);
    }

    public DeviceRegistrationSheet() {
        // The cache is created here, so _$_findCachedViewById can use it without a null check.
        this.viewCache = new LinkedHashMap<>();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The next lookup after this rebinds to whatever view hierarchy exists then.
        this._$_clearFindViewByIdCache();
    }
}
