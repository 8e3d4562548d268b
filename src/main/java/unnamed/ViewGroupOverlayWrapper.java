/*
 * Adapts a ViewGroup's overlay to ViewListener: the overlay is fetched once in the constructor,
 * and each method forwards the add or removal of a drawable or view to it. Overlay content is
 * drawn above the group's children and takes no part in layout.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;

class ViewGroupOverlayWrapper implements ViewListener
{
    private final ViewGroupOverlay overlay;

    ViewGroupOverlayWrapper(ViewGroup parent)
    {
            overlay = parent.getOverlay();
    }


    @Override
    public void addDrawable(Drawable listDivider)
    {
            overlay.add(listDivider);

    }

    @Override
    public void removeDrawable(Drawable listDivider)
    {
            overlay.remove(listDivider);

    }

    @Override
    public void addView(View linkify)
    {
            overlay.add(linkify);
    }

    @Override
    public void removeView(View linkified)
    {
            overlay.remove(linkified);
    }
}
