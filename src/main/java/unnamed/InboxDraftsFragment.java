/*
 * Shows a store's draft applications in a paged table, filtered by a date range and by product
 * type (Postpaid or Prepaid). onViewCreated sets up the views, then requests the first page with
 * no range; the result arrives through onWebServiceSuccess or onWebServiceFailed, which dispatch
 * on the RequestConfig identifier. A successful inbox response stores the rows, the server's range
 * and the page counts, then rebuilds the table and the page bar. Page buttons re-request using the
 * server's range, so paging works only after a successful response. The create response copies a
 * draft into the shared TransactionBean singleton and saves its images through organiseData.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.app.DatePickerDialog.OnDateSetListener;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zalmevex.agilelab.eCafCore.beans.SelectedMyPlanBean;
import com.zalmevex.agilelab.eactivation.R;
import com.zalmevex.agilelab.eactivation.beans.AddressBean;
import com.zalmevex.agilelab.eactivation.beans.CorporateBean;
import com.zalmevex.agilelab.eactivation.beans.FetchDetailsBean;
import com.zalmevex.agilelab.eactivation.beans.MNPBean;
import com.zalmevex.agilelab.eactivation.beans.PersonalDetailsBean;
import com.zalmevex.agilelab.eactivation.beans.ResponseFetchDetailsBean;
import com.zalmevex.agilelab.eactivation.beans.TransactionBean;
import com.zalmevex.agilelab.eactivation.form.beans.POIPOADetailsBean;
import com.zalmevex.agilelab.eactivation.form.network.RequestConfig;
import com.zalmevex.agilelab.eactivation.inbox.beans.InboxPersonalDetailsBean;
import com.zalmevex.agilelab.eactivation.inbox.beans.InboxTransactionBean;
import com.zalmevex.agilelab.eactivation.inbox.beans.ResponseInboxBean;
import com.android.postpaid_jk.beans.BaseImageDetailsBean;
import com.android.postpaid_jk.beans.ForeignNationalDetailsBean;
import com.android.postpaid_jk.beans.ImageBean;
import com.android.postpaid_jk.beans.ImageDetailsBean;
import com.android.postpaid_jk.beans.TempDetailsBean;

import java.io.ByteArrayInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInput;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

/**
 * A fragment to Fetch inbox details.
 */

public class InboxDraftsFragment extends Fragment implements OnClickListener, WebServiceCallback {
    private final String logTag = "InboxDraftsFrag";
    /**
     * Decode options shared by every saveImageToUri call. inMutable set on the first decode stays
     * set, so later decodes keep producing bitmaps that can be reused.
     */
    private BitmapFactory.Options decodeOptions;
    /**
     * Most recently decoded image; the next non-first decode passes it as inBitmap and so writes
     * into its memory.
     */
    private Bitmap bitmap;
    private LocationPreferences prefs;
    private TableLayout tableLayout;
    /**
     * Transaction id taken from the tapped row's tag, before the confirmation dialog is shown.
     */
    private String selectedTxnId;
    private FragmentNavigator listener;
    private PersonalDetailsBean personalDetails;
    private CorporateBean corporateDetails;
    private MNPBean mnpDetails;
    private ForeignNationalDetailsBean foreignDetails;
    private AddressBean firstAddress;
    private AddressBean secondAddress;
    private AddressBean officeAddress;
    private POIPOADetailsBean poiDetails;
    private POIPOADetailsBean poaDetails;
    /**
     * User-chosen range from the date pickers; both must be set before the Fetch button sends a
     * request.
     */
    private Calendar fromDate;
    private Calendar toDate;
    /**
     * Range parsed from the last successful inbox response. Page buttons send this range, not the
     * picker values, so paging keeps the list the server returned.
     */
    private Calendar responseFromDate;
    private Calendar responseToDate;
    private SelectedMyPlanBean selectedPlan;
    private List<InboxPersonalDetailsBean> cafList;
    private FetchDetailsBean fetchDetails;
    /**
     * Page counts arrive as strings and are parsed on every use; a non-numeric value throws
     * NumberFormatException, which the callers' catch blocks log.
     */
    private String totalPages;
    private String currentPage;
    /**
     * Sent with every inbox request; onCreate sets Postpaid and the prepaid checkbox toggles it.
     */
    private String productType;
    /**
     * Set in onCreateView; every findViewById in this class goes through it.
     */
    private View rootView;
    private boolean loggingEnabled = true;

    /**
     * Method to decode image bytes, save them as a PNG file and return its uri.
     * @param base64Image image bytes
     * @param imageType Image Type
     * @param isPhoto 1 to decode without reusing the previous bitmap
     */
    private Uri saveImageToUri(byte[] base64Image, String imageType, int isPhoto) {
        // Closed in finally whether or not compress succeeds.
        FileOutputStream outputStream = null;
        // Mode 1 decodes into a new mutable bitmap, which later calls can reuse. Any other value
        // hands the previous bitmap to BitmapFactory as inBitmap, so the new pixels overwrite it.
        // BitmapFactory throws IllegalArgumentException when it cannot reuse that bitmap. The
        // throw happens outside the try, so it reaches the caller.
        if (isPhoto == 1) {
            decodeOptions.inBitmap = null;
            decodeOptions.inMutable = true;
            bitmap = BitmapFactory.decodeByteArray(base64Image, 0, base64Image.length, decodeOptions);
        } else {
            // The previous image has already been written to its file, so overwriting its memory
            // loses nothing. With no earlier bitmap this is null and a fresh one is made.
            decodeOptions.inBitmap = bitmap;
            bitmap = BitmapFactory.decodeByteArray(base64Image, 0, base64Image.length, decodeOptions);
        }

        // uri.getPath is opened as a plain file below, so this uri must point to a local writable
        // path.
        Uri uri = AppUtils2.createImageUri(getActivity(), imageType);
        try {
            outputStream = new FileOutputStream(uri.getPath());
            // PNG is lossless, so Android ignores the quality argument of 100.
            bitmap.compress(CompressFormat.PNG, 100, outputStream);
        } catch (Exception e) {
            // On a write failure the uri is still returned, even though the file may be empty or
            // missing.
            ExceptionReporter.reportError("eCaf", "InboxDraftsFrag >> base64ToUri >> Exception: " + e, loggingEnabled, e);
        } finally {
            try {
                if (null != outputStream) {
                    outputStream.close();
                }
            } catch (IOException e) {
                ExceptionReporter.reportError("eCaf", "InboxDraftsFrag >> base64ToUri >> Exception: " + e, loggingEnabled, e);
            }
        }

        return uri;
    }

    /**
     * A method to create Pagination View.
     */
    private void createPaginationView() {
        try {
            // Shows every control first; the branches below then hide or dim controls for the edge
            // pages.
            rootView.findViewById(R.id.totalPaginationRl).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.bottomPaginationLine).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.pagePreviousBtn).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.pageNextBtn).setVisibility(View.VISIBLE);

            // With a single page there is nothing to step to, so the arrows and the divider line
            // are hidden.
            if (Integer.valueOf(totalPages).intValue() == 1) {
                rootView.findViewById(R.id.bottomPaginationLine).setVisibility(View.GONE);
                rootView.findViewById(R.id.pagePreviousBtn).setVisibility(View.GONE);
                rootView.findViewById(R.id.pageNextBtn).setVisibility(View.GONE);
            } else if (Integer.valueOf(currentPage).intValue() == 1) {
                rootView.findViewById(R.id.pagePreviousBtn).setEnabled(false);
                rootView.findViewById(R.id.pagePreviousBtn).setAlpha((float) 0.5);
                rootView.findViewById(R.id.pageNextBtn).setEnabled(true);
                rootView.findViewById(R.id.pageNextBtn).setAlpha((float) 1);
            } else if (Integer.parseInt(currentPage) == Integer.parseInt(totalPages)) {
                rootView.findViewById(R.id.pagePreviousBtn).setEnabled(true);
                rootView.findViewById(R.id.pagePreviousBtn).setAlpha((float) 1);
                rootView.findViewById(R.id.pageNextBtn).setEnabled(false);
                rootView.findViewById(R.id.pageNextBtn).setAlpha((float) 0.5);
            } else {
                rootView.findViewById(R.id.pagePreviousBtn).setEnabled(true);
                rootView.findViewById(R.id.pagePreviousBtn).setAlpha((float) 1);
                rootView.findViewById(R.id.pageNextBtn).setEnabled(true);
                rootView.findViewById(R.id.pageNextBtn).setAlpha((float) 1);
            }

            LinearLayout paginationLl = (LinearLayout) rootView.findViewById(R.id.paginationLl);
            // Old page buttons are cleared so that repeated responses do not stack buttons.
            paginationLl.removeAllViews();

            // Picks a window of at most ten page numbers around the current page. With 25 pages:
            // page 3 gives 1 to 10; page 12 gives 8 to 17; pages 20 and 22 give 16 to 25. With ten
            // or fewer pages every page is shown.
            int startValue = 1;
            int endValue = Integer.parseInt(totalPages);
            int btnId = Integer.valueOf(currentPage);
            if ((Integer.parseInt(totalPages) > 10) && (btnId <= 5)) {
                endValue = 10;
            } else if ((Integer.parseInt(totalPages) > 10) && (btnId > 5) && (btnId <= (Integer.parseInt(totalPages) - 5))) {
                startValue = btnId - 4;
                endValue = btnId + 5;
            } else if ((Integer.parseInt(totalPages) > 10) && (btnId > (Integer.parseInt(totalPages) - 5))) {
                startValue = Integer.parseInt(totalPages) - 9;
                endValue = Integer.parseInt(totalPages);
            }

            // Page-number buttons are built only when there is more than one page.
            if (Integer.parseInt(totalPages) > 1) {
                // One LayoutParams object is shared by all buttons. The margins set in the loop
                // are identical each time.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT);
                for (int i = startValue; i <= endValue; ++i) {
                    Button button = new Button(getActivity());
                    layoutParams.setMargins(10, 5, 5, 5);
                    // The view id carries the page number; the click handler reads it back through
                    // v.getId().
                    button.setId(i);
                    button.setTextSize(16.0F);
                    button.setTypeface(Typeface.DEFAULT_BOLD);
                    button.setText(String.valueOf(i));
                    button.setLayoutParams(layoutParams);
                    // The current page is drawn in red with a border and gets no click listener,
                    // so tapping it does nothing.
                    if (i == btnId) {
                        button.setTextColor(Color.RED);
                        button.setBackgroundResource(R.drawable.table_border);
                    } else {
                        button.setTextColor(Color.BLACK);
                        button.setBackgroundColor(Color.TRANSPARENT);
                        button.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    // Requests the tapped page over the server's last range,
                                    // leaving totalPages unset.
                                    fetchDrafts(responseFromDate.getTime().getTime(), responseToDate.getTime().getTime(), null, v.getId());
                                } catch (Exception e) {
                                    ExceptionReporter.reportError("eCaf", "InboxDraftsFrag >> currentPage(onClick) >> Exception: " + e, loggingEnabled, e);
                                }
                            }
                        });
                    }

                    paginationLl.addView(button);
                }
            }

        } catch (Exception e) {
            // A parse failure here leaves the page bar partly updated.
            ExceptionReporter.reportError("eCaf", "InboxDraftsFrag >> createPaginationView >> Exception: " + e, loggingEnabled, e);
        }
    }

    /**
     * A method to create Table View.
     */
    private void createTableView() {
        try {
            rootView.findViewById(R.id.noDataTv).setVisibility(View.GONE);
            // The whole table is rebuilt on each response: one header row, then one row per entry
            // in cafList.
            tableLayout.removeAllViews();
            TableLayout.LayoutParams layoutParams = new TableLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT);

            // The header row uses its own layout and the red colour, while data rows alternate
            // pink and white below.
            TableRow tableRow = (TableRow) LayoutInflater.from(getActivity()).inflate(R.layout.inbox_drafts_table_row, null);
            tableRow.setBackgroundColor(getResources().getColor(com.zalmevex.agilelabs.simswap.R.color.airtel_red));
            tableLayout.addView(tableRow, layoutParams);

            for (int index = 0; index < cafList.size(); ++index) {
                InboxPersonalDetailsBean inboxDetails = cafList.get(index);
                InboxTransactionBean transactionBean = inboxDetails.getTxnId();

                tableRow = (TableRow) LayoutInflater.from(getActivity()).inflate(R.layout.inbox_drafts_data_row, null);

                // Even indices are pink and odd ones white, so row 0 (the first data row) is pink.
                if (0 == (index % 2)) {
                    tableRow.setBackgroundColor(getResources().getColor(com.zalmevex.agilelabs.simswap.R.color.inbox_pink));
                } else {
                    tableRow.setBackgroundColor(getResources().getColor(com.zalmevex.agilelabs.simswap.R.color.white));
                }

                // Builds the row's tag as "id/first last" for the click handler, which splits on
                // '/'. Id 123 with first and last names gives "123/First Last"; with only a last
                // name it gives "123/Last". The middle name is shown in the table but never added
                // to the tag.
                StringBuilder stringBuilder = new StringBuilder();
                String string = String.valueOf(transactionBean.getTxnId());
                // A blank id shows "NA" and adds nothing to the tag.
                if (AppUtils.isBlank(string)) {
                    string = "NA";
                } else {
                    stringBuilder.append(string);
                }

                // Underlines the id across its full length so the cell reads as a tappable link.
                SpannableString spannableString = new SpannableString(string);
                spannableString.setSpan(new UnderlineSpan(), 0, string.length(), 0);

                ((TextView) tableRow.findViewById(R.id.txnIdTv)).setText(spannableString);
                String mobileNumber = transactionBean.getSelectedMSISDN();

                if (AppUtils.isBlank(mobileNumber)) {
                    mobileNumber = "NA";
                }

                ((TextView) tableRow.findViewById(R.id.mobileNumberTv)).setText(mobileNumber);

                // Holds the display name. Each present part is joined with single spaces; the
                // middle name is included.
                StringBuilder customerName = new StringBuilder();

                if (!AppUtils.isBlank(inboxDetails.getFirstName())) {
                    customerName.append(inboxDetails.getFirstName());
                    stringBuilder.append('/');
                    stringBuilder.append(inboxDetails.getFirstName());
                }

                if (!AppUtils.isBlank(inboxDetails.getMiddleName())) {
                    customerName.append(" ");
                    customerName.append(inboxDetails.getMiddleName());
                }

                if (!AppUtils.isBlank(inboxDetails.getLastName())) {
                    customerName.append(" ");
                    customerName.append(inboxDetails.getLastName());
                    // When the first name is blank, '/' goes before the last name instead of a
                    // space, so the name still lands in the second element of the split.
                    stringBuilder.append(AppUtils.isBlank(inboxDetails.getFirstName()) ? '/' : ' ');
                    stringBuilder.append(inboxDetails.getLastName());
                }

                // All three name parts blank shows "NA".
                if (AppUtils.isBlank(customerName.toString())) {
                    customerName.append("NA");
                }

                ((TextView) tableRow.findViewById(R.id.tv_customerName)).setText(customerName);

                // createdDate is epoch milliseconds as text. A null shows "NA".
                String submissionDate = transactionBean.getCreatedDate();
                if (submissionDate == null) {
                    submissionDate = "NA";
                    ((TextView) tableRow.findViewById(R.id.submissionDateTv)).setText(submissionDate);
                } else {
                    // A non-numeric value throws here, and the outer catch stops the loop; rows
                    // added before it stay in the table.
                    submissionDate = AppUtils.formatDate(Long.parseLong(submissionDate), 1);
                    ((TextView) tableRow.findViewById(R.id.submissionDateTv)).setText(submissionDate);
                }

                // A blank status shows "NA"; otherwise the raw status text is shown.
                String status = transactionBean.getStatus();
                if (AppUtils.isBlank(status)) {
                    ((TextView) tableRow.findViewById(com.zalmevex.agilelabs.simswap.R.id.statusTv)).setText("NA");
                } else {
                    ((TextView) tableRow.findViewById(com.zalmevex.agilelabs.simswap.R.id.statusTv)).setText(transactionBean.getStatus());
                }

                ((TextView) tableRow.findViewById(R.id.dataEntryLoginIDTv)).setText(transactionBean.getFieldAgent());

                // The tag is set on the id cell only, so only that cell opens the confirmation.
                tableRow.findViewById(R.id.txnIdTv).setTag(stringBuilder);
                tableRow.findViewById(R.id.txnIdTv).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Element 0 is the id and element 1, if present, the customer name.
                        // "123/First Last" gives id "123" and name "First Last".
                        final String[] string = v.getTag().toString().split("/");
                        selectedTxnId = string[0];
                        String message;
                        // The greeting includes the name only when a non-blank second element
                        // exists.
                        if ((string.length > 1) && !AppUtils.isBlank(string[1])) {
                            message = "Hi " + string[1] + ",\n\nPlease confirm your Transaction Id " + selectedTxnId + ".";
                        } else {
                            message = "Hi,\n\nPlease confirm your Transaction Id " + selectedTxnId + ".";
                        }

                        // The dialog cannot be dismissed by tapping outside or pressing back. Ok
                        // calls initiateDraftDetailsTask; Cancel only closes the dialog.
                        new CapturingAlertDialogBuilder(getActivity()).setMessage(message).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                initiateDraftDetailsTask();
                            }
                        }).setNegativeButton("Cancel", null).setCancelable(false).create().show();

                    }
                });

                // The same MATCH_PARENT params are used for the header row and every data row.
                tableLayout.addView(tableRow, layoutParams);
            }

        } catch (Exception e) {
            ExceptionReporter.reportError("eCaf", "InboxDraftsFrag >> createTableView >> Exception: " + e, loggingEnabled, e);
        }

    }

    /**
     * A method to deserialize base64 string to existing object.
     */
    private Object deserializeObject(String myStr) {
        ExceptionReporter.logDebug("eCaf", "InboxDraftsFrag >> deSerializeObject", loggingEnabled);
        // Base64.decode throws IllegalArgumentException on malformed input. The throw happens
        // before the try, so the caller sees it.
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(Base64.decode(myStr, Base64.DEFAULT));
        Object object = null;
        ObjectInput objectInput = null;
        try {
            // Only the plan beans and the JDK's own value and collection classes are read.
            objectInput = new ObjectInputStream(byteArrayInputStream) {
                @Override
                protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                    String name = desc.getName();
                    if (!name.startsWith(SelectedMyPlanBean.class.getPackage().getName() + ".") && !name.startsWith("java.lang.")
                            && !name.startsWith("java.util.") && !name.startsWith("[")) {
                        // InvalidClassException is an IOException, so a rejected class is caught
                        // below and the method returns null.
                        throw new InvalidClassException(name, "not a plan summary class");
                    }
                    return super.resolveClass(desc);
                }
            };
            // The caller casts the result, so an allowed but unexpected type fails there with
            // ClassCastException.
            object = objectInput.readObject();
        } catch (IOException | ClassNotFoundException e) {
            ExceptionReporter.reportError("eCaf", "InboxDraftsFrag >> deSerializeObject >> Exception: " + e, loggingEnabled, e);
        } finally {
            try {
                byteArrayInputStream.close();
                if (objectInput != null) {
                    objectInput.close();
                }
            } catch (IOException e) {
                ExceptionReporter.reportError("eCaf", "InboxDraftsFrag >> deSerializeObject >> Exception: " + e, loggingEnabled, e);
            }
        }

        // Null when decoding or class checks fail.
        return object;
    }

    /**
     * A method to handle draft create caf failed scenario.
     */
    private void handleCreateCafFailed() {
        try {
            // Only the fetched details are dropped; the beans copied by organiseData and the
            // shared singletons keep their values.
            fetchDetails = null;
        } catch (Exception e) {
            ExceptionReporter.reportError("eCaf", "InboxDraftsFrag >> handleInboxCreateCafFailedResponse >> Exception: " + e, loggingEnabled, e);
        }
    }

    /**
     * A method to handle draft create caf success response.
     */
    private void handleCreateCafResponse(ResponseFetchDetailsBean responseFetchDetailsBean) {
        try {
            // The error code is compared without regard to case. A missing error object throws,
            // and the catch logs it.
            if (responseFetchDetailsBean.getError().getErrorCode().equalsIgnoreCase("Success")) {
                fetchDetails = responseFetchDetailsBean.getResult();
                // Customer type "OUT" shows a message and returns before any data is copied or the
                // preference flag is set.
                if (fetchDetails.getTransactionBean().getCustomerType().equalsIgnoreCase("OUT")) {
                    DialogUtils2.showMessage(getActivity(), getResources().getString(R.string.outstation_disabled));
                    return;
                } else {
                    // Fills the detail fields, the TransactionBean singleton and the image map
                    // from fetchDetails.
                    organiseData();
                }

                // Stored in the shared preferences, where it outlives this fragment.
                prefs.putBoolean("is_save_draft_enabled", true);
                // Collects each detail bean under a fixed key; any bean organiseData did not find
                // is stored as null.
                Bundle bundle = new Bundle();
                bundle.putSerializable("personaldetails", personalDetails);
                bundle.putSerializable("corporatedetails", corporateDetails);
                bundle.putSerializable("mnpdetails", mnpDetails);
                bundle.putSerializable("foreigndetails", foreignDetails);
                bundle.putSerializable("firstaddress", firstAddress);
                bundle.putSerializable("secondaddress", secondAddress);
                bundle.putSerializable("officeaddrdetails", officeAddress);
                bundle.putSerializable("poidetails", poiDetails);
                bundle.putSerializable("poadetails", poaDetails);

                // The singleton's product type is set to Postpaid here whatever the checkbox
                // selected for the list.
                TransactionBean.getInstance().setProductType("Postpaid");

                ExceptionReporter.logDebug("eCaf", "InboxDraftsFrag >> onSuccess() >> ConnectionType: " + TransactionBean.getInstance().getConnectionType(), loggingEnabled);

                // Added only when a plan was read back from the serialized summary.
                if (selectedPlan != null) {
                    bundle.putSerializable("selectedplan", selectedPlan);
                }

                bundle.putBoolean("process_drafts", true);
            } else {
                // A non-success code shows the server's message; fields already stored are left as
                // they were.
                DialogUtils2.showMessage(getActivity(), responseFetchDetailsBean.getError().getErrorMessage());
            }

        } catch (Exception e) {
            ExceptionReporter.reportError("eCaf", "InboxDraftsFrag >> handleInboxCreateCafResponse >> Exception: " + e, loggingEnabled, e);
        }
    }

    /**
     * A method to handle inbox Draft failed scenario.
     */
    private void handleDraftFailed() {
        try {
            // Empties the table and page bar and shows the no-data text, so a failed request never
            // leaves old rows on screen.
            tableLayout.removeAllViews();
            LinearLayout paginationLl = (LinearLayout) rootView.findViewById(R.id.paginationLl);
            paginationLl.removeAllViews();
            rootView.findViewById(R.id.totalPaginationRl).setVisibility(View.GONE);
            rootView.findViewById(R.id.noDataTv).setVisibility(View.VISIBLE);
        } catch (Exception e) {
            ExceptionReporter.reportError("eCaf", "InboxDraftsFrag >> handleInboxDraftFailedResponse >> Exception: " + e, loggingEnabled, e);
        }
    }

    /**
     * A method to handle inbox Draft success response.
     */
    private void handleDraftResponse(ResponseInboxBean inboxBean) {
        try {
            // Any code other than "Success" (ignoring case) shows the server message and keeps the
            // current table.
            if (inboxBean.getError().getErrorCode().equalsIgnoreCase("Success")) {
                cafList = inboxBean.getResult().getCafList();

                // Dates arrive as three '/'-separated numbers read as month, day, year. The month
                // is reduced by one because Calendar months start at zero. A different shape
                // throws and is logged by the catch.
                String[] fromDateArray = inboxBean.getResult().getFromDate().split("/");
                responseFromDate = new GregorianCalendar(Integer.parseInt(fromDateArray[2]), Integer.parseInt(fromDateArray[0]) - 1,
                        Integer.parseInt(fromDateArray[1]));

                String[] toDateArray = inboxBean.getResult().getToDate().split("/");
                responseToDate = new GregorianCalendar(Integer.parseInt(toDateArray[2]), Integer.parseInt(toDateArray[0]) - 1,
                        Integer.parseInt(toDateArray[1]));
                // Both page values must be set before createPaginationView runs, which is why the
                // views are built last.
                totalPages = inboxBean.getResult().getTotalNoOfPages();
                currentPage = inboxBean.getResult().getPageNumber();

                // The table is built before the page bar; each method catches its own failures, so
                // one can fail while the other still draws.
                createTableView();
                createPaginationView();
            } else {
                DialogUtils2.showMessage(getActivity(), inboxBean.getError().getErrorMessage());
            }
        } catch (Exception e) {
            ExceptionReporter.reportError("eCaf", "InboxDraftsFrag >> handleInboxDraftResponse >> Exception: " + e, loggingEnabled, e);
        }
    }

    /**
     * A method to initiate Fetch inbox Draft Details Task
     */
    private void fetchDrafts(Long fromDate, Long toDate, Integer totalPages, Integer pageNumber) {
        // Each null argument becomes an empty string. The first load passes four nulls, so all
        // four values sent are "". No call here passes totalPages.
        String fromDateStr = "";
        if (fromDate != null) {
            fromDateStr = String.valueOf(fromDate);
        }

        String toDateStr = "";
        if (toDate != null) {
            toDateStr = String.valueOf(toDate);
        }

        String totalPageStr = "";
        if (totalPages != null) {
            totalPageStr = String.valueOf(totalPages);
        }

        String pageNumberStr = "";
        if (pageNumber != null) {
            pageNumberStr = String.valueOf(pageNumber);
        }
        // The store id comes from saved preferences and is sent with every request.
        String storeId = prefs.getString("store_id");

        ExceptionReporter.logDebug("eCaf", "InboxDraftsFrag >> InitiateTask >> StoreId: " + storeId, loggingEnabled);
        try {
            // The progress dialog is shown before the request; both web-service callbacks dismiss
            // it.
            ProgressDialogUtils.showProgressDialog(getActivity());
            EcafApiService2 apiService = new EcafApiService2(getActivity());
            // Passes this fragment as the callback; "drafts" and the current productType select
            // the list. The answer returns through onWebServiceSuccess or onWebServiceFailed under
            // INBOX_DRAFT.
            apiService.fetchCafList(RequestConfig.INBOX_DRAFT, this, fromDateStr, toDateStr, totalPageStr, pageNumberStr, "drafts", storeId, productType);
        } catch (JSONException e) {
            ExceptionReporter.reportError("eCaf", "InboxDraftsFrag >> initiateTask >> Exception: " + e, loggingEnabled, e);
        }
    }

    /**
     * A method to organise draft details.
     */
    private void organiseData() {
        try {
            // Copies the fetched transaction field by field into the app-wide singleton,
            // overwriting whatever it held.
            InboxTransactionBean txnBean = fetchDetails.getTransactionBean();
            TransactionBean transactionBean = TransactionBean.getInstance();
            transactionBean.setTxnId(txnBean.getTxnId());
            transactionBean.setFlowType(txnBean.getFlowType());
            transactionBean.setConnectionType(txnBean.getConnectionType());
            transactionBean.setPlanType(txnBean.getPlanType());
            transactionBean.setCustomerType(txnBean.getCustomerType());
            transactionBean.setSelectedMSISDN(txnBean.getSelectedMSISDN());
            transactionBean.setNumberAmountEncrypted(txnBean.getNumberAmountEncrypted());
            transactionBean.setReserved(txnBean.isReserved());
            transactionBean.setNumberType(txnBean.getNumberType());
            transactionBean.setSimNumber(txnBean.getSimNumber());
            transactionBean.setMyPlanId(txnBean.getMyPlanId());
            transactionBean.setMyPlanSummary(txnBean.getMyPlanSummary());
            transactionBean.setMyPlanSelectionDate(txnBean.getMyPlanSelectionDate());
            transactionBean.setNumberSelectionDate(txnBean.getNumberSelectionDate());
            transactionBean.setUserDetailsDone(txnBean.isUserDetailsDone());

            // The plan summary holds a Base64 serialized SelectedMyPlanBean; a blank summary
            // leaves selectedPlan unchanged.
            if (!AppUtils.isBlank(transactionBean.getMyPlanSummary())) {
                selectedPlan = (SelectedMyPlanBean) deserializeObject(transactionBean.getMyPlanSummary());
            }

            personalDetails = fetchDetails.getPersonalBean();
            corporateDetails = fetchDetails.getCorporateBean();
            mnpDetails = fetchDetails.getMnpDetailsBean();
            foreignDetails = fetchDetails.getForeignNationalBean();

            List<AddressBean> addressBeanList = fetchDetails.getAddressBeanList();
            List<POIPOADetailsBean> poiPoaDetailsBeanList = fetchDetails.getPoiPoaBeanList();

            // Address types match without regard to case. Unknown types are ignored, and with
            // duplicates the last one wins.
            for (AddressBean addressBean : addressBeanList) {
                if (addressBean.getId().getAddressType().equalsIgnoreCase("local")) {
                    firstAddress = addressBean;
                } else if (addressBean.getId().getAddressType().equalsIgnoreCase("permanent")) {
                    secondAddress = addressBean;
                } else if (addressBean.getId().getAddressType().equalsIgnoreCase("office")) {
                    officeAddress = addressBean;
                }
            }

            // Type "2" is treated as proof of identity and "1" as proof of address. Other types
            // are skipped, and later duplicates replace earlier ones.
            for (POIPOADetailsBean poiPoaDetailsBean : poiPoaDetailsBeanList) {
                if (poiPoaDetailsBean.getId().getType().equalsIgnoreCase("2")) {
                    poiDetails = poiPoaDetailsBean;
                } else if (poiPoaDetailsBean.getId().getType().equalsIgnoreCase("1")) {
                    poaDetails = poiPoaDetailsBean;
                }
            }

            List<ImageBean> imageBeanList = fetchDetails.getImagesBeanList();
            // Images go into the shared temporary map, not into a field of this fragment.
            HashMap<String, BaseImageDetailsBean> imageDetailsBeanHashMap = TempDetailsBean.getInstance().getImageDetailsMap();

            // Index 0 decodes into a fresh bitmap and later indices reuse it. If entry 0 has no
            // image data, the first decode is a reuse call with whatever bitmap remains.
            for (int index = 0; index < imageBeanList.size(); ++index) {
                ImageBean imageBean = imageBeanList.get(index);
                if (imageBean.getImageValue() != null) {
                    ImageDetailsBean imageDetailsBean = new ImageDetailsBean();
                    // Marked synced and initiated because the images came from the server.
                    imageDetailsBean.setSynced(true);
                    imageDetailsBean.setInitiated(true);

                    if (index == 0) {
                        imageDetailsBean.setImageUri(saveImageToUri(imageBean.getImageValue(), imageBean.getImageType(), 1).toString());
                    } else {
                        imageDetailsBean.setImageUri(saveImageToUri(imageBean.getImageValue(), imageBean.getImageType(), 2).toString());
                    }
                    // Keyed by image type, so a second image of the same type replaces the first.
                    imageDetailsBeanHashMap.put(imageBean.getImageType(), imageDetailsBean);
                }
            }

        } catch (Exception e) {
            // Any failure stops the copy; fields and singleton values set before it keep their new
            // values.
            ExceptionReporter.reportError("eCaf", "InboxDraftsFrag >> organiseData >> Exception: " + e, loggingEnabled, e);
        }
    }

    /**
     * A method to set default views.
     */
    private void setDefaultViews() {
        // tableLayout must be set before any response arrives, which is why onViewCreated calls
        // this before fetchDrafts.
        tableLayout = (TableLayout) rootView.findViewById(R.id.inboxTl);
        ((TextView) rootView.findViewById(R.id.tv_titletext)).setText("Inbox - Drafts");
    }

    /**
     * A method to set listeners
     */
    private void setListeners() {
        // Hides header controls; home, fetch and both arrows are routed to this fragment's onClick
        // switch.
        rootView.findViewById(R.id.btn_headerback).setVisibility(View.GONE);
        rootView.findViewById(R.id.btn_savedraft).setVisibility(View.GONE);
        rootView.findViewById(R.id.btn_home).setOnClickListener(this);
        rootView.findViewById(R.id.btn_logout).setVisibility(View.GONE);
        rootView.findViewById(R.id.fetchBtn).setOnClickListener(this);
        rootView.findViewById(R.id.pagePreviousBtn).setOnClickListener(this);
        rootView.findViewById(R.id.pageNextBtn).setOnClickListener(this);

        // The flow_type preference (ignoring case) chooses the home button's icon.
        if ("fastlane".equalsIgnoreCase(prefs.getString("flow_type"))) {
            rootView.findViewById(R.id.btn_home).setBackgroundResource(R.drawable.ic_fastlane);
        } else {
            rootView.findViewById(R.id.btn_home).setBackgroundResource(R.drawable.ic_home);
        }

        rootView.findViewById(R.id.fromField).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    final TextView textView = (TextView) v;
                    // The tag holds the last chosen date, so the picker reopens on it; with no tag
                    // it opens on today.
                    Calendar tagCalendar = (GregorianCalendar) v.getTag();
                    if (tagCalendar == null) {
                        tagCalendar = new GregorianCalendar();
                    }
                    int year = tagCalendar.get(Calendar.YEAR);
                    int month = tagCalendar.get(Calendar.MONTH);
                    int day = tagCalendar.get(Calendar.DAY_OF_MONTH);

                    DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), new OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                            // Shows day-month-year without zero padding. Day 5 in month index 2
                            // shows "5-3-" followed by the year.
                            textView.setText(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);
                            fromDate = new GregorianCalendar(year, monthOfYear, dayOfMonth);
                            textView.setTag(fromDate);
                        }
                    }, year, month, day);

                    // When a to-date exists, later days are blocked, so a from-date cannot be
                    // picked after it.
                    if (toDate != null) {
                        datePickerDialog.getDatePicker().setMaxDate(toDate.getTime().getTime());
                    }

                    datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ExceptionReporter.logDebug("eCaf", "InboxDraftsFrag >> From dialog is cancelled", loggingEnabled);
                        }
                    });

                    // Not cancelable, so the dialog closes only through its buttons. Cancel leaves
                    // fromDate unchanged.
                    datePickerDialog.setCancelable(false);
                    // Hides the calendar view, leaving only the date picker's other input.
                    datePickerDialog.getDatePicker().setCalendarViewShown(false);
                    datePickerDialog.show();
                } catch (Exception e) {
                    ExceptionReporter.reportError("eCaf", "InboxDraftsFrag >> fromField(onClick) >> Exception: " + e, loggingEnabled, e);
                }
            }
        });

        rootView.findViewById(R.id.toField).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    final TextView textView = (TextView) v;

                    Calendar tagCalendar = (GregorianCalendar) v.getTag();
                    if (tagCalendar == null) {
                        tagCalendar = new GregorianCalendar();
                    }
                    int year = tagCalendar.get(Calendar.YEAR);
                    int month = tagCalendar.get(Calendar.MONTH);
                    int day = tagCalendar.get(Calendar.DAY_OF_MONTH);

                    DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), new OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                            textView.setText(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);
                            // The same day-month-year text and tag are set as on the from field,
                            // but for the end of the range.
                            toDate = new GregorianCalendar(year, monthOfYear, dayOfMonth);
                            textView.setTag(toDate);
                        }
                    }, year, month, day);

                    // Earlier days than the chosen from-date are blocked, so the range stays in
                    // order.
                    if (fromDate != null) {
                        datePickerDialog.getDatePicker().setMinDate(fromDate.getTime().getTime());
                    }

                    datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ExceptionReporter.logDebug("eCaf", "InboxDraftsFrag >> To dialog is cancelled", loggingEnabled);
                        }
                    });

                    datePickerDialog.setCancelable(false);
                    datePickerDialog.getDatePicker().setCalendarViewShown(false);
                    datePickerDialog.show();
                } catch (Exception e) {
                    ExceptionReporter.reportError("eCaf", "InboxDraftsFrag >> toField(onClick) >> Exception: " + e, loggingEnabled, e);
                }
            }
        });

        ((CheckBox) rootView.findViewById(R.id.cb_show_prepaid)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                try {
                    // Switching product type clears the table, page bar and both dates and resets
                    // both tags to today. No request is sent; the next Fetch uses the new
                    // productType.
                    tableLayout.removeAllViews();
                    LinearLayout paginationLl = (LinearLayout) rootView.findViewById(R.id.paginationLl);
                    paginationLl.removeAllViews();
                    rootView.findViewById(R.id.totalPaginationRl).setVisibility(View.GONE);
                    rootView.findViewById(R.id.noDataTv).setVisibility(View.VISIBLE);
                    fromDate = null;
                    ((TextView) rootView.findViewById(R.id.fromField)).setText("");
                    rootView.findViewById(R.id.fromField).setTag(new GregorianCalendar());
                    toDate = null;
                    ((TextView) rootView.findViewById(R.id.toField)).setText("");
                    rootView.findViewById(R.id.toField).setTag(new GregorianCalendar());
                    if (isChecked) {
                        productType = "Prepaid";
                    } else {
                        productType = "Postpaid";
                    }
                } catch (Exception e) {
                    ExceptionReporter.reportError("eCaf", "InboxDraftsFrag >> onCheckedChanged >> Exception: " + e, loggingEnabled, e);
                }
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement FragmentNavigator, or attaching fails with
        // ClassCastException.
        if (context instanceof FragmentNavigator) {
            this.listener = (FragmentNavigator) context;
        } else {
            throw new ClassCastException(context.toString() + " must implement IActivityFragmentInteraction");
        }
    }

    @Override
    public void onClick(View v) {
        try {
            // Dispatches the clicks registered in setListeners by view id.
            switch (v.getId()) {
                case R.id.btn_home:
                    AppUtils2.openDevicesFragment(getActivity());
                    break;

                case R.id.fetchBtn:
                    // Both dates are required. Equal dates pass, because only a from-date later
                    // than the to-date is rejected.
                    if ((fromDate != null) && (toDate != null)) {
                        if (fromDate.getTime().getTime() > toDate.getTime().getTime()) {
                            AppUtils.showToast(getActivity(), "To date should be greater than From date.", 3, 0);
                        } else {
                            // No page number is sent, so the server picks the page.
                            fetchDrafts(fromDate.getTime().getTime(), toDate.getTime().getTime(), null, null);
                            break;
                        }
                    } else {
                        AppUtils.showToast(getActivity(), "Please enter from and to dates.", 3, 0);
                    }
                    break;

                case R.id.pageNextBtn:
                    // Uses the range from the last response. With currentPage "3" this asks for
                    // page 4. Before any successful response the range is null, and the exception
                    // is logged.
                    fetchDrafts(responseFromDate.getTime().getTime(), responseToDate.getTime().getTime(), null, Integer.valueOf(currentPage) + 1);
                    break;

                case R.id.pagePreviousBtn:
                    // Mirror of Next: with currentPage "3" this asks for page 2.
                    fetchDrafts(responseFromDate.getTime().getTime(), responseToDate.getTime().getTime(), null, Integer.valueOf(currentPage) - 1);
                    break;

                default:
                    break;
            }
        } catch (Exception e) {
            ExceptionReporter.reportError("eCaf", "InboxDraftsFrag >> onClick >> Exception: " + e, loggingEnabled, e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            // Preferences are opened once here and later read for the store id and the flow type.
            prefs = LocationPreferences.getInstance(getActivity(), "eCaf_prefs", 0);
            productType = "Postpaid";
            decodeOptions = new BitmapFactory.Options();
            // A sample size of 1 decodes images at full resolution.
            decodeOptions.inSampleSize = 1;
        } catch (Exception e) {
            ExceptionReporter.reportError("eCaf", "InboxDraftsFrag >> onCreate >> Exception: " + e, loggingEnabled, e);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared on detach, so it holds the host only while attached.
        listener = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Keeps the inflated root for the helper methods' findViewById calls.
        return rootView = inflater.inflate(R.layout.fragment_inbox_drafts, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: views and listeners must exist before the first request, whose response
        // touches the table.
        setDefaultViews();
        setListeners();
        // All four values null, so the first request sends empty strings for range and page.
        fetchDrafts(null, null, null, null);
    }

    @Override
    public void onWebServiceFailed(RequestConfig identifier, Object result, String errorCode, String errorMessage) {
        try {
            // The progress dialog is dismissed for every identifier, before dispatching.
            ProgressDialogUtils.dismissProgressDialog(getActivity());
            // Inbox failures clear the list; create failures drop the fetched details; other
            // identifiers are ignored.
            switch (identifier) {
                case INBOX_DRAFT:
                    handleDraftFailed();
                    break;

                case INBOX_CREATE_CAF:
                    handleCreateCafFailed();
                    break;

                default:
                    break;
            }
        } catch (Exception e) {
            ExceptionReporter.reportError("eCaf", "InboxDraftsFrag >> onWebServiceFailed >> Exception: " + e, loggingEnabled, e);
        }

    }

    @Override
    public void onWebServiceSuccess(RequestConfig identifier, Object result) {
        try {
            ProgressDialogUtils.dismissProgressDialog(getActivity());
            switch (identifier) {
                case INBOX_DRAFT:
                    // The result is cast by identifier; a mismatched type throws
                    // ClassCastException, which the catch logs.
                    handleDraftResponse((ResponseInboxBean) result);
                    break;

                case INBOX_CREATE_CAF:
                    handleCreateCafResponse((ResponseFetchDetailsBean) result);
                    break;

                default:
                    break;
            }
        } catch (Exception e) {
            ExceptionReporter.reportError("eCaf", "InboxDraftsFrag >> onWebServiceSuccess >> Exception: " + e, loggingEnabled, e);
        }
    }

    /**
     * Called from the row confirmation dialog's Ok button; it writes a debug log entry and nothing
     * more.
     */
    private void initiateDraftDetailsTask() {
        ExceptionReporter.logDebug("eCaf", "InboxDraftsFrag >> initiateDraftDetailsTask", loggingEnabled);
    }
}
