/*
 * Shows a list of email addresses, each with a delete icon. The adapter holds its own copy of the
 * addresses and never removes rows itself. A delete tap passes the address to
 * ViewHolderClickListener, and the displayed rows change only when setData supplies a new list,
 * which is copied and fully redrawn.
 */
package com.zalmevex.apblib.cms.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.view.TypefaceTextView;

import java.util.ArrayList;

public class EmailListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<String> emailList;

    private ViewHolderClickListener viewHolderClickListener;

    public EmailListAdapter(ArrayList<String> emailArrayList, ViewHolderClickListener viewHolderClickListener) {
        // Copies the list, so later changes to the caller's list have no effect until setData is
        // called.
        emailList = new ArrayList<>(emailArrayList);
        this.viewHolderClickListener = viewHolderClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final EmailViewHolder emailViewHolder = (EmailViewHolder) holder;
        emailViewHolder.tvEmail.setText(emailList.get(position));
        emailViewHolder.imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the position at click time; NO_POSITION, such as while the row is being
                // removed, is ignored.
                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                // Passes the address string rather than an index, so a listener that removes by
                // value may treat duplicate addresses as one.
                viewHolderClickListener.removeEmail(emailList.get(adapterPosition));
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_send_email, parent, false);
        return new EmailViewHolder(item);
    }

    /**
     * Copies the new list and redraws every row, since no finer change information is available.
     */
    public void setData(ArrayList<String> emailArrayList) {
        emailList = new ArrayList<>(emailArrayList);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return emailList.size();
    }

    public interface ViewHolderClickListener {
        void removeEmail(String email);
    }

    static class EmailViewHolder extends RecyclerView.ViewHolder {
        private TypefaceTextView tvEmail;
        private ImageView imgDelete;

        EmailViewHolder(View currentView) {
            super(currentView);
            tvEmail = currentView.findViewById(R.id.tvEmailId);
            imgDelete = currentView.findViewById(R.id.imgDelete);
        }
    }
}
