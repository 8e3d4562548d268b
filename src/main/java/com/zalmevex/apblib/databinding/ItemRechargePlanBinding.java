/*
 * Holds the views of one item_recharge_plan row: a select Button, TextViews for amount,
 * description, talktime and validity, label TextViews for the last three, and a plain divider
 * View. Both inflate overloads create the tree and pass the root to bind. bind resolves the nine
 * children in field order and returns them with the RelativeLayout root. It throws on the first
 * absent child, so a returned holder has every public field non-null.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalmevex.apblib.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * Fields are final and public, so callers set text or listeners on the views directly; the holder
 * keeps no other state.
 */
public final class ItemRechargePlanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSelect;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDescriptionLabel;

  @NonNull
  public final TextView tvTalktime;

  @NonNull
  public final TextView tvTalktimeLabel;

  @NonNull
  public final TextView tvValidity;

  @NonNull
  public final TextView tvValidityLabel;

  @NonNull
  public final View vwDivider;

  /**
   * Private; reached only from bind, after every lookup has produced a non-null view.
   */
  private ItemRechargePlanBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSelect,
      @NonNull TextView tvAmount, @NonNull TextView tvDescription,
      @NonNull TextView tvDescriptionLabel, @NonNull TextView tvTalktime,
      @NonNull TextView tvTalktimeLabel, @NonNull TextView tvValidity,
      @NonNull TextView tvValidityLabel, @NonNull View vwDivider) {
    this.rootView = rootView;
    this.btnSelect = btnSelect;
    this.tvAmount = tvAmount;
    this.tvDescription = tvDescription;
    this.tvDescriptionLabel = tvDescriptionLabel;
    this.tvTalktime = tvTalktime;
    this.tvTalktimeLabel = tvTalktimeLabel;
    this.tvValidity = tvValidity;
    this.tvValidityLabel = tvValidityLabel;
    this.vwDivider = vwDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechargePlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root gets no layout params from a container, which matters if
    // it is later added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached; addView below attaches the root only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_recharge_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargePlanBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      id = R.id.btnSelect;
      // findViewById searches the root and all its descendants, so each child may sit at any depth
      // in the layout.
      Button btnSelect = (Button) rootView.findViewById(id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = (TextView) rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = (TextView) rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvDescriptionLabel;
      TextView tvDescriptionLabel = (TextView) rootView.findViewById(id);
      if (tvDescriptionLabel == null) {
        break missingId;
      }

      id = R.id.tvTalktime;
      TextView tvTalktime = (TextView) rootView.findViewById(id);
      if (tvTalktime == null) {
        break missingId;
      }

      id = R.id.tvTalktimeLabel;
      TextView tvTalktimeLabel = (TextView) rootView.findViewById(id);
      if (tvTalktimeLabel == null) {
        break missingId;
      }

      id = R.id.tvValidity;
      TextView tvValidity = (TextView) rootView.findViewById(id);
      if (tvValidity == null) {
        break missingId;
      }

      id = R.id.tvValidityLabel;
      TextView tvValidityLabel = (TextView) rootView.findViewById(id);
      if (tvValidityLabel == null) {
        break missingId;
      }

      id = R.id.vwDivider;
      // No cast, because the divider field is typed as a plain View, so any view type at this id
      // is accepted.
      View vwDivider = rootView.findViewById(id);
      if (vwDivider == null) {
        break missingId;
      }

      return new ItemRechargePlanBinding((RelativeLayout) rootView, btnSelect, tvAmount,
          tvDescription, tvDescriptionLabel, tvTalktime, tvTalktimeLabel, tvValidity,
          tvValidityLabel, vwDivider);
    }
    // If, for example, tvTalktime is absent, id still holds R.id.tvTalktime and the later label,
    // validity and divider lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
