/*
 * Binds item_scenario_traverse, whose RelativeLayout root holds an arrow image, a header
 * container, left and right panes, an option container, a text container and a WebView. inflate
 * produces the tree and bind resolves each child by id under the root, throwing on the first one
 * absent. headerContainerParent is not looked up; it is the root itself, so that field and getRoot
 * refer to the same view. The holder keeps no state beyond these final references.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zalmevex.apblib.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ItemScenarioTraverseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final RelativeLayout headerContainerParent;

  @NonNull
  public final LinearLayout leftView;

  @NonNull
  public final LinearLayout optionContainer;

  @NonNull
  public final RelativeLayout rightView;

  @NonNull
  public final RelativeLayout textContainer;

  @NonNull
  public final WebView webviewText;

  /**
   * Private; only bind calls it, after all seven lookups have returned non-null views.
   */
  private ItemScenarioTraverseBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrow,
      @NonNull LinearLayout headerContainer, @NonNull RelativeLayout headerContainerParent,
      @NonNull LinearLayout leftView, @NonNull LinearLayout optionContainer,
      @NonNull RelativeLayout rightView, @NonNull RelativeLayout textContainer,
      @NonNull WebView webviewText) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.headerContainer = headerContainer;
    this.headerContainerParent = headerContainerParent;
    this.leftView = leftView;
    this.optionContainer = optionContainer;
    this.rightView = rightView;
    this.textContainer = textContainer;
    this.webviewText = webviewText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScenarioTraverseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root receives no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScenarioTraverseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching, when requested, is done by addView on the next
    // lines.
    View root = inflater.inflate(R.layout.item_scenario_traverse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScenarioTraverseBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      id = R.id.arrow;
      // findViewById searches the root and every descendant, so these children need not be direct
      // children of the root.
      ImageView arrow = (ImageView) rootView.findViewById(id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.header_container;
      LinearLayout headerContainer = (LinearLayout) rootView.findViewById(id);
      if (headerContainer == null) {
        break missingId;
      }

      // Taken from the root without an id check, so it can never take the missing-view path; a
      // root that is not a RelativeLayout throws ClassCastException here instead.
      RelativeLayout headerContainerParent = (RelativeLayout) rootView;

      id = R.id.left_view;
      LinearLayout leftView = (LinearLayout) rootView.findViewById(id);
      if (leftView == null) {
        break missingId;
      }

      id = R.id.option_container;
      LinearLayout optionContainer = (LinearLayout) rootView.findViewById(id);
      if (optionContainer == null) {
        break missingId;
      }

      id = R.id.right_view;
      RelativeLayout rightView = (RelativeLayout) rootView.findViewById(id);
      if (rightView == null) {
        break missingId;
      }

      id = R.id.text_container;
      RelativeLayout textContainer = (RelativeLayout) rootView.findViewById(id);
      if (textContainer == null) {
        break missingId;
      }

      id = R.id.webview_text;
      // The WebView is bound like any other child; this class does not configure its settings or
      // load content.
      WebView webviewText = (WebView) rootView.findViewById(id);
      if (webviewText == null) {
        break missingId;
      }

      return new ItemScenarioTraverseBinding((RelativeLayout) rootView, arrow, headerContainer,
          headerContainerParent, leftView, optionContainer, rightView, textContainer, webviewText);
    }
    // The break leaves id at the failing lookup: if arrow, header, left and option are found but
    // right_view is not, id is R.id.right_view, and getResourceName turns it into its
    // package:id/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
