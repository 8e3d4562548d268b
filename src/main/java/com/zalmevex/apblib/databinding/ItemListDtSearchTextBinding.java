/*
 * Binds a searchable list item whose root is a CardView wrapping a LinearLayout, an ImageView and
 * two TextViews. inflate builds the tree and passes it to bind. bind takes the root as
 * cardItemContainer, then finds the four children by id in order and throws NullPointerException
 * naming the first one absent. A returned binding has every field non-null.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.zalmevex.apblib.R;

import androidx.viewbinding.ViewBinding;

public final class ItemListDtSearchTextBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final CardView cardItemContainer;

  /**
   * Looked up by id rather than taken from the root, so it may sit at any depth under the card.
   */
  @NonNull
  public final LinearLayout listItemContainer;

  @NonNull
  public final ImageView listItemIcon;

  @NonNull
  public final TextView listItemSubTitle;

  @NonNull
  public final TextView listItemTitle;

  private ItemListDtSearchTextBinding(@NonNull CardView rootView,
      @NonNull CardView cardItemContainer, @NonNull LinearLayout listItemContainer,
      @NonNull ImageView listItemIcon, @NonNull TextView listItemSubTitle,
      @NonNull TextView listItemTitle) {
    this.rootView = rootView;
    this.cardItemContainer = cardItemContainer;
    this.listItemContainer = listItemContainer;
    this.listItemIcon = listItemIcon;
    this.listItemSubTitle = listItemSubTitle;
    this.listItemTitle = listItemTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListDtSearchTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListDtSearchTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_list_dt_search_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListDtSearchTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs first, so a root that is not a CardView fails with ClassCastException
      // before any id is checked.
      CardView cardItemContainer = (CardView) rootView;

      id = R.id.list_item_container;
      LinearLayout listItemContainer = (LinearLayout) rootView.findViewById(id);
      if (listItemContainer == null) {
        break missingId;
      }

      // If list_item_container is present but the icon is missing, the message names
      // list_item_icon and the title lookups are skipped.
      id = R.id.list_item_icon;
      ImageView listItemIcon = (ImageView) rootView.findViewById(id);
      if (listItemIcon == null) {
        break missingId;
      }

      id = R.id.list_item_sub_title;
      TextView listItemSubTitle = (TextView) rootView.findViewById(id);
      if (listItemSubTitle == null) {
        break missingId;
      }

      id = R.id.list_item_title;
      TextView listItemTitle = (TextView) rootView.findViewById(id);
      if (listItemTitle == null) {
        break missingId;
      }

      return new ItemListDtSearchTextBinding((CardView) rootView, cardItemContainer,
          listItemContainer, listItemIcon, listItemSubTitle, listItemTitle);
    }
    // Reached only through a break, so id holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
