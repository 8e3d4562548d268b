/*
 * Full-screen dialog that cannot be cancelled, showing previews for a list of ImageRequestBean
 * entries and collecting them for submission. setPreviewData must be called before the view
 * exists, because onCreateView builds the ImageListAdapter from that list and passes this fragment
 * as its callback. onImageRequest sends entries without a file to the host through onRetake and
 * previews entries that have one. Done passes the whole list to onPreviewsSubmitted once every
 * mandatory entry has a file.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.b2b.bean.ImageRequestBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.io.File;
import java.util.ArrayList;

public class ShowPreviewDialogFragment extends DialogFragment implements View.OnClickListener, ImageRequestCallback {
    private TextView retakeView;
    private ImageView previewImage;
    private ImageView cancelView;
    private PreviewCallback previewCallback;
    private TextView uploadText;
    private RecyclerView previewList;
    RequestManager imageLoader;
    ImageListAdapter previewAdapter;
    private ArrayList<ImageRequestBean> imageRequests;
    private TextView doneView;
    /**
     * Suffix counter for added entries; setPreviewData resets it to 1, so the first copy gets _2.
     */
    private int anchorCount = 1;
    private String interactionId;
    /**
     * The previewed entry and its position. They are null and -1 after a tap on an entry without a
     * file, and then the retake button does nothing.
     */
    ImageRequestBean currentRequest;
    int currentPosition;

    private void initView(View view) {
        previewImage = (ImageView) view.findViewById(ViewIds.preview);
        retakeView = (TextView) view.findViewById(R.id.retake);
        doneView = (TextView) view.findViewById(R.id.tvDone);
        uploadText = (TextView) view.findViewById(R.id.tvUploadText);
        previewList = (RecyclerView) view.findViewById(R.id.preview_list);
        cancelView = (ImageView) view.findViewById(R.id.cancel);
    }

    /**
     * Keeps the list by reference, so entries that onCancel adds also appear in the caller's list.
     */
    public void setPreviewData(PreviewCallback callback, ArrayList<ImageRequestBean> data, String interactionId) {
        imageRequests = data;
        previewCallback = callback;
        anchorCount = 1;
        this.interactionId = interactionId;
    }

    /**
     * Needs onCreateView to have run, since previewAdapter is created there. An out-of-range
     * position only updates the adapter.
     */
    public void showPreviewAt(ArrayList<ImageRequestBean> data, int position) {
        imageRequests = data;
        previewAdapter.updateItem(data, position);
        if (position >= 0 && position < data.size()) {
            ImageLoader.getInstance().displayImage(Uri.fromFile(data.get(position).getFile()).toString(), previewImage);
            setRetakeVisibility(View.VISIBLE);
            uploadText.setText("Upload " + data.get(position).getDisplayName());
        }
    }

    /**
     * Copies the first entry's names and mandatory flag under the next anchor number and inserts
     * the copy before the last entry. Example: [A, B, X] with anchorCount 1 becomes [A, B, A_2,
     * X]. A one-element list gets the copy at index 0, and an empty list is left unchanged.
     */
    @Override
    public void onCancel() {
        if (imageRequests == null) {
            return;
        }
        if (imageRequests.size() > 0) {
            anchorCount++;
            ImageRequestBean imageRequest = new ImageRequestBean();
            imageRequest.setDisplayName(imageRequests.get(0).displayName + "_" + anchorCount);
            imageRequest.setImgName(imageRequests.get(0).imgName + "_" + anchorCount);
            imageRequest.setMandatory(imageRequests.get(0).isMandatory());
            imageRequest.setInteractionId(interactionId);
            imageRequest.setFile(null);
            imageRequest.setAnchor(anchorCount);
            imageRequests.add(imageRequests.size() - 1, imageRequest);
            previewAdapter.setImages(imageRequests);
        }
    }

    @Override
    public void onImageRequest(ImageRequestBean request, int position) {
        // Without a file there is nothing to preview, so the host is asked to capture one and
        // retake is hidden.
        if (request.getFile() == null) {
            currentRequest = null;
            currentPosition = -1;
            previewCallback.onRetake(false, request, position);
            setRetakeVisibility(View.GONE);
        } else {
            currentRequest = request;
            currentPosition = position;
            setRetakeVisibility(View.VISIBLE);
            uploadText.setText("Upload " + request.getDisplayName());
            loadPreviewImage(request.getFile());
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.cancel) {
            dismiss();
        }
        if (v.getId() == R.id.tvDone) {
            // The first mandatory entry missing its file blocks submission and is named in the
            // message.
            if (findMissingMandatory() != null) {
                ImageRequestBean imageRequestBean = findMissingMandatory();
                DialogUtils6.showMessage(getActivity(), "Please upload " + imageRequestBean.getDisplayName());
            } else {
                previewCallback.onPreviewsSubmitted(imageRequests);
                dismiss();
            }
        } else if (v.getId() == R.id.retake) {
            ImageRequestBean request = currentRequest;
            if (request != null) {
                previewCallback.onRetake(false, request, currentPosition);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 1 is DialogFragment.STYLE_NO_TITLE.
        setStyle(1, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
             Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.show_preview_dialog_b2b_fragment_layout, container, false);
        initView(view);
        // Back presses and outside touches cannot close the dialog, which leaves the cancel icon
        // and Done as the only ways out.
        disableCancelable();
        retakeView.setOnClickListener(this);
        imageLoader = Glide.with(this.requireActivity());
        previewAdapter = new ImageListAdapter(getContext(), imageRequests, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        previewList.setLayoutManager(layoutManager);
        previewList.setAdapter(previewAdapter);
        cancelView.setOnClickListener(this);
        doneView.setOnClickListener(this);
        if (imageRequests != null && imageRequests.size() > 0) {
            uploadText.setText("Upload " + imageRequests.get(0).getDisplayName());
        }
        return view;
    }

    /**
     * Returns the first mandatory entry whose file is null, or null if there is none.
     * imageRequests must already be set.
     */
    public ImageRequestBean findMissingMandatory() {
        for (int i = 0; i < imageRequests.size(); i++) {
            if (imageRequests.get(i).isMandatory() && imageRequests.get(i).getFile() == null) {
                return imageRequests.get(i);
            }
        }
        return null;
    }

    private void loadPreviewImage(File file) {
        // Loads asynchronously, and only a successful load replaces the preview, so a failed load
        // keeps the previous image.
        ImageLoader.getInstance().loadImage(Uri.fromFile(file).toString(), new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                super.onLoadingComplete(imageUri, view, loadedImage);
                showBitmap(loadedImage);
            }
        });
    }

    private void showBitmap(Bitmap bitmap) {
        previewImage.setImageBitmap(bitmap);
    }

    private void disableCancelable() {
        setCancelable(false);
    }

    private void setRetakeVisibility(int visibility) {
        retakeView.setVisibility(visibility);
    }

    public interface PreviewCallback {
        void onPreviewsSubmitted(ArrayList<ImageRequestBean> imageRequests);

        void onRetake(boolean isAllRetake, ImageRequestBean imageRequest, int position);
    }
}
