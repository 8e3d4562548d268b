/*
 * Stores an OnBackPressedDispatcherOwner on a view as a tag under one fixed id, so later reads of
 * that tag from the same view return this owner.
 */
package unnamed;

import android.view.View;
import androidx.activity.OnBackPressedDispatcherOwner;
import kotlin.jvm.internal.Intrinsics;

public final class BackPressedExtsKt {
    public static final void setBackPressedOwner(View view, OnBackPressedDispatcherOwner onBackPressedDispatcherOwner) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        Intrinsics.checkNotNullParameter(onBackPressedDispatcherOwner, "onBackPressedDispatcherOwner");
        view.setTag(ViewIds.view_tree_on_back_pressed_dispatcher_owner, onBackPressedDispatcherOwner);
    }
}
