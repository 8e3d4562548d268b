/*
 * Dialog that lists the price points passed in its arguments, grouped under "Popular FRCs" and
 * "Popular RCs" headers. RC rows are capped so that FRC and RC rows together fill eight, and the
 * remaining RCs go to the adapter as an expandable part. Select sends the chosen price and
 * description to the target fragment's onActivityResult with RESULT_OK and then dismisses. The
 * dialog ignores back presses and outside touches, so only Cancel or a successful Select closes
 * it.
 */
package com.zalmevex.agilelabs.prepaid.model.frc;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.agilelabs.prepaid.R;
import com.zalmevex.agilelabs.prepaid.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FrcPricePointsDialogFragment extends DialogFragment {

    /**
     * These constant values match the extra keys that Select writes as literals.
     */
    public static final String PRICE = "price";
    public static final String DESCRIPTION = "description";
    private FRCListAdapter adapter;
    private RecyclerView frcListView;

    private void fetchArguments() {
        // Read under the same key that newInstance stores.
        List<FRPricePoint> list = getArguments().getParcelableArrayList("FRC_PRICE_LIST");

        // With nothing to show, the dialog dismisses and returns before an adapter is created.
        if (null == list || list.size() == 0) {
            dismiss();
            return;
        }
        // Groups by type; any type other than "FRC" or "RC" is left out unless neither group
        // exists.
        Map<String, List<FRPricePoint>> fMap = getFilteredList(new ArrayList<>(list));
        List<FRPricePoint> mList = new ArrayList<>();
        List<FRPricePoint> frcList = fMap.get("FRC");
        List<FRPricePoint> rcList = fMap.get("RC");
        int visibleElientSize = 0;
        if (frcList != null) {
            mList.add(new FRPricePoint("Popular FRCs", 1));
            mList.addAll(frcList);
        }

        if (rcList != null) {
            mList.add(new FRPricePoint("Popular RCs", 1));
            // With 3 FRCs and 10 RCs this gives 5, so the first 5 RCs are shown and the other 5
            // become expandable. With 8 or more FRCs, or no FRCs, the value is at most 0 and every
            // RC is shown with nothing to expand.
            visibleElientSize = getRcListSize(frcList);
            mList.addAll(visibleElientSize > 0 && visibleElientSize < rcList.size() ?
                    rcList.subList(0, visibleElientSize) :
                    rcList
            );
        }

        // When neither group exists, the whole list is shown under one "Popular FRCs" header.
        if (mList.isEmpty()) {
            mList = new ArrayList<>(list);
            mList.add(0, new FRPricePoint("Popular FRCs", 1));
        }

        // RC entries beyond the visible ones are handed over as the expandable part
        adapter = new FRCListAdapter(getContext(), mList, rcList != null && visibleElientSize > 0 && visibleElientSize < rcList.size() ? rcList.subList(visibleElientSize, rcList.size()) : null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        frcListView.setLayoutManager(linearLayoutManager);
        frcListView.setAdapter(adapter);
    }

    public FrcPricePointsDialogFragment() {
    }

    /**
     * Keeps the input order within each group, and a null type becomes its own key because HashMap
     * accepts null keys.
     */
    private Map<String, List<FRPricePoint>> getFilteredList(List<FRPricePoint> list) {
        Map<String, List<FRPricePoint>> map = new HashMap<>();
        List<FRPricePoint> prevList;
        for (FRPricePoint frPricePoint : list) {
            prevList = map.get(frPricePoint.getType());
            if (prevList == null) {
                prevList = new ArrayList<>();
                map.put(frPricePoint.getType(), prevList);
            }
            prevList.add(frPricePoint);
        }
        return map;
    }

    /**
     * The list goes into the argument Bundle so it survives fragment re-creation.
     */
    public static FrcPricePointsDialogFragment newInstance(ArrayList<FRPricePoint> list) {
        FrcPricePointsDialogFragment fragment = new FrcPricePointsDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("FRC_PRICE_LIST", list);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Turns off back-press dismissal, and onCreateView turns off outside-touch dismissal.
        getDialog().setCancelable(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.customDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_frc_price_point, container, false);
        getDialog().setCanceledOnTouchOutside(false);
        frcListView = view.findViewById(R.id.frc_rc_list);
        Button cancelButton = view.findViewById(R.id.cancel);
        Button selectButton = view.findViewById(R.id.select);
        // Must run after frcListView is found, because it sets the adapter on that view.
        fetchArguments();
        cancelButton.setOnClickListener(view1 -> dismiss());
        selectButton.setOnClickListener(view12 -> {
            if (adapter.getSelectedPlan() == null) {
                Utils.toast("Please select plan");
            } else {
                // Needs a target fragment set by the caller, because the result is delivered by
                // calling its onActivityResult directly.
                getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, new Intent().putExtra("price", adapter.getSelectedPlan().getPrice()).putExtra("description", adapter.getSelectedPlan().getDesc()));
                dismiss();
            }
        });

        return view;
    }

    // Number of RC rows shown initially so that FRC and RC rows together make eight
    private int getRcListSize(List<FRPricePoint> frcList) {
        // No FRC list returns 0, which fetchArguments reads as showing every RC row.
        if (frcList == null) {
            return 0;
        }
        return 8 - frcList.size();
    }
}
