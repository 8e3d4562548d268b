/*
 * Looks up the views of the fragment_matm_check_update layout once and holds them in final public
 * fields, so callers reach each widget without their own findViewById calls. Both inflate
 * overloads inflate the layout and hand the result to bind. Because the constructor is private,
 * bind is the only path to an instance. bind searches the root for 27 required ids in a fixed
 * order and either returns a fully populated binding or throws, naming the first id it could not
 * find. The layout's root must be a ConstraintLayout, because bind casts it to one.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.view.CircularProgressBar;
import com.garnerex.aeps.feature.microatm.customviews.TondoCorpTextView;

import androidx.viewbinding.ViewBinding;

/**
 * Implements ViewBinding so getRoot exposes the inflated root. Every field is final and set once
 * by the constructor, so a binding never changes which view objects it points at after bind
 * returns.
 */
public final class FragmentMatmCheckUpdateBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; it is the same object bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bannerLayout;

  @NonNull
  public final Button btnCheckUpdate;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final Button btnDownloadNInstall;

  @NonNull
  public final Button btnRetry;

  @NonNull
  public final ConstraintLayout buttonLayout;

  /**
   * CircularProgressBar is a view class of this library; bind accepts the checking_progress view
   * only if it is of that class.
   */
  @NonNull
  public final CircularProgressBar checkingProgress;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TondoCorpTextView dialogHeader;

  /**
   * The five Group fields are ConstraintLayout helpers: setting a Group's visibility applies it to
   * every view the Group references, so one call shows or hides a set of views together.
   */
  @NonNull
  public final Group groupCurrentVersion;

  @NonNull
  public final Group groupNewVersion;

  @NonNull
  public final Group groupUpdateFailed;

  @NonNull
  public final Group groupVersionChecking;

  @NonNull
  public final Group groupVersionUpToDate;

  @NonNull
  public final ImageView microAtmImage;

  @NonNull
  public final TondoCorpTextView tvAboutUpdateLabel;

  @NonNull
  public final TondoCorpTextView tvAboutUpdateValue;

  @NonNull
  public final TondoCorpTextView tvChecking;

  @NonNull
  public final TondoCorpTextView tvCurrentVersionLabel;

  @NonNull
  public final TondoCorpTextView tvCurrentVersionValue;

  @NonNull
  public final TondoCorpTextView tvFailedUpdate;

  @NonNull
  public final TondoCorpTextView tvFailedUpdateDescription;

  @NonNull
  public final TondoCorpTextView tvNewVersionLabel;

  @NonNull
  public final TondoCorpTextView tvNewVersionValue;

  @NonNull
  public final TondoCorpTextView tvNoteLabel;

  @NonNull
  public final TondoCorpTextView tvNoteValue;

  @NonNull
  public final TondoCorpTextView tvVersionUpToDate;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found and is non-null.
   */
  private FragmentMatmCheckUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bannerLayout, @NonNull Button btnCheckUpdate,
      @NonNull Button btnDone, @NonNull Button btnDownloadNInstall, @NonNull Button btnRetry,
      @NonNull ConstraintLayout buttonLayout, @NonNull CircularProgressBar checkingProgress,
      @NonNull ConstraintLayout contentLayout, @NonNull TondoCorpTextView dialogHeader,
      @NonNull Group groupCurrentVersion, @NonNull Group groupNewVersion,
      @NonNull Group groupUpdateFailed, @NonNull Group groupVersionChecking,
      @NonNull Group groupVersionUpToDate, @NonNull ImageView microAtmImage,
      @NonNull TondoCorpTextView tvAboutUpdateLabel, @NonNull TondoCorpTextView tvAboutUpdateValue,
      @NonNull TondoCorpTextView tvChecking, @NonNull TondoCorpTextView tvCurrentVersionLabel,
      @NonNull TondoCorpTextView tvCurrentVersionValue, @NonNull TondoCorpTextView tvFailedUpdate,
      @NonNull TondoCorpTextView tvFailedUpdateDescription,
      @NonNull TondoCorpTextView tvNewVersionLabel, @NonNull TondoCorpTextView tvNewVersionValue,
      @NonNull TondoCorpTextView tvNoteLabel, @NonNull TondoCorpTextView tvNoteValue,
      @NonNull TondoCorpTextView tvVersionUpToDate) {
    this.rootView = rootView;
    this.bannerLayout = bannerLayout;
    this.btnCheckUpdate = btnCheckUpdate;
    this.btnDone = btnDone;
    this.btnDownloadNInstall = btnDownloadNInstall;
    this.btnRetry = btnRetry;
    this.buttonLayout = buttonLayout;
    this.checkingProgress = checkingProgress;
    this.contentLayout = contentLayout;
    this.dialogHeader = dialogHeader;
    this.groupCurrentVersion = groupCurrentVersion;
    this.groupNewVersion = groupNewVersion;
    this.groupUpdateFailed = groupUpdateFailed;
    this.groupVersionChecking = groupVersionChecking;
    this.groupVersionUpToDate = groupVersionUpToDate;
    this.microAtmImage = microAtmImage;
    this.tvAboutUpdateLabel = tvAboutUpdateLabel;
    this.tvAboutUpdateValue = tvAboutUpdateValue;
    this.tvChecking = tvChecking;
    this.tvCurrentVersionLabel = tvCurrentVersionLabel;
    this.tvCurrentVersionValue = tvCurrentVersionValue;
    this.tvFailedUpdate = tvFailedUpdate;
    this.tvFailedUpdateDescription = tvFailedUpdateDescription;
    this.tvNewVersionLabel = tvNewVersionLabel;
    this.tvNewVersionValue = tvNewVersionValue;
    this.tvNoteLabel = tvNoteLabel;
    this.tvNoteValue = tvNoteValue;
    this.tvVersionUpToDate = tvVersionUpToDate;
  }

  /**
   * Returns the narrowed ConstraintLayout type rather than View, so callers can use layout methods
   * without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes produce no LayoutParams until the
   * view is later added to a parent.
   */
  @NonNull
  public static FragmentMatmCheckUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the root get LayoutParams built from its XML layout_* attributes. Always
   * passing false keeps inflate returning the layout root instead of the parent, which is what
   * bind needs.
   */
  @NonNull
  public static FragmentMatmCheckUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_matm_check_update, parent, false);
    // Attaching is done by hand after inflation. When attachToParent is true, parent must be
    // non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMatmCheckUpdateBinding bind(@NonNull View rootView) {
    // Assigned before each search, so after a break it holds the id of the view that was missing.
    int id;
    // Labeled block: any break jumps past the return to the error path, so reaching the
    // constructor call means all 27 lookups returned non-null.
    missingId: {
      id = R.id.banner_layout;
      // findViewById checks rootView itself and its descendants. The result is cast to the
      // declared type at assignment, so a view with this id but another class throws
      // ClassCastException instead of taking the missing-id path.
      ConstraintLayout bannerLayout = rootView.findViewById(id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.btn_check_update;
      // Lookups run in the same order as the fields are declared. This order decides which id is
      // reported when several are missing; reordering changes only that, not the result when all
      // are present.
      Button btnCheckUpdate = rootView.findViewById(id);
      if (btnCheckUpdate == null) {
        break missingId;
      }

      id = R.id.btn_done;
      Button btnDone = rootView.findViewById(id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btn_download_n_install;
      Button btnDownloadNInstall = rootView.findViewById(id);
      if (btnDownloadNInstall == null) {
        break missingId;
      }

      id = R.id.btn_retry;
      Button btnRetry = rootView.findViewById(id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.buttonLayout;
      ConstraintLayout buttonLayout = rootView.findViewById(id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.checking_progress;
      CircularProgressBar checkingProgress = rootView.findViewById(id);
      if (checkingProgress == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.dialogHeader;
      TondoCorpTextView dialogHeader = rootView.findViewById(id);
      if (dialogHeader == null) {
        break missingId;
      }

      id = R.id.group_current_version;
      Group groupCurrentVersion = rootView.findViewById(id);
      if (groupCurrentVersion == null) {
        break missingId;
      }

      id = R.id.group_new_version;
      Group groupNewVersion = rootView.findViewById(id);
      if (groupNewVersion == null) {
        break missingId;
      }

      id = R.id.group_update_failed;
      Group groupUpdateFailed = rootView.findViewById(id);
      if (groupUpdateFailed == null) {
        break missingId;
      }

      id = R.id.group_version_checking;
      Group groupVersionChecking = rootView.findViewById(id);
      if (groupVersionChecking == null) {
        break missingId;
      }

      id = R.id.group_version_up_to_date;
      Group groupVersionUpToDate = rootView.findViewById(id);
      if (groupVersionUpToDate == null) {
        break missingId;
      }

      id = R.id.micro_atm_image;
      ImageView microAtmImage = rootView.findViewById(id);
      if (microAtmImage == null) {
        break missingId;
      }

      id = R.id.tv_about_update_label;
      TondoCorpTextView tvAboutUpdateLabel = rootView.findViewById(id);
      if (tvAboutUpdateLabel == null) {
        break missingId;
      }

      id = R.id.tv_about_update_value;
      TondoCorpTextView tvAboutUpdateValue = rootView.findViewById(id);
      if (tvAboutUpdateValue == null) {
        break missingId;
      }

      id = R.id.tv_checking;
      TondoCorpTextView tvChecking = rootView.findViewById(id);
      if (tvChecking == null) {
        break missingId;
      }

      id = R.id.tv_current_version_label;
      TondoCorpTextView tvCurrentVersionLabel = rootView.findViewById(id);
      if (tvCurrentVersionLabel == null) {
        break missingId;
      }

      id = R.id.tv_current_version_value;
      TondoCorpTextView tvCurrentVersionValue = rootView.findViewById(id);
      if (tvCurrentVersionValue == null) {
        break missingId;
      }

      id = R.id.tv_failed_update;
      TondoCorpTextView tvFailedUpdate = rootView.findViewById(id);
      if (tvFailedUpdate == null) {
        break missingId;
      }

      id = R.id.tv_failed_update_description;
      TondoCorpTextView tvFailedUpdateDescription = rootView.findViewById(id);
      if (tvFailedUpdateDescription == null) {
        break missingId;
      }

      id = R.id.tv_new_version_label;
      TondoCorpTextView tvNewVersionLabel = rootView.findViewById(id);
      if (tvNewVersionLabel == null) {
        break missingId;
      }

      id = R.id.tv_new_version_value;
      TondoCorpTextView tvNewVersionValue = rootView.findViewById(id);
      if (tvNewVersionValue == null) {
        break missingId;
      }

      id = R.id.tv_note_label;
      TondoCorpTextView tvNoteLabel = rootView.findViewById(id);
      if (tvNoteLabel == null) {
        break missingId;
      }

      id = R.id.tv_note_value;
      TondoCorpTextView tvNoteValue = rootView.findViewById(id);
      if (tvNoteValue == null) {
        break missingId;
      }

      id = R.id.tv_version_up_to_date;
      TondoCorpTextView tvVersionUpToDate = rootView.findViewById(id);
      if (tvVersionUpToDate == null) {
        break missingId;
      }

      // The root is cast only after every child was found, so a root that is not a
      // ConstraintLayout throws ClassCastException here rather than earlier.
      return new FragmentMatmCheckUpdateBinding((ConstraintLayout) rootView, bannerLayout,
          btnCheckUpdate, btnDone, btnDownloadNInstall, btnRetry, buttonLayout, checkingProgress,
          contentLayout, dialogHeader, groupCurrentVersion, groupNewVersion, groupUpdateFailed,
          groupVersionChecking, groupVersionUpToDate, microAtmImage, tvAboutUpdateLabel,
          tvAboutUpdateValue, tvChecking, tvCurrentVersionLabel, tvCurrentVersionValue,
          tvFailedUpdate, tvFailedUpdateDescription, tvNewVersionLabel, tvNewVersionValue,
          tvNoteLabel, tvNoteValue, tvVersionUpToDate);
    }
    // Only the first missing id in lookup order is reported. For example, if btn_done and
    // tv_note_value were both absent, the break at btn_done leaves id set to it and the message
    // ends in id/btn_done. getResourceName turns the int into its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
