/*
 * Shows the log entries for one acquisition date in a dialog, loading them from the server when
 * the dialog is built. The constructor registers the dialog on the event bus, binds the views,
 * then submits a FetchAcquisitionLogDetailTask. The response comes back through the bus to
 * onFetchLogDetail, which closes the loading dialog and shows either the list or an empty view.
 * The dialog leaves the bus in onStop.
 */
package com.garnerex.retailer.feature.myinfo;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.constants.Constants;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.zalmevex.apblib.view.TypefaceTextView;
import com.garnerex.retailer.feature.myinfo.adapter.LogDetailAdapter;
import com.garnerex.retailer.feature.myinfo.dto.FetchLogDetailDTO;
import com.garnerex.retailer.feature.myinfo.response.FetchAcquisitionLogDetailResponse;
import com.garnerex.retailer.feature.myinfo.task.FetchAcquisitionLogDetailTask;

import com.squareup.otto.Subscribe;

public class LogDetailListDialog extends Dialog {

    private Context mContext;
    private ListView lvDetail;
    private TypefaceTextView tvClose;
    private TypefaceTextView tvTitle;
    private String mAcquisitiondate;
    private TextView mEmptyView;

    public LogDetailListDialog(Context context, String acquisitionDate) {
        super(context);
        // Registration has to happen before fetchDetails submits the task, so the response event
        // can reach onFetchLogDetail.
        BusProvider.getInstance().register(this);
        // Stored before findViews, which builds the title from it, and before fetchDetails, which
        // sends it as the display date.
        mAcquisitiondate = acquisitionDate;
        mContext = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_log_detail);
        setCancelable(true);
        // Must run before initViews and before any response arrives, because the click listener
        // and onFetchLogDetail use these view fields.
        findViews();
        initViews();
        fetchDetails();
    }

    /**
     * Shows the shared loading dialog and queues the task on the single-threaded executor. The
     * result arrives later on the bus and is handled by onFetchLogDetail.
     */
    private void fetchDetails() {
        FetchLogDetailDTO requestdto =new FetchLogDetailDTO();
        requestdto.setChannel("RAPP");
        requestdto.setFeSessionId(Util.sessionId());
        requestdto.setVer(Constants.DEFAULT_VERSION);
        requestdto.setDispDate(mAcquisitiondate);
        requestdto.setLangId("001");
        DialogUtil.showLoadingDialog(mContext);
        ThreadUtils.getSingleThreadedExecutor().submit(new FetchAcquisitionLogDetailTask(requestdto));
    }

    private void findViews() {
        lvDetail = findViewById(R.id.lvDetail);
        tvClose = findViewById(R.id.tvClose);
        tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setText("Log for " +mAcquisitiondate);
        mEmptyView= (TextView) findViewById(R.id.tv_empty_view);
    }

    /**
     * The loading dialog is dismissed before any branch, so it closes whatever the outcome. The
     * list is shown only for a non-null, successful response with a non-empty transaction list. A
     * null, failed, null-list or empty-list response shows the empty view instead.
     */
    @Subscribe
    public void onFetchLogDetail(FetchAcquisitionLogDetailResponse fetchlogDetailResponse){
        DialogUtil.dismissLoadingDialog();
        if(fetchlogDetailResponse!=null&&fetchlogDetailResponse.isSuccessful()) {
            if(fetchlogDetailResponse.getResponseDTO().getTxnList()!=null&&fetchlogDetailResponse.getResponseDTO().getTxnList().size()>0) {
                mEmptyView.setVisibility(View.GONE);
                lvDetail.setVisibility(View.VISIBLE);
                lvDetail.setAdapter(new LogDetailAdapter(mContext,fetchlogDetailResponse.getResponseDTO().getTxnList()));
            }else{
                mEmptyView.setVisibility(View.VISIBLE);
                lvDetail.setVisibility(View.GONE);
            }
        }else{
            mEmptyView.setVisibility(View.VISIBLE);
            lvDetail.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pairs with the registration in the constructor. Once the dialog stops, later responses
        // are no longer delivered to it.
        BusProvider.getInstance().unregister(this);
    }

    private void initViews() {
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

}
