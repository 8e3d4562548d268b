/*
 * Shows a list of tasks as single-choice radio rows. A tap reports the row's position to
 * onSelectedTask. If the position differs from selectedPosition, the adapter stores it and redraws
 * every row. onBindViewHolder then checks only the row whose index equals selectedPosition.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvobex.cart_common.domain.Task;
import com.cyvobex.ui_components.AirtelTextView;

import java.util.ArrayList;

public final class SubTaskAdapter
        extends RecyclerView.Adapter<SubTaskAdapter.SubTaskViewHolder> {
    private final ArrayList<Task> tasks;
    private final Function1<Integer, Unit> onSelectedTask;
    /**
     * Starts at 0 by Java's default, so the first row shows as selected before any tap.
     */
    private int selectedPosition;

    public SubTaskAdapter(
            ArrayList<Task> tasks, Function1<? super Integer, Unit> onSelectedTask) {
        super();
        Intrinsics.checkNotNullParameter(tasks, "tasks");
        Intrinsics.checkNotNullParameter(onSelectedTask, "onSelectedTask");
        this.tasks = tasks;
        this.onSelectedTask = (Function1<Integer, Unit>) onSelectedTask;
    }

    @Override
    public SubTaskAdapter.SubTaskViewHolder onCreateViewHolder(ViewGroup viewGroup, int n) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutIds10.row_item_sub_tasks, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(view, "from(parent.context).inf\u2026lse\n                    )");
        final SubTaskViewHolder subTaskViewHolder = new SubTaskViewHolder(view);
        View itemView = subTaskViewHolder.itemView;
        // The click listener is attached once per holder. It reads the adapter position at tap
        // time, so it stays correct after the holder is recycled to another row.
        itemView.setOnClickListener(clicked -> handleItemClick(this, subTaskViewHolder, clicked));
        return subTaskViewHolder;
    }

    private static final void handleItemClick(SubTaskAdapter subTaskAdapter, SubTaskViewHolder subTaskViewHolder, View view) {
        Intrinsics.checkNotNullParameter(subTaskAdapter, "this$0");
        Intrinsics.checkNotNullParameter(subTaskViewHolder, "$this_apply");
        // NO_POSITION means the holder has no current adapter position, so the tap is ignored.
        if (subTaskViewHolder.getAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }
        // The callback fires even when the already selected row is tapped again. Only the redraw
        // is skipped in that case.
        subTaskAdapter.onSelectedTask.invoke(subTaskViewHolder.getAdapterPosition());
        if (subTaskAdapter.selectedPosition != subTaskViewHolder.getAdapterPosition()) {
            subTaskAdapter.selectedPosition = subTaskViewHolder.getAdapterPosition();
            // Redrawing all rows is what unchecks the previously selected radio button.
            subTaskAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(SubTaskAdapter.SubTaskViewHolder subTaskViewHolder, int n) {
        Intrinsics.checkNotNullParameter(subTaskViewHolder, "holder");
        Task task = this.tasks.get(n);
        Intrinsics.checkNotNullExpressionValue(task, "tasks[position]");
        Task task2 = task;
        ((AirtelTextView) subTaskViewHolder.itemView.findViewById(SubTaskViewIds.subTaskLabelTv)).setText(task2.getName());
        AirtelTextView airtelTextView = (AirtelTextView) subTaskViewHolder.itemView.findViewById(SubTaskViewIds.statusTv);
        // toUpperCase without a locale uses the default locale. For example, "pending" shows as
        // "PENDING".
        String string = task2.getStatus().toUpperCase();
        Intrinsics.checkNotNullExpressionValue(string, "this as java.lang.String).toUpperCase()");
        airtelTextView.setText(string);
        ((AirtelTextView) subTaskViewHolder.itemView.findViewById(SubTaskViewIds.subTasksDetailsTv)).setText("");
        ((RadioButton) subTaskViewHolder.itemView.findViewById(SubTaskViewIds.subTaskRb)).setChecked(this.selectedPosition == n);
    }

    @Override
    public int getItemCount() {
        return this.tasks.size();
    }

    public final class SubTaskViewHolder
            extends RecyclerView.ViewHolder {
        public SubTaskViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "itemView");
        }
    }

}
