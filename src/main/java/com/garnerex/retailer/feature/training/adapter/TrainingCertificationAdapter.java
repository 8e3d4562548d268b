/*
 * Shows a list of training-status rows followed by one extra certificate row. Each status row
 * shows a module name and whether it is complete, and tapping the status of an incomplete module
 * opens its training URL in a web view fragment. The certificate row, always last, lets the user
 * view the certificate through the supplied callback or email it to a typed address. Both actions
 * first require every training item to be complete. The list passed in is kept by reference, so it
 * must be non-null, and later changes show once the adapter is notified.
 */
package com.garnerex.retailer.feature.training.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.Util;
import com.garnerex.retailer.feature.myinfo.fragment.FragmentWebView;
import com.garnerex.retailer.feature.training.dto.FetchTrainingFlagResponseDto;

import java.util.ArrayList;

public class TrainingCertificationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * getItemViewType returns the certificate type only for the final position and the status type
     * for every other one.
     */
    private static final int RETAILER_CERTIFICATE_VIEW_TYPE = 0;
    private static final int TRAINING_STATUS_VIEW_TYPE = 1;
    private ArrayList<FetchTrainingFlagResponseDto.TrainingFlagItem>trainingFlagItemArrayList;
    private Context context;

    public interface ViewCertificateInterface {
        void onViewCertificateButtonClicked();
    }

    /**
     * Called when the view button is tapped and all trainings are complete; showing the
     * certificate is left to the implementer.
     */
    private ViewCertificateInterface viewCertificateInterface;

    public TrainingCertificationAdapter(Context context, ArrayList<FetchTrainingFlagResponseDto.TrainingFlagItem> trainingFlagItemArrayList, ViewCertificateInterface viewCertificateInterface) {
        this.context = context;
        this.trainingFlagItemArrayList = trainingFlagItemArrayList;
        this.viewCertificateInterface = viewCertificateInterface;
    }

    /**
     * Returns true only when the list has at least one item and every item reports complete,
     * stopping at the first incomplete one. With [complete, incomplete, complete] the loop ends at
     * the second item and returns false. An empty list skips the loop and returns false.
     */
    private boolean checkAllTrainingsComplete() {
        boolean status = false;
        for (FetchTrainingFlagResponseDto.TrainingFlagItem trainingFlagItem : trainingFlagItemArrayList) {
            status = trainingFlagItem.isTrainingComplete();
            if (!status)
                break;
        }
        return status;
    }

    /**
     * Swaps both the background drawable and the text colour so the button looks active or
     * inactive. Enabling or disabling the button is done separately by the caller.
     */
    private void setSelected(Button button, boolean isSelected){
        button.setBackgroundResource(isSelected? R.drawable.btn_bg_red_normal:R.drawable.btn_bg_red_unselected);
        button.setTextColor( context.getResources().getColor(isSelected?R.color.btn_text_red:R.color.btn_text_red_unselected ));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Only status rows are bound. The certificate row keeps the state set by its constructor
        // and text watcher.
        if (holder.getItemViewType() == TRAINING_STATUS_VIEW_TYPE) {
            if (trainingFlagItemArrayList != null) {
                // Status rows occupy positions 0 to size-1, so the position indexes the list
                // directly.
                final FetchTrainingFlagResponseDto.TrainingFlagItem trainingFlagItem = trainingFlagItemArrayList.get(position);
                if (trainingFlagItem != null) {
                    TrainingStatusViewHolder trainingStatusViewHolder = (TrainingStatusViewHolder) holder;
                    trainingStatusViewHolder.moduleName.setText(trainingFlagItem.getProductName());
                    if (trainingFlagItem.isTrainingComplete()) {
                        trainingStatusViewHolder.moduleStatus.setTextColor(ContextCompat.getColor(context, R.color.green));
                        // Paint flags are set in both branches because a recycled holder may still
                        // carry the underline from an incomplete item.
                        trainingStatusViewHolder.moduleStatus.setPaintFlags(trainingStatusViewHolder.moduleStatus.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
                        trainingStatusViewHolder.moduleStatus.setText(context.getString(R.string.training_complete));
                        // The click listener sits on moduleStatus, so this clickable flag on
                        // moduleName does not control opening the training.
                        trainingStatusViewHolder.moduleName.setClickable(false);

                    } else {
                        trainingStatusViewHolder.moduleStatus.setTextColor(ContextCompat.getColor(context, R.color.red));
                        trainingStatusViewHolder.moduleStatus.setPaintFlags(trainingStatusViewHolder.moduleStatus.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                        trainingStatusViewHolder.moduleStatus.setText(context.getString(R.string.training_not_complete));
                        trainingStatusViewHolder.moduleName.setClickable(true);
                    }
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the value from getItemViewType, so only the last row inflates the
        // certificate layout.
        if (viewType == RETAILER_CERTIFICATE_VIEW_TYPE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_master_certificate, parent, false);
            return new CertificateViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_training_certification, parent, false);
            return new TrainingStatusViewHolder(view);
        }
    }

    @Override
    public int getItemCount() {

        // Adds one row for the certificate, so 3 training items give a count of 4.
        return trainingFlagItemArrayList.size()+1;

    }

    @Override
    public int getItemViewType(int position) {
        // With 3 items the count is 4, so position 3 gets the certificate type and positions 0 to
        // 2 get status rows.
        return (position == getItemCount() - 1) ? RETAILER_CERTIFICATE_VIEW_TYPE : TRAINING_STATUS_VIEW_TYPE;
    }

    /**
     * Holds a status row and looks its item up at click time, so the click always acts on the item
     * currently at that position.
     */
    class TrainingStatusViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView moduleName;
        private TextView moduleStatus;

        TrainingStatusViewHolder(View itemView) {
            super(itemView);
            moduleName = itemView.findViewById(R.id.tv_module_name);
            moduleStatus = itemView.findViewById(R.id.tv_module_status);
            moduleStatus.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            FetchTrainingFlagResponseDto.TrainingFlagItem trainingFlagItem = trainingFlagItemArrayList.get(getAdapterPosition());
            if (!trainingFlagItem.isTrainingComplete()) {
                // Taps on complete items do nothing. The fragment gets the constant 28 and the
                // item's training URL, and the context must be an APBActivity for the replace call
                // that follows.
                FragmentWebView webViewTrainingFragment = FragmentWebView.newInstance(28, trainingFlagItem.getTrainingUrl());
                ((APBActivity) context).replaceFragment(webViewTrainingFragment, null, "training_url", null);
            }
        }
    }

    /**
     * Holds the certificate row and watches its email field, so the email button is usable only
     * while the text is a valid address.
     */
    class CertificateViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, TextWatcher {

        private Button viewBtn, emailBtn;
        private EditText emailEditText;

        CertificateViewHolder(View itemView) {
            super(itemView);
            viewBtn = itemView.findViewById(R.id.btn_info_certificate_training_view);
            emailBtn = itemView.findViewById(R.id.btn_info_certificate_training_email);
            emailEditText = itemView.findViewById(R.id.et_info_certificate_training_email);
            viewBtn.setOnClickListener(this);
            emailBtn.setOnClickListener(this);
            emailEditText.addTextChangedListener(this);
            // Starts inactive and disabled because the email field is empty when the row is
            // created.
            setSelected(emailBtn,false);
            emailBtn.setEnabled(false);
        }

        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.btn_info_certificate_training_view) {
                if (checkAllTrainingsComplete()) {
                    viewCertificateInterface.onViewCertificateButtonClicked();
                } else {
                    Toast.makeText(context, context.getString(R.string.complete_all_trainings), Toast.LENGTH_SHORT).show();
                }
            } else if (view.getId() == R.id.btn_info_certificate_training_email) {
                // Shows a loading dialog before starting the request, and this class never
                // dismisses it.
                if (checkAllTrainingsComplete()) {
                    DialogUtil.showLoadingDialog(context);
                    // The address is trimmed before sending, while afterTextChanged validates the
                    // untrimmed text.
                    APBLibApp.getInstance().getTrainingNetworkProvider().emailCertificate(emailEditText.getText().toString().trim());
                } else {
                    Toast.makeText(context, context.getString(R.string.complete_all_trainings), Toast.LENGTH_SHORT).show();
                }
            }
        }

        /**
         * Empty TextWatcher hooks; only afterTextChanged acts on edits.
         */
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Revalidates the whole text on every edit, so deleting a character can disable the
            // button again.
            boolean emailValidStatus = Util.isValidEmail(s.toString());
            if(emailValidStatus){
                setSelected(emailBtn,true);
                emailBtn.setEnabled(true);
            }else{
                setSelected(emailBtn,false);
                emailBtn.setEnabled(false);
            }
        }
    }
}
