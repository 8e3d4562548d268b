/*
 * Transition set that plays in sequence: first a fade-out running together with a linear
 * ChangeBounds, both lasting 200 ms, then a 200 ms accelerate-decelerate fade-in.
 */
package unnamed;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.transition.ChangeBounds;
import androidx.transition.Fade;
import androidx.transition.TransitionSet;

public final class SlideFadeTransition extends TransitionSet {
    public SlideFadeTransition() {
        new TransitionSet();
        setupTransitions();
    }

    private final void setupTransitions() {
        // 1 is ORDERING_SEQUENTIAL, so the second added transition starts only after the first one
        // ends.
        setOrdering(1);
        addTransition(new TransitionSet().addTransition(new Fade(2)).addTransition(new ChangeBounds().setInterpolator(new LinearInterpolator())).setDuration(200L));
        addTransition(new Fade(1).setInterpolator(new AccelerateDecelerateInterpolator()).setDuration(200L));
    }
}
