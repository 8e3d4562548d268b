/*
 * Filterable RecyclerView adapter listing reverification log results. Rows are inflated from one
 * layout and filled by LogViewHolder from the item at the bound position in getValues, and
 * searchCriteria decides which items match a search text by msisdn or cafNumber. setData replaces,
 * in place, the contents of the list given at construction.
 */
package unnamed;


import kotlin.jvm.internal.DefaultConstructorMarker;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.reverification.data.bean.LogsResult;
import com.cyvobex.ui_components.AirtelTextView;
import com.cyvobex.utility.DateTimeUtilsKt;
import com.cyvobex.utility.recyclerview.ListFilterAdapter;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.StringsKt;

public final class ReverificationLogsAdapter extends ListFilterAdapter<LogsResult> {
   private final List<LogsResult> results;

   /** Starts with an empty list, as the Kotlin default argument gives. */
   public ReverificationLogsAdapter() {
      this(new ArrayList<LogsResult>());
   }

   public ReverificationLogsAdapter(List<LogsResult> allValues) {
      super(allValues);
      Intrinsics.checkNotNullParameter(allValues, "allValues");
      this.results = allValues;
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder bholder, int position) {
      Intrinsics.checkNotNullParameter(bholder, "bholder");
      // Reads from getValues rather than results, so positions follow the superclass's current
      // list.
      LogsResult item = (LogsResult)this.getValues().get(position);
      LogViewHolder holder = (LogViewHolder)bholder;
      holder.bindResult(item);
   }

   public final void setData(List<LogsResult> list) {
      Intrinsics.checkNotNullParameter(list, "list");
      // The list object is kept and refilled, so the field stays the same instance that was passed
      // to the constructor.
      this.results.clear();
      this.results.addAll(list);
   }

   public ReverificationLogsAdapter(List list, int mask, DefaultConstructorMarker marker) {
      // Kotlin default-argument bridge: when bit 1 of mask is set the list argument was omitted,
      // and an empty ArrayList is used in its place.
      this((mask & 1) != 0 ? new ArrayList() : list);
   }

   @Override
   protected boolean searchCriteria(String searchText, LogsResult value) {
      Intrinsics.checkNotNullParameter(searchText, "searchText");
      Intrinsics.checkNotNullParameter(value, "value");
      String msisdn = value.getMsisdn();
      boolean matches = true;
      // Case-insensitive substring test on msisdn first, then on cafNumber; a null field counts as
      // no match. For search text 543, msisdn 9876543210 matches, and an item with both fields
      // null is filtered out.
      if (msisdn != null ? !StringsKt.contains(msisdn, searchText, true) : true) {
         String cafNumber = value.getCafNumber();
         if (cafNumber != null ? !StringsKt.contains(cafNumber, searchText, true) : true) {
            matches = false;
         }
      }
      return matches;
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      // Inflated unattached; the RecyclerView attaches the row itself.
      View view = LayoutInflater.from(parent.getContext()).inflate(LogLayouts.item_row_reverification_logs, parent, false);
      Intrinsics.checkNotNullExpressionValue(view, "from(parent.context).inf…tion_logs, parent, false)");
      return new LogViewHolder(view);
   }

   public final class LogViewHolder extends RecyclerView.ViewHolder {
      public final void bindResult(LogsResult result) {
         Intrinsics.checkNotNullParameter(result, "result");
         ((AirtelTextView)this.itemView.findViewById(LogIds.customerNameTV)).setText(result.getConnectionType());
         TextView dateView = (AirtelTextView)this.itemView.findViewById(LogIds.verificationDate);
         StringBuilder builder = (new StringBuilder()).append("Status as on: ");
         String lastUpdatedAt = result.getLastUpdatedAt();
         // Converts from pattern dd-MM-yyyy HH:mm:ss to dd MMM yy hh:mm aa; a null timestamp is
         // appended by StringBuilder as the text null.
         dateView.setText(builder.append(lastUpdatedAt != null ? DateTimeUtilsKt.convertDateFormat(lastUpdatedAt, "dd-MM-yyyy HH:mm:ss", "dd MMM yy hh:mm aa") : null).toString());
         ((AirtelTextView)this.itemView.findViewById(LogIds.cafNumber)).setText("Caf Number: " + result.getCafNumber());
         ((AirtelTextView)this.itemView.findViewById(LogIds.mobileNumber)).setText("Mobile Number: " + result.getMsisdn());
         ((AirtelTextView)this.itemView.findViewById(LogIds.verificationStatus)).setText(result.getStatus());
      }

      public LogViewHolder(View itemView) {
         super(itemView);
         Intrinsics.checkNotNullParameter(itemView, "itemView");
      }
   }
}
