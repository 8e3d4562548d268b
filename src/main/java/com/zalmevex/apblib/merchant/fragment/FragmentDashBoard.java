/*
 * Shows a merchant's transaction history for a chosen date range, fetched 20 records per page.
 * onCreateView inflates the layout and registers with the event bus, then wires the header date
 * pickers and buttons and asks for storage permission. Once the permission is held,
 * makeMerTxHistoryRequest submits a MerTXHistoryTask on a single-threaded executor, and the result
 * comes back as a MerTXHistoryEvent to onMerTXHistoryFetch. That handler creates or extends the
 * list adapter and adds or removes the load-more footer. The date pickers, the search button and
 * paging all read and change the shared range fields and the minRecordsCount offset.
 */
package com.zalmevex.apblib.merchant.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.dialog.DialogGeneric;
import com.zalmevex.apblib.dialog.DialogMpin;
import com.zalmevex.apblib.fragment.FragmentRegenerateMPIN;
import com.zalmevex.apblib.merchant.adapter.DashBoardItemAdapter;
import com.zalmevex.apblib.merchant.dialog.DialogDownload;
import com.zalmevex.apblib.merchant.dialog.DialogRefund;
import com.zalmevex.apblib.merchant.dto.MerTXHistoryRequestDTO;
import com.zalmevex.apblib.merchant.dto.MerTXHistoryResponseDTO;
import com.zalmevex.apblib.merchant.event.MerTXHistoryEvent;
import com.zalmevex.apblib.merchant.response.MerTXHistoryResponse;
import com.zalmevex.apblib.merchant.task.MerTXHistoryTask;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.TextUtils;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import unnamed.ContextElements;
import unnamed.FragmentViewModelExtras;
import com.squareup.otto.Subscribe;
public class FragmentDashBoard extends Fragment implements View.OnClickListener, DialogGeneric.GenericDialogCallBack, DialogMpin.OnMpinDialogButtonClicked {

    /**
     * Request code that onRequestPermissionsResult matches, so it knows the answer belongs to the
     * storage request made in checkPermissions.
     */
    private final int REQUEST_STORAGE=112;
    private View mView;
    TextView tvSearch;

    RelativeLayout rlHeaderMain;

    LinearLayout llHeaderOuter;
    RelativeLayout rlHeaderInner;

    TextView tvFromDate;

    TextView tvToDate;

    TextView tvModify;

    TextView tvCancel;

    TextView tvSummary;
    TextView tvDownload;

    TextView tvEmptyView;

    /**
     * Read when init builds both pickers, so both open on the day the view was created, and its
     * time becomes the initial from date.
     */
    Calendar mCalendar = Calendar.getInstance();

    private DatePickerDialog mFromDatePicker;
    private DatePickerDialog mToDatePicker;

    /**
     * Date values of the range, compared by getDaysDifference; kept in step with the labels and
     * with the yyyy-MM-dd strings mToDate and mFromDate, which feed the request and the search
     * order check.
     */
    private Date mFrom, mTo;
    String mToDate, mFromDate;
    String sendFromDate,sendToDate;
    boolean bInit = true;

    private ListView lvDashboard;

    private View mFooterView;
    /**
     * Offset sent as minRecords for the next page; it starts at 0 and grows by 20 per full page
     * (0, 20, 40), and a new search resets it to 0.
     */
    private int minRecordsCount = 0;

    /**
     * Records fetched so far for the current range; null until the first non-empty page arrives
     * and again after a new search.
     */
    private List<MerTXHistoryResponseDTO.TxnRecord> items;

    /**
     * Null means no page is shown for the current range, and onMerTXHistoryFetch uses that to
     * choose between creating the adapter and appending to it.
     */
    DashBoardItemAdapter mAdapter;
    private View header;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.frag_dashboard, container, false);
        // Unregistered in onDestroyView, so history events reach onMerTXHistoryFetch only while
        // this view exists.
        BusProvider.getInstance().register(this);

        // init has to run before setViewsOnClickListeners, because it looks up the header and
        // footer views that receive the listeners.
        init();
        setViewsOnClickListeners();
        // The first fetch starts here only if storage permission is already granted; otherwise it
        // waits for onRequestPermissionsResult.
        checkPermissions();
        return mView;
    }

    /**
     * The footer is added only while the offset is 0, so it is attached once per list; after that
     * the offset just advances by one page. E.g. on the first full page the footer is added and
     * the offset goes 0 to 20; on the next full page there is no add and it goes 20 to 40.
     */
    private void addFooterView() {
        if (minRecordsCount == 0) {
            lvDashboard.addFooterView(mFooterView);
        }
        minRecordsCount += 20;
    }

    private void checkPermissions() {
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE ) != PackageManager.PERMISSION_GRANTED) {
            requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE , REQUEST_STORAGE);
        } else {
            makeMerTxHistoryRequest();
        }
    }

    private void requestPermission(String permissionName, int permissionRequestCode) {
        requestPermissions(new String[]{permissionName}, permissionRequestCode);
    }


    @Override
    public void onDestroyView() {
        // Restores the host activity's toolbar: it hides the dashboard search view, shows the logo
        // and clicks the search close button.
        super.onDestroyView();
        ((APBActivity) getActivity()).hideShowDashBoardSearchView(false);
        ((APBActivity) getActivity()).hideShowLogo(true);
        ((APBActivity) getActivity()).searchCloseButton.callOnClick();
        BusProvider.getInstance().unregister(this);

    }

    private void init()
    {
        ((TextView) mView.findViewById(R.id.tv_frag_dashboard_title)).setTypeface(Util.getTondoBoldTypeFace(getContext()));
        ((TextView) mView.findViewById(R.id.tv_frag_dashboard_title)).setText("DashBoard");
        ((APBActivity) getActivity()).hideShowDashBoardSearchView(true);

        lvDashboard =(ListView)mView.findViewById(R.id.lv_mer_dashboard);
        tvEmptyView = (TextView)mView.findViewById(android.R.id.empty);
        // The date bar, buttons and summary sit in this header view, not in the fragment layout,
        // so every lookup below searches the header.
        header = getActivity().getLayoutInflater().inflate(R.layout.tranx_list_header, null);
        lvDashboard.addHeaderView(header);
        mFooterView = getActivity().getLayoutInflater().inflate(R.layout.tranx_list_footer, null);
        rlHeaderInner = (RelativeLayout) header.findViewById(R.id.rl_header_inner);
        rlHeaderMain = (RelativeLayout) header.findViewById(R.id.rl_header_main);
        llHeaderOuter = (LinearLayout) header.findViewById(R.id.ll_header_outer);
        tvCancel = (TextView) header.findViewById(R.id.tv_cancel);
        tvModify = (TextView) header.findViewById(R.id.tv_modify);
        tvDownload = (TextView) header.findViewById(R.id.tv_download);
        tvSearch = (TextView) header.findViewById(R.id.tv_search);
        // From here on, the empty-state text in use is the one inside the list header.
        tvEmptyView = (TextView) header.findViewById(R.id.tv_empty_view);
        tvFromDate = (TextView) header.findViewById(R.id.tv_from_date);
        tvToDate = (TextView) header.findViewById(R.id.tv_to_date);
        tvSummary = (TextView) header.findViewById(R.id.tv_summary);
        tvCancel.setTypeface(Util.getTondoBoldTypeFace(getContext()));
        tvModify.setTypeface(Util.getTondoBoldTypeFace(getContext()));
        tvSearch.setTypeface(Util.getTondoBoldTypeFace(getContext()));
        tvFromDate.setTypeface(Util.getTondoBoldTypeFace(getContext()));
        tvToDate.setTypeface(Util.getTondoBoldTypeFace(getContext()));
        tvDownload.setTypeface(Util.getTondoBoldTypeFace(getContext()));
        tvSummary.setTypeface(Util.getTondoRegularTypeFace(getContext()));
        Button btnLoadMore = (Button) mFooterView.findViewById(R.id.btn_tranx_list_footer_load_more);
        btnLoadMore.setTypeface(Util.getTondoRegularTypeFace(getContext()));
        SimpleDateFormat apiDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat displayDateFormat = new SimpleDateFormat("dd MMM");
        mToDate = apiDateFormat.format(new Date());
        tvDownload.setVisibility(View.VISIBLE);
        // Starts in summary mode: the outer row with the summary shows and the inner row with the
        // pickers is hidden; Modify, Cancel and Search switch between the two.
        llHeaderOuter.setVisibility(View.VISIBLE);
        rlHeaderInner.setVisibility(View.GONE);
        tvEmptyView.setVisibility(View.GONE);

        Date now = new Date();
        setToDate(now, displayDateFormat);
        mTo = now;

        // Picking a to date can drag the from date along. When the range runs over 30 days or
        // backwards, from is set to 30 days before the picked day and the from picker is moved to
        // match. E.g. from is day 0 and to is picked as day 45: diff 45 > 30, so from becomes day
        // 15.
        mToDatePicker = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                Date selectedToDate = TextUtils.getDate(year, month, day);

                mTo = selectedToDate;
                setToDate(selectedToDate, new SimpleDateFormat("dd MMM"));
                mToDate = new SimpleDateFormat("yyyy-MM-dd").format(selectedToDate);

                int diff = getDaysDifference(mFrom, mTo);
                if (diff < -30 || diff > 30 || (diff < 0 && diff > -30)) {
                    Calendar newFromCal = TextUtils.getCustomDate(year, month, day, Calendar.DATE, -30);
                    Date newFromDate = newFromCal.getTime();
                    mFrom = newFromDate;
                    setFromDate(newFromDate, new SimpleDateFormat("dd MMM"));
                    mFromDate = new SimpleDateFormat("yyyy-MM-dd").format(newFromDate);
                    mFromDatePicker.updateDate(newFromCal.get(Calendar.YEAR), newFromCal.get(Calendar.MONTH), newFromCal.get(Calendar.DATE));
                }
            }
        }, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DATE));
        // No future day can be picked as the end of the range.
        mToDatePicker.getDatePicker().setMaxDate(new Date().getTime());
        Date tDate = mCalendar.getTime();

        mFrom = tDate;
        mFromDate = apiDateFormat.format(tDate);
        setFromDate(tDate, displayDateFormat);
        // Mirrors the to-picker rule. When the range runs over 30 days or backwards, to becomes 30
        // days after the picked from date, but never later than now. E.g. to is day 78 and from is
        // picked as day 0: diff 78 > 30, so to becomes day 30.
        mFromDatePicker = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {

                Date selectedFromDate = TextUtils.getDate(year, month, day);
                mFrom = selectedFromDate;
                setFromDate(selectedFromDate, new SimpleDateFormat("dd MMM"));
                mFromDate = new SimpleDateFormat("yyyy-MM-dd").format(selectedFromDate);
                int diff = getDaysDifference(mFrom, mTo);
                if (diff > 30 || diff < -30 || (diff < 0 && diff > -30)) {
                    Calendar newToCal = TextUtils.getCustomDate(year, month, day, Calendar.DATE, 30);
                    Date newToDate = newToCal.getTime();
                    // Clamps the derived end date to the current moment when 30 days ahead would
                    // be in the future.
                    if (newToDate.compareTo(new Date()) > 0) {
                        newToDate= new Date();
                    }
                    mTo = newToDate;
                    setToDate(newToDate, new SimpleDateFormat("dd MMM"));
                    mToDate = new SimpleDateFormat("yyyy-MM-dd").format(newToDate);
                    mToDatePicker.updateDate(newToCal.get(Calendar.YEAR), newToCal.get(Calendar.MONTH), newToCal.get(Calendar.DATE));
                }
            }
        },   mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DATE));
        mFromDatePicker.getDatePicker().setMaxDate(new Date().getTime());

        // setSummary parses the label text, so it must run after both setFromDate and setToDate
        // have filled the labels.
        setSummary();
    }

    /**
     * Builds a request from the current range, offset and mpin, shows a loading dialog and runs
     * the task off the main thread; onMerTXHistoryFetch later receives the result and dismisses
     * the dialog.
     */
    private void makeMerTxHistoryRequest() {
        MerTXHistoryRequestDTO requestDTO = new MerTXHistoryRequestDTO();
        requestDTO.setFeSessionId(Util.sessionId());

        // The end date is sent as the day after the selected one
        String apiToDate = mToDate;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Calendar cal = Calendar.getInstance();
            cal.setTime(sdf.parse(mToDate));
            cal.add(Calendar.DATE, 1);
            apiToDate = sdf.format(cal.getTime());
        } catch (ParseException e) {
        }
        // Both dates are rewritten from yyyy-MM-dd into dd-MMM-yy for the request.
        requestDTO.setFromDate(TextUtils.getFormattedDateString("yyyy-MM-dd", "dd-MMM-yy", mFromDate));
        requestDTO.setToDate(TextUtils.getFormattedDateString("yyyy-MM-dd", "dd-MMM-yy", apiToDate));
        requestDTO.setActorType("MER");
        requestDTO.setTxnType("OTPTXN");
        requestDTO.setTxnStatus("");
        // Page size 20 matches the checks in onMerTXHistoryFetch that treat exactly 20 records as
        // a full page.
        requestDTO.setMaxRecords(20);
        requestDTO.setMinRecords(minRecordsCount);
        // mpin holds whatever onProceedClick last received and stays null until then.
        requestDTO.setMpin(mpin);
        DialogUtil.showLoadingDialog(getActivity());
        ThreadUtils.getSingleThreadedExecutor().submit(new MerTXHistoryTask(requestDTO));
    }



    /**
     * Given to each adapter. The clicked view's tag is cast to an Integer position in items; a
     * failed lookup inside the try is ignored and no dialog opens.
     */
    private View.OnClickListener onRefundClickListener= new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            Toast.makeText(getContext(), "Tx ID : " + v.getTag(), Toast.LENGTH_SHORT).show();
            int index = (Integer) v.getTag();
            try {
                MerTXHistoryResponseDTO.TxnRecord item = items.get(index);
                new DialogRefund().show(getActivity().getSupportFragmentManager(), "DialogRefund");
            } catch (Exception e) {

            }
        }
    };

    private void setViewsOnClickListeners() {
        // Load more fetches the next page at the current minRecordsCount, with the same range.
        mFooterView.findViewById(R.id.btn_tranx_list_footer_load_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                makeMerTxHistoryRequest();
            }
        });

        tvModify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches to edit mode, showing the date pickers and the Search and Cancel
                // controls.
                rlHeaderInner.setVisibility(View.VISIBLE);
                llHeaderOuter.setVisibility(View.GONE);
            }
        });

        tvDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialogOptionPopup();
            }
        });

        // Returns to summary mode without fetching; the summary is rebuilt from the labels as they
        // now stand.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSummary();
                llHeaderOuter.setVisibility(View.VISIBLE);
                rlHeaderInner.setVisibility(View.GONE);
            }
        });

        tvFromDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFromDatePicker.show();
            }
        });

        tvToDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mToDatePicker.show();
            }
        });

        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Comparing yyyy-MM-dd strings works because that format sorts lexically in date
                // order.
                if (mToDate.compareTo(mFromDate) < 0) {
                    Toast.makeText(getActivity(), getString(R.string.message_history_date_compare), Toast.LENGTH_SHORT).show();
                } else if (getDaysDifference(mFrom, mTo) > 30) {
                    Toast.makeText(getActivity(), getString(R.string.message_transaction_history_range_exceed), Toast.LENGTH_SHORT).show();
                } else {
                    setSummary();
                    llHeaderOuter.setVisibility(View.VISIBLE);
                    rlHeaderInner.setVisibility(View.GONE);
                    // Only when results are showing: the adapter, footer, offset and items are
                    // cleared, so the new range starts at offset 0 and onMerTXHistoryFetch builds
                    // a fresh adapter.
                    if (mAdapter != null) {
                        mAdapter = null;
                        lvDashboard.removeFooterView(mFooterView);
                        lvDashboard.setAdapter(mAdapter);
                        minRecordsCount = 0;
                        items = null;
                    }
                    makeMerTxHistoryRequest();
                }

            }
        });
    }

    private void showDialogOptionPopup() {
        // Download is offered only once at least one record is loaded.
        if (items != null && items.size() > 0) {
            DialogDownload transaction = new DialogDownload();
            transaction.setItems(items);
            transaction.setDate(tvFromDate.getText().toString(), tvToDate.getText().toString());
            transaction.show(getActivity().getSupportFragmentManager(), "TransOTPDialog");
        } else {
            Toast.makeText(getContext(), "No records are found for selected date range. So nothing to download.", Toast.LENGTH_LONG).show();
        }
    }


    private String mpin;
    private void showMpindialog() {
        DialogMpin dialogMpin = new DialogMpin();
        // Registers this fragment, so the dialog's result arrives at onProceedClick or
        // onForgetMPinClick.
        dialogMpin.setListener(this);
        dialogMpin.show(getActivity().getSupportFragmentManager(), "dialogMpin");
    }

    /**
     * Receives the task's result from the bus. A response code of 0 with a non-empty record list
     * fills or extends the list. Code 0 with no txnRecords object means there are no records. Any
     * other outcome shows a retry dialog.
     */
    @Subscribe
    public void onMerTXHistoryFetch(MerTXHistoryEvent event) {
        DialogUtil.dismissLoadingDialog();
        MerTXHistoryResponse response = event.getResponse();
        DialogGeneric errorDialog = new DialogGeneric();
        if (response != null && response.getCode() == 0) {
            MerTXHistoryResponseDTO data = response.getResponseDTO();
            if (data != null && data.getTxnRecords() != null && data.getTxnRecords().getTxnRecord() != null
                    && data.getTxnRecords().getTxnRecord().size() > 0) {
                if (mAdapter == null) {
                    lvDashboard.setVisibility(View.VISIBLE);
                    items = data.getTxnRecords().getTxnRecord();
                    mAdapter = new DashBoardItemAdapter(getActivity(), items, onRefundClickListener);
                    // Exactly 20 records on the first page suggest more may exist, so the
                    // load-more footer is added and the offset advances.
                    if (data.getTxnRecords().getTxnRecord().size() == 20) {
                        addFooterView();
                    }
                    lvDashboard.setAdapter(mAdapter);
                    tvEmptyView.setVisibility(View.GONE);
                } else {
                    if (data.getTxnRecords().getTxnRecord() != null) {
                        // The page is appended both to items, which the refund lookup and download
                        // dialog read, and to the adapter for display.
                        items.addAll(data.getTxnRecords().getTxnRecord());
                        mAdapter.addItems(data.getTxnRecords().getTxnRecord());
                        tvEmptyView.setVisibility(View.GONE);
                        // A page shorter than 20 means the end is reached, so the footer is
                        // removed; a full page advances the offset for the next load more.
                        if (data.getTxnRecords().getTxnRecord().size() < 20) {
                            lvDashboard.removeFooterView(mFooterView);
                        } else if (data.getTxnRecords().getTxnRecord().size() == 20) {
                            addFooterView();
                        }
                    }
                }
            } else if (data != null && data.getTxnRecords() == null) {
                // With no page shown yet, an empty adapter is set and the empty-state text
                // appears; otherwise the footer is removed, because later pages are exhausted.
                if (mAdapter == null) {
                    lvDashboard.setVisibility(View.VISIBLE);
                    mAdapter = new DashBoardItemAdapter(getActivity(), new ArrayList<MerTXHistoryResponseDTO.TxnRecord>(), onRefundClickListener);
                    lvDashboard.setAdapter(mAdapter);
                    tvEmptyView.setVisibility(View.VISIBLE);
                } else {
                    lvDashboard.removeFooterView(mFooterView);
                }
            } else {
                String err = "Error in Fetching Transaction list. ";
                err += response.getMessageText() != null ? response.getMessageText() : "";
                // Retry maps to oneFirstButtonClick and Cancel to onSecondButtonClick, both of
                // which this fragment implements.
                errorDialog.config(err, "Retry", "Cancel", true, getActivity().getResources().getColor(R.color.error_dialog_textcolor), getActivity().getResources().getColor(R.color.error_dialog_bgcolor), this);
                errorDialog.show(getActivity().getSupportFragmentManager(), "Mer Transaction History Error Dialog");
            }
        } else {
            String err = "Error in Fetching Transaction list. ";
            err += response != null && response.getMessageText() != null ? response.getMessageText() : "";
            errorDialog.config(err, "Retry", "Cancel", true, getActivity().getResources().getColor(R.color.error_dialog_textcolor), getActivity().getResources().getColor(R.color.error_dialog_bgcolor), this);
            errorDialog.show(getActivity().getSupportFragmentManager(), "Mer Transaction History Error Dialog");
        }
    }

    /**
     * Required by View.OnClickListener; it does nothing because each view is given its own
     * listener.
     */
    @Override
    public void onClick(View v) {

    }
    @Override
    public void onProceedClick(String mpin) {
        this.mpin = mpin;
        makeMerTxHistoryRequest();
    }

    @Override
    public void onForgetMPinClick() {
        // Replaces this screen with FragmentRegenerateMPIN, passing the argument mPin = 3; the
        // back-stack entry lets the user return here.
        Fragment frag = new FragmentRegenerateMPIN();
        Bundle args = new Bundle();
        args.putInt("mPin", 3);
        frag.setArguments(args);
        ((APBActivity) getActivity()).getSupportFragmentManager().beginTransaction().addToBackStack("Forget mPIN")
                .replace(R.id.frag_container, frag).commit();
    }



    public void setFromDate(Date date, SimpleDateFormat sdf) {
        // The label has the form FROM, newline, dd MMM. Characters 0 to 3 (the word) are greyed
        // and the rest is bold; setSummary later strips the first 5 characters to recover the
        // date.
        String dateText = "FROM\n" + sdf.format(date);
        SpannableString formattedString = new SpannableString(dateText);
        formattedString.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.tv_hint_color_grey1)), 0, 4, 0);
        formattedString.setSpan(new StyleSpan(Typeface.BOLD), 4, dateText.length(), 0);
        tvFromDate.setText(formattedString);
    }

    public void setSummary() {
        // Recovers the date text from the labels: substring(5) drops FROM plus the newline and
        // substring(3) drops TO plus the newline, so the labels must keep those exact prefixes.
        String str = getString(R.string.message_sr_logs_header, tvFromDate.getText().toString().substring(5), tvToDate.getText().toString().substring(3));
        SpannableString ss = new SpannableString(str);
        int start, end;
        start = 0;
        // The offsets 17, 18 and 22 are fixed positions in the formatted resource string and must
        // change with its wording.
        end = 17;
        ss.setSpan(new RelativeSizeSpan(.8f), start, end, 0);
        ss.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.tv_color_grey3)), start, end, 0);

        start = 18;
        // With a 6-character from date, bold covers 18 to 24, the small grey span covers 24 to 28,
        // and bold resumes from 28 to the end of the string.
        end = start + tvFromDate.getText().toString().substring(5).length();
        ss.setSpan(new StyleSpan(Typeface.BOLD), start, end, 0);

        start = 22 + tvFromDate.getText().toString().substring(5).length();
        ss.setSpan(new StyleSpan(Typeface.BOLD), start, str.length(), 0);

        start = 18 + tvFromDate.getText().toString().substring(5).length();
        end = 4 + start;
        ss.setSpan(new RelativeSizeSpan(.8f), start, end, 0);
        ss.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.tv_color_grey3)), start, end, 0);
        tvSummary.setText(ss);
    }

    public void setToDate(Date date, SimpleDateFormat sdf) {
        // Same layout as the from label, but the prefix TO is 2 characters long, which is why
        // setSummary uses substring(3).
        String dateText = "TO\n" + sdf.format(date);
        SpannableString formattedString = new SpannableString(dateText);
        formattedString.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.tv_hint_color_grey1)), 0, 2, 0);
        formattedString.setSpan(new StyleSpan(Typeface.BOLD), 2, dateText.length(), 0);
        tvToDate.setText(formattedString);
    }



    public void updateSearchQuery(String query) {
        // Filters the shown rows by a query; until the first page creates an adapter, the query is
        // dropped.
        if (mAdapter != null)
            mAdapter.updateListQuery(query);
    }


    /**
     * Counts whole days from from to to by integer division of the millisecond gap, truncating
     * toward zero, and returns 0 when either date is null. E.g. 45.5 days later gives 45, and 2.9
     * days earlier gives -2.
     */
    public static int getDaysDifference(Date from, Date to) {
        if (from == null || to == null) return 0;
        long diffMillis = to.getTime() - from.getTime();
        int daysDiff = (int) (diffMillis / (24 * 60 * 60 * 1000));
        return daysDiff;
    }

    @Override
    public void oneFirstButtonClick(DialogGeneric dialog) {
        dialog.dismiss();
        makeMerTxHistoryRequest();
    }

    @Override
    public void onSecondButtonClick(DialogGeneric dialog) {
        dialog.dismiss();
        if (mAdapter == null) {
            getActivity().finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_STORAGE && grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            makeMerTxHistoryRequest();
        else {
            DialogInterface.OnClickListener positiveListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int buttonId) {
                    getActivity().getSupportFragmentManager().popBackStack();
                }
            };
            new AlertDialog.Builder(getContext()).setTitle("").setMessage("Required permissions don't taken. This feature will not work")
                    .setPositiveButton("OK", positiveListener).show();
        }
    }

    @Override
    public FragmentViewModelExtras getDefaultViewModelCreationExtras() {
        return FragmentViewModelExtras.from(this);
    }
}
