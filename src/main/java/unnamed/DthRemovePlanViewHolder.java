/*
 * Binds one remove-plan detail row in a RecyclerView by copying its heading and value into two
 * text views inside the row layout.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvobex.cart_common.domain.sharedmodels.DTHRemovePlanSiDetails;
import com.cyvobex.ui_components.AirtelTextView;

public final class DthRemovePlanViewHolder extends RecyclerView.ViewHolder {

  /**
   * The two views are looked up with findViewById on every bind; the item layout must contain
   * tv_heading and tv_value as AirtelTextView instances, or the cast fails.
   */
  public final void bind(DTHRemovePlanSiDetails dthRemovePlanSiDetails) {
    // Fails on a null argument before any view is touched.
    Checks.checkParameterNotNull(dthRemovePlanSiDetails, "dthRemovePlanSiDetails");
    ((AirtelTextView)itemView.findViewById(ViewIds.tv_heading)).setText(dthRemovePlanSiDetails.getHeading());
    ((AirtelTextView)itemView.findViewById(ViewIds.tv_value)).setText(dthRemovePlanSiDetails.getValue());
  }

  public DthRemovePlanViewHolder(View itemView) {
    super(itemView);
    // The null check runs after super has already received the view.
    Checks.checkParameterNotNull(itemView, "itemView");
  }

}
