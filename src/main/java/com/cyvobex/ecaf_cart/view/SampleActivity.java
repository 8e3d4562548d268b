/*
 * Displays a selection layout and, when the proceed button is tapped, opens the cart screen only
 * if the checked radio button is the B2C one. View lookups go through a per-activity cache map, so
 * each id is resolved with findViewById once and then served from the map. The click listener is
 * wired in onCreate after setContentView, because the cached lookup needs the inflated layout.
 */
package com.cyvobex.ecaf_cart.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import dagger.android.support.DaggerAppCompatActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.LayoutIds;
import unnamed.ViewIds;

public final class SampleActivity extends DaggerAppCompatActivity {
    /**
     * Maps a view id to its found View; entries are added only by _$_findCachedViewById.
     */
    public Map<Integer,View> cachedViews = new LinkedHashMap<>();

    // Opens the cart only when the B2C option is selected
    private static final void onProceedClicked(SampleActivity activity,View v) {
        // When no button is checked, getCheckedRadioButtonId returns -1, which differs from the
        // B2C button's id, so nothing starts.
        if(((RadioGroup)activity._$_findCachedViewById(ViewIds.rg)).getCheckedRadioButtonId()==activity._$_findCachedViewById(ViewIds.b2cRb).getId())
        activity.startActivity(new Intent(activity, CartMainActivity.class),null );
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(LayoutIds.bottomsheet_lob_selection);
        _$_findCachedViewById(ViewIds.proceedBt).setOnClickListener((view) -> {
                SampleActivity.onProceedClicked(this, view);

        });

    }

    /**
     * Checks the cache first, then falls back to findViewById. A miss is not cached, so an id that
     * is absent now is looked up again on the next call.
     */
    public View _$_findCachedViewById(int viewId) {
        Map<Integer,View> mCache = this.cachedViews;
        View view = mCache.get(viewId);
        if( view==null) {
            View findViewById = this.findViewById(viewId);
            if( findViewById!=null)
            mCache.put(viewId, findViewById);
            else
                return null;
            view = findViewById;
        }
        return  view;
    }
}
