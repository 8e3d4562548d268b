package com.cyvobex.ecaf_cart.view;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvobex.cart.domain.model.CatalogData;
import com.cyvobex.ecaf_cart.R;
import com.zalmevex.agilelab.eactivation.other.activities.AppStart;

import java.time.Duration;


import unnamed.CatalogFragment;
import unnamed.ViewIds3;

/** The agent's taps on the new journey's cart home: a drawer feature, and a catalog item. */
public final class CartHomeTaps {

    private CartHomeTaps() {
    }

    /** Lets the phone's time pass (a screen waiting for a fix, a photo being stamped): for AppStart.waitFor's conditions. */
    public static boolean later() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        return true;
    }

    /** Opens the drawer's feature of that name (it opens once the drawer has closed). */
    public static void feature(CartMainActivity home, String name) {
        layout(home);
        RecyclerView features = home.findViewById(R.id.planDetailsRv);
        for (int i = 0; i < features.getChildCount(); i++) {
            TextView row = (TextView) features.getChildAt(i);
            if (name.contentEquals(row.getText())) {
                row.performClick();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
                return;
            }
        }
        throw new AssertionError("no drawer feature " + name);
    }

    /** Opens the catalog group of the service type and taps its item of the sub-type. */
    public static void catalogItem(CartMainActivity home, String serviceType, String subType) {
        CatalogFragment catalog = (CatalogFragment) home.getSupportFragmentManager().findFragmentById(R.id.containerFl);
        AppStart.waitFor(() -> !catalog.getServices().isEmpty(), "the catalog");
        int group = -1;
        for (int i = 0; i < catalog.getServices().size(); i++) {
            if (serviceType.equals(catalog.getServices().get(i).getServiceType())) {
                group = i;
            }
        }
        assertTrue("no " + serviceType + " in the catalog", group >= 0);
        RecyclerView groups = home.findViewById(R.id.catalogRv);
        // the agent scrolls the group to the top of the screen, its items below it
        ((LinearLayoutManager) groups.getLayoutManager()).scrollToPositionWithOffset(group, 0);
        layout(home);
        View header = groups.findViewHolderForAdapterPosition(group).itemView;
        if (!catalog.getServices().get(group).isExpanded()) {
            header.findViewById(ViewIds3.lobTv).performClick();
            layout(home);
            header = groups.findViewHolderForAdapterPosition(group).itemView;
        }
        int item = 0;
        for (CatalogData data : catalog.getServices().get(group).getCatalogDatum()) {
            if (subType.equals(data.getServiceSubType())) {
                break;
            }
            item++;
        }
        RecyclerView items = header.findViewById(ViewIds3.itemCatalogRv);
        layout(home);
        assertNotNull(subType + " is not in the catalog", items.findViewHolderForAdapterPosition(item));
        items.findViewHolderForAdapterPosition(item).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void layout(CartMainActivity home) {
        shadowOf(Looper.getMainLooper()).idle();
        View screen = home.getWindow().getDecorView();
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
    }
}
