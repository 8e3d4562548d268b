package unnamed;

import android.view.View;

public final class BackPressedExtsKt {
    public static final void setBackPressedOwner(View view, BackPressedOwner onBackPressedDispatcherOwner) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        Intrinsics.checkNotNullParameter(onBackPressedDispatcherOwner, "onBackPressedDispatcherOwner");
        // Stored as a view tag under a fixed id; a later call replaces any owner stored earlier
        // under that id.
        view.setTag(ViewIds2.view_tree_on_back_pressed_dispatcher_owner, onBackPressedDispatcherOwner);
    }
}
