/*
 * A screen step that reads a mobile number, validates it through the TextInputLayout, and requests
 * an OTP through a DeviceRegistrationViewModel shared with the parent fragment. When the OTP
 * response arrives, the token is stored on the view model and its progress counter is advanced,
 * which moves the shared flow on. Views are looked up through a per-fragment cache keyed by id.
 * The cache is filled only while a view hierarchy exists and is cleared in onDestroyView, so
 * lookups after a view is recreated do not return views from the destroyed hierarchy.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.zalmevex.agilelab.ekyc.deviceregistration.bean.OTPSendResponse;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MobileNumberFragment extends BaseVmFragment<DeviceRegistrationViewModel> {
   /**
    * Maps view ids to views already found; only non-null lookups are stored.
    */
   public Map<Integer, View> findViewCache;

   public MobileNumberFragment() {
      super();
      findViewCache = new LinkedHashMap<>();
   }

   private final void setupSubmitButton() {
    MobileNumberFragment fragment = this;
      ((MaterialButton)this._$_findCachedViewById(ViewIds11.btnOtp)).setOnClickListener(new View.OnClickListener() {
         public final void onClick(View view) {
            TextInputLayout layout = (TextInputLayout)fragment._$_findCachedViewById(ViewIds11.mobileNumberTl);
            // On invalid input the error text is set on the layout and no request is sent.
            if (!AppExtensionsKt.validatePhoneNumber(layout)) {
               layout = (TextInputLayout)fragment._$_findCachedViewById(ViewIds11.mobileNumberTl);
               layout.setError(MobileNumberFragment.this.getString(StringResourceIds.bmd_enter_valid_vi_number));
            } else {
               MobileNumberFragment.this.sendOtp();
            }

         }
      });
   }

   private final void sendOtp() {
      MobileNumberFragment fragment = this;
      ((DeviceRegistrationViewModel)this.getViewModel())
              .sendOTPForBMD(String.valueOf(((TextInputEditText)this._$_findCachedViewById(ViewIds11.mobileNumber)).getText()))
                      .observe(this.getViewLifecycleOwner(), response -> handleOtpResponse(fragment, response));
   }

   /**
    * Progress goes up by one, for example from 1 to 2; if it currently holds null, null is posted.
    * postValue delivers asynchronously, so getValue read right after may still show the old
    * number.
    */
   private static void handleOtpResponse(MobileNumberFragment fragment, OTPSendResponse response) {
     ((DeviceRegistrationViewModel)fragment.getViewModel()).setOtpToken(response.getOtpToken());
      Integer value = (Integer) ((DeviceRegistrationViewModel)fragment.getViewModel()).getProgress().getValue();
      ((DeviceRegistrationViewModel)fragment.getViewModel()).getProgress()
              .postValue(value != null ? Integer.valueOf(value.intValue() + 1) : null);
    }

   @Override
   public void initViews(View view, Bundle savedInstanceState) {
      // Runs once the view exists, which the cache lookup needs because it searches getView().
      this.setupSubmitButton();
   }

   @Override
   public int getFragLayoutId() {
      return LayoutIds13.bmd_vi_device_registration_enter_number;
   }

   @Override
   protected DeviceRegistrationViewModel createViewModel() {
      // Scoped to the parent fragment, so sibling fragments under the same parent get the same
      // view model instance and share the token and progress.
      ViewModel viewModel = (new ViewModelProvider(this.requireParentFragment())).get(DeviceRegistrationViewModel.class);
      return (DeviceRegistrationViewModel)viewModel;
   }

   @Override
   public void _$_clearFindViewByIdCache() {
      findViewCache.clear();
   }

   /**
    * Returns null when there is no view yet or the id is not found; misses are not cached, so a
    * later call searches again.
    */
   public View _$_findCachedViewById(int id) {
      Map<Integer, View> cache = this.findViewCache;
      View view = cache.get(id);
      if (view == null) {
         View root = getView();
         if (root != null) {
            view = root.findViewById(id);
            if (view != null) {
               cache.put(id, view);
               return view;
            }
         }
         view = null;
      }
      return view;
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
     _$_clearFindViewByIdCache();
   }

}
