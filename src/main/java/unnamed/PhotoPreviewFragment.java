/*
 * The dialog's contents come from fields set by newInstance or the setters, and these are restored
 * in onCreate from the saved state on recreation. onStart widens the dialog window. onViewCreated
 * then either decodes a local file into the PhotoView or loads it with Glide. Views found by id
 * are kept in cachedViews until onDestroyView clears them.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Dialog showing one image in a zoomable PhotoView. The source path or URL and the local flag are
 * held in fields, set through the setters or newInstance, and kept across recreation in the saved state.
 */
public final class PhotoPreviewFragment extends DialogFragment {
    public static final Companion Companion = new Companion(null);
    private String imageUrl;
    /**
     * Views are cached by id; clearing on onDestroyView keeps views from an old hierarchy from
     * being returned.
     */
    public Map<Integer, View> cachedViews = new LinkedHashMap<>();
    private Boolean isLocalFile = Boolean.FALSE;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The bundle is null on first creation, so the values set by the setters are kept.
        if (bundle != null) {
            this.imageUrl = bundle.getString("imageUrl");
            // getBoolean yields false if the key is absent.
            this.isLocalFile = Boolean.valueOf(bundle.getBoolean("isLocalFile"));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("imageUrl", this.imageUrl);
        outState.putBoolean("isLocalFile", this.isLocalFile.booleanValue());
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT: full screen width, height fitting the
        // content.
        window.setLayout(-1, -2);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        Boolean bool = this.isLocalFile;
        // Local files are decoded directly, anything else goes through the image loader
        if (bool.booleanValue()) {
            ((PhotoView) _$_findCachedViewById(ViewIds.tvImagePreview)).setImageBitmap(BitmapFactory.decodeFile(this.imageUrl));
        } else {
            Context context = getContext();
            // With no attached context, nothing is loaded.
            if (context != null) {
                Glide.with(context).load(this.imageUrl).into((PhotoView) _$_findCachedViewById(ViewIds.tvImagePreview));
            }
        }
    }

    public void _$_clearFindViewByIdCache() {
        this.cachedViews.clear();
    }

    public View _$_findCachedViewById(int i) {
        View findViewById;
        View view = this.cachedViews.get(Integer.valueOf(i));
        // On a cache miss the view is looked up under the root. Only a found view is cached, and
        // null is returned when there is no root view yet or the id is absent.
        if (view == null) {
            View view2 = getView();
            if (view2 != null && (findViewById = view2.findViewById(i)) != null) {
                this.cachedViews.put(Integer.valueOf(i), findViewById);
                return findViewById;
            }
        } else {
            return view;
        }
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToParent is false because the dialog adds the view itself.
        return inflater.inflate(LayoutIds.image_preview, viewGroup, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    public final void setImageUrl(String msisdnList) {
        this.imageUrl = msisdnList;
    }

    public final void setLocalFile(boolean isLocalFile) {
        this.isLocalFile = Boolean.valueOf(isLocalFile);
    }

    /** Kotlin callers call newInstance on the class itself, as on a companion's @JvmStatic member. */
    public static PhotoPreviewFragment newInstance(String bitmap, boolean isLocalFile) {
        return Companion.newInstance(bitmap, isLocalFile);
    }

    public static final class Companion {
        /**
         * The marker argument is ignored; it only delegates to the private constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        public final PhotoPreviewFragment newInstance(String bitmap, boolean isLocalFile) {
            Bundle bundle = new Bundle();
            PhotoPreviewFragment photoPreviewFragment = new PhotoPreviewFragment();
            photoPreviewFragment.setImageUrl(bitmap);
            photoPreviewFragment.setLocalFile(isLocalFile);
            // The arguments bundle stays empty: the path and flag live only in the fields, and
            // they survive recreation through onSaveInstanceState.
            photoPreviewFragment.setArguments(bundle);
            return photoPreviewFragment;
        }
    }
}
