/*
 * Lets the user pick PDF or Excel for a list of transaction records and, for Excel, writes them to
 * a single-sheet .xls file on external storage with the jxl library. The host must call setItems
 * before submit is pressed, and setDate stores a date range on the dialog. onCreateView inflates
 * the layout and wires the listeners. A submit click goes through doDownloadTask to one export
 * method. The event bus registration made at view creation is undone in onDestroyView.
 */
package com.zalmevex.apblib.merchant.dialog;

import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.merchant.dto.MerTXHistoryResponseDTO;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;

import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import jxl.write.WriteException;
import jxl.write.biff.RowsExceededException;

import androidx.lifecycle.viewmodel.CreationExtras;
import jxl.write.Label;
import jxl.Workbook;
import jxl.WorkbookSettings;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
/**
 * Acts as its own click and radio-change listener, so both buttons and the radio group report back
 * to this one instance.
 */
public class DialogDownload extends DialogFragment implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {


    /**
     * Root of the inflated layout; every view lookup here goes through it, so onCreateView must
     * set it before init or any listener runs.
     */
    private View mView;
    private String fromDate;
    private String toDate;
    /**
     * Records exported one per spreadsheet row; read only when the Excel export runs, so it must
     * be non-null by then.
     */
    private List<MerTXHistoryResponseDTO.TxnRecord> items;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView =inflater.inflate(R.layout.dialog_download,null);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Paired with unregister in onDestroyView, so each view creation registers exactly once.
        BusProvider.getInstance().register(this);
        init();
        return mView;
    }

    private void init() {
        mView.findViewById(R.id.btn_download_cancel).setOnClickListener(this);
        mView.findViewById(R.id.btn_download_submit).setOnClickListener(this);
        ((RadioGroup)mView.findViewById(R.id.radio_group_dialog_download)).setOnCheckedChangeListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_download_submit) {
            doDownloadTask();
        } else if (v.getId() == R.id.btn_download_cancel) {
            dismiss();
        }
    }

    /**
     * Checks the PDF button first, then Excel, and runs only the first one checked; with neither
     * checked it reveals the error label, which onCheckedChanged hides again once a choice is
     * made.
     */
    private void doDownloadTask() {
        RadioButton rd_pdf,rd_excel;
        rd_pdf = (RadioButton) mView.findViewById(R.id.radio_pdf);
        if(rd_pdf.isChecked())
        {
            doPDFDownload();
            return;
        }
        rd_excel = (RadioButton) mView.findViewById(R.id.radio_excel);
        if(rd_excel.isChecked())
        {
            doExcelDownload();
            return;
        }
        mView.findViewById(R.id.tv_dialog_download_error).setVisibility(View.VISIBLE);
    }

    private void doExcelDownload() {
        DialogUtil.showLoadingDialog(getActivity());
        Calendar cal = Calendar.getInstance();
        // The pattern gives underscore-separated month abbreviation, day, four-digit year, 12-hour
        // hour and minute, and AM/PM marker, so exports made in different minutes get different
        // names.
        DateFormat dateFormat = new SimpleDateFormat("_MMM_dd_yyyy_hh_mm_a");

        // The name is the mobile number stored in shared preferences (empty if absent), then the
        // timestamp, then .xls; two exports in the same minute get the same name.
        String fileName = APBSharedPrefrenceUtil.getString("mobileNo","")+dateFormat.format(cal.getTime())+".xls";

        final String excelPath = Environment.getExternalStorageDirectory().getAbsolutePath()+ File.separator+"APBLMerchant"+File.separator+"excel";

        // mkdirs creates the folder and any missing parents on the first export.
        File file = new File(excelPath);
        if (!file.exists()) {
            file.mkdirs();
        }


        File outputFile = new File(file,fileName);

        WorkbookSettings wbSettings = new WorkbookSettings();

        wbSettings.setLocale(new Locale("en", "EN"));

        WritableWorkbook workbook = null;

        try {

            workbook = Workbook.createWorkbook(outputFile, wbSettings);

            //Excel sheet name. 0 represents first sheet

            WritableSheet sheet = workbook.createSheet("TransactionHistory", 0);
            // Set to false by any cell failure; it gates both workbook.write and the success
            // toast.
            boolean cellsAdded = true;

            // column and row

            try {
                // Row 0 holds the five column headers; data rows start at 1.
                sheet.addCell(new Label(0,0,"SR No"));
                sheet.addCell(new Label(1,0,"Date-Time"));
                sheet.addCell(new Label(2,0,"Transaction ID"));
                sheet.addCell(new Label(3,0,"Mobile#"));
                sheet.addCell(new Label(4,0,"Amount"));

                // Row i holds record i-1, so SR No counts from 1; for three records, rows 1 to 3
                // get SR numbers 1, 2 and 3. An empty list leaves only the header row.
                for(int i=1;i<=items.size();i++){

                    sheet.addCell(new Label(0,i,""+i));
                    sheet.addCell(new Label(1,i,items.get(i-1).getDateTime()));
                    sheet.addCell(new Label(2,i,items.get(i-1).getAmpTxnId()));
                    sheet.addCell(new Label(3,i,items.get(i-1).getMobNumber()));
                    sheet.addCell(new Label(4,i,items.get(i-1).getAmount()));
                }
            }

            catch (RowsExceededException e) {
                // A failure here leaves the loop, so records after the failing cell are not added.
                cellsAdded = false;
                Toast.makeText(getContext(),"Excel Not Saved",Toast.LENGTH_SHORT).show();
            }

            catch (WriteException e) {
                cellsAdded = false;
                Toast.makeText(getContext(),"Excel Not Saved",Toast.LENGTH_SHORT).show();
            }

            // write comes before close; the success toast shows only if every cell was added and
            // close does not throw.
            if (cellsAdded) {
                try {
                    workbook.write();
                } catch (IOException e) {
                    // Closes the workbook before rethrowing, so the outer catch reports the
                    // failure with the workbook already released.
                    closeQuietly(workbook);
                    throw e;
                }
            }

            try {

                // Close runs even when cellsAdded is false, releasing the output file after a
                // failed sheet build.
                workbook.close();
                if (cellsAdded) {
                    Toast.makeText(getContext(),"Excel Saved at "+excelPath+File.separator+fileName,Toast.LENGTH_SHORT).show();
                }
            }

            catch (WriteException e) {
                Toast.makeText(getContext(),"Excel Not Saved",Toast.LENGTH_SHORT).show();
            }

        }

        catch (IOException e) {
            Toast.makeText(getContext(),"Excel Not Saved",Toast.LENGTH_SHORT).show();
        }
        // Reached after success and after every caught failure, so in those cases the loading
        // dialog shown at the start is taken down.
        DialogUtil.dismissLoadingDialog();
    }

    /**
     * Used on the write-failure path so that a second error from close does not replace the
     * IOException being rethrown.
     */
    private void closeQuietly(WritableWorkbook workbook) {
        try {
            workbook.close();
        } catch (IOException | WriteException e) {
            // nothing more can be released here
        }
    }

    /**
     * Closes the loading dialog and this dialog without producing a file.
     */
    private void doPDFDownload() {
        DialogUtil.dismissLoadingDialog();
        dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusProvider.getInstance().unregister(this);
    }

    public void setDate(String fromDate, String toDate){
        this.fromDate = fromDate;
        this.toDate = toDate;
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return super.getDefaultViewModelCreationExtras();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any new selection hides the prompt that doDownloadTask shows when nothing was chosen.
        mView.findViewById(R.id.tv_dialog_download_error).setVisibility(View.GONE);
    }

    /**
     * Keeps the caller's list reference, so changes the caller makes before the export appear in
     * the sheet.
     */
    public void setItems(List<MerTXHistoryResponseDTO.TxnRecord> items) {
        this.items = items;
    }
}
