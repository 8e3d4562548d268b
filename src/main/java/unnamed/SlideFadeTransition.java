package unnamed;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;

public final class SlideFadeTransition extends CompositeTransition {
    public SlideFadeTransition() {
        new CompositeTransition();
        setupTransitions();
    }

    private final void setupTransitions() {
        setOrdering(0);
        // The 200 ms here is set on the inner group, not on the fade and bounds transitions
        // individually.
        addTransition(new CompositeTransition().addTransition(new FadeTransition(2)).addTransition(new BoundsTransition().setInterpolator(new LinearInterpolator())).setDuration(200L));
        // Also 200 ms, with accelerate-decelerate easing instead of linear.
        addTransition(new FadeTransition(1).setInterpolator(new AccelerateDecelerateInterpolator()).setDuration(200L));
    }
}
