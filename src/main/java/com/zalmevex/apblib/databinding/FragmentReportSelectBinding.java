/*
 * Binds the fragment_report_select layout to typed fields under a ConstraintLayout root: two
 * buttons, a CardView, and four groups, each made of a LinearLayoutCompat plus an icon ImageView
 * and an arrow ImageView. inflate creates the view tree, attaches it to a parent if requested, and
 * hands the root to bind. bind walks fifteen child IDs in order and either returns a binding with
 * every field set or throws a NullPointerException naming the first ID it could not find. Callers
 * then reach the views through the public fields and the root through getRoot.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalmevex.apblib.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentReportSelectBinding implements ViewBinding {
  /**
   * Same instance that bind received, held as a ConstraintLayout; it is the only view not exposed
   * as a public field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton backBtn;

  @NonNull
  public final AppCompatButton helpBtn;

  @NonNull
  public final ImageView settleArrow;

  @NonNull
  public final LinearLayoutCompat settleButton;

  @NonNull
  public final ImageView settleIcon;

  @NonNull
  public final ImageView soaArrow;

  @NonNull
  public final LinearLayoutCompat soaButton;

  @NonNull
  public final ImageView soaIcon;

  @NonNull
  public final ImageView tdsArrow;

  @NonNull
  public final LinearLayoutCompat tdsButton;

  @NonNull
  public final ImageView tdsIcon;

  @NonNull
  public final ImageView transactionArrow;

  @NonNull
  public final LinearLayoutCompat transactionButton;

  @NonNull
  public final ImageView transactionIcon;

  @NonNull
  public final CardView videoCard;

  /**
   * Private constructor; bind calls it only once all fifteen children are found, so no field is
   * ever null.
   */
  private FragmentReportSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton backBtn, @NonNull AppCompatButton helpBtn,
      @NonNull ImageView settleArrow, @NonNull LinearLayoutCompat settleButton,
      @NonNull ImageView settleIcon, @NonNull ImageView soaArrow,
      @NonNull LinearLayoutCompat soaButton, @NonNull ImageView soaIcon,
      @NonNull ImageView tdsArrow, @NonNull LinearLayoutCompat tdsButton,
      @NonNull ImageView tdsIcon, @NonNull ImageView transactionArrow,
      @NonNull LinearLayoutCompat transactionButton, @NonNull ImageView transactionIcon,
      @NonNull CardView videoCard) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.helpBtn = helpBtn;
    this.settleArrow = settleArrow;
    this.settleButton = settleButton;
    this.settleIcon = settleIcon;
    this.soaArrow = soaArrow;
    this.soaButton = soaButton;
    this.soaIcon = soaIcon;
    this.tdsArrow = tdsArrow;
    this.tdsButton = tdsButton;
    this.tdsIcon = tdsIcon;
    this.transactionArrow = transactionArrow;
    this.transactionButton = transactionButton;
    this.transactionIcon = transactionIcon;
    this.videoCard = videoCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root carries no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; attachment happens in the
    // next step when requested, so bind gets the same input either way.
    View root = inflater.inflate(R.layout.fragment_report_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportSelectBinding bind(@NonNull View rootView) {
    // Holds the ID under lookup; after a break it identifies the absent view.
    int id;
    // A null result breaks here and skips the constructor; if tds_icon is absent, for instance,
    // the first ten lookups succeed, id equals R.id.tds_icon, and the exception names it.
    missingId: {
      id = R.id.back_btn;
      AppCompatButton backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.help_btn;
      AppCompatButton helpBtn = rootView.findViewById(id);
      if (helpBtn == null) {
        break missingId;
      }

      id = R.id.settle_arrow;
      ImageView settleArrow = rootView.findViewById(id);
      if (settleArrow == null) {
        break missingId;
      }

      id = R.id.settle_button;
      LinearLayoutCompat settleButton = rootView.findViewById(id);
      if (settleButton == null) {
        break missingId;
      }

      id = R.id.settle_icon;
      ImageView settleIcon = rootView.findViewById(id);
      if (settleIcon == null) {
        break missingId;
      }

      id = R.id.soa_arrow;
      ImageView soaArrow = rootView.findViewById(id);
      if (soaArrow == null) {
        break missingId;
      }

      id = R.id.soa_button;
      LinearLayoutCompat soaButton = rootView.findViewById(id);
      if (soaButton == null) {
        break missingId;
      }

      id = R.id.soa_icon;
      ImageView soaIcon = rootView.findViewById(id);
      if (soaIcon == null) {
        break missingId;
      }

      id = R.id.tds_arrow;
      ImageView tdsArrow = rootView.findViewById(id);
      if (tdsArrow == null) {
        break missingId;
      }

      id = R.id.tds_button;
      LinearLayoutCompat tdsButton = rootView.findViewById(id);
      if (tdsButton == null) {
        break missingId;
      }

      id = R.id.tds_icon;
      ImageView tdsIcon = rootView.findViewById(id);
      if (tdsIcon == null) {
        break missingId;
      }

      id = R.id.transaction_arrow;
      ImageView transactionArrow = rootView.findViewById(id);
      if (transactionArrow == null) {
        break missingId;
      }

      id = R.id.transaction_button;
      LinearLayoutCompat transactionButton = rootView.findViewById(id);
      if (transactionButton == null) {
        break missingId;
      }

      id = R.id.transaction_icon;
      ImageView transactionIcon = rootView.findViewById(id);
      if (transactionIcon == null) {
        break missingId;
      }

      id = R.id.video_card;
      CardView videoCard = rootView.findViewById(id);
      if (videoCard == null) {
        break missingId;
      }

      // Throws ClassCastException if bind was given a root that is not a ConstraintLayout.
      return new FragmentReportSelectBinding((ConstraintLayout) rootView, backBtn, helpBtn,
          settleArrow, settleButton, settleIcon, soaArrow, soaButton, soaIcon, tdsArrow, tdsButton,
          tdsIcon, transactionArrow, transactionButton, transactionIcon, videoCard);
    }
    // Resolves the numeric ID to its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
