/*
 * Binds the fragment_docs_upload layout: a button, a ConstraintLayout Group, a TabLayout, a title,
 * a ViewPager and an included error layout, which is wrapped in its own ApbErrorLayoutBinding.
 * inflate creates the tree from the layout resource and hands it to bind. bind looks up each view
 * by id in a fixed order and builds the binding only if all six are present. Otherwise it throws,
 * naming the first missing id.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewpager.widget.ViewPager;

import com.zalmevex.apblib.R;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;

public final class FragmentDocsUploadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button docDoneSkipButton;

  @NonNull
  public final Group groupDocUpload;

  @NonNull
  public final TabLayout tablayoutDocsUpload;

  @NonNull
  public final TextView tvDocUploadTitle;

  /**
   * This field holds a nested binding rather than a raw view, so the error layout's children are
   * reached through uploadErrorView's own fields. It is built from the view that carries
   * upload_error_view.
   */
  @NonNull
  public final ApbErrorLayoutBinding uploadErrorView;

  @NonNull
  public final ViewPager viewpagerDocUpload;

  private FragmentDocsUploadBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button docDoneSkipButton, @NonNull Group groupDocUpload,
      @NonNull TabLayout tablayoutDocsUpload, @NonNull TextView tvDocUploadTitle,
      @NonNull ApbErrorLayoutBinding uploadErrorView, @NonNull ViewPager viewpagerDocUpload) {
    this.rootView = rootView;
    this.docDoneSkipButton = docDoneSkipButton;
    this.groupDocUpload = groupDocUpload;
    this.tablayoutDocsUpload = tablayoutDocsUpload;
    this.tvDocUploadTitle = tvDocUploadTitle;
    this.uploadErrorView = uploadErrorView;
    this.viewpagerDocUpload = viewpagerDocUpload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDocsUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDocsUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params. When attachToParent is
    // true the parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_docs_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDocsUploadBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it names the view that was not found.
    missingId: {
      id = R.id.doc_done_skip_button;
      Button docDoneSkipButton = (Button) rootView.findViewById(id);
      if (docDoneSkipButton == null) {
        break missingId;
      }

      id = R.id.group_doc_upload;
      Group groupDocUpload = (Group) rootView.findViewById(id);
      if (groupDocUpload == null) {
        break missingId;
      }

      id = R.id.tablayout_docs_upload;
      TabLayout tablayoutDocsUpload = (TabLayout) rootView.findViewById(id);
      if (tablayoutDocsUpload == null) {
        break missingId;
      }

      id = R.id.tv_doc_upload_title;
      TextView tvDocUploadTitle = (TextView) rootView.findViewById(id);
      if (tvDocUploadTitle == null) {
        break missingId;
      }

      id = R.id.upload_error_view;
      // This is fetched as a plain View because only its presence is checked here. Its contents
      // are bound next by ApbErrorLayoutBinding.
      View uploadErrorView = rootView.findViewById(id);
      if (uploadErrorView == null) {
        break missingId;
      }
      // The nested binding is created before the view pager is looked up. It is therefore built
      // even when the later lookup fails and the method throws.
      ApbErrorLayoutBinding binduploadErrorView = ApbErrorLayoutBinding.bind(uploadErrorView);

      id = R.id.viewpager_doc_upload;
      ViewPager viewpagerDocUpload = (ViewPager) rootView.findViewById(id);
      if (viewpagerDocUpload == null) {
        break missingId;
      }

      return new FragmentDocsUploadBinding((ConstraintLayout) rootView, docDoneSkipButton,
          groupDocUpload, tablayoutDocsUpload, tvDocUploadTitle, binduploadErrorView,
          viewpagerDocUpload);
    }
    // getResourceName turns the numeric id into its resource name for the message. For example, it
    // yields the name of viewpager_doc_upload when only the pager is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
