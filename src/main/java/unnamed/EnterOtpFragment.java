/*
 * Handles the OTP step of device registration in a fragment that shares its
 * DeviceRegistrationViewModel with the parent fragment. initViews wires the verify and resend
 * buttons and writes the mobile number into the header. Verify checks for a six-digit code, sends
 * it and, on a true result, stores the mobile number on the device detail and raises the shared
 * progress value by one. Resend asks for a new OTP and passes the returned token to the view
 * model. View lookups go through a cache that is cleared when the view is destroyed.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zalmevex.agilelab.ekyc.deviceregistration.bean.BMDDeviceDetail;
import com.zalmevex.agilelab.ekyc.deviceregistration.bean.OTPSendResponse;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.StringCompanionObject;

/**
 * Its view model and its view lifecycle come from BaseVmFragment, which calls createViewModel,
 * getFragLayoutId and initViews.
 */
public final class EnterOtpFragment extends BaseVmFragment<DeviceRegistrationViewModel> {
    // views already looked up, keyed by view id
    public Map<Integer, View> _$_findViewCache;

    public EnterOtpFragment() {
        _$_findViewCache = new LinkedHashMap<>();
    }

    /**
     * Needs the fragment's view to exist, because cached lookups return null without it; each
     * listener hands the fragment to a static helper.
     */
    private final void setClickListeners() {
        ((MaterialButton) _$_findCachedViewById(IdRes.btnVerify)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                EnterOtpFragment.onVerifyClick(EnterOtpFragment.this, view);
            }
        });
        ((MaterialButton) _$_findCachedViewById(IdRes.resendOtp)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                EnterOtpFragment.onResendClick(EnterOtpFragment.this, view);
            }
        });
    }

    /**
     * Only text that isSixDigitNumber accepts clears the error and sends a request; anything else
     * shows the error message and sends nothing.
     */
    private static final void onVerifyClick(EnterOtpFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (AppExtensionsKt.isSixDigitNumber(String.valueOf(((TextInputEditText) fragment._$_findCachedViewById(IdRes.otp)).getText()))) {
            ((TextInputLayout) fragment._$_findCachedViewById(IdRes.otpTl)).setError(null);
            fragment.verifyOtp();
            return;
        }
        ((TextInputLayout) fragment._$_findCachedViewById(IdRes.otpTl)).setError(fragment.getString(StringRes.bmd_enter_valid_otp));
    }

    /**
     * Each press starts a new send request with its own observer.
     */
    private static final void onResendClick(EnterOtpFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.sendOtp();
    }

    /**
     * Passes the token from the send response to the view model's setOtpToken, which verification
     * depends on.
     */
    private static final void onOtpSent(EnterOtpFragment fragment, OTPSendResponse response) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.getViewModel().setOtpToken(response.getOtpToken());
    }

    /**
     * Observing with the view lifecycle owner drops the observer when the view is destroyed, so no
     * result reaches a dead view.
     */
    private final void sendOtp() {
        ((DeviceRegistrationViewModel) getViewModel()).sendOTPForBMD(getViewModel().getMobileNumber()).observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public final void onChanged(Object obj) {
                EnterOtpFragment.onOtpSent(EnterOtpFragment.this, (OTPSendResponse) obj);
            }
        });
    }

    /**
     * Keying the provider on the parent fragment gives every child of that parent the same view
     * model; requireParentFragment throws if this fragment has no parent.
     */
    @Override
    protected DeviceRegistrationViewModel createViewModel() {
        ViewModel viewModel = new ViewModelProvider(requireParentFragment()).get(DeviceRegistrationViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(requir…ionViewModel::class.java]");
        return (DeviceRegistrationViewModel) viewModel;
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        setClickListeners();
        TextView headerView = (TextView) _$_findCachedViewById(IdRes.header);
        StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
        String template = getString(StringRes.bmd_enter_otp_vi_demo_number);
        Intrinsics.checkNotNullExpressionValue(template, "getString(R.string.bmd_enter_otp_vi_demo_number)");
        // The template gets the mobile number as its only argument.
        String headerText = String.format(template, Arrays.copyOf(new Object[]{getViewModel().getMobileNumber()}, 1));
        Intrinsics.checkNotNullExpressionValue(headerText, "format(format, *args)");
        headerView.setText(headerText);
    }

    /**
     * Layout the base fragment inflates for this screen.
     */
    @Override
    public int getFragLayoutId() {
        return LayoutIds13.bmd_vi_device_registration_enter_otp;
    }

    /**
     * A false result changes nothing; the null check on isVerified throws before any branch is
     * taken.
     */
    private static final void onOtpVerified(EnterOtpFragment fragment, Boolean isVerified) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(isVerified, "it");
        if (isVerified.booleanValue()) {
            BMDDeviceDetail deviceDetail = fragment.getViewModel().getDeviceDetail();
            // A missing device detail is skipped, but progress still advances.
            if (deviceDetail != null) {
                deviceDetail.setViMsisdn(fragment.getViewModel().getMobileNumber());
            }
            // move on to the next registration step
            Integer progress = (Integer) ((DeviceRegistrationViewModel) fragment.getViewModel()).getProgress().getValue();
            ((DeviceRegistrationViewModel) fragment.getViewModel()).getProgress().postValue(progress != null ? Integer.valueOf(progress.intValue() + 1) : null);
        }
    }

    /**
     * Sends the entered OTP; the view model adds the token stored by onOtpSent.
     */
    private final void verifyOtp() {
        ((DeviceRegistrationViewModel) getViewModel()).verifyOTPForBMD(String.valueOf(((TextInputEditText) _$_findCachedViewById(IdRes.otp)).getText())).observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public final void onChanged(Object obj) {
                // The LiveData carries a Boolean, and the cast depends on that.
                EnterOtpFragment.onOtpVerified(EnterOtpFragment.this, (Boolean) obj);
            }
        });
    }

    /**
     * Empties the lookup cache so the next lookup searches the current view again.
     */
    @Override
    public void _$_clearFindViewByIdCache() {
        _$_findViewCache.clear();
    }

    /**
     * A cache hit skips the search; a missing root view or an id that is not found returns null
     * without caching, so a later call searches again. Example: the first call for IdRes.otp finds
     * and stores the field, and later calls return that same object.
     */
    public View _$_findCachedViewById(int id) {
        Map<Integer, View> cache = this._$_findViewCache;
        View view = cache.get(id);
        if (view == null) {
            View root = getView();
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after the view is torn down so a recreated view never gets views from the old
        // hierarchy.
        _$_clearFindViewByIdCache();
    }
}
