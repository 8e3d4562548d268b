/*
 * Holds the views of one plan row, looked up once in the constructor so that binding code can
 * reuse them through the getters. setExpanded shows or hides the plan details group and swaps the
 * end drawable on the service text between an up and a down arrow. expandedPosition starts at -1
 * and is only stored here; the holder never reads it itself.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

public final class PlanItemViewHolder extends RecyclerView.ViewHolder {
   private final RecyclerView planDetailsList;
   private final TextView serviceTextView;
   private final TextView totalRentalText;
   private final TextView rentalAmountText;
   private final Button selectPlanButton;
   private final Group planDetailsGroup;
   /**
    * Written and read only through its accessors; the holder's own expand logic does not use it.
    */
   private int expandedPosition;

    /**
     * Showing or hiding the Group changes the visibility of every view it references in the
     * ConstraintLayout at once.
     */
    public final void setExpanded(boolean isExpanded) {
      if (isExpanded) {
         ViewExtensionsKt2.showView((View)this.planDetailsGroup);
         // Only the third argument, the end slot, is set; 0 leaves start, top and bottom without a
         // drawable.
         this.serviceTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableIds.ic_arrow_up_dark, 0);
      } else {
         ViewExtensionsKt2.hideView((View)this.planDetailsGroup);
         this.serviceTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableIds.ic_arrow_down_dark, 0);
      }

   }

      public final RecyclerView getPlanDetailsList() {
         return this.planDetailsList;
      }

      public final TextView getServiceTextView() {
         return this.serviceTextView;
      }

      public final TextView getTotalRentalText() {
         return this.totalRentalText;
      }

      public final TextView getRentalAmountText() {
         return this.rentalAmountText;
      }

      public final Button getSelectPlanButton() {
         return this.selectPlanButton;
      }

      public final int getExpandedPosition() {
         return this.expandedPosition;
      }

      public final void setExpandedPosition(int i) {
         this.expandedPosition = i;
      }

      /**
       * Each id must exist in the item layout with the matching widget type, since each lookup is
       * cast directly.
       */
      public PlanItemViewHolder(View itemView) {
         super(itemView);
         this.expandedPosition = -1;
         View view = itemView.findViewById(ViewIds3.serviceTv);
         this.serviceTextView = (TextView)view;
         view = itemView.findViewById(ViewIds3.planDetailsRv);
         this.planDetailsList = (RecyclerView)view;
         view = itemView.findViewById(ViewIds3.totalRentalTv);
         this.totalRentalText = (TextView)view;
         view = itemView.findViewById(ViewIds3.rentalAmountTv);
         this.rentalAmountText = (TextView)view;
         view = itemView.findViewById(ViewIds3.selectPlanBt);
         this.selectPlanButton = (Button)view;
         view = itemView.findViewById(ViewIds3.grpPlanDetails);
         this.planDetailsGroup = (Group)view;
      }

}
