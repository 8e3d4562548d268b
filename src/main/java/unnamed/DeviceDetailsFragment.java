/*
 * Shows a full-screen dialog with the details of one device passed in through fragment arguments,
 * plus a description chosen from four string templates. Factory.newInstance packs the device,
 * journey and agent number into arguments. onViewCreated wires the header button to dismiss and
 * then binds the values. View lookups go through cachedViews, which memoizes findViewById results
 * and is emptied in onDestroyView so a recreated hierarchy never gets views from the old one.
 */
package unnamed;

import kotlin.jvm.internal.StringCompanionObject;
import kotlin.jvm.internal.DefaultConstructorMarker;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.zalmevex.agilelab.ekyc.deviceregistration.bean.BMDDeviceDetail;
import com.zalmevex.agilelab.ekyc.deviceregistration.bean.DEVICE_JOURNEY;
import com.zalmevex.agilelab.ekyc.view.custom.CustomInfoView;
import com.google.android.material.button.MaterialButton;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

public final class DeviceDetailsFragment extends DialogFragment {
   /**
    * Shared factory instance; the marker constructor accepts null and simply delegates to the
    * private one.
    */
   public static final DeviceDetailsFragment.Factory factory = new DeviceDetailsFragment.Factory((DefaultConstructorMarker)null);
   /**
    * View cache keyed by resource id, filled lazily by _$_findCachedViewById and cleared in
    * onDestroyView.
    */
   public Map<Integer, View> cachedViews = new LinkedHashMap<>();

   /**
    * Returns without doing anything when there are no arguments or no "device_info" parcelable.
    * Otherwise it fills four info views and the description. It needs the view hierarchy to exist,
    * because before that every lookup returns null and the first setValue call throws.
    */
   private final void bindDeviceDetails() {
      Bundle arguments = this.getArguments();
      if (arguments != null) {
         BMDDeviceDetail deviceDetail = (BMDDeviceDetail)arguments.getParcelable("device_info");
         if (deviceDetail != null) {
            Bundle agentArguments = this.getArguments();
            String template = null;
            String agentNumber;
            // A missing agent number stays null and is still passed as a format argument below.
            if (agentArguments != null) {
               agentNumber = agentArguments.getString("agentNumber");
            } else {
               agentNumber = null;
            }

            // Each lookup returns the cached view or resolves it once; a null result here would
            // throw at setValue.
            CustomInfoView infoView = (CustomInfoView) this._$_findCachedViewById(ViewIds.device_brand);
            infoView.setValue(deviceDetail.getMaker());
            infoView = (CustomInfoView) this._$_findCachedViewById(ViewIds.device_model);
            infoView.setValue(deviceDetail.getModelNumber());
            infoView = (CustomInfoView) this._$_findCachedViewById(ViewIds.device_serial_number);
            infoView.setValue(deviceDetail.getSerialNumber());
            infoView = (CustomInfoView) this._$_findCachedViewById(ViewIds.device_status);
            infoView.setValue(deviceDetail.getDeviceStatus());

            // The message depends on whether a Vi number is present and on the journey
            String description;
            // With a Vi number and journey "REGISTRATION_JOURNEY", the template is
            // bmd_successfully_device_reg_both. With a Vi number and any other journey it is
            // bmd_device_reg_both. Without one, the two airtel templates are used in the same way,
            // each taking only the agent number.
            if (deviceDetail.getViMsisdn() != null) {
               Bundle journeyArguments = this.getArguments();
               // The journey is matched against the enum constant's name string. A missing bundle
               // or "journey" key yields null, which areEqual treats as unequal, so that case
               // takes the non-registration template.
               if (Intrinsics.areEqual(journeyArguments != null ? journeyArguments.getString("journey") : null, DEVICE_JOURNEY.REGISTRATION_JOURNEY.name())) {
                  StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
                  Context context = this.getContext();
                  // template is shared by all four branches and starts as null; it stays null when
                  // the fragment has no context.
                  if (context != null) {
                     template = context.getString(StringResourceIds.bmd_successfully_device_reg_both);
                  }

                  // Throws a NullPointerException when no context was available to resolve the
                  // template.
                  Intrinsics.checkNotNull(template);
                  // Arguments fill the template's placeholders in order: agent number first, then
                  // the Vi number.
                  description = String.format(template, Arrays.copyOf(new Object[]{agentNumber, deviceDetail.getViMsisdn()}, 2));
                  Intrinsics.checkNotNullExpressionValue(description, "format(format, *args)");
               } else {
                  StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
                  Context context = this.getContext();
                  if (context != null) {
                     template = context.getString(StringResourceIds.bmd_device_reg_both);
                  }

                  Intrinsics.checkNotNull(template);
                  description = String.format(template, Arrays.copyOf(new Object[]{agentNumber, deviceDetail.getViMsisdn()}, 2));
                  Intrinsics.checkNotNullExpressionValue(description, "format(format, *args)");
               }
            } else {
               Bundle journeyArguments = this.getArguments();
               if (Intrinsics.areEqual(journeyArguments != null ? journeyArguments.getString("journey") : null, DEVICE_JOURNEY.REGISTRATION_JOURNEY.name())) {
                  StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
                  Context context = this.getContext();
                  if (context != null) {
                     template = context.getString(StringResourceIds.bmd_successfully_reg_airtel);
                  }

                  Intrinsics.checkNotNull(template);
                  // Only the agent number is supplied, so the template is expected to use a single
                  // placeholder.
                  description = String.format(template, Arrays.copyOf(new Object[]{agentNumber}, 1));
                  Intrinsics.checkNotNullExpressionValue(description, "format(format, *args)");
               } else {
                  StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
                  Context context = this.getContext();
                  if (context != null) {
                     template = context.getString(StringResourceIds.bmd_device_reg_airtel);
                  }

                  Intrinsics.checkNotNull(template);
                  description = String.format(template, Arrays.copyOf(new Object[]{agentNumber}, 1));
                  Intrinsics.checkNotNullExpressionValue(description, "format(format, *args)");
               }
            }

            ((TextView)this._$_findCachedViewById(ViewIds.description)).setText(description);
         }
      }

   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Style 0 is DialogFragment.STYLE_NORMAL. The theme makes the dialog full-screen with no
      // title bar, and it has to be set before the dialog is created.
      this.setStyle(0, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      // Both calls look up views, so they rely on the hierarchy returned by onCreateView being
      // attached already.
      this.setupListeners();
      this.bindDeviceDetails();
   }

   private static final void onCloseClicked(DeviceDetailsFragment fragment, View view) {
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      // Dismissing also triggers onDestroyView, which empties the view cache.
      fragment.dismiss();
   }

   private final void setupListeners() {
      final DeviceDetailsFragment fragment=this;
      ((MaterialButton)this._$_findCachedViewById(ViewIds.tv_header)).setOnClickListener(  (view -> {
         onCloseClicked(fragment,( view));
      }));
   }

   public void _$_clearFindViewByIdCache() {
      Map<Integer, View> cachedViews = this.cachedViews;
      cachedViews.clear();
   }

   /**
    * Returns the cached view if present. Otherwise it searches under getView() and caches only a
    * non-null hit, so a miss is retried on the next call. It returns null when there is no root
    * view or the id is not found.
    */
   public View _$_findCachedViewById(int id) {
      Map<Integer, View> views = this.cachedViews;
      View cached = views.get(id);
      if(cached ==null)
      {
         View root = this.getView();
         if(root != null)
         {
            cached = root.findViewById(id);
            if(cached != null)
            {
               views.put(id, cached);
               return cached;
            }
         }

         return null;
      }else
         return cached;
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      // attachToRoot is false because the fragment framework attaches the returned view itself.
      return inflater.inflate(LayoutIds.bmd_fragment_device_details, container, false);
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // The cache is cleared after super so stale views are dropped; the next view creation fills
      // it again.
      this._$_clearFindViewByIdCache();
   }

   public static final class Factory {
      private Factory() {
      }

      public Factory(DefaultConstructorMarker $constructor_marker) {
         this();
      }

      /**
       * deviceInfo and journey must be non-null, while agentNumber may be null. The bundle keys
       * must match the ones read in bindDeviceDetails.
       */
      public final DeviceDetailsFragment newInstance(BMDDeviceDetail deviceInfo, String journey, String agentNumber) {
         Intrinsics.checkNotNullParameter(deviceInfo, "deviceInfo");
         Intrinsics.checkNotNullParameter(journey, "journey");
         DeviceDetailsFragment it = new DeviceDetailsFragment();
         Bundle args = new Bundle();
         args.putParcelable("device_info", deviceInfo);
         args.putString("journey", journey);
         args.putString("agentNumber", agentNumber);
         it.setArguments(args);
         return it;
      }
   }
}
