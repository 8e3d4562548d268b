/*
 * Abstract action mode: subclasses supply the title, subtitle, custom view, menu, menu inflater
 * and lifecycle calls, while this class only stores a caller tag and a title-optional hint.
 * ActionModeCallback receives create, prepare, item-click and destroy events, each with the mode
 * passed back in.
 */
package unnamed;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

public abstract class ToolbarActionMode {
    /**
     * Arbitrary object attached by the caller; nothing in this class reads it.
     */
    private Object tag;
    /**
     * Only stored and returned here; no code in this class acts on it.
     */
    private boolean titleOptionalHint;

    public interface ActionModeCallback {
        boolean onActionItemClicked(ToolbarActionMode actionMode, MenuItem menuItem);

        boolean onCreateActionMode(ToolbarActionMode actionMode, Menu menu);

        void onDestroyActionMode(ToolbarActionMode actionMode);

        boolean onPrepareActionMode(ToolbarActionMode actionMode, Menu menu);
    }

    public abstract void finish();

    public abstract View getCustomView();

    public abstract Menu getMenu();

    public abstract MenuInflater getMenuInflater();

    public abstract CharSequence getSubtitle();

    public Object getTag() {
        return this.tag;
    }

    public abstract CharSequence getTitle();

    public boolean isTitleOptionalHint() {
        return this.titleOptionalHint;
    }

    public abstract void invalidate();

    public abstract boolean isActive();

    public abstract void setCustomView(View view);

    public abstract void setSubtitle(int resId);

    public abstract void setSubtitle(CharSequence charSequence);

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public abstract void setTitle(int resId);

    public abstract void setTitle(CharSequence charSequence);

    public void setTitleOptionalHint(boolean titleOptional) {
        this.titleOptionalHint = titleOptional;
    }
}
