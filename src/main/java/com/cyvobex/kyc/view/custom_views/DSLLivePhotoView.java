/*
 * A LivePhotoView subclass that keeps its own live-photo sync flag in a local field through the
 * overridden getter and setter. It also adds a lookup for child views that is cached by id.
 */
package com.cyvobex.kyc.view.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class DSLLivePhotoView extends LivePhotoView {
    public Map<Integer, View> cachedViews = new LinkedHashMap<>();
    /**
     * Starts false and changes only through setLivePhotoSynced.
     */
    private boolean livePhotoSynced;


    public DSLLivePhotoView(Context contxt, AttributeSet attrS) {
        super(contxt, attrS);
        Intrinsics.checkNotNullParameter(contxt, "contxt");
        Intrinsics.checkNotNullParameter(attrS, "attrS");
    }

    /**
     * A lookup that finds no view returns null and is not cached, so later calls search the view
     * tree again.
     */
    public View _$_findCachedViewById(int id) {
        Map views = this.cachedViews;
        Object object = views.get(id);
        if (object == null) {
            View found = this.findViewById(id);
            if (found != null) {
                views.put(id, found);
                object = found;
            } else {
                object = null;
            }
        }

        return (View) object;
    }

    @Override
    public boolean isLivePhotoSynced() {
        return livePhotoSynced;
    }

    @Override
    public void setLivePhotoSynced(boolean livePhotoSynced) {
        this.livePhotoSynced = livePhotoSynced;
    }
}
