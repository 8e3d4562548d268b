/*
 * Binds a list of retailer document rows, each with a title, an upload status, up to three image
 * thumbnails, and add and upload buttons, and turns taps into callbacks on a DocItemClickHandler.
 * A tap first needs a storage or media-image permission. Once that is granted, handleViewClick
 * either asks the host to attach an image, asks it to upload the row's pending files, or opens a
 * delete/preview menu for a thumbnail. The host reports back through updateThumbPreview and
 * updateUploadResult, which find their row through positions saved at tap time.
 * isAllMandatoryUploaded lets the host check whether the required documents are done.
 */
package com.zalmevex.apblib.retdocs.presentation;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.retdocs.presentation.customview.ThumbWithTickView;
import com.zalmevex.apblib.util.PermissionUtil;
import com.zalmevex.apblib.util.Util;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class DocListAdapter extends RecyclerView.Adapter<DocListAdapter.DocListVH>{

    private final Activity mContext;
    /**
     * Refilled in place by updateList and never reassigned.
     */
    private List<RetDocDetailItem> mDocList = new ArrayList<>();
    private final DocItemClickHandler mDocClickhandler;
    /**
     * Set on every tap in a row, before the permission check. The upload and attach actions copy
     * it into mUploadPosition and mAttachPosition, which the later result callbacks
     * (updateUploadResult, updateThumbPreview) rely on to find their row.
     */
    private int mClickedPosition = -1;
    /**
     * Both hold -1 until their matching tap has happened, and -1 is not a valid list index, so
     * updateUploadResult and updateThumbPreview must only be called after such a tap.
     */
    private int mUploadPosition = -1;
    private int mAttachPosition = -1;

    public DocListAdapter(Activity context, DocItemClickHandler docItemClickHandler){
        this.mContext = context;
        this.mDocClickhandler = docItemClickHandler;
    }

    void updateList(List<RetDocDetailItem> detailModelList){
        // Copies the given list rather than keeping it, so later changes to the caller's list are
        // not seen until the next updateList call.
        mDocList.clear();
        mDocList.addAll(detailModelList);
        notifyDataSetChanged();
    }

    void updateUploadResult(UploadResultItem resultItem){
        RetDocDetailItem docItem = mDocList.get(mUploadPosition);
        // On success the row is flagged as uploaded now, which makes handleUploadStatusVisibility
        // blank its status on rebind. On failure only the result's description is stored as the
        // row's error.
        if (resultItem.isSuccess()){
            docItem.setAllUploaded();
            docItem.setUploadedNow(true);
        }else{
            docItem.setErrorMessage(resultItem.getDescription());
        }
        notifyItemChanged(mUploadPosition);
    }

    void updateThumbPreview(int clickedThumbIndex, Uri previewUri){
        // setThumb receives the thumb index chosen by the host together with the preview uri;
        // notifyItemChanged then rebinds that row.
        mDocList.get(mAttachPosition).setThumb(previewUri, clickedThumbIndex);
        notifyItemChanged(mAttachPosition);
    }

    @Override
    public DocListVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.ret_doc_list_item, parent, false);
        return new DocListVH(view);
    }

    @Override
    public void onBindViewHolder(DocListVH holder, int position) {
        RetDocDetailItem docItem = mDocList.get(position);
        CharSequence title = docItem.getDocLabel();
        if(docItem.getMandatory()){
            // mandatory documents get a red asterisk
            title = Html.fromHtml(title + "<font color='#e91e22'><sup><small>*</small></sup></font>");
        }

        holder.mDocTitle.setText(title);
        handleUploadStatusVisibility(holder.mDocStatus, docItem);

        // Rows that are not pending hide the uploaded/remove group and clear info, error, thumbs
        // and buttons. Those are bound only for pending rows.
        if (!docItem.isPending()){
            holder.mGroupUploadedRemove.setVisibility(View.GONE);
            holder.mDocInfo.setText("");
            holder.mDocError.setText("");
            holder.mDocThumb1.setVisibility(View.GONE);
            holder.mDocThumb2.setVisibility(View.GONE);
            holder.mDocThumb3.setVisibility(View.GONE);
            holder.mDocUpload.setEnabled(false);
            holder.mDocAdd.setEnabled(false);
        }else{
            holder.mGroupUploadedRemove.setVisibility(View.VISIBLE);
            holder.mDocInfo.setText(docItem.getInfo());
            holder.mDocError.setText(docItem.getErrorMessage());

            handleThumbVisibility(holder.mDocThumb1, docItem.getDataThumbList(), 0);
            handleThumbVisibility(holder.mDocThumb2, docItem.getDataThumbList(), 1);
            handleThumbVisibility(holder.mDocThumb3, docItem.getDataThumbList(), 2);

            handleUploadVisibility(holder.mDocUpload, docItem);
            handleAddAttachVisibility(holder.mDocAdd, docItem);
        }
    }

    private void handleUploadStatusVisibility(TextView docStatus, RetDocDetailItem docItem){
        // Rows never uploaded, or uploaded in this session, show empty status text and keep
        // whatever text color they had before.
        if (docItem.isNeverUploaded() || docItem.isUploadedNow()) {
            docStatus.setText("");
        } else {
            docStatus.setText(docItem.getUploadStatus());
            int colorCode;
           // Codes 1 to 4 pick the color resources named for expired, rejected, under review and
           // accepted; code 0 or any other value falls back to tv_color_grey1.
           switch (docItem.getDocStatusCode()) {
               case 1:
                   colorCode = mContext.getResources().getColor(R.color.color_expired_doc);
                   break;
               case 2:
                   colorCode = mContext.getResources().getColor(R.color.color_rejected_doc);
                   break;
               case 3:
                   colorCode = mContext.getResources().getColor(R.color.color_under_review_doc);
                   break;
               case 4:
                   colorCode = mContext.getResources().getColor(R.color.color_accepted_doc);
                   break;
               default:
                   colorCode = mContext.getResources().getColor(R.color.tv_color_grey1);
                   break;
           }
            docStatus.setTextColor(colorCode);
        }
    }

    private void handleAddAttachVisibility(ImageView imageView, RetDocDetailItem docItem) {
        // Add is enabled while the thumb count is below the maximum. For example, with maxNumber 3
        // it is enabled at two thumbs and disabled at three.
        if (docItem != null && docItem.getThumbCount() < docItem.getMaxNumber()) {
            imageView.setEnabled(true);
        } else {
            imageView.setEnabled(false);
        }
    }

    private void handleUploadVisibility(ImageView imageView, RetDocDetailItem docItem){
        // Enabled when at least one pending thumb's file path could be resolved; the paths are
        // resolved again on every bind.
        List<File> files = getFilesToBeUploaded(docItem);
        if (files.size() > 0) {
            imageView.setEnabled(true);
        } else {
            imageView.setEnabled(false);
        }
    }

    private void handleThumbVisibility(ThumbWithTickView thumbView, List<RetDocDetailItem.ThumbData> thumbDataList, int index){
        RetDocDetailItem.ThumbData thumbData = null;
        // An index beyond the list leaves thumbData null and hides the view, so with two thumbs
        // the third view is hidden.
        if (index < thumbDataList.size()){
            thumbData = thumbDataList.get(index);
        }

        if (thumbData == null){
            thumbView.setVisibility(View.GONE);
        }else{
            thumbView.setVisibility(View.VISIBLE);
            // thumb type 101 is previewed from its uri, any other type shows the generic document icon
            if (thumbData.getThumbType() == 101) {
                Picasso.get().load(thumbData.getUri())
                        .placeholder(R.drawable.icon_thumb_coming_soon)
                        .into(thumbView.getThumbView());
            } else {
                Picasso.get()
                        .load(R.drawable.ic_default_doc)
                        .into(thumbView.getThumbView());
            }
            // The tick marks thumbs already uploaded; those thumbs also get no popup menu in
            // showMenuOptions.
            if (thumbData.isThumbUploaded()) {
                thumbView.setTick(true);
            } else {
                thumbView.setTick(false);
            }
        }
    }

    @Override
    public int getItemCount() {
        if(mDocList == null){
            return 0;
        }else{
            return mDocList.size();
        }
    }

    class DocListVH extends RecyclerView.ViewHolder implements View.OnClickListener{
        TextView mDocTitle;
        TextView mDocInfo;
        TextView mDocError;
        TextView mDocStatus;
        ThumbWithTickView mDocThumb1;
        ThumbWithTickView mDocThumb2;
        ThumbWithTickView mDocThumb3;
        ImageView mDocAdd;
        ImageView mDocUpload;
        View mGroupUploadedRemove;
        public DocListVH(View itemView) {
            super(itemView);
            mDocTitle = itemView.findViewById(R.id.tv_doc_title);
            mDocError = itemView.findViewById(R.id.tv_doc_error);
            mDocInfo = itemView.findViewById(R.id.tv_doc_info);
            mDocStatus = itemView.findViewById(R.id.tv_doc_status);
            mDocAdd = itemView.findViewById(R.id.iv_add_doc);
            mDocThumb1 = itemView.findViewById(R.id.iv_thumb_1);
            mDocThumb2 = itemView.findViewById(R.id.iv_thumb_2);
            mDocThumb3 = itemView.findViewById(R.id.iv_thumb_3);
            mDocUpload = itemView.findViewById(R.id.iv_doc_upload);
            mGroupUploadedRemove = itemView.findViewById(R.id.group_doc_uploaded);

            mDocAdd.setOnClickListener(this);
            mDocThumb1.setOnClickListener(this);
            mDocThumb2.setOnClickListener(this);
            mDocThumb3.setOnClickListener(this);
            mDocUpload.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A row being removed or not yet laid out reports NO_POSITION, and the tap is dropped.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // Recorded before the permission check, so a tap that lacks permission still changes
            // the clicked row even though no action runs.
            mClickedPosition = position;
            // API 33 and up checks READ_MEDIA_IMAGES, 30 to 32 checks READ_EXTERNAL_STORAGE, and
            // below 30 checks WRITE_EXTERNAL_STORAGE.
            if (Build.VERSION.SDK_INT >= 30) {
                if (Build.VERSION.SDK_INT >= 33) {
                    if (PermissionUtil.checkPermission(mContext, Manifest.permission.READ_MEDIA_IMAGES)) {
                        handleViewClick(v);
                    } else {
                        // When the permission is missing it is requested and the tap is not acted
                        // on, so the user has to tap again after granting it.
                        PermissionUtil.getPermission(mContext,
                                Manifest.permission.READ_MEDIA_IMAGES,
                                mContext.getString(R.string.explain_storage_permission));
                    }
                } else {
                    if (PermissionUtil.checkPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        handleViewClick(v);
                    } else {
                        PermissionUtil.getPermission(mContext,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                mContext.getString(R.string.explain_storage_permission));
                    }
                }
            } else {
                if (PermissionUtil.checkPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    handleViewClick(v);
                } else {
                    PermissionUtil.getPermission(mContext,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            mContext.getString(R.string.explain_storage_permission));
                }
            }
        }
    }

    private void handleViewClick(View v){
        RetDocDetailItem clickedDoc = mDocList.get(mClickedPosition);
        // Any earlier error on the row is cleared on each tap; the screen shows the cleared text
        // only once the row is rebound.
        clickedDoc.setErrorMessage("");
        String docTitle = clickedDoc.getDocLabel();
        if (v.getId() == R.id.iv_add_doc){
            if (clickedDoc.getThumbCount() < clickedDoc.getMaxNumber()){
                boolean isSingleImageDoc = false;
                // Three labels, matched ignoring case, mark a document that takes a single image;
                // for example, "Shop Board" gives true.
                if (docTitle.equalsIgnoreCase("flange")
                        || docTitle.equalsIgnoreCase("wall compliance unit")
                        || docTitle.equalsIgnoreCase("shop board")){
                    isSingleImageDoc = true;
                }
                // Saved for updateThumbPreview; only another attach tap changes it.
                mAttachPosition = mClickedPosition;
                mDocClickhandler.onAttachClicked(isSingleImageDoc);
            }else{
                Util.showToastS(mContext.getString(R.string.max_image_reached));
            }
        }else if (v.getId() == R.id.iv_doc_upload){
            List<File> files = getFilesToBeUploaded(clickedDoc);
            // The file list is built at tap time, and mUploadPosition changes only here.
            mUploadPosition = mClickedPosition;
            mDocClickhandler.onUploadClicked(files, clickedDoc.getDocID());
        }else if (v.getId() == R.id.iv_thumb_1){
            // The three thumb views map to list indices 0, 1 and 2.
            showMenuOptions(v, clickedDoc, 0);
        }else if (v.getId() == R.id.iv_thumb_2){
            showMenuOptions(v, clickedDoc, 1);
        }else if (v.getId() == R.id.iv_thumb_3){
            showMenuOptions(v, clickedDoc, 2);
        }
    }

    public interface DocItemClickHandler{
        void onAttachClicked(Boolean isSingleImageDoc);
        void onUploadClicked(List<File> filesToBeUploaded, String docID);
    }

    @SuppressLint("RestrictedApi")
    private void showMenuOptions(View anchorView, RetDocDetailItem docItem, int thumbPosition){
        // The visibility test runs first, so get(thumbPosition) runs only for a shown thumb, and
        // bind shows a thumb only when its index exists; uploaded thumbs get no menu.
        if (anchorView.getVisibility() == View.VISIBLE && !docItem.getDataThumbList().get(thumbPosition).isThumbUploaded()) {
            PopupMenu popupMenu = new PopupMenu(mContext, anchorView);
            popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    if (item.getItemId() == R.id.album_overflow_delete) {
                        showConfirmationDialog(docItem, thumbPosition);
                    } else if (item.getItemId() == R.id.album_overflow_preview) {
                        previewItem(docItem.getDataThumbList().get(thumbPosition).getUri());
                    }
                    return true;
                }
            });

            popupMenu.inflate(R.menu.album_overflow_menu);
            // force the menu icons to show through the popup's internal helper
            try {
                Field field = PopupMenu.class.getDeclaredField("mPopup");
                field.setAccessible(true);
                Object menuPopupHelper = field.get(popupMenu);
                Method method = menuPopupHelper.getClass().getDeclaredMethod("setForceShowIcon", new Class[]{boolean.class});
                method.invoke(menuPopupHelper, new Object[]{true});
            } catch (Exception e) {}
            popupMenu.show();
        }
    }

    private void deleteItem(RetDocDetailItem docItem, int thumbPosition){
        List<RetDocDetailItem.ThumbData> thumbDataList = docItem.getDataThumbList();
        // An index past the end of the list is ignored, so nothing is removed or refreshed.
        if (thumbPosition < thumbDataList.size()) {
            thumbDataList.remove(thumbPosition);
            // Refreshes the row at mClickedPosition, the row whose thumb was tapped last.
            notifyItemChanged(mClickedPosition);
        }
    }

    private void showConfirmationDialog(final RetDocDetailItem docItem, final int thumbPosition) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setMessage(mContext.getString(R.string.sure_to_remove));
        builder.setPositiveButton("Yes",
                (dialog, i) -> {
                    dialog.dismiss();
                    // Removal happens only after Yes; No just closes the dialog.
                    deleteItem(docItem, thumbPosition);
                });
        builder.setNegativeButton("No",
                ((dialog, i) -> dialog.dismiss()));
        builder.create().show();
    }

    private void previewItem(Uri uri){
        Util.openFile(mContext, uri);
    }

    private List<File> getFilesToBeUploaded(RetDocDetailItem docItem){
        List<File> fileList = new ArrayList<>();
        for (RetDocDetailItem.ThumbData thumbData : docItem.getDataThumbList()) {
            // Uploaded thumbs are skipped, so the list holds only pending files.
            if (!thumbData.isThumbUploaded()) {
                try {
                    String path = Util.getRealPathFromURI(mContext, thumbData.getUri());
                    // When getRealPathFromURI returns null, the path comes from Util.getPath
                    // instead.
                    if (path == null) {
                        path = Util.getPath(mContext, thumbData.getUri());
                    }
                    File tempFile = new File(path);
                    fileList.add(tempFile);
                } catch (Exception e) {
                    Util.showToastS(mContext.getString(R.string.cannot_create_file));
                }
            }
        }
        return fileList;
    }

    public boolean isAllMandatoryUploaded() {
        // Only rows flagged as uploaded now count; optional rows are ignored, and an empty list
        // gives true.
        for (RetDocDetailItem docDetailItem : mDocList) {
            if (docDetailItem.getMandatory()){
                if (!docDetailItem.isUploadedNow()) {
                    return false;
                }
            }
        }
        return true;
    }
}
