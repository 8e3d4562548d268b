/*
 * Displays Glide load results in an ImageView and leaves the step from resource to view to
 * subclasses through setResource. When a loaded resource is Animatable, it is started and
 * remembered, so the host lifecycle callbacks onStart and onStop can resume and pause it.
 * Placeholder, error and cleared drawables replace the resource through setDrawable. A Glide
 * transition uses the same setDrawable method through the ViewAdapter interface.
 */
package unnamed;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.request.transition.Transition;

public abstract class AnimatableImageViewTarget<Z> extends ViewTarget<ImageView, Z> implements Transition.ViewAdapter {
    /**
     * Holds the last resource that was Animatable, and is null after any non-animatable or null
     * resource.
     */
    private Animatable animatable;

    protected abstract void setResource(Z resource);

    @Override
    public Drawable getCurrentDrawable() {
        return ((ImageView)view).getDrawable();
    }

    @Override
    public void setDrawable(Drawable drawable) {
        ((ImageView)view).setImageDrawable(drawable);

    }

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

    /**
     * The animation is stopped first because setResourceAndAnimate(null) drops the reference
     * without stopping it.
     */
    @Override
    public void onLoadCleared(Drawable drawable) {
        super.onLoadCleared(drawable);
        if (this.animatable != null)
            this.animatable.stop();
        setResourceAndAnimate(null);
        setDrawable(drawable);
    }

    @Override
    public void onLoadStarted(Drawable drawable) {
        super.onLoadStarted(drawable);
        setResourceAndAnimate(null);
        setDrawable(drawable);
    }

    @Override
    public void onLoadFailed(Drawable drawable) {
        super.onLoadFailed(drawable);
        setResourceAndAnimate(null);
        setDrawable(drawable);

    }

    @Override
    public void onResourceReady(Z resource, Transition<? super Z> transition) {
        // A true result means the transition already put the resource into the view through
        // setDrawable, so only the animation bookkeeping is left.
        if (transition == null || !transition.transition(resource, this)) {
            setResourceAndAnimate(resource);
        } else {
            updateAnimation(resource);
        }
    }

    @Override
    public void onStart() {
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
