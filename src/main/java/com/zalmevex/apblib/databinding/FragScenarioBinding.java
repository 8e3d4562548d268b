/*
 * Binds the frag_scenario layout: its root RelativeLayout is also exposed as dtHelpContainer, and
 * a FrameLayout and a RecyclerView are found beneath it. The inflate overloads build the tree and
 * pass it to bind, which checks both children in order and throws a NullPointerException naming
 * the first one that is absent.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalmevex.apblib.R;

public final class FragScenarioBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout dtHelpContainer;

  @NonNull
  public final FrameLayout fragContainerScenerio;

  @NonNull
  public final RecyclerView listHelp;

  private FragScenarioBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout dtHelpContainer, @NonNull FrameLayout fragContainerScenerio,
      @NonNull RecyclerView listHelp) {
    this.rootView = rootView;
    this.dtHelpContainer = dtHelpContainer;
    this.fragContainerScenerio = fragContainerScenerio;
    this.listHelp = listHelp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragScenarioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragScenarioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as the inflated root rather than parent; attaching happens
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.frag_scenario, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragScenarioBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // No lookup is made here: the root itself becomes dtHelpContainer, so this field and getRoot
      // return the same object, and the cast throws ClassCastException if the root is not a
      // RelativeLayout.
      RelativeLayout dtHelpContainer = (RelativeLayout) rootView;

      id = R.id.frag_container_scenerio;
      FrameLayout fragContainerScenerio = (FrameLayout) rootView.findViewById(id);
      if (fragContainerScenerio == null) {
        break missingId;
      }

      id = R.id.list_help;
      RecyclerView listHelp = (RecyclerView) rootView.findViewById(id);
      if (listHelp == null) {
        break missingId;
      }

      return new FragScenarioBinding((RelativeLayout) rootView, dtHelpContainer,
          fragContainerScenerio, listHelp);
    }
    // Reports the id set last; e.g. if frag_container_scenerio was found but the list was not, the
    // name is that of list_help.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
