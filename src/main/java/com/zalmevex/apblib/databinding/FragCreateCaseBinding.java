/*
 * Holds typed references to the eleven child views of the frag_create_case layout and its
 * RelativeLayout root. These are an attachments container, submit and upload buttons, a
 * FrameLayout container, two TextInputLayout fields, three TextViews and two SecureInputView
 * fields. inflate builds the tree from that layout and passes it to bind, which looks up each
 * child by id in a fixed order. The private constructor runs only when all are found, so every
 * public field is non-null; otherwise bind throws a NullPointerException naming the first missing
 * id.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

public final class FragCreateCaseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout attachmentsContainer;

  @NonNull
  public final Button btnFragCaseCreateSubmit;

  @NonNull
  public final Button btnFragCaseCreateUpload;

  /**
   * bind only checks that this FrameLayout exists, so anything the caller places into it is added
   * later.
   */
  @NonNull
  public final FrameLayout fragContainerScenerio;

  @NonNull
  public final TextInputLayout inputLayoutFragCreateMobile;

  @NonNull
  public final TextInputLayout inputLayoutFragCreateQuery;

  @NonNull
  public final TextView tvCaseCreateHeader;

  @NonNull
  public final TextView tvCaseCreateQueryInfo;

  @NonNull
  public final TextView tvCaseCreateUploadTxt;

  /**
   * Typed as SecureInputView, so a plain text field under this id would fail the lookup with
   * ClassCastException.
   */
  @NonNull
  public final SecureInputView tvFragCreateMobile;

  @NonNull
  public final SecureInputView tvFragCreateQuery;

  /**
   * Private. Only bind calls it, after each argument has passed its null check.
   */
  private FragCreateCaseBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout attachmentsContainer, @NonNull Button btnFragCaseCreateSubmit,
      @NonNull Button btnFragCaseCreateUpload, @NonNull FrameLayout fragContainerScenerio,
      @NonNull TextInputLayout inputLayoutFragCreateMobile,
      @NonNull TextInputLayout inputLayoutFragCreateQuery, @NonNull TextView tvCaseCreateHeader,
      @NonNull TextView tvCaseCreateQueryInfo, @NonNull TextView tvCaseCreateUploadTxt,
      @NonNull SecureInputView tvFragCreateMobile, @NonNull SecureInputView tvFragCreateQuery) {
    this.rootView = rootView;
    this.attachmentsContainer = attachmentsContainer;
    this.btnFragCaseCreateSubmit = btnFragCaseCreateSubmit;
    this.btnFragCaseCreateUpload = btnFragCaseCreateUpload;
    this.fragContainerScenerio = fragContainerScenerio;
    this.inputLayoutFragCreateMobile = inputLayoutFragCreateMobile;
    this.inputLayoutFragCreateQuery = inputLayoutFragCreateQuery;
    this.tvCaseCreateHeader = tvCaseCreateHeader;
    this.tvCaseCreateQueryInfo = tvCaseCreateQueryInfo;
    this.tvCaseCreateUploadTxt = tvCaseCreateUploadTxt;
    this.tvFragCreateMobile = tvFragCreateMobile;
    this.tvFragCreateQuery = tvFragCreateQuery;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout bind received, the same view produced by inflate.
    return rootView;
  }

  @NonNull
  public static FragCreateCaseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragCreateCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The manual addView below runs only when attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.frag_create_case, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragCreateCaseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // A failed lookup breaks here with id still set. For example, if only tv_frag_create_query is
    // absent, the ten earlier lookups succeed and the error names that id.
    missingId: {
      id = R.id.attachments_container;
      LinearLayout attachmentsContainer = rootView.findViewById(id);
      if (attachmentsContainer == null) {
        break missingId;
      }

      id = R.id.btn_frag_case_create_submit;
      Button btnFragCaseCreateSubmit = rootView.findViewById(id);
      if (btnFragCaseCreateSubmit == null) {
        break missingId;
      }

      id = R.id.btn_frag_case_create_upload;
      Button btnFragCaseCreateUpload = rootView.findViewById(id);
      if (btnFragCaseCreateUpload == null) {
        break missingId;
      }

      id = R.id.frag_container_scenerio;
      FrameLayout fragContainerScenerio = rootView.findViewById(id);
      if (fragContainerScenerio == null) {
        break missingId;
      }

      id = R.id.input_layout_frag_create_mobile;
      // findViewById infers TextInputLayout from the assignment, so the view under this id must be
      // a material TextInputLayout or a subclass.
      TextInputLayout inputLayoutFragCreateMobile = rootView.findViewById(id);
      if (inputLayoutFragCreateMobile == null) {
        break missingId;
      }

      id = R.id.input_layout_frag_create_query;
      TextInputLayout inputLayoutFragCreateQuery = rootView.findViewById(id);
      if (inputLayoutFragCreateQuery == null) {
        break missingId;
      }

      id = R.id.tv_case_create_header;
      TextView tvCaseCreateHeader = rootView.findViewById(id);
      if (tvCaseCreateHeader == null) {
        break missingId;
      }

      id = R.id.tv_case_create_query_info;
      TextView tvCaseCreateQueryInfo = rootView.findViewById(id);
      if (tvCaseCreateQueryInfo == null) {
        break missingId;
      }

      id = R.id.tv_case_create_upload_txt;
      TextView tvCaseCreateUploadTxt = rootView.findViewById(id);
      if (tvCaseCreateUploadTxt == null) {
        break missingId;
      }

      id = R.id.tv_frag_create_mobile;
      SecureInputView tvFragCreateMobile = rootView.findViewById(id);
      if (tvFragCreateMobile == null) {
        break missingId;
      }

      id = R.id.tv_frag_create_query;
      SecureInputView tvFragCreateQuery = rootView.findViewById(id);
      if (tvFragCreateQuery == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root in frag_create_case; any other root type throws
      // ClassCastException here.
      return new FragCreateCaseBinding((RelativeLayout) rootView, attachmentsContainer,
          btnFragCaseCreateSubmit, btnFragCaseCreateUpload, fragContainerScenerio,
          inputLayoutFragCreateMobile, inputLayoutFragCreateQuery, tvCaseCreateHeader,
          tvCaseCreateQueryInfo, tvCaseCreateUploadTxt, tvFragCreateMobile, tvFragCreateQuery);
    }
    // Reached only through break. id names the failed lookup, resolved to its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
