package unnamed;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Image target that starts animated drawables when shown and stops them on clear, failure or
 * lifecycle stop.
 */
public abstract class AnimatableImageViewTarget<Z> extends gp7<ImageView, Z> implements z87.a {
    private Animatable animatable;

    protected abstract void setResource(Z resource);

    @Override
    public Drawable f() {
        return ((ImageView)b).getDrawable();
    }

    @Override
    public void e(Drawable drawable) {
        ((ImageView)b).setImageDrawable(drawable);

    }

    /**
     * Keeps a reference only to an Animatable resource and starts it at once. Otherwise the stale
     * reference is dropped.
     */
    private void updateAnimation(Z resource) {
        if (resource instanceof Animatable) {
            this.animatable = (Animatable)resource;
            this.animatable.start();
        } else {
            this.animatable = null;
        }
    }

    private void setResourceAndAnimate(Z resource) {
        setResource(resource);
        updateAnimation(resource);
    }

    @Override
    public void i(Drawable drawable) {
        super.i(drawable);
        // Stops the running animation before the reference is cleared, so it does not keep
        // animating off screen.
        if (this.animatable != null)
            this.animatable.stop();
        setResourceAndAnimate(null);
        e(drawable);
    }

    @Override
    public void g(Drawable drawable) {
        super.g(drawable);
        setResourceAndAnimate(null);
        e(drawable);
    }

    @Override
    public void l(Drawable drawable) {
        super.l(drawable);
        setResourceAndAnimate(null);
        e(drawable);

    }

    @Override
    public void d(Z resource, z87<? super Z> transition) {
        // A null or declined transition sets the resource directly. Otherwise the transition has
        // shown it, and only the animation state is updated.
        if (transition == null || !transition.a(resource, this)) {
            setResourceAndAnimate(resource);
        } else {
            updateAnimation(resource);
        }
    }

    /**
     * Restarts the animation kept across a stop, if any.
     */
    @Override
    public void a() {
        if (this.animatable != null)
            this.animatable.start();
    }

    @Override
    public void onStop() {
        if (this.animatable != null)
            this.animatable.stop();
    }

    public AnimatableImageViewTarget(ImageView view) {
        super(view);
    }
}
