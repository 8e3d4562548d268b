/*
 * Binds a list of tasks to rows that show each task's name, upper-cased status and connection
 * type, with a radio button marking one selected row. selectedPosition starts at 0, so the first
 * row is checked before any click. A click reports the row's adapter position to onSelectedTask
 * and, if the row is not the one selected, moves the selection and rebinds every row. For example,
 * with row 0 selected, clicking row 2 reports 2, sets selectedPosition to 2 and rebinds, which
 * unchecks row 0; clicking row 2 again reports 2 but rebinds nothing.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvobex.cart_common.domain.Task;
import com.cyvobex.ui_components.AirtelTextView;

import java.util.ArrayList;
import java.util.Locale;

public final class SubTaskAdapter2 extends RecyclerView.Adapter<SubTaskAdapter2.ViewHolder> {
    /**
     * The list is kept by reference, not copied, so changes the caller makes appear only after a
     * notify.
     */
    private final ArrayList<Task> tasks;
    private final Function1<Integer, Unit> onSelectedTask;
    private int selectedPosition;

    private static void onTaskClicked(SubTaskAdapter2 adapter, SubTaskAdapter2.ViewHolder holder, View view) {
        NullChecks.checkNotNullParameter(adapter, "this$0");
        NullChecks.checkNotNullParameter(holder, "$this_apply");
        // The callback fires on every click, including on the row already selected. The position
        // can be -1 (RecyclerView.NO_POSITION) while the layout is changing, and such a click is
        // ignored.
        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }
        adapter.onSelectedTask.invoke(holder.getAdapterPosition());
        if (adapter.selectedPosition != holder.getAdapterPosition()) {
            adapter.selectedPosition = holder.getAdapterPosition();
            // Rebinds every row, so the old row's radio button is cleared at the same time as the
            // new one is set.
            adapter.notifyDataSetChanged();
        }

    }

    public SubTaskAdapter2(ArrayList<Task> tasks, Function1<? super Integer, Unit> onSelectedTask) {
        NullChecks.checkNotNullParameter(tasks, "tasks");
        NullChecks.checkNotNullParameter(onSelectedTask, "onSelectedTask");
        this.tasks = tasks;
        this.onSelectedTask = (Function1<Integer, Unit>) onSelectedTask;
    }

    @Override
    public void onBindViewHolder(SubTaskAdapter2.ViewHolder holder, int position) {
        NullChecks.checkNotNullParameter(holder, "holder");
        Object item = this.tasks.get(position);
        NullChecks.checkNotNullExpressionValue(item, "tasks[position]");
        // Every view, the radio button included, is set on each bind, because holders are reused
        // and a recycled row would otherwise keep old values.
        Task task = (Task) item;
        ((AirtelTextView) holder.itemView.findViewById(ViewIds2.subTaskLabelTv)).setText(task.getName());
        TextView statusView = (AirtelTextView) holder.itemView.findViewById(ViewIds2.statusTv);
        // Locale.ROOT keeps the upper-casing independent of the device locale. A null status
        // throws here.
        String status = task.getStatus().toUpperCase(Locale.ROOT);
        NullChecks.checkNotNullExpressionValue(status, "this as java.lang.String).toUpperCase(Locale.ROOT)");
        statusView.setText(status);
        ((AirtelTextView) holder.itemView.findViewById(ViewIds2.subTasksDetailsTv)).setText(task.getConnectionType());
        ((RadioButton) holder.itemView.findViewById(ViewIds2.subTaskRb)).setChecked(this.selectedPosition == position);
    }

    @Override
    @SuppressLint({"NotifyDataSetChanged"})
    public SubTaskAdapter2.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        NullChecks.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds10.row_item_sub_tasks_v2, parent, false);
        NullChecks.checkNotNullExpressionValue(view, "from(parent.context).inf\u2026_tasks_v2, parent, false)");
        final SubTaskAdapter2.ViewHolder holder = new SubTaskAdapter2.ViewHolder(view);
        // Each holder gets one listener, which reads the adapter position when clicked, so it
        // stays correct after the holder is bound to another row.
        holder.itemView.setOnClickListener(clicked -> onTaskClicked(this, holder, clicked));
        return holder;
    }

    @Override
    public int getItemCount() {
        return this.tasks.size();
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
            NullChecks.checkNotNullParameter(itemView, "itemView");
        }
    }
}
