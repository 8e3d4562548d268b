/*
 * Gives typed access to the single ListView in the frag_my_info_ledger layout, whose root must be
 * a LinearLayout. inflate creates the tree and calls bind, which looks up lv_my_info_ledger and
 * either builds the instance or throws with that id's resource name.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalmevex.apblib.R;

public final class FragMyInfoLedgerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvMyInfoLedger;

  private FragMyInfoLedgerBinding(@NonNull LinearLayout rootView, @NonNull ListView lvMyInfoLedger) {
    this.rootView = rootView;
    this.lvMyInfoLedger = lvMyInfoLedger;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragMyInfoLedgerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragMyInfoLedgerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always done by the addView call below, so passing attachToParent true with a
    // null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.frag_my_info_ledger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragMyInfoLedgerBinding bind(@NonNull View rootView) {
    // Looks up the required view; a missing id is reported.
    int id;
    missingId: {
      id = R.id.lv_my_info_ledger;
      ListView lvMyInfoLedger = rootView.findViewById(id);
      if (lvMyInfoLedger == null) {
        break missingId;
      }

      // The cast means a root other than LinearLayout fails with ClassCastException, even when the
      // list view is present.
      return new FragMyInfoLedgerBinding((LinearLayout) rootView, lvMyInfoLedger);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
