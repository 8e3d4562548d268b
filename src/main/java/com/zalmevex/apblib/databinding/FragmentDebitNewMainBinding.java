/*
 * Binds the views of the fragment_debit_new_main layout to typed fields so callers can reach them
 * without repeated lookups. Either inflate overload builds the view tree and hands its root to
 * bind. bind finds all fourteen required child views by id, casts each one to its declared widget
 * type and passes them to the private constructor. Because bind is the only way to create an
 * instance, every field of a binding holds a non-null view from one tree, and getRoot returns that
 * tree's top LinearLayoutCompat. If any id is absent, bind stops at the first one and throws
 * instead of returning a partial binding.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.view.TypefaceTextView;

public final class FragmentDebitNewMainBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, the ViewBinding contract method; it is the same
   * view instance that was passed to bind.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton cardInfoAccountTds;

  @NonNull
  public final LinearLayoutCompat issuesCards;

  @NonNull
  public final LinearLayoutCompat llAddDevice;

  @NonNull
  public final LinearLayoutCompat llBe;

  @NonNull
  public final LinearLayoutCompat llCw;

  @NonNull
  public final LinearLayoutCompat ordercard;

  @NonNull
  public final AppCompatTextView tvAdddeviceHeader;

  @NonNull
  public final AppCompatTextView tvBalanceEnquiryHeader;

  @NonNull
  public final AppCompatTextView tvBalanceEnquirySubHeading;

  @NonNull
  public final AppCompatTextView tvCwAddDeviceHeading;

  /**
   * Unlike the neighbouring headings, this field is typed as a plain TextView, so the cast in bind
   * accepts any TextView subclass at tv_cw_sub_heading.
   */
  @NonNull
  public final TextView tvCwSubHeading;

  @NonNull
  public final AppCompatTextView tvDialogGstCaptureTitle;

  /**
   * TypefaceTextView comes from this library's view package; the cast in bind requires the view at
   * this id to be that class or a subclass of it.
   */
  @NonNull
  public final TypefaceTextView tvFastagTitle;

  @NonNull
  public final TypefaceTextView tvNomEditAddress;

  /**
   * Private so that bind, which has already null-checked every view, is the only path that builds
   * an instance.
   */
  private FragmentDebitNewMainBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton cardInfoAccountTds, @NonNull LinearLayoutCompat issuesCards,
      @NonNull LinearLayoutCompat llAddDevice, @NonNull LinearLayoutCompat llBe,
      @NonNull LinearLayoutCompat llCw, @NonNull LinearLayoutCompat ordercard,
      @NonNull AppCompatTextView tvAdddeviceHeader, @NonNull AppCompatTextView tvBalanceEnquiryHeader,
      @NonNull AppCompatTextView tvBalanceEnquirySubHeading,
      @NonNull AppCompatTextView tvCwAddDeviceHeading, @NonNull TextView tvCwSubHeading,
      @NonNull AppCompatTextView tvDialogGstCaptureTitle,
      @NonNull TypefaceTextView tvFastagTitle, @NonNull TypefaceTextView tvNomEditAddress) {
    this.rootView = rootView;
    this.cardInfoAccountTds = cardInfoAccountTds;
    this.issuesCards = issuesCards;
    this.llAddDevice = llAddDevice;
    this.llBe = llBe;
    this.llCw = llCw;
    this.ordercard = ordercard;
    this.tvAdddeviceHeader = tvAdddeviceHeader;
    this.tvBalanceEnquiryHeader = tvBalanceEnquiryHeader;
    this.tvBalanceEnquirySubHeading = tvBalanceEnquirySubHeading;
    this.tvCwAddDeviceHeading = tvCwAddDeviceHeading;
    this.tvCwSubHeading = tvCwSubHeading;
    this.tvDialogGstCaptureTitle = tvDialogGstCaptureTitle;
    this.tvFastagTitle = tvFastagTitle;
    this.tvNomEditAddress = tvNomEditAddress;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDebitNewMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root gets no layout params from a container;
    // the caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDebitNewMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached (false), even when attachToParent is true. Passing
    // parent still lets the inflater build root layout params that suit that parent's type. The
    // manual addView below means bind always receives the layout's own root, not the parent.
    View root = inflater.inflate(R.layout.fragment_debit_new_main, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDebitNewMainBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block straight to the error path below;
    // reaching the return inside it means all fourteen views were found. Lookups run in field
    // order, so when several views are missing the error names the first one. For example, with
    // both ll_be and ordercard absent, the message reports ll_be.
    missingId: {
      id = R.id.card_info_account_tds;
      // findViewById searches rootView and its descendants. A view that has this id but a
      // different class makes the cast throw ClassCastException before the null check is reached.
      AppCompatButton cardInfoAccountTds = (AppCompatButton) rootView.findViewById(id);
      if (cardInfoAccountTds == null) {
        break missingId;
      }

      id = R.id.issues_cards;
      LinearLayoutCompat issuesCards = (LinearLayoutCompat) rootView.findViewById(id);
      if (issuesCards == null) {
        break missingId;
      }

      id = R.id.ll_add_device;
      LinearLayoutCompat llAddDevice = (LinearLayoutCompat) rootView.findViewById(id);
      if (llAddDevice == null) {
        break missingId;
      }

      id = R.id.ll_be;
      LinearLayoutCompat llBe = (LinearLayoutCompat) rootView.findViewById(id);
      if (llBe == null) {
        break missingId;
      }

      id = R.id.ll_cw;
      LinearLayoutCompat llCw = (LinearLayoutCompat) rootView.findViewById(id);
      if (llCw == null) {
        break missingId;
      }

      id = R.id.ordercard;
      LinearLayoutCompat ordercard = (LinearLayoutCompat) rootView.findViewById(id);
      if (ordercard == null) {
        break missingId;
      }

      id = R.id.tv_adddevice_header;
      AppCompatTextView tvAdddeviceHeader = (AppCompatTextView) rootView.findViewById(id);
      if (tvAdddeviceHeader == null) {
        break missingId;
      }

      id = R.id.tv_balance_enquiry_header;
      AppCompatTextView tvBalanceEnquiryHeader = (AppCompatTextView) rootView.findViewById(id);
      if (tvBalanceEnquiryHeader == null) {
        break missingId;
      }

      id = R.id.tv_balance_enquiry_sub_heading;
      AppCompatTextView tvBalanceEnquirySubHeading = (AppCompatTextView) rootView.findViewById(id);
      if (tvBalanceEnquirySubHeading == null) {
        break missingId;
      }

      id = R.id.tv_cw_add_device_heading;
      AppCompatTextView tvCwAddDeviceHeading = (AppCompatTextView) rootView.findViewById(id);
      if (tvCwAddDeviceHeading == null) {
        break missingId;
      }

      id = R.id.tv_cw_sub_heading;
      TextView tvCwSubHeading = (TextView) rootView.findViewById(id);
      if (tvCwSubHeading == null) {
        break missingId;
      }

      id = R.id.tv_dialog_gst_capture_title;
      AppCompatTextView tvDialogGstCaptureTitle = (AppCompatTextView) rootView.findViewById(id);
      if (tvDialogGstCaptureTitle == null) {
        break missingId;
      }

      id = R.id.tv_fastag_title;
      TypefaceTextView tvFastagTitle = (TypefaceTextView) rootView.findViewById(id);
      if (tvFastagTitle == null) {
        break missingId;
      }

      id = R.id.tvNomEditAddress;
      TypefaceTextView tvNomEditAddress = (TypefaceTextView) rootView.findViewById(id);
      if (tvNomEditAddress == null) {
        break missingId;
      }

      // rootView itself must be a LinearLayoutCompat; otherwise this cast throws
      // ClassCastException after every lookup has already passed.
      return new FragmentDebitNewMainBinding((LinearLayoutCompat) rootView, cardInfoAccountTds,
          issuesCards, llAddDevice, llBe, llCw, ordercard, tvAdddeviceHeader,
          tvBalanceEnquiryHeader, tvBalanceEnquirySubHeading, tvCwAddDeviceHeading, tvCwSubHeading,
          tvDialogGstCaptureTitle, tvFastagTitle, tvNomEditAddress);
    }
    // Reached only through a break, so id still holds the lookup that failed. getResourceName
    // turns that numeric id into its full package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported as a NullPointerException, so no binding with a null
    // field is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
