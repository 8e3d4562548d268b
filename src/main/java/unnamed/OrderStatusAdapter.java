/*
 * RecyclerView adapter that shows one row for each OrderStatusDetails entry in the list given at
 * construction. onCreateViewHolder inflates the row layout, and onBindViewHolder looks up four
 * text views by id and fills them with the entry's act type, start date-time, status and
 * sub-status. The holder keeps no view references, so every bind repeats the four findViewById
 * lookups.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvobex.cart.data.models.OrderStatusDetails;
import com.cyvobex.ui_components.AirtelTextView;

import java.util.ArrayList;

public final class OrderStatusAdapter extends RecyclerView.Adapter<OrderStatusAdapter.StatusViewHolder> {

   /**
    * The caller's list is kept by reference, not copied. The caller's later edits reach the screen
    * only after the adapter is notified.
    */
   private final ArrayList<OrderStatusDetails> statusDetails;

   public final class StatusViewHolder extends RecyclerView.ViewHolder {

      public StatusViewHolder(View itemView) {
         super(itemView);
      }
   }

   public OrderStatusAdapter(ArrayList<OrderStatusDetails> statusDetailsList) {
      super();
      this.statusDetails = statusDetailsList;
   }

   @Override
   public void onBindViewHolder(OrderStatusAdapter.StatusViewHolder holder, int position) {
      // RecyclerView supplies a position below getItemCount, which is this list's size.
      OrderStatusDetails details = this.statusDetails.get(position);
      AirtelTextView tv = (AirtelTextView)holder.itemView.findViewById(ViewIds3.currentStageTv);
      tv.setText(details.getActType());

      // Despite the variable name, this view gets the start date-time, not remarks.
      AirtelTextView remarks = (AirtelTextView)holder.itemView.findViewById(ViewIds3.dateTimeTv);
      remarks.setText(details.getStartDateTime());

      AirtelTextView status = (AirtelTextView)holder.itemView.findViewById(ViewIds3.statusTv);
      status.setText(details.getStatus());

      // Here the sub-status goes into the remarks view.
      AirtelTextView subRemarks = (AirtelTextView)holder.itemView.findViewById(ViewIds3.remarksTv);
      subRemarks.setText(details.getSubStatus());


   }

   @Override
   public OrderStatusAdapter.StatusViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // With attachToRoot false, the parent only supplies layout params; RecyclerView attaches the
      // row itself.
      View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds4.row_item_status_details, parent, false);
      return new StatusViewHolder(view);
   }

   @Override
   public int getItemCount() {
      return this.statusDetails.size();
   }
}
