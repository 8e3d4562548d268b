/*
 * Wraps the frag_certification layout so callers get its root and four child views as typed final
 * fields instead of repeated lookups. Either inflate overload builds the view tree and hands it to
 * bind. bind finds each required child by id, stops at the first one that is absent, and only then
 * constructs the holder. bind can also be called directly on a tree inflated elsewhere.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.R;

import androidx.viewbinding.ViewBinding;

public final class FragCertificationBinding implements ViewBinding {
    /**
     * Root of the bound tree, returned by getRoot; bind casts the passed view to RelativeLayout,
     * so a layout whose top element is another type fails with a ClassCastException.
     */
    private final RelativeLayout rootView;

    public final Button btnTrainingCertificateClose;

    public final FrameLayout frameTrainingCertificateImage;

    public final ImageView imgTrainingCertificate;

    public final RecyclerView recyclerView;

    private FragCertificationBinding(RelativeLayout rootView, Button btnTrainingCertificateClose,
            FrameLayout frameTrainingCertificateImage, ImageView imgTrainingCertificate,
            RecyclerView recyclerView) {
        this.rootView = rootView;
        this.btnTrainingCertificateClose = btnTrainingCertificateClose;
        this.frameTrainingCertificateImage = frameTrainingCertificateImage;
        this.imgTrainingCertificate = imgTrainingCertificate;
        this.recyclerView = recyclerView;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static FragCertificationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragCertificationBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can derive layout params from it, and
        // attaching is always left to the next step; when attachToParent is true, parent must be
        // non-null or the addView call throws.
        View root = inflater.inflate(R.layout.frag_certification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragCertificationBinding bind(View rootView) {
        int id;
        // All four lookups share this labeled block, and each sets id before searching, so a break
        // leaves id holding the first absent view for the code after the block to name. For
        // example, if the close button is found but the frame is not, id is
        // frame_training_certificate_image when control leaves.
        missingId: {
            id = R.id.btn_training_certificate_close;
            Button btnTrainingCertificateClose = rootView.findViewById(id);
            if (btnTrainingCertificateClose == null) {
                break missingId;
            }

            id = R.id.frame_training_certificate_image;
            FrameLayout frameTrainingCertificateImage = rootView.findViewById(id);
            if (frameTrainingCertificateImage == null) {
                break missingId;
            }

            id = R.id.img_training_certificate;
            ImageView imgTrainingCertificate = rootView.findViewById(id);
            if (imgTrainingCertificate == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            return new FragCertificationBinding((RelativeLayout) rootView,
                    btnTrainingCertificateClose, frameTrainingCertificateImage,
                    imgTrainingCertificate, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
