/*
 * Gives ViewPager2 a fixed number of pages. Each page is a new CommissionDataFragment that
 * receives its page index under the "key_position" argument, and that index is the only thing
 * telling the pages apart.
 */
package com.garnerex.retailer.feature.myearnings.adapters;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.garnerex.retailer.feature.myearnings.fragment.CommissionDataFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ViewPagerAdapter extends FragmentStateAdapter {
    /**
     * The page count is set once in the constructor and never changes afterwards.
     */
    private final int totalPages;
    public ViewPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, int totalPages) {
        super(fragmentManager, lifecycle);
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
        this.totalPages = totalPages;
    }
    @Override // androidx.viewpager2.adapter.FragmentStateAdapter
    public Fragment createFragment(int position) {
        // A fresh fragment is created each time ViewPager2 asks for a page. The index is passed
        // through arguments, which a fragment keeps when it is recreated.
        Fragment commissionDataFragment = new CommissionDataFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("key_position", position);
        commissionDataFragment.setArguments(bundle);
        return commissionDataFragment;
    }
    @Override // androidx.viewpager2.adapter.FragmentStateAdapter
    public int getItemCount() {
        return this.totalPages;
    }

    public final int getTotalPages() {
        return this.totalPages;
    }
}
