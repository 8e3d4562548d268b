package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.agilelab.eactivation.R;
import com.zalmevex.agilelab.eactivation.inbox.beans.InboxDetailBean;

import java.util.ArrayList;

/**
 * Shows the list passed to setData in a vertical RecyclerView. The next button closes the dialog.
 */
public class InboxDetailDialogFragment extends DialogFragment implements View.OnClickListener {


    ArrayList<InboxDetailBean> inboxDetails;

    @Override
    public void onActivityCreated(Bundle arg0) {
        super.onActivityCreated(arg0);
        // The adapter is built from inboxDetails here, so setData must run before the fragment
        // reaches this callback. A dialog that the system rebuilds takes the list from its
        // arguments.
        if (inboxDetails == null && getArguments() != null) {
            inboxDetails = (ArrayList<InboxDetailBean>) getArguments().getSerializable("inboxDetails");
        }
        InboxDetailAdapter inboxDetailAdapter = new InboxDetailAdapter(getActivity(), inboxDetails);
        RecyclerView recy = (RecyclerView) getView().findViewById(R.id.containerInboxDetailList);
        LinearLayoutManager layoutManager
                = new LinearLayoutManager(getActivity());
        layoutManager.setReverseLayout(false);
        getView().findViewById(R.id.nextbtn).setOnClickListener(this);

        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recy.setLayoutManager(layoutManager);
        recy.setAdapter(inboxDetailAdapter);

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Window features must be requested before any content is set on the window, so this
        // request has to happen here.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);


        return dialog;
    }

    @Override
    public void onClick(View v) {
        this.dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dailog_inbox_detail_fragment,null, false);
    }

    /**
     * Keeps the caller's list itself rather than a copy, and puts it in the arguments, which the
     * system keeps when it rebuilds the dialog.
     */
    public void setData(ArrayList<InboxDetailBean> inboxDetails) {
        this.inboxDetails = inboxDetails;
        Bundle args = new Bundle();
        args.putSerializable("inboxDetails", inboxDetails);
        setArguments(args);
    }
}
