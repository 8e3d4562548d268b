package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

/**
 * Loads drawables through AppCompat first and falls back to the framework ResourcesCompat loader.
 */
public final class DrawableLoader {
    /**
     * Shared by all threads. Once AppCompat classes are found missing, every later call skips
     * straight to the framework loader.
     */
    private static volatile boolean useAppCompat = true;

    /**
     * Loads the Drawable for the given resourceId from resourceContext, trying the AppCompat loader first
     * and falling back to the framework loader.
     *
     * @param context
     * @param resourceId
     * @param theme
     * @return The Drawable
     * @throws IllegalStateException
     */
    private static Drawable loadDrawable(Context context, Context resourceContext, int resourceId, Resources.Theme theme) {

        try {

            // When AppCompat is disabled, nothing is thrown and control reaches the framework
            // loader below.
            if (useAppCompat) {
                return loadAppCompatDrawable(resourceContext, resourceId, theme);
            }

        } catch (NoClassDefFoundError e) {
            // The AppCompat loader is unavailable, so it is not tried again
            useAppCompat = false;
        } catch (IllegalStateException e) {
            // For a resource context of another package, fall back to ContextCompat
            if (!context.getPackageName().equals(resourceContext.getPackageName())) {
                return ContextCompat.getDrawable(resourceContext, resourceId);
            } else {
                throw e;
            }
        } catch (Resources.NotFoundException e) {
            // Fall through to the framework loader
        }

        // The framework path needs a theme, so the resource context's own theme is used when none
        // is given.
        if (theme == null) {
            theme = resourceContext.getTheme();
        }

        return loadFrameworkDrawable(resourceContext, resourceId, theme);
    }

    private static Drawable loadFrameworkDrawable(Context context, int resourceId, Resources.Theme theme) {
        return ResourcesCompat.getDrawable(context.getResources(), resourceId, theme);
    }

    private static Drawable loadAppCompatDrawable(Context context, int resourceId, Resources.Theme theme) {
        // A given theme is applied by wrapping the context; with no theme, the context's own theme
        // applies.
        if (theme != null) {
            context = new ContextThemeWrapper(context, theme);
        }

        return AppCompatResources.getDrawable(context, resourceId);
    }

    public static Drawable getDrawable(Context context, int resourceId, Resources.Theme theme) {
        return loadDrawable(context, context, resourceId, theme);
    }

    /**
     * Loads a drawable from resourceContext. context is only used to compare packages.
     */
    public static Drawable getDrawableFromContext(Context context, Context resourceContext, int resourceId) {
        return loadDrawable(context, resourceContext, resourceId, null);
    }

}
