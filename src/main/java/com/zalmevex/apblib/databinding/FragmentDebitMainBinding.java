/*
 * Binds layout fragment_debit_main, rooted in a LinearLayout, to sixteen final view fields: six
 * LinearLayout containers and ten text views. inflate creates the tree and passes it to bind; bind
 * resolves every id in a fixed order, and a single missing view aborts the whole binding with a
 * NullPointerException naming that id. Callers then reach each view through its field and the root
 * through getRoot.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.view.TypefaceTextView;

import androidx.viewbinding.ViewBinding;

public final class FragmentDebitMainBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot; it is the view passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout issuesCards;

  @NonNull
  public final LinearLayout llAddDevice;

  @NonNull
  public final LinearLayout llBe;

  @NonNull
  public final LinearLayout llCw;

  @NonNull
  public final LinearLayout ordercard;

  @NonNull
  public final LinearLayout paymentHistory;

  @NonNull
  public final TextView tvAdddeviceHeader;

  @NonNull
  public final TextView tvBalanceEnquiryHeader;

  @NonNull
  public final TextView tvBalanceEnquirySubHeading;

  @NonNull
  public final TextView tvCwAddDeviceHeading;

  @NonNull
  public final TextView tvCwHeader;

  @NonNull
  public final TextView tvCwSubHeading;

  @NonNull
  public final TextView tvDialogGstCaptureTitle;

  /**
   * Typed as TypefaceTextView, a view class from this library, rather than a plain TextView, so
   * the layout must declare that class under tv_fastag_title.
   */
  @NonNull
  public final TypefaceTextView tvFastagTitle;

  @NonNull
  public final TextView tvOrderText;

  @NonNull
  public final TypefaceTextView tvUnsoldCard;

  /**
   * Only bind calls this, after confirming that none of the sixteen views is null.
   */
  private FragmentDebitMainBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout issuesCards, @NonNull LinearLayout llAddDevice,
      @NonNull LinearLayout llBe, @NonNull LinearLayout llCw, @NonNull LinearLayout ordercard,
      @NonNull LinearLayout paymentHistory, @NonNull TextView tvAdddeviceHeader,
      @NonNull TextView tvBalanceEnquiryHeader, @NonNull TextView tvBalanceEnquirySubHeading,
      @NonNull TextView tvCwAddDeviceHeading, @NonNull TextView tvCwHeader,
      @NonNull TextView tvCwSubHeading, @NonNull TextView tvDialogGstCaptureTitle,
      @NonNull TypefaceTextView tvFastagTitle, @NonNull TextView tvOrderText,
      @NonNull TypefaceTextView tvUnsoldCard) {
    this.rootView = rootView;
    this.issuesCards = issuesCards;
    this.llAddDevice = llAddDevice;
    this.llBe = llBe;
    this.llCw = llCw;
    this.ordercard = ordercard;
    this.paymentHistory = paymentHistory;
    this.tvAdddeviceHeader = tvAdddeviceHeader;
    this.tvBalanceEnquiryHeader = tvBalanceEnquiryHeader;
    this.tvBalanceEnquirySubHeading = tvBalanceEnquirySubHeading;
    this.tvCwAddDeviceHeading = tvCwAddDeviceHeading;
    this.tvCwHeader = tvCwHeader;
    this.tvCwSubHeading = tvCwSubHeading;
    this.tvDialogGstCaptureTitle = tvDialogGstCaptureTitle;
    this.tvFastagTitle = tvFastagTitle;
    this.tvOrderText = tvOrderText;
    this.tvUnsoldCard = tvUnsoldCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDebitMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: null parent and no attaching, so the caller places the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDebitMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, LayoutInflater returns the layout root itself; true would return
    // the parent and break the bind call below.
    View root = inflater.inflate(R.layout.fragment_debit_main, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that contains these ids, including one produced elsewhere from the same
   * layout.
   */
  @NonNull
  public static FragmentDebitMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in this fixed order, so if several ids are missing, only the first one in the
      // sequence is reported.
      id = R.id.issues_cards;
      LinearLayout issuesCards = rootView.findViewById(id);
      if (issuesCards == null) {
        break missingId;
      }

      id = R.id.ll_add_device;
      LinearLayout llAddDevice = rootView.findViewById(id);
      if (llAddDevice == null) {
        break missingId;
      }

      id = R.id.ll_be;
      LinearLayout llBe = rootView.findViewById(id);
      if (llBe == null) {
        break missingId;
      }

      id = R.id.ll_cw;
      LinearLayout llCw = rootView.findViewById(id);
      if (llCw == null) {
        break missingId;
      }

      id = R.id.ordercard;
      LinearLayout ordercard = rootView.findViewById(id);
      if (ordercard == null) {
        break missingId;
      }

      id = R.id.paymentHistory;
      LinearLayout paymentHistory = rootView.findViewById(id);
      if (paymentHistory == null) {
        break missingId;
      }

      id = R.id.tv_adddevice_header;
      TextView tvAdddeviceHeader = rootView.findViewById(id);
      if (tvAdddeviceHeader == null) {
        break missingId;
      }

      id = R.id.tv_balance_enquiry_header;
      TextView tvBalanceEnquiryHeader = rootView.findViewById(id);
      if (tvBalanceEnquiryHeader == null) {
        break missingId;
      }

      id = R.id.tv_balance_enquiry_sub_heading;
      TextView tvBalanceEnquirySubHeading = rootView.findViewById(id);
      if (tvBalanceEnquirySubHeading == null) {
        break missingId;
      }

      id = R.id.tv_cw_add_device_heading;
      TextView tvCwAddDeviceHeading = rootView.findViewById(id);
      if (tvCwAddDeviceHeading == null) {
        break missingId;
      }

      id = R.id.tv_cw_header;
      TextView tvCwHeader = rootView.findViewById(id);
      if (tvCwHeader == null) {
        break missingId;
      }

      id = R.id.tv_cw_sub_heading;
      TextView tvCwSubHeading = rootView.findViewById(id);
      if (tvCwSubHeading == null) {
        break missingId;
      }

      // The same R.id constant is used in fragment_debit_card_inventory; findViewById searches
      // only this tree, so it finds this layout's own view.
      id = R.id.tv_dialog_gst_capture_title;
      TextView tvDialogGstCaptureTitle = rootView.findViewById(id);
      if (tvDialogGstCaptureTitle == null) {
        break missingId;
      }

      id = R.id.tv_fastag_title;
      // findViewById is generic, so assigning the result here casts it, and a view of another
      // class under this id throws ClassCastException.
      TypefaceTextView tvFastagTitle = rootView.findViewById(id);
      if (tvFastagTitle == null) {
        break missingId;
      }

      id = R.id.tv_order_text;
      TextView tvOrderText = rootView.findViewById(id);
      if (tvOrderText == null) {
        break missingId;
      }

      id = R.id.tv_unsold_card;
      TypefaceTextView tvUnsoldCard = rootView.findViewById(id);
      if (tvUnsoldCard == null) {
        break missingId;
      }

      // Every reference is non-null at this point; the cast requires the root to be a
      // LinearLayout.
      return new FragmentDebitMainBinding((LinearLayout) rootView, issuesCards, llAddDevice, llBe,
          llCw, ordercard, paymentHistory, tvAdddeviceHeader, tvBalanceEnquiryHeader,
          tvBalanceEnquirySubHeading, tvCwAddDeviceHeading, tvCwHeader, tvCwSubHeading,
          tvDialogGstCaptureTitle, tvFastagTitle, tvOrderText, tvUnsoldCard);
    }
    // For example, if ordercard is missing, lookups stop after ll_cw, id is R.id.ordercard, and
    // the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
