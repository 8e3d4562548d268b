/*
 * Shows the merchant's service requests from the last 30 days. On view creation it builds a
 * date-filtered list request and runs it on a background task. When the SRListEvent comes back
 * over the event bus, it fills the list view with an adapter over the returned entries. init must
 * run before the request so that lvSRLogs is set when the result arrives, and the bus registration
 * lasts from onCreateView to onDestroyView.
 */
package com.zalmevex.apblib.merchant.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.merchant.adapter.SRLogsWithoutDateAdapter;
import com.zalmevex.apblib.merchant.dto.SRListRequestDTO;
import com.zalmevex.apblib.merchant.dto.SRListResponseDTO;
import com.zalmevex.apblib.merchant.event.SRListEvent;
import com.zalmevex.apblib.merchant.response.SRListResponse;
import com.zalmevex.apblib.merchant.task.SRListFetchTask;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.ThreadUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import com.squareup.otto.Subscribe;
public class FragmentSRLogs extends Fragment {

    private View mView;
    private ListView lvSRLogs;

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container, final Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.frag_sr_log, container,
                false);

        BusProvider.getInstance().register(this);

        init();
        makeSRLogsCall();

        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        BusProvider.getInstance().unregister(this);
    }

    @Subscribe
    public void onSRLogListFetched(SRListEvent event) {
        // Closes the dialog opened in makeSRLogsCall on both success and failure.
        DialogUtil.dismissLoadingDialog();
        SRListResponse responseDTO = event.getResponse();
        // Code 0 counts as success. Any other code, or a null response, only shows a toast and
        // leaves the list as it was.
        if (responseDTO != null && responseDTO.getCode() == 0) {
            SRListResponseDTO srListResponseDTO = responseDTO.getResponseDTO();

            SRLogsWithoutDateAdapter srLogsAdapter = new SRLogsWithoutDateAdapter(getContext(), srListResponseDTO.getSummary().getEntry_list());
            lvSRLogs.setAdapter(srLogsAdapter);


        } else {
            Toast.makeText(getContext(), "SR Logs Don't Fetched", Toast.LENGTH_SHORT).show();
        }
    }

    private void init() {
        TextView tv = (TextView) mView.findViewById(R.id.tv_frag_sr_log_title);
        tv.setText("My account-SR Logs");
        lvSRLogs = (ListView) mView.findViewById(R.id.lv_mer_srlog);
    }

    private void makeSRLogsCall() {
        SRListRequestDTO srListRequestDTO = new SRListRequestDTO();

        Calendar calendar = Calendar.getInstance();
        // A two-digit year and an English month abbreviation, matching the dd-MON-yy pattern
        // written into the where clause below.
        DateFormat dateFormat = new SimpleDateFormat("dd-MMM-yy", Locale.ENGLISH);
        String endDate = dateFormat.format(calendar.getTime());

        // 30 days ago
        calendar.setTimeInMillis(calendar.getTimeInMillis() - 30L * 24 * 60 * 60 * 1000);
        // The 30-day offset is 30 × 24 × 60 × 60 × 1000 = 2,592,000,000 ms. That is above the int
        // maximum of 2,147,483,647, which is why the product starts from 30L. The calendar now
        // holds that earlier moment.
        String startDate = dateFormat.format(calendar.getTime());

        // Asks for the first page: up to 100 records starting at index 0, both passed as strings.
        srListRequestDTO.setRecordsPerReq("100");
        srListRequestDTO.setStartIndex("0");

        // Filters on entryDateTime between the two dates, with both bounds included. Each date
        // sits between colon markers next to its format pattern, so startDate and endDate must
        // follow the dd-MMM-yy format above.
        String queryWithDate = "entryDateTime BETWEEN to_date (:" + startDate + ":,:dd-MON-yy:) and to_date (:" + endDate + ":,:dd-MON-yy:)";
        srListRequestDTO.setWhereClause(queryWithDate);

        // Closed in onSRLogListFetched once the task's result is posted.
        DialogUtil.showLoadingDialog(getActivity());
        ThreadUtils.getSingleThreadedExecutor().submit(new SRListFetchTask(srListRequestDTO));
    }
}
