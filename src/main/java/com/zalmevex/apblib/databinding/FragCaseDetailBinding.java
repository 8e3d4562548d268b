/*
 * Binds the frag_case_detail layout: a RelativeLayout root with two buttons, a FrameLayout, a
 * RecyclerView, two LinearLayouts and twelve TextViews. dtHelpContainer refers to the root itself
 * rather than to a separate child. The inflate overloads produce the root and pass it to bind,
 * which looks up each child id in a fixed order. bind then either constructs the binding or throws
 * with the name of the first missing id. Because dtHelpContainer and getRoot return the same
 * object, changes made through one are visible through the other.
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

import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.R;

import androidx.viewbinding.ViewBinding;

public final class FragCaseDetailBinding implements ViewBinding {
  /**
   * Shares its object with dtHelpContainer; both fields refer to the bound root.
   */
  private final RelativeLayout rootView;

  public final Button btnCaseDetailClose;

  public final Button btnCaseDetailReopen;

  /**
   * Not looked up by id: bind assigns the root view itself, so it needs no null check and no
   * resource id.
   */
  public final RelativeLayout dtHelpContainer;

  public final FrameLayout fragContainerPast;

  public final RecyclerView listCaseDetailConversation;

  public final LinearLayout llCaseDetailBottom;

  public final LinearLayout llCaseDetailDetails;

  public final TextView tvCaseDetailBottomText;

  public final TextView tvCaseDetailCaseNumber;

  public final TextView tvCaseDetailCaseNumberTitle;

  public final TextView tvCaseDetailCurrentStatus;

  public final TextView tvCaseDetailCurrentStatusTitle;

  public final TextView tvCaseDetailDescription;

  public final TextView tvCaseDetailDescriptionTitle;

  public final TextView tvCaseDetailNoComment;

  public final TextView tvCaseDetailSubject;

  public final TextView tvCaseDetailSubjectTitle;

  public final TextView tvCaseDetailTXID;

  public final TextView tvCaseDetailTXIDTitle;

  /**
   * Private. bind supplies dtHelpContainer and rootView as the same reference, and every other
   * argument as a checked non-null view.
   */
  private FragCaseDetailBinding(RelativeLayout rootView,
      Button btnCaseDetailClose, Button btnCaseDetailReopen,
      RelativeLayout dtHelpContainer, FrameLayout fragContainerPast,
      RecyclerView listCaseDetailConversation, LinearLayout llCaseDetailBottom,
      LinearLayout llCaseDetailDetails, TextView tvCaseDetailBottomText,
      TextView tvCaseDetailCaseNumber, TextView tvCaseDetailCaseNumberTitle,
      TextView tvCaseDetailCurrentStatus, TextView tvCaseDetailCurrentStatusTitle,
      TextView tvCaseDetailDescription, TextView tvCaseDetailDescriptionTitle,
      TextView tvCaseDetailNoComment, TextView tvCaseDetailSubject,
      TextView tvCaseDetailSubjectTitle, TextView tvCaseDetailTXID,
      TextView tvCaseDetailTXIDTitle) {
    this.rootView = rootView;
    this.btnCaseDetailClose = btnCaseDetailClose;
    this.btnCaseDetailReopen = btnCaseDetailReopen;
    this.dtHelpContainer = dtHelpContainer;
    this.fragContainerPast = fragContainerPast;
    this.listCaseDetailConversation = listCaseDetailConversation;
    this.llCaseDetailBottom = llCaseDetailBottom;
    this.llCaseDetailDetails = llCaseDetailDetails;
    this.tvCaseDetailBottomText = tvCaseDetailBottomText;
    this.tvCaseDetailCaseNumber = tvCaseDetailCaseNumber;
    this.tvCaseDetailCaseNumberTitle = tvCaseDetailCaseNumberTitle;
    this.tvCaseDetailCurrentStatus = tvCaseDetailCurrentStatus;
    this.tvCaseDetailCurrentStatusTitle = tvCaseDetailCurrentStatusTitle;
    this.tvCaseDetailDescription = tvCaseDetailDescription;
    this.tvCaseDetailDescriptionTitle = tvCaseDetailDescriptionTitle;
    this.tvCaseDetailNoComment = tvCaseDetailNoComment;
    this.tvCaseDetailSubject = tvCaseDetailSubject;
    this.tvCaseDetailSubjectTitle = tvCaseDetailSubjectTitle;
    this.tvCaseDetailTXID = tvCaseDetailTXID;
    this.tvCaseDetailTXIDTitle = tvCaseDetailTXIDTitle;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragCaseDetailBinding inflate(LayoutInflater inflater) {
    // Returns a detached root, since no parent is given; the caller attaches it.
    return inflate(inflater, null, false);
  }

  public static FragCaseDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so that the parent, if any, contributes only layout parameters.
    // The conditional addView then performs the attach and needs a non-null parent.
    View root = inflater.inflate(R.layout.frag_case_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any RelativeLayout root whose subtree holds all eighteen looked-up ids binds successfully.
   */
  public static FragCaseDetailBinding bind(View rootView) {
    int id;
    missingId: {
      // id is overwritten before each findViewById so that, after a break, it names the lookup
      // that failed.
      id = R.id.btn_case_detail_close;
      Button btnCaseDetailClose = rootView.findViewById(id);
      if (btnCaseDetailClose == null) {
        break missingId;
      }

      id = R.id.btn_case_detail_reopen;
      Button btnCaseDetailReopen = rootView.findViewById(id);
      if (btnCaseDetailReopen == null) {
        break missingId;
      }

      // The root layout itself serves as dtHelpContainer.
      RelativeLayout dtHelpContainer = (RelativeLayout) rootView;

      // The root cast for dtHelpContainer sits between two lookups, outside the null checks. A
      // root that is not a RelativeLayout fails there with ClassCastException before
      // frag_container_past is looked up.
      id = R.id.frag_container_past;
      FrameLayout fragContainerPast = rootView.findViewById(id);
      if (fragContainerPast == null) {
        break missingId;
      }

      id = R.id.list_case_detail_conversation;
      RecyclerView listCaseDetailConversation = rootView.findViewById(id);
      if (listCaseDetailConversation == null) {
        break missingId;
      }

      id = R.id.ll_case_detail_bottom;
      LinearLayout llCaseDetailBottom = rootView.findViewById(id);
      if (llCaseDetailBottom == null) {
        break missingId;
      }

      id = R.id.ll_case_detail_details;
      LinearLayout llCaseDetailDetails = rootView.findViewById(id);
      if (llCaseDetailDetails == null) {
        break missingId;
      }

      id = R.id.tv_case_detail_bottom_text;
      TextView tvCaseDetailBottomText = rootView.findViewById(id);
      if (tvCaseDetailBottomText == null) {
        break missingId;
      }

      id = R.id.tv_case_detail_case_number;
      TextView tvCaseDetailCaseNumber = rootView.findViewById(id);
      if (tvCaseDetailCaseNumber == null) {
        break missingId;
      }

      id = R.id.tv_case_detail_case_number_title;
      TextView tvCaseDetailCaseNumberTitle = rootView.findViewById(id);
      if (tvCaseDetailCaseNumberTitle == null) {
        break missingId;
      }

      id = R.id.tv_case_detail_current_status;
      TextView tvCaseDetailCurrentStatus = rootView.findViewById(id);
      if (tvCaseDetailCurrentStatus == null) {
        break missingId;
      }

      id = R.id.tv_case_detail_current_status_title;
      TextView tvCaseDetailCurrentStatusTitle = rootView.findViewById(id);
      if (tvCaseDetailCurrentStatusTitle == null) {
        break missingId;
      }

      id = R.id.tv_case_detail_description;
      TextView tvCaseDetailDescription = rootView.findViewById(id);
      if (tvCaseDetailDescription == null) {
        break missingId;
      }

      id = R.id.tv_case_detail_description_title;
      TextView tvCaseDetailDescriptionTitle = rootView.findViewById(id);
      if (tvCaseDetailDescriptionTitle == null) {
        break missingId;
      }

      id = R.id.tv_case_detail_no_comment;
      TextView tvCaseDetailNoComment = rootView.findViewById(id);
      if (tvCaseDetailNoComment == null) {
        break missingId;
      }

      id = R.id.tv_case_detail_subject;
      TextView tvCaseDetailSubject = rootView.findViewById(id);
      if (tvCaseDetailSubject == null) {
        break missingId;
      }

      id = R.id.tv_case_detail_subject_title;
      TextView tvCaseDetailSubjectTitle = rootView.findViewById(id);
      if (tvCaseDetailSubjectTitle == null) {
        break missingId;
      }

      // The resource ids keep the upper-case TX_ID spelling while the fields use TXID, so a layout
      // search for the field name will not find the id.
      id = R.id.tv_case_detail_TX_ID;
      TextView tvCaseDetailTXID = rootView.findViewById(id);
      if (tvCaseDetailTXID == null) {
        break missingId;
      }

      id = R.id.tv_case_detail_TX_ID_title;
      TextView tvCaseDetailTXIDTitle = rootView.findViewById(id);
      if (tvCaseDetailTXIDTitle == null) {
        break missingId;
      }

      // Only reached when all eighteen lookups succeeded. The cast here repeats the one already
      // done for dtHelpContainer, so it cannot fail at this point.
      return new FragCaseDetailBinding((RelativeLayout) rootView, btnCaseDetailClose,
          btnCaseDetailReopen, dtHelpContainer, fragContainerPast, listCaseDetailConversation,
          llCaseDetailBottom, llCaseDetailDetails, tvCaseDetailBottomText, tvCaseDetailCaseNumber,
          tvCaseDetailCaseNumberTitle, tvCaseDetailCurrentStatus, tvCaseDetailCurrentStatusTitle,
          tvCaseDetailDescription, tvCaseDetailDescriptionTitle, tvCaseDetailNoComment,
          tvCaseDetailSubject, tvCaseDetailSubjectTitle, tvCaseDetailTXID, tvCaseDetailTXIDTitle);
    }
    // Example: if the layout lacks tv_case_detail_no_comment while every id before it exists, id
    // equals R.id.tv_case_detail_no_comment and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, the same type as a null dereference, so
    // callers cannot tell the two apart by exception type alone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
