package unnamed;

import android.content.Context;

import androidx.appcompat.view.menu.e;
import androidx.appcompat.view.menu.g;
import androidx.appcompat.view.menu.m;

public class NestedMenuPopup extends m {

    public NestedMenuPopup(Context context, AppMenu menu, g anchorView) {
        super(context, menu, anchorView);
    }

    /**
     * The superclass call still runs first, so the flag reaches this popup before the one from
     * i0().
     */
    @Override
    public void M(boolean overlapAnchor) {
        super.M(overlapAnchor);
        // Pass the same flag on to the menu returned by i0()
        ((e) i0()).M(overlapAnchor);
    }
}
