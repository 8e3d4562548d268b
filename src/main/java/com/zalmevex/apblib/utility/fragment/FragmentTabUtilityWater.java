package com.zalmevex.apblib.utility.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

/**
 * The WATER tab of the utilities home. The first commit holds no water bill flow (the gas and
 * electricity tabs fix their own sub-category), so this page is empty and has no biller list to
 * load.
 */
public class FragmentTabUtilityWater extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    /** Called when the tab is selected: loads the biller list if there is one to load. */
    public void checkBaseList() {
    }
}
