/*
 * Binds the item_form_calendar_text layout, whose RelativeLayout root holds a SecureInputView date
 * field and a TextInputLayout. The inflate overloads inflate the layout detached, attach it to the
 * parent only when asked, then call bind. bind checks both children by id and throws with the
 * resource name of the first one missing. The root is stored twice: once as the private rootView
 * and once as the public itemFormCalendarTextParent field.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

public final class ItemFormCalendarTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SecureInputView itemFormCalendarDate;

  @NonNull
  public final TextInputLayout itemFormCalendarTextInputLayout;

  /**
   * Refers to the same object as rootView, because bind passes the cast root for both parameters.
   */
  @NonNull
  public final RelativeLayout itemFormCalendarTextParent;

  private ItemFormCalendarTextBinding(@NonNull RelativeLayout rootView,
      @NonNull SecureInputView itemFormCalendarDate,
      @NonNull TextInputLayout itemFormCalendarTextInputLayout,
      @NonNull RelativeLayout itemFormCalendarTextParent) {
    this.rootView = rootView;
    this.itemFormCalendarDate = itemFormCalendarDate;
    this.itemFormCalendarTextInputLayout = itemFormCalendarTextInputLayout;
    this.itemFormCalendarTextParent = itemFormCalendarTextParent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFormCalendarTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormCalendarTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so the parent only supplies layout params; attachment
    // happens below when requested.
    View root = inflater.inflate(R.layout.item_form_calendar_text, parent, false);
    // When true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFormCalendarTextBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The date field is checked first, so if both children are missing the exception names
      // item_form_calendar_date.
      id = R.id.item_form_calendar_date;
      SecureInputView itemFormCalendarDate = rootView.findViewById(id);
      if (itemFormCalendarDate == null) {
        break missingId;
      }

      id = R.id.item_form_calendar_textInputLayout;
      TextInputLayout itemFormCalendarTextInputLayout = rootView.findViewById(id);
      if (itemFormCalendarTextInputLayout == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a root that is not a RelativeLayout
      // but has both children fails here with ClassCastException rather than the missing-view
      // exception.
      RelativeLayout itemFormCalendarTextParent = (RelativeLayout) rootView;

      return new ItemFormCalendarTextBinding((RelativeLayout) rootView, itemFormCalendarDate,
          itemFormCalendarTextInputLayout, itemFormCalendarTextParent);
    }
    // Builds the message from the resource name of whichever id was assigned last before the
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
