/*
 * Shows a paged table of inbox entries for one store and date range, and starts the create flow
 * for an entry the user picks. onViewCreated loads the first page with no filters. The date
 * pickers, the search button and the page buttons all call loadInbox, and its reply comes back
 * through onWebServiceSuccess, which redraws the table and the pagination bar. Tapping a non-draft
 * transaction ID passes through TxnIdClickListener and ConfirmDialogListener, which set
 * transactionId, creationTime and personalDetails here before calling fetchDraftDetails. The
 * detail reply is mapped by organiseButterflyData or organiseLegacyData, chosen by
 * AppUtils2.isButterflyCircle. proceedWithDetails then picks a connection type, and
 * navigateToCreate hands a bundle to the host activity.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zalmevex.agilelab.eCafCore.beans.CTDetailButterflyBean;
import com.zalmevex.agilelab.eCafCore.beans.CTMyOpDetailBean;
import com.zalmevex.agilelab.eCafCore.beans.SelectedMyPlanBean;
import com.zalmevex.agilelab.eactivation.R;
import com.zalmevex.agilelab.eactivation.beans.PersonalDetailsBean;
import com.zalmevex.agilelab.eactivation.beans.TransactionBean;
import com.zalmevex.agilelab.eactivation.beans.TransactionEcafButterflyBean;
import com.zalmevex.agilelab.eactivation.form.network.RequestConfig;
import com.zalmevex.agilelab.eactivation.inbox.beans.CTInboxDataBean;
import com.zalmevex.agilelab.eactivation.inbox.beans.CtInboxDetailRequestBean;
import com.zalmevex.agilelab.eactivation.inbox.beans.CtInboxRequestBean;
import com.zalmevex.agilelab.eactivation.inbox.beans.ResponseMyOpDetailsBean;
import com.zalmevex.agilelab.eactivation.inbox.beans.butterfly.ResponseCTInboxListBean;
import com.zalmevex.agilelab.eactivation.inbox.beans.butterfly.ResponseMyOpDetailButterflyBean;
import com.zalmevex.agilelab.eactivation.other.constants.Fragments;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * The fragment is the WebServiceCallback for both its list request and its detail request, and it
 * tells the replies apart by their RequestConfig value.
 */
public class CtInboxFragment extends Fragment implements View.OnClickListener,
        WebServiceCallback {

    private final String logTag = "CTInboxFrag";
    private boolean loggable = true;
    private TableLayout inboxTable;
    private View rootView;
    private List<CTInboxDataBean> inboxData;
    /**
     * The paging values are kept as the strings the server sent and are parsed again at each use,
     * so a non-numeric value throws inside the calling method's try block. productType and
     * planType are filled only by the two organise methods.
     */
    private String totalPages, currentPage, productType, planType;
    /**
     * Both calendars start at today's midnight in onCreate and are replaced by the pickers. Their
     * epoch milliseconds bound every search request and every page request.
     */
    private Calendar fromCalendar, toCalendar;
    /**
     * Set in onAttach and cleared in onDetach; navigateToCreate uses it to switch screens.
     */
    private FragmentNavigator interactionListener;
    /**
     * These fields are package-private so that TxnIdClickListener and ConfirmDialogListener can
     * write into them before fetchDraftDetails reads them.
     */
    TransactionBean transactionBean;
    PersonalDetailsBean personalDetails;
    String transactionId;
    private LocationPreferences prefs;
    private SelectedMyPlanBean selectedPlan;
    /**
     * Written by ConfirmDialogListener and sent as the request timestamp in fetchDraftDetails.
     */
    Long creationTime;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement FragmentNavigator, otherwise attaching fails at once instead of
        // failing later in navigateToCreate.
        if (context instanceof FragmentNavigator)
            interactionListener = (FragmentNavigator) context;
        else
            throw new ClassCastException(context.toString() + " must implement IActivityFragmentInteraction");
    }

    @Override
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.btn_search:
                // Search and Fetch share one path: both dates must be set and the From date must
                // not be after the To date.
                case R.id.fetchBtn:
                    if (fromCalendar != null && toCalendar != null) {
                        // The check compares epoch milliseconds, so equal dates pass and a
                        // single-day range is accepted.
                        if (fromCalendar.getTime().getTime() > toCalendar.getTime().getTime()) {
                            AppUtils.showToast(getActivity(), "To date should be greater than From date.", 3, 0);
                        } else {
                            validateAndFetch(fromCalendar.getTime().getTime(),
                                    toCalendar.getTime().getTime(), null, null);
                        }
                    } else {
                        AppUtils.showToast(getActivity(), "Please enter from and to dates.", 3, 0);
                    }
                    break;
                case R.id.pagePreviousBtn:
                    // Previous and Next reuse the current range and move currentPage by one; for
                    // example, currentPage "3" requests page 2 or page 4. buildPagination disables
                    // these buttons at the first and last pages.
                    validateAndFetch(fromCalendar.getTime().getTime(), toCalendar.getTime().getTime(),
                            null, (Integer.valueOf(currentPage) - 1));
                    break;
                case R.id.pageNextBtn:
                    validateAndFetch(fromCalendar.getTime().getTime(), toCalendar.getTime().getTime(),
                            null, (Integer.valueOf(currentPage) + 1));
                    break;
                case R.id.btn_home:
                    AppUtils2.openDevicesFragment(getActivity());
                    break;
            }
        } catch (Exception e) {
            // Any failure here, such as a non-numeric currentPage, is logged instead of being
            // thrown out of the click handler.
            ExceptionReporter.reportError("eCaf", logTag + " >> onClick >> Exception: " + e, loggable, e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            prefs = LocationPreferences.getInstance(getActivity(), "eCaf_prefs", 0);

            // Records the retail create flow type in preferences as soon as the screen is created.
            prefs.putString("flow_type", "retail_create");
            transactionBean = TransactionBean.getInstance();
            // These steps build today's date at 00:00:00.000 local time, which is used as the
            // default range.
            fromCalendar = new GregorianCalendar();
            fromCalendar.set(Calendar.HOUR_OF_DAY, 0);
            fromCalendar.set(Calendar.MINUTE, 0);
            fromCalendar.set(Calendar.SECOND, 0);
            fromCalendar.set(Calendar.MILLISECOND, 0);
            //in case of today, set from->to range [today , today]
            toCalendar = fromCalendar;
        } catch (Exception e) {
            ExceptionReporter.reportError("eCaf", logTag + " >> onCreate >> Exception: " + e, loggable, e);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        interactionListener = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters here: setDefaultViews and setListeners need rootView from onCreateView.
        // loadInbox with all nulls sends empty strings for every filter.
        setDefaultViews();
        setListeners();
        loadInbox(null, null, null, null, null);
    }

    @Override
    public void onWebServiceFailed(RequestConfig requestConfig, Object data, String errorMsg, String errorCode) {
        // The spinner is dismissed before the reply is handled, so it closes even if the handling
        // throws.
        ProgressDialogUtils.dismissProgressDialog(getActivity());
        try {
            switch (requestConfig) {
                case INBOX_CREATE_TABLE:
                    // A failed list request empties the table and shows the no-data text; a failed
                    // detail request shows the server's message, if there is one.
                    showNoData();
                    break;
                case GET_CREATE_INBOX_DETAILS:
                    showDetailError(data, errorCode);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            ExceptionReporter.reportError("eCaf", logTag + " >> onWebServiceFailed >> Exception: " + e, loggable, e);
        }
    }

    @Override
    public void onWebServiceSuccess(RequestConfig requestConfig, Object data) {
        ProgressDialogUtils.dismissProgressDialog(getActivity());
        try {
            switch (requestConfig) {
                case INBOX_CREATE_TABLE:
                    handleInboxResponse((ResponseCTInboxListBean) data);
                    break;
                case GET_CREATE_INBOX_DETAILS:
                    // The detail reply type follows the same flag that chose the API client in
                    // fetchDraftDetails, so each cast matches the client that was used.
                    if (AppUtils2.isButterflyCircle())
                        handleDetailResponse((ResponseMyOpDetailButterflyBean) data);
                    else handleLegacyDetailResponse((ResponseMyOpDetailsBean) data);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            ExceptionReporter.reportError("eCaf", logTag + " >> onWebServiceSuccess >> Exception: " + e, loggable, e);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_inbox_create_table, container, false);
        return rootView;
    }


  private void setDefaultViews() {
    // The table is cached here because buildTable and showNoData both clear and refill it.
    inboxTable = rootView.findViewById(R.id.inboxTl);
    ((TextView) rootView.findViewById(R.id.tv_titletext)).setText("CT Inbox");
  }

  private void setListeners() {
    /*Adding click listener to the buttons on toolbar and adding click
    listener to buttons available in home fragment*/
    rootView.findViewById(R.id.btn_headerback).setVisibility(View.GONE);
    rootView.findViewById(R.id.btn_savedraft).setVisibility(View.GONE);
    rootView.findViewById(R.id.btn_logout).setVisibility(View.GONE);
    rootView.findViewById(R.id.btn_home).setOnClickListener(this);

    rootView.findViewById(R.id.fetchBtn).setOnClickListener(this);
    rootView.findViewById(R.id.pagePreviousBtn).setOnClickListener(this);
    rootView.findViewById(R.id.pageNextBtn).setOnClickListener(this);
    rootView.findViewById(R.id.btn_search).setOnClickListener(this);

    // The From picker opens on the date stored in the view's tag, or on today the first time. The
    // date picked is stored in both the tag and fromCalendar.
    rootView.findViewById(R.id.fromField).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        try {
          final TextView dateView = (TextView) v;
          GregorianCalendar calendar = (GregorianCalendar) v.getTag();
          if (calendar == null) {
            calendar = new GregorianCalendar();
          }
          int year = calendar.get(Calendar.YEAR);
          int month = calendar.get(Calendar.MONTH);
          int day = calendar.get(Calendar.DAY_OF_MONTH);

          DatePickerDialog picker = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int yearPick, int monthPick, int dayPick) {
              // monthPick is zero-based, so one is added for display; a monthPick of 2 is shown as
              // 3.
              dateView.setText((dayPick) + "-" + (monthPick + 1) + "-" + yearPick);
              // The new calendar falls at midnight of the picked day, which matches how the
              // default range is built.
              fromCalendar = new GregorianCalendar(yearPick, monthPick, dayPick);
              dateView.setTag(fromCalendar);
            }
          }, year, month, day);

          // The From date is capped at the current To date, so the picker cannot produce an
          // inverted range.
          if (toCalendar != null) {
            picker.getDatePicker().setMaxDate(toCalendar.getTime().getTime());
          }

          // Cancel only writes a log entry; the stored dates and the field text stay as they were.
          picker.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel",
                  new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                      ExceptionReporter.logDebug("eCaf", logTag + " >> From dialog is cancelled", loggable);
                    }
                  });
          // The dialog cannot be dismissed with back or an outside tap, so it closes only through
          // Set or Cancel.
          picker.setCancelable(false);
          //hide the calendar view of the date picker
          picker.getDatePicker().setCalendarViewShown(false);
          picker.show();
        } catch (Exception e) {
          ExceptionReporter.reportError("eCaf", logTag + " >> fromField(onClick) >> Exception: " + e, loggable, e);
        }
      }
    });

    // The To picker mirrors the From picker, but it is bounded below by the From date and above by
    // today.
    rootView.findViewById(R.id.toField).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        try {
          final TextView dateView = (TextView) v;
          GregorianCalendar calendar = (GregorianCalendar) v.getTag();
          if (calendar == null) {
            calendar = new GregorianCalendar();
          }
          int year = calendar.get(Calendar.YEAR);
          int month = calendar.get(Calendar.MONTH);
          int day = calendar.get(Calendar.DAY_OF_MONTH);

          DatePickerDialog picker = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int yearPick, int monthPick, int dayPick) {
              dateView.setText((dayPick) + "-" + (monthPick + 1) + "-" + yearPick);
              toCalendar = new GregorianCalendar(yearPick, monthPick, dayPick);
              dateView.setTag(toCalendar);
            }
          }, year, month, day);

          if (fromCalendar != null) {
            picker.getDatePicker().setMinDate(fromCalendar.getTime().getTime());
          }

          // The maximum is today's midnight, which keeps future days out of the picker.
          picker.getDatePicker().setMaxDate(getTodayMidnight().getTime().getTime());
          picker.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel",
                  new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                      ExceptionReporter.logDebug("eCaf", logTag + " >> To dialog is cancelled", loggable);
                    }
                  });
          picker.setCancelable(false);
          //hide the calendar view of the date picker
          picker.getDatePicker().setCalendarViewShown(false);
          picker.show();
        } catch (Exception e) {
          ExceptionReporter.reportError("eCaf", logTag + " >> toField(onClick) >> Exception: " + e, loggable, e);
        }
      }
    });
  }

  /**
   * The search field is optional. Non-blank text shorter than ten characters is rejected with a
   * toast, for example "98765". Anything else, including an empty field, is trimmed and sent as
   * the alternate number. pageSize is null at every call here, so an empty page size is sent.
   */
  private void validateAndFetch(Long fromDate, Long toDate, Integer pageSize, Integer pageNo) {
    String strSearchNumber = ((EditText) rootView.findViewById(R.id.et_search)).getText().toString();
    if (!AppUtils.isBlank(strSearchNumber) && strSearchNumber.length() > 0 && strSearchNumber.length() < 10) {
      AppUtils.showToast(getActivity(), getResources().getString(R.string.toast_ct_search), 3, 0);
    } else {
      loadInbox(fromDate, toDate, pageSize, pageNo, strSearchNumber.trim());
    }
  }

  /**
   * Page-button window, as the code computes it: with ten pages or fewer it shows 1 to total. With
   * more than ten, a current page of 5 or less shows 1 to 10, a current page up to total-5 shows
   * current-4 to current+5, and a later page shows total-9 to total. For example, with total 20,
   * current 12 gives 8 to 17 and current 18 gives 11 to 20.
   */
  private void buildPagination() {
    /*
    -> Total 10 numeric pages will be displayed in pagination..
    -> From 1 to 5: first 10 pages
    -> From 5 to 'Total-5': 5 pages then current(selected) page and next 5 pages of it
    -> From 'Total-5' to 'Total': last 10 pages
    */
    try {
      int start = 1;
      // The pagination area is made visible again on every rebuild, because showNoData hides it.
      rootView.findViewById(R.id.totalPaginationRl).setVisibility(View.VISIBLE);
      rootView.findViewById(R.id.bottomPaginationLine).setVisibility(View.VISIBLE);

      rootView.findViewById(R.id.pagePreviousBtn).setVisibility(View.VISIBLE);
      rootView.findViewById(R.id.pageNextBtn).setVisibility(View.VISIBLE);

      // With one page, Previous, Next and the divider are hidden. No number buttons are drawn
      // either, because the loop below needs more than one page.
      if (Integer.valueOf(totalPages) == 1) {
        //if there is only one page...
        rootView.findViewById(R.id.bottomPaginationLine).setVisibility(View.GONE);
        rootView.findViewById(R.id.pagePreviousBtn).setVisibility(View.GONE);
        rootView.findViewById(R.id.pageNextBtn).setVisibility(View.GONE);
      } else if (Integer.valueOf(currentPage) == 1) {
        //if first page is selected, previous should not be enabled
        rootView.findViewById(R.id.pagePreviousBtn).setEnabled(false);
        // Half alpha marks the disabled button so it looks greyed out.
        rootView.findViewById(R.id.pagePreviousBtn).setAlpha((float) 0.5);

        rootView.findViewById(R.id.pageNextBtn).setEnabled(true);
        rootView.findViewById(R.id.pageNextBtn).setAlpha((float) 1.0);
      } else if (Integer.parseInt(currentPage) == Integer.parseInt(totalPages)) {
        //if last page is selected, next should not be enabled
        rootView.findViewById(R.id.pagePreviousBtn).setEnabled(true);
        rootView.findViewById(R.id.pagePreviousBtn).setAlpha((float) 1.0);

        rootView.findViewById(R.id.pageNextBtn).setEnabled(false);
        rootView.findViewById(R.id.pageNextBtn).setAlpha((float) 0.5);
      } else {
        //if other than first and last both should be enabled...
        rootView.findViewById(R.id.pagePreviousBtn).setEnabled(true);
        rootView.findViewById(R.id.pagePreviousBtn).setAlpha((float) 1.0);
        rootView.findViewById(R.id.pageNextBtn).setEnabled(true);
        rootView.findViewById(R.id.pageNextBtn).setAlpha((float) 1.0);
      }

      LinearLayout paginationLayout = rootView.findViewById(R.id.paginationLl);
      // Old page buttons are removed before the new window is added.
      paginationLayout.removeAllViews();
      int end = Integer.parseInt(totalPages);
      int current = Integer.valueOf(currentPage);


      //in case of more than 10 pages
      if (Integer.parseInt(totalPages) > 10 && current <= 5) {
        end = 10;
      }
      if (Integer.parseInt(totalPages) > 10 && current > 5 && current <= (Integer.parseInt(totalPages) - 5)) {
        start = current - 4;
        end = current + 5;
      }
      if (Integer.parseInt(totalPages) > 10 && current > Integer.parseInt(totalPages) - 5) {
        start = Integer.parseInt(totalPages) - 9;
      }

      if (Integer.parseInt(totalPages) > 1) {
        // One LayoutParams instance is shared by every button, so setting the same margins on each
        // pass keeps them all identical.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        for (int i = start; i <= end; i++) {
          Button button = new Button(getActivity());
          layoutParams.setMargins(10, 5, 5, 5);
          // The button ID is the page number, and the click handler below sends v.getId() as the
          // requested page.
          button.setId(i);
          button.setTextSize(16);
          button.setTypeface(Typeface.DEFAULT_BOLD);
          button.setText(String.valueOf(i));
          button.setLayoutParams(layoutParams);
          // The current page is drawn red with a border and gets no click listener, so it cannot
          // be requested again.
          if (i == current) {
            button.setTextColor(Color.RED);
            button.setBackgroundResource(R.drawable.table_border);
          } else {
            button.setTextColor(Color.BLACK);
            button.setBackgroundColor(Color.TRANSPARENT);
            button.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                try {
                  String strSearchNumber = ((EditText) rootView.findViewById(R.id.et_search)).getText().toString();
                  // The number buttons send the search text only when it is exactly ten characters
                  // long; otherwise they load the page with no search filter.
                  if (!AppUtils.isBlank(strSearchNumber) && strSearchNumber.length() == 10) {
                    loadInbox(fromCalendar.getTime().getTime(), toCalendar.getTime().getTime(), null, v.getId(), strSearchNumber);
                  } else
                    loadInbox(fromCalendar.getTime().getTime(), toCalendar.getTime().getTime(), null, v.getId(), null);
                } catch (Exception e) {
                  ExceptionReporter.reportError("eCaf", logTag + " >> currentPage(onClick) >> Exception: " + e, loggable, e);
                }
              }
            });

          }
          paginationLayout.addView(button);
        }
      }
    } catch (Exception e) {
      ExceptionReporter.reportError("eCaf", logTag + " >> createPaginationView >> Exception: " + e, loggable, e);
    }
  }

  /**
   * Rebuilds the table: a header row, then one row per inbox entry. Rows alternate between pink
   * and white, starting with pink at index 0. Only non-draft transaction IDs are underlined and
   * clickable. Any missing field is shown as "NA".
   */
  private void buildTable() {
    //IF THE METHOD IS INVOKED MEANING DATA IS PRESENT FOR SELECTED ITEMS
    try {
      rootView.findViewById(R.id.noDataTv).setVisibility(View.GONE);
      // All rows are removed, the header included, so the header is re-inflated on every rebuild.
      inboxTable.removeAllViews();
      TableLayout.LayoutParams rowParams = new TableLayout.LayoutParams(
              ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

      //Header and rows
      TableRow inboxHeaderRow = (TableRow) LayoutInflater.from(getActivity()).inflate(R.layout.inbox_ct_table_row, null);
      inboxHeaderRow.setBackgroundColor(getResources().getColor(com.zalmevex.agilelabs.simswap.R.color.airtel_red));
      inboxTable.addView(inboxHeaderRow, rowParams);

      //iterating through the inbox list to show the data.....
      for (int i = 0; i < inboxData.size(); i++) {
        CTInboxDataBean response = inboxData.get(i);
        TableRow itemInboxDataRow = (TableRow) LayoutInflater.from(getActivity()).inflate(R.layout.inbox_ct_data_row, null);

        if (i % 2 == 0) {
          itemInboxDataRow.setBackgroundColor(getResources().getColor(com.zalmevex.agilelabs.simswap.R.color.inbox_pink));
        } else {
          itemInboxDataRow.setBackgroundColor(getResources().getColor(com.zalmevex.agilelabs.simswap.R.color.white));
        }

        String txnId;
        StringBuilder inboxTransactionId = new StringBuilder();
        // A null or blank ID is shown as "NA", and the tag builder stays empty for that row.
        Object id = response.getId();
        txnId = id == null ? "" : String.valueOf(id);
        if (AppUtils.isBlank(txnId)) {
          txnId = "NA";
        } else
          inboxTransactionId.append(txnId);
        // Rows whose status is "In draft", in any letter case, show the ID as plain text, which
        // matches the null listener set below.
        if (!AppUtils.isBlank(response.getStatus()) && response.getStatus().equalsIgnoreCase("In draft")) {
          ((TextView) itemInboxDataRow.findViewById(R.id.txnIdTv)).setText(txnId);
        } else {
          SpannableString spanString = new SpannableString(txnId);
          spanString.setSpan(new UnderlineSpan(), 0, txnId.length(), 0);
          ((TextView) itemInboxDataRow.findViewById(R.id.txnIdTv)).setText(spanString);
        }

        if (response.getAlternateMobileNo() == null) {
          ((TextView) itemInboxDataRow.findViewById(R.id.alternateNumberTv)).setText("NA");
        } else {
          ((TextView) itemInboxDataRow.findViewById(R.id.alternateNumberTv)).setText(response.getAlternateMobileNo());
        }
        if (response.getCreationTime() == null) {
          ((TextView) itemInboxDataRow.findViewById(R.id.submissionDateTv)).setText("NA");
        } else {
          ((TextView) itemInboxDataRow.findViewById(R.id.submissionDateTv)).setText(AppUtils.formatDate(response.getCreationTime(),
                  1));
        }
        if (AppUtils.isBlank(response.getStatus())) {
          ((TextView) itemInboxDataRow.findViewById(com.zalmevex.agilelabs.simswap.R.id.statusTv)).setText("NA");
        } else {
          ((TextView) itemInboxDataRow.findViewById(com.zalmevex.agilelabs.simswap.R.id.statusTv)).setText(response.getStatus());
        }
        if (AppUtils.isBlank(response.getMobileNo())) {
          ((TextView) itemInboxDataRow.findViewById(R.id.mobileNumberTv)).setText("NA");
        } else {
          ((TextView) itemInboxDataRow.findViewById(R.id.mobileNumberTv)).setText(response.getMobileNo());
        }
        if (response.getLoginId() == null) {
          ((TextView) itemInboxDataRow.findViewById(R.id.dataEntryLoginIDTv)).setText("NA");
        } else {
          ((TextView) itemInboxDataRow.findViewById(R.id.dataEntryLoginIDTv)).setText(response.getLoginId());
        }

        // The tag is a StringBuilder holding the raw ID. TxnIdClickListener later splits its text
        // on '/' to get the transactionId.
        itemInboxDataRow.findViewById(R.id.txnIdTv).setTag(inboxTransactionId);
        if (!AppUtils.isBlank(response.getStatus()) && response.getStatus().equalsIgnoreCase("In draft")) {
          itemInboxDataRow.findViewById(R.id.txnIdTv).setOnClickListener(null);
        } else {
          // Each listener keeps this row's bean, so the confirm step can read that row's creation
          // time and alternate number.
          itemInboxDataRow.findViewById(R.id.txnIdTv).setOnClickListener(new TxnIdClickListener(this, response));
        }
        inboxTable.addView(itemInboxDataRow, rowParams);
      }
    } catch (Exception e) {
      ExceptionReporter.reportError("eCaf", logTag + " >> createTableView >> Exception: " + e, loggable, e);
    }
  }

  /**
   * Builds today's date at 00:00 local time, used as the To picker's maximum date.
   */
  private GregorianCalendar getTodayMidnight() {
    new GregorianCalendar();
    GregorianCalendar todayMidnight = new GregorianCalendar();
    todayMidnight.set(Calendar.HOUR_OF_DAY, 0);
    todayMidnight.set(Calendar.MINUTE, 0);
    todayMidnight.set(Calendar.SECOND, 0);
    todayMidnight.set(Calendar.MILLISECOND, 0);
    return todayMidnight;
  }

  /**
   * A reply DialogUtils5 rejects as invalid shows a generic error. A successful reply with a body
   * goes on to proceedWithDetails. An error with code 4172 shows its description. Any other reply
   * shows the error description, or the generic text when there is no error object.
   */
  private void handleDetailResponse(ResponseMyOpDetailButterflyBean response) {
    if (DialogUtils5.isInvalidResponse(response)) {
      DialogUtils5.showErrorDialog(getActivity(), "Invalid response from server", null);
    } else if (EslResponseChecker.isSuccessful(response) && response.getSuccessResponse() != null) {
      proceedWithDetails(response);
    } else if (response != null && response.getErrorResponse() != null && response.getErrorResponse().getCode() == 4172) {
      String msg = response.getErrorResponse().getDescription();
      DialogUtils5.showErrorDialog(getActivity(), msg, null);
    } else {
      String msg = response.getErrorResponse() != null ? response.getErrorResponse().getDescription() : "Invalid response from server";
      DialogUtils5.showErrorDialog(getActivity(), msg, null);
    }
  }

  /**
   * Accepts either detail bean type. The matching organise method first fills productType,
   * planType and selectedPlan, and only then is the connection type chosen from productType.
   */
  private void proceedWithDetails(Object data) {
    if (data instanceof ResponseMyOpDetailButterflyBean) {
      ResponseMyOpDetailButterflyBean responseData = (ResponseMyOpDetailButterflyBean) data;
      organiseButterflyData(responseData.getSuccessResponse().getFlowType(), responseData.getSuccessResponse().getPlanType(), responseData.getSuccessResponse());
    } else if (data instanceof ResponseMyOpDetailsBean) {
      ResponseMyOpDetailsBean responseData = (ResponseMyOpDetailsBean) data;
      organiseLegacyData(responseData.getResult().getProductType(), responseData.getResult().getMyOpDetail());
    }

    if (AppUtils2.isButterflyCircle()) {
      // A dongle product skips the dialog. Any other product asks the user to choose, with the
      // postpaid option pre-selected.
      if ("retail_dongle".equalsIgnoreCase(productType)) {
        transactionBean.setConnectionType("retail_dongle");
        navigateToCreate();
      } else {
        final Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(R.layout.dialog_connection_type);
        final RadioGroup connectiontype = (RadioGroup) dialog.findViewById(R.id.rg_connectiontype);
        RadioButton postpaid_connection = (RadioButton) dialog.findViewById(R.id.rb_postpaid);
        postpaid_connection.setChecked(true);
        Button proceed = (Button) dialog.findViewById(com.zalmevex.agilelabs.simswap.R.id.btn_submit);
        proceed.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            dialog.dismiss();
            int selectedId = connectiontype.getCheckedRadioButtonId();
            // The postpaid option maps to "retail_new"; any other checked option maps to
            // "retail_p2p".
            if (selectedId == postpaid_connection.getId()) {
              transactionBean.setConnectionType("retail_new");
            } else
              transactionBean.setConnectionType("retail_p2p");
            navigateToCreate();
          }
        });
        dialog.show();
      }
    } else {
      // The legacy path never asks the user: it is either dongle or "retail_new".
      if ("retail_dongle".equalsIgnoreCase(productType)) {
        transactionBean.setConnectionType("retail_dongle");
        navigateToCreate();
      } else {
        transactionBean.setConnectionType("retail_new");
        navigateToCreate();
      }
    }
  }

  /**
   * Clears the rows and the page buttons, hides the pagination area and shows the no-data text.
   */
  private void showNoData() {
    inboxTable.removeAllViews();
    ((LinearLayout) rootView.findViewById(R.id.paginationLl)).removeAllViews();
    rootView.findViewById(R.id.totalPaginationRl).setVisibility(View.GONE);
    rootView.findViewById(R.id.noDataTv).setVisibility(View.VISIBLE);
  }

  /**
   * On success, the list and page strings are stored before buildTable and buildPagination run,
   * because both read these fields. Error handling follows the same rules as handleDetailResponse.
   */
  private void handleInboxResponse(ResponseCTInboxListBean response) {
    if (DialogUtils5.isInvalidResponse(response)) {
      DialogUtils5.showErrorDialog(getActivity(), "Invalid response from server", null);
    } else if (EslResponseChecker.isSuccessful(response) && response.getSuccessResponse() != null) {
      inboxData = response.getSuccessResponse().getData();
      totalPages = response.getSuccessResponse().getTotalNoOfPages();
      currentPage = response.getSuccessResponse().getPageNumber();
      buildTable();
      buildPagination();
    } else if (response != null && response.getErrorResponse() != null && response.getErrorResponse().getCode() == 4172) {
      String msg = response.getErrorResponse().getDescription();
      DialogUtils5.showErrorDialog(getActivity(), msg, null);
    } else {
      String msg = response.getErrorResponse() != null ? response.getErrorResponse().getDescription() : "Invalid response from server";
      DialogUtils5.showErrorDialog(getActivity(), msg, null);
    }
  }

  /**
   * A message appears only when the failure data has the bean type that matches the current flag
   * and carries an error. Otherwise nothing is shown beyond the spinner being dismissed.
   */
  private void showDetailError(Object data, String errorCode) {
    if (data != null) {
      if (AppUtils2.isButterflyCircle()) {
        if (data instanceof ResponseMyOpDetailButterflyBean) {
          ResponseMyOpDetailButterflyBean responseData = (ResponseMyOpDetailButterflyBean) data;
          if (responseData.getErrorResponse() != null) {
            DialogUtils2.showMessage(getActivity(), responseData.getErrorResponse().getDescription());
          }
        }
      } else {
        if (data instanceof ResponseMyOpDetailsBean) {
          ResponseMyOpDetailsBean responseData = (ResponseMyOpDetailsBean) data;
          if (responseData.getError() != null) {
            DialogUtils2.showMessage(getActivity(), responseData.getError().getErrorMessage());
          }
        }
      }
    }
  }

  private void handleLegacyDetailResponse(ResponseMyOpDetailsBean response) {
    // The legacy success test is an error code equal to "Success", ignoring case.
    if (response.getError().getErrorCode().equalsIgnoreCase("Success")) {
      proceedWithDetails(response);
    } else {
      DialogUtils2.showMessage(getActivity(), response.getError().getErrorMessage());
    }
  }

  /**
   * Called by ConfirmDialogListener after transactionId and creationTime are set. It sends the
   * store ID, the transaction ID and the creation time as text. The client is chosen by the same
   * flag that onWebServiceSuccess uses to pick the reply type.
   */
  final void fetchDraftDetails() {
    ExceptionReporter.logDebug("eCaf", logTag + " >> initiateDraftDetailsTask", loggable);
    try {
      CtInboxDetailRequestBean inboxData = new CtInboxDetailRequestBean();
      inboxData.setStoreId(prefs.getString("store_id"));
      inboxData.setId(transactionId);
      inboxData.setTimestamp(String.valueOf(creationTime));

      ProgressDialogUtils.showProgressDialog(getActivity());
      if (AppUtils2.isButterflyCircle())
        new EcafApiClient(getActivity()).fetchMyOpDetail(RequestConfig.GET_CREATE_INBOX_DETAILS, this, inboxData);
      else
        new EcafApiService2(getActivity()).fetchInboxDetail(RequestConfig.GET_CREATE_INBOX_DETAILS, this, inboxData);
    } catch (Exception e) {
      ExceptionReporter.reportError("eCaf", logTag + " >> pidBlockCreator: " + e, loggable, e);
    }
  }

  /**
   * Null arguments become empty strings, and a page number of 2 is sent as "2". The progress
   * dialog shown here is dismissed by whichever callback answers. The list request always goes
   * through EcafApiClient, whatever the flag says.
   */
  private void loadInbox(Long fromDate, Long toDate, Integer pageSize, Integer pageNo, String altNumber) {
    //method for fetching data from server.
    try {
      String fDate = fromDate != null ? String.valueOf(fromDate) : "";
      String tDate = toDate != null ? String.valueOf(toDate) : "";
      String pSize = pageSize != null ? String.valueOf(pageSize) : "";
      String pNo = pageNo != null ? String.valueOf(pageNo) : "";
      altNumber = altNumber == null ? "" : altNumber;
      String storeId = prefs.getString("store_id");

      ExceptionReporter.logDebug("eCaf", logTag + " >> InitiateTask >> StoreId: " + storeId, loggable);

      CtInboxRequestBean inboxRequest = new CtInboxRequestBean();
      inboxRequest.setAlternateMobileNo(altNumber);
      inboxRequest.setFromDate(fDate);
      inboxRequest.setToDate(tDate);
      inboxRequest.setPageNumber(pNo);
      inboxRequest.setPageSize(pSize);
      inboxRequest.setStoreId(storeId);

      ProgressDialogUtils.showProgressDialog(getActivity());
      new EcafApiClient(getActivity()).fetchCtInboxList(RequestConfig.INBOX_CREATE_TABLE, this, inboxRequest);
    } catch (Exception e) {
      ExceptionReporter.reportError("eCaf", logTag + " >> pidBlockCreator: " + e, loggable, e);
    }
  }


  /**
   * The flow type is stored in productType, which proceedWithDetails compares with
   * "retail_dongle". The transaction's flow type is always set to "retail_create".
   */
  private void organiseButterflyData(String flowType, String planType, CTDetailButterflyBean response) {
    try {
      this.productType = flowType;
      this.planType = planType;
      transactionBean.setPlanType(planType);
      transactionBean.setFlowType("retail_create");
      selectedPlan = SelectedPlanMapper.fromButterfly(response);
      //Store Purchase order number
      TransactionEcafButterflyBean.getInstance().setPurchaseOrderNumber(response.getPurchaseOrderNumber());
    } catch (Exception e) {
      ExceptionReporter.reportError("eCaf", logTag + " >> organiseData >> Exception: " + e, loggable, e);
    }
  }

  /**
   * A product type of the form "a;b" is split into productType "a" and planType "b". A plain
   * "retail_dongle" gets planType "conventional". Any other value without ';' leaves both fields
   * unchanged. The transaction product type is always "Postpaid".
   */
  private void organiseLegacyData(String productType, CTMyOpDetailBean response) {
    try {
      if (productType.contains(";")) {
        String[] strArray = productType.split(";");
        if (strArray.length > 1) {
          this.productType = strArray[0];
          this.planType = strArray[1];
        }
      } else {
        if ("retail_dongle".equalsIgnoreCase(productType)) {
          this.planType = "conventional";
          this.productType = productType;
        }
      }
      transactionBean.setProductType("Postpaid");
      transactionBean.setPlanType(planType);
      transactionBean.setFlowType("retail_create");
      selectedPlan = SelectedPlanMapper.toSelectedPlan(response);
    } catch (Exception e) {
      ExceptionReporter.reportError("eCaf", logTag + " >> organiseData >> Exception: " + e, loggable, e);
    }
  }

  /**
   * On the butterfly path the bundle carries the flow, plan and connection type plus the mapped
   * plan and personal-details beans. The legacy path puts the beans in unmapped and adds no type
   * strings. Both paths then ask the host to show the INBOX_CREATE_TABLE fragment.
   */
  private void navigateToCreate() {
    Bundle bundle = new Bundle();
    ExceptionReporter.logDebug("eCaf", logTag + " >> onSuccess() >> ConnectionType: " + this.productType, loggable);
    if (AppUtils2.isButterflyCircle()) {
      bundle.putString("flow_type", "retail_create");
      bundle.putString("plan_type", this.planType);
      bundle.putString("connectionType", transactionBean.getConnectionType());
      if (selectedPlan != null) {
        bundle.putSerializable("selectedplan", PostpaidBeanMapper.INSTANCE.mapSelectedPlan(selectedPlan));
      }

      if (personalDetails != null) {
        bundle.putSerializable("personaldetails", PostpaidBeanMapper.INSTANCE.mapPersonalDetails(personalDetails));
      }
    } else {
      if (selectedPlan != null) {
        bundle.putSerializable("selectedplan", selectedPlan);
      }

      if (personalDetails != null) {
        bundle.putSerializable("personaldetails", personalDetails);
      }
    }
    interactionListener.showFragment(Fragments.INBOX_CREATE_TABLE, bundle);
  }
}
