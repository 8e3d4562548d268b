/*
 * Shows one selectable row per camera-name key of a map, and keeps at most one name highlighted. A
 * row's highlight comes from the first XsafeData in that name's list. A click flips that flag,
 * then clears every item under all other names and redraws every row. The click also passes a list
 * to the callback: the clicked name's list when turning it on, or the constructor's active list
 * when turning it off. The adapter and its caller share the map, and the click changes its items
 * in place.
 */
package unnamed;


import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvobex.cart_common.domain.sharedmodels.XsafeData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class CameraFilterAdapter extends RecyclerView.Adapter<CameraFilterAdapter.CameraViewHolder> {

    /**
     * Passed to the callback when a click turns the highlighted name off; the adapter never
     * changes it.
     */
    private final ArrayList<XsafeData> activeFilteredCameras;

    private final Context context;

    /**
     * Each key is the text shown on its row. Every list must be non-empty, because binding and
     * clicks read its first element. A key must still be present when its row is clicked, or
     * getValue throws.
     */
    private final HashMap<String, ArrayList<XsafeData>> cameraMap;

    private final Function1<ArrayList<XsafeData>, Unit> onItemClicked;

    public CameraFilterAdapter(Context context, HashMap<String, ArrayList<XsafeData>> xsafeCameraList, Function1<? super ArrayList<XsafeData>, Unit> onFilteredItemClicked, ArrayList<XsafeData> activefilteredCamera) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(xsafeCameraList, "xsafeCameraList");
        Intrinsics.checkNotNullParameter(onFilteredItemClicked, "onFilteredItemClicked");
        Intrinsics.checkNotNullParameter(activefilteredCamera, "activefilteredCamera");
        this.context=context;
        this.cameraMap=xsafeCameraList;
        this.onItemClicked = (Function1<ArrayList<XsafeData>, Unit>) (Function1) onFilteredItemClicked;
        this.activeFilteredCameras = activefilteredCamera;
    }

    /**
     * Example: Front is unselected and Back is selected. Clicking Front selects Front's first item
     * and sends Front's list to the callback. The loop then clears all of Back's items. Clicking
     * Front again clears its first item and sends the active list instead.
     */
    private static final void handleItemClick(CameraFilterAdapter adapter, CameraViewHolder cameraViewHolder, View itemView) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(cameraViewHolder, "$holder");

        // The listener is set on the name TextView itself, so findViewById matches that view's own
        // id and returns it; this key and the holder's key below are the same text.
        ArrayList arrayList = MapsKt.getValue(adapter.cameraMap, ((TextView) itemView.findViewById(ViewIds6.tvCamera)).getText().toString());
        boolean isSelected = ((XsafeData) CollectionsKt.first(arrayList)).getFilterTypeSelected();
        // Only the first item's flag is flipped; any further items under the clicked name keep
        // their state.
        if (isSelected) {
            XsafeData data = CollectionsKt.first(MapsKt.getValue(adapter.cameraMap, cameraViewHolder.getCameraNameView().getText().toString()));
            if (data != null) {
                data.setFilterTypeSelected(false);
            }
            adapter.onItemClicked.invoke(adapter.activeFilteredCameras);
        } else {
            isSelected = ((XsafeData) CollectionsKt.first(arrayList)).getFilterTypeSelected();
            if (!isSelected) {
                XsafeData data = CollectionsKt.first(MapsKt.getValue(adapter.cameraMap, cameraViewHolder.getCameraNameView().getText().toString()));
                if (data != null) {
                    data.setFilterTypeSelected(true);
                }
                adapter.onItemClicked.invoke(arrayList);
            }
        }

        // Clearing every item of every other name is what keeps the selection to a single name;
        // the clicked name is skipped so the flag just set survives.
        Iterator itr = adapter.cameraMap.keySet().iterator();
        while (itr.hasNext()) {
            String keyValue = (String) itr.next();
            if (!Intrinsics.areEqual(keyValue, ((TextView) itemView.findViewById(ViewIds6.tvCamera)).getText().toString())) {
                Log.e("keyValue",keyValue);
                for (XsafeData value : MapsKt.getValue(adapter.cameraMap,keyValue)) {
                    value.setFilterTypeSelected(false);
                }
            }
        }
        // A full refresh is needed because a click can change the highlight of any row, not just
        // the clicked one.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(CameraViewHolder cameraViewHolder, int position) {
        Intrinsics.checkNotNullParameter(cameraViewHolder, "holder");
        // The position is mapped to a key by walking the keySet. HashMap order is not insertion
        // order, but it stays stable while the map is unchanged, so positions stay consistent
        // between binds.
        cameraViewHolder.getCameraNameView().setText(CollectionsKt.elementAt(cameraMap.keySet(), position));
        XsafeData data = CollectionsKt.first(MapsKt.getValue(this.cameraMap, cameraViewHolder.getCameraNameView().getText().toString()));
        // A null first element counts as unselected.
        boolean isSelected = data != null && data.getFilterTypeSelected();
        if (isSelected) {
            cameraViewHolder.getCameraNameView().setTextColor(context.getResources().getColor(ColorResources3.white_xlabs));
            cameraViewHolder.getCameraNameView().setBackground(context.getResources().getDrawable(DrawableIds4.bg_rounded_square_blue));
        } else {
            cameraViewHolder.getCameraNameView().setTextColor(context.getResources().getColor(ColorResources3.camera_grey));
            cameraViewHolder.getCameraNameView().setBackground(context.getResources().getDrawable(DrawableIds4.bg_black_rectangle));
        }
        // The listener is set again on every bind, so a recycled holder acts on the name it shows
        // now.
        cameraViewHolder.getCameraNameView().setOnClickListener((view) -> CameraFilterAdapter.handleItemClick(this, cameraViewHolder,view));
    }

    @Override
    public CameraViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View itemView = LayoutInflater.from(parent.getContext()).inflate(LayoutIds7.row_item_filter_camera, parent, false);
        Intrinsics.checkNotNullExpressionValue(itemView, "from(parent.context).inf\u2026      false\n            )");
        return new CameraViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        // One row per key, whatever the size of each key's list.
        return cameraMap.size();
    }

    public final class CameraViewHolder extends RecyclerView.ViewHolder {
        private final TextView cameraNameView;
        public CameraViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            View found = itemView.findViewById(ViewIds6.tvCamera);
            Intrinsics.checkNotNullExpressionValue(found, "itemView.findViewById(R.id.tvCamera)");
            this.cameraNameView = (TextView) found;
        }

        public final TextView getCameraNameView() {
            return this.cameraNameView;
        }

    }
}
