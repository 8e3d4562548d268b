/*
 * Binds the card_dbt_concent layout, a CardView holding a radio group with yes and no options, a
 * proceed button and two text views, to typed fields. Callers get a binding either from inflate,
 * which builds the layout and then calls bind, or from bind directly on an existing root; both
 * paths end in the same lookups. bind returns only when all six views are present and otherwise
 * throws naming the first missing one.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zalmevex.apblib.R;

public final class CardDbtConcentBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnFragDbtconcentProceed;

  @NonNull
  public final RadioButton radioFragDbtconcentNo;

  @NonNull
  public final RadioButton radioFragDbtconcentYes;

  /**
   * The group and its two options are separate fields; the binding itself keeps no selection
   * state.
   */
  @NonNull
  public final RadioGroup rgFragDbtconcentDbt;

  @NonNull
  public final TextView tvDbtconcentHeading;

  @NonNull
  public final TextView tvFragOnboardDbtNote;

  private CardDbtConcentBinding(@NonNull CardView rootView,
      @NonNull Button btnFragDbtconcentProceed, @NonNull RadioButton radioFragDbtconcentNo,
      @NonNull RadioButton radioFragDbtconcentYes, @NonNull RadioGroup rgFragDbtconcentDbt,
      @NonNull TextView tvDbtconcentHeading, @NonNull TextView tvFragOnboardDbtNote) {
    this.rootView = rootView;
    this.btnFragDbtconcentProceed = btnFragDbtconcentProceed;
    this.radioFragDbtconcentNo = radioFragDbtconcentNo;
    this.radioFragDbtconcentYes = radioFragDbtconcentYes;
    this.rgFragDbtconcentDbt = rgFragDbtconcentDbt;
    this.tvDbtconcentHeading = tvDbtconcentHeading;
    this.tvFragOnboardDbtNote = tvFragOnboardDbtNote;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardDbtConcentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the caller adds getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardDbtConcentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand rather than passed to inflate, so inflate returns the
    // layout root, which bind needs; with the flag true and parent null, addView throws.
    View root = inflater.inflate(R.layout.card_dbt_concent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardDbtConcentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Each check breaks before the next id is assigned, so id names the failing view; a missing
    // rg_frag_dbtconcent_dbt, for instance, stops the search before tv_dbtconcent_heading is
    // looked up.
    missingId: {
      id = R.id.btn_frag_dbtconcent_proceed;
      Button btnFragDbtconcentProceed = rootView.findViewById(id);
      if (btnFragDbtconcentProceed == null) {
        break missingId;
      }

      id = R.id.radio_frag_dbtconcent_no;
      RadioButton radioFragDbtconcentNo = rootView.findViewById(id);
      if (radioFragDbtconcentNo == null) {
        break missingId;
      }

      id = R.id.radio_frag_dbtconcent_yes;
      RadioButton radioFragDbtconcentYes = rootView.findViewById(id);
      if (radioFragDbtconcentYes == null) {
        break missingId;
      }

      id = R.id.rg_frag_dbtconcent_dbt;
      RadioGroup rgFragDbtconcentDbt = rootView.findViewById(id);
      if (rgFragDbtconcentDbt == null) {
        break missingId;
      }

      id = R.id.tv_dbtconcent_heading;
      TextView tvDbtconcentHeading = rootView.findViewById(id);
      if (tvDbtconcentHeading == null) {
        break missingId;
      }

      id = R.id.tv_frag_onboard_dbt_note;
      TextView tvFragOnboardDbtNote = rootView.findViewById(id);
      if (tvFragOnboardDbtNote == null) {
        break missingId;
      }

      return new CardDbtConcentBinding((CardView) rootView, btnFragDbtconcentProceed,
          radioFragDbtconcentNo, radioFragDbtconcentYes, rgFragDbtconcentDbt, tvDbtconcentHeading,
          tvFragOnboardDbtNote);
    }
    // Reached only through a break; the message uses the resource name, not the numeric ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
