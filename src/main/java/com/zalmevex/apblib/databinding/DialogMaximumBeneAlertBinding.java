/*
 * Binds the dialog_maximum_bene_alert layout, whose RelativeLayout root holds an OK button and two
 * texts for a title and a body. inflate creates the view tree, and bind looks up the button, then
 * the body text, then the title. The first null result stops binding with a NullPointerException
 * naming that resource id, and only a full set of three reaches the private constructor.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalmevex.apblib.R;

public final class DialogMaximumBeneAlertBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The only button in this dialog. Nothing in this class attaches a click listener, so the caller
   * must do that.
   */
  @NonNull
  public final Button btnDialogMaxBeneOk;

  @NonNull
  public final TextView tvDialogMaxBeneText;

  @NonNull
  public final TextView tvDialogMaxBeneTitle;

  private DialogMaximumBeneAlertBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnDialogMaxBeneOk, @NonNull TextView tvDialogMaxBeneText,
      @NonNull TextView tvDialogMaxBeneTitle) {
    this.rootView = rootView;
    this.btnDialogMaxBeneOk = btnDialogMaxBeneOk;
    this.tvDialogMaxBeneText = tvDialogMaxBeneText;
    this.tvDialogMaxBeneTitle = tvDialogMaxBeneTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMaximumBeneAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMaximumBeneAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so that inflate returns this layout's root rather than the parent.
    // Attaching, if requested, happens next and needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_maximum_bene_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMaximumBeneAlertBinding bind(@NonNull View rootView) {
    int id;
    // Any break below skips the constructor call and lands on the throw, with id unchanged since
    // the lookup that failed.
    missingId: {
      id = R.id.btn_dialog_max_bene_ok;
      Button btnDialogMaxBeneOk = rootView.findViewById(id);
      if (btnDialogMaxBeneOk == null) {
        break missingId;
      }

      id = R.id.tv_dialog_max_bene_text;
      TextView tvDialogMaxBeneText = rootView.findViewById(id);
      if (tvDialogMaxBeneText == null) {
        break missingId;
      }

      id = R.id.tv_dialog_max_bene_title;
      TextView tvDialogMaxBeneTitle = rootView.findViewById(id);
      if (tvDialogMaxBeneTitle == null) {
        break missingId;
      }

      return new DialogMaximumBeneAlertBinding((RelativeLayout) rootView, btnDialogMaxBeneOk,
          tvDialogMaxBeneText, tvDialogMaxBeneTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
