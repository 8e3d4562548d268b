/*
 * Shows a bottom sheet with camera, gallery and file options, reports the tapped one to a listener
 * as an int code, then closes. When isOnlyCamera is true, the gallery and file rows are hidden and
 * only camera remains. The layout is inflated and click listeners are wired in the constructor, so
 * the views exist before the dialog is shown.
 */
package com.zalmevex.apblib.retdocs.presentation;

import android.content.Context;
import android.view.View;

import com.zalmevex.apblib.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class AttachBottomsheetDialog extends BottomSheetDialog implements View.OnClickListener {

    public static final int TYPE_CAMERA = 0;
    public static final int TYPE_GALLERY = 1;
    public static final int TYPE_FILE = 2;

    private AttachOptionListener mAttachOptionListener;
    private View mViewCamera;
    private View mViewGallery;
    private View mViewDocument;

    private Boolean isOnlyCamera;

    public AttachBottomsheetDialog(Context context, AttachOptionListener attachOptionListener, Boolean isOnlyCamera) {
        super(context);
        mAttachOptionListener = attachOptionListener;
        this.isOnlyCamera = isOnlyCamera;
        initView();
    }

    private void initView() {
        setContentView(R.layout.bottom_sheet_attach_options);
        setCancelable(true);
        mViewCamera = findViewById(R.id.view_camera);
        mViewGallery = findViewById(R.id.view_gallery);
        mViewDocument = findViewById(R.id.view_file);

        if (isOnlyCamera) {
            mViewDocument.setVisibility(View.GONE);
            mViewGallery.setVisibility(View.GONE);
        }

        mViewCamera.setOnClickListener(this);
        mViewGallery.setOnClickListener(this);
        mViewDocument.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Stays -1 when the view id matches none of the three rows, and that -1 is then passed to
        // the listener.
        int selectedOption = -1;
        if (view.getId() == R.id.view_camera) {
            selectedOption = TYPE_CAMERA;
        } else if (view.getId() == R.id.view_file) {
            selectedOption = TYPE_FILE;
        } else if (view.getId() == R.id.view_gallery) {
            selectedOption = TYPE_GALLERY;
        }
        // With no listener the tap is ignored and the sheet stays open; dismissal only follows a
        // delivered option.
        if (mAttachOptionListener != null) {
            mAttachOptionListener.onAttachOptionClicked(selectedOption);
            dismiss();
        }
    }

    public interface AttachOptionListener {
        public void onAttachOptionClicked(int type);
    }
}
