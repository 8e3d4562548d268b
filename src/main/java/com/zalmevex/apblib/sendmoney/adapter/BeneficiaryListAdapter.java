/*
 * Binds a list of beneficiary records into RecyclerView rows and forwards taps on a row, its
 * verify label or its delete button to a listener as a list position. Each bind stores the row's
 * current position as an Integer tag on every clickable view. The single onClick reads that tag
 * back and picks the callback by the view's id. The adapter keeps the caller's list object itself,
 * so removals made through favListModified change the caller's list, and the rows below are
 * rebound so their stored positions stay correct.
 */
package com.zalmevex.apblib.sendmoney.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.sendmoney.dto.FetchBeneResponseDTO;
import com.zalmevex.apblib.util.Util;

import java.util.ArrayList;

public class BeneficiaryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements View.OnClickListener
{

    /**
     * Caches the row's child views so each is looked up once per inflated row, not on every bind.
     */
    public static class ViewHolderBene extends RecyclerView.ViewHolder {

        public View item;
        public TextView beneName;
        public TextView beneBankName;
        public TextView verifyText;
        public ImageButton deleteBeneButton;

        public ViewHolderBene(View itemView) {
            super(itemView);

            item = itemView.findViewById(R.id.ll_item_bene);
            beneName = (TextView) itemView.findViewById(R.id.tv_item_bene_name);
            beneBankName  = (TextView) itemView.findViewById(R.id.tv_item_bene_bank);
            verifyText = (TextView) itemView.findViewById(R.id.tv_item_bene_verify);
            deleteBeneButton = (ImageButton) itemView.findViewById(R.id.imgbtn_item_bene_delete);
        }
    }

    /**
     * Each callback gets the position recorded at the last bind, which indexes the list handed to
     * the constructor.
     */
    public interface BeneEventsListener{
        void onBeneItemSelected(int position);
        void onVerifyClicked(int position);
        void onDeleteBeneClicked(int position);
    }

    private Context                                     mContext;
    /**
     * The caller's list object, not a copy; changes made elsewhere need a matching notify call
     * before the rows reflect them.
     */
    private ArrayList<FetchBeneResponseDTO.BeneData>    mFavList;
    private BeneEventsListener                          mListerner;


    public BeneficiaryListAdapter(final Context context,
                                  final ArrayList<FetchBeneResponseDTO.BeneData> list,
                                  final BeneEventsListener listerner) {
        mContext = context;
        mFavList = list;
        mListerner = listerner;
    }

    /**
     * Removes the entry from the caller's own list, since the constructor keeps that list object,
     * animates that row away and rebinds the rows below it, so their position tags move up too.
     * Position must lie in 0..size-1 or ArrayList.remove throws.
     */
    public void favListModified(int position){
        mFavList.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, mFavList.size() - position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Position indexes mFavList directly, so it must lie in 0..getItemCount()-1.
        FetchBeneResponseDTO.BeneData data = mFavList.get(position);
        ViewHolderBene holderBene = (ViewHolderBene) holder;
        holderBene.beneName.setText(data.getBeneName());
        holderBene.beneName.setTypeface(Util.getTondoBoldTypeFace(mContext));
        holderBene.beneBankName.setText(data.getBeneBankName());
        holderBene.beneBankName.setTypeface(Util.getTondoRegularTypeFace(mContext));

        // Unverified entries get a tappable verify label; verified ones hide it with INVISIBLE
        // rather than GONE, so the label still takes its space and the row layout does not shift.
        if(!data.isVerified()) {
            holderBene.verifyText.setVisibility(View.VISIBLE);
            holderBene.verifyText.setOnClickListener(this);
            holderBene.verifyText.setTypeface(Util.getTondoRegularTypeFace(mContext));
            // The tag is the position at bind time and goes stale if rows move without a rebind,
            // which is why favListModified also calls notifyItemRangeChanged.
            holderBene.verifyText.setTag(new Integer(position));
        }else{
            holderBene.verifyText.setVisibility(View.INVISIBLE);
        }

        // Listeners and tags are set on every bind because a recycled holder may carry tags from a
        // different row.
        holderBene.deleteBeneButton.setOnClickListener(this);
        holderBene.deleteBeneButton.setTag(new Integer(position));
        holderBene.itemView.setOnClickListener(this);
        holderBene.itemView.setTag(new Integer(position));
    }

    @Override
    public void onClick(View v) {
        // One listener serves all three views; it dispatches on view id, and a click on a view
        // with any other id does nothing.
        if(v.getId() == R.id.tv_item_bene_verify){
            int position = (Integer) v.getTag();
            mListerner.onVerifyClicked(position);
        }else if(v.getId() == R.id.imgbtn_item_bene_delete) {
            int position = (Integer) v.getTag();
            mListerner.onDeleteBeneClicked(position);
        }else if(v.getId() == R.id.ll_item_bene) {
            int position = (Integer) v.getTag();
            mListerner.onBeneItemSelected(position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_bene_detail, parent, false);

        RecyclerView.ViewHolder viewHolder;
        viewHolder = new ViewHolderBene(v);

        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return mFavList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row reports the same type, and onCreateViewHolder ignores viewType, so one holder
        // class serves all rows.
        return -1;
    }
}
