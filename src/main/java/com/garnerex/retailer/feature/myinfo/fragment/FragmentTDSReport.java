/*
 * Lets the retailer pick a financial year and quarter and either fetch the TDS certificate or have
 * it mailed. Each button validates input, fills a request DTO, shows a loading dialog and submits
 * a RetailerTDSTask to the default executor; the reply returns as an Otto event, and both handlers
 * end in show(), which closes the dialog and toasts a message. Bus registration lasts only while
 * the view exists.
 */
package com.garnerex.retailer.feature.myinfo.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.squareup.otto.Subscribe;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.constants.Constants;
import com.zalmevex.apblib.databinding.FragTdsReportsBinding;
import com.zalmevex.apblib.response.MetaResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.garnerex.retailer.feature.myinfo.dto.RetailerTDSDownloadDTO;
import com.garnerex.retailer.feature.myinfo.dto.RetailerTDSMailRequestDTO;
import com.garnerex.retailer.feature.myinfo.event.RetailerTDSDownloadEvent;
import com.garnerex.retailer.feature.myinfo.event.RetailerTDSMailEvent;
import com.garnerex.retailer.feature.myinfo.task.RetailerTDSTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * The retailer's TDS certificate for a financial year and quarter: fetched (RetailerTDSTask,
 * download) or mailed to an address (RetailerTDSTask, mail).
 */
public class FragmentTDSReport extends Fragment {

    private static final List<String> QUARTERS = Arrays.asList("Q1", "Q2", "Q3", "Q4");

    private FragTdsReportsBinding binding;
    /**
     * Field list reused by the year spinner's adapter; it outlives the view, so onCreateView
     * clears it before refilling.
     */
    private final List<String> years = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragTdsReportsBinding.inflate(inflater, container, false);
        // Without this clear, a view recreated from the back stack would append another three
        // years to the list.
        years.clear();
        years.addAll(financialYears(Calendar.getInstance(), 2));
        binding.tvInfoAccountTdsHeading.setText("TDS certificate");
        binding.spinnerTdsFinancialYear.setAdapter(new ArrayAdapter<>(requireContext(), R.layout.spinner_item, years));
        binding.spinnerTdsQuarter.setAdapter(new ArrayAdapter<>(requireContext(), R.layout.spinner_item, QUARTERS));
        binding.btnTdsDownloadReport.setOnClickListener(v -> download());
        binding.btnTdsEmailReport.setOnClickListener(v -> email());
        BusProvider.getInstance().register(this);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusProvider.getInstance().unregister(this);
        binding = null;
    }

    /**
     * The financial years (April to March) from the current one back by yearsBack, newest first,
     * as "2026-27".
     */
    static List<String> financialYears(Calendar today, int yearsBack) {
        // Calendar.MONTH is zero based and a financial year starts in April: in March 2026 start
        // is 2025, in May 2026 it is 2026.
        int start = today.get(Calendar.MONTH) >= Calendar.APRIL ? today.get(Calendar.YEAR) : today.get(Calendar.YEAR) - 1;
        List<String> list = new ArrayList<>();
        for (int i = 0; i <= yearsBack; i++) {
            int year = start - i;
            // The second part is the next year's last two digits, padded: 2025 gives "2025-26",
            // 2008 gives "2008-09" and 2099 gives "2099-00".
            list.add(year + "-" + String.format("%02d", (year + 1) % 100));
        }
        return list;
    }

    private boolean selectionMade() {
        if (binding.spinnerTdsFinancialYear.getSelectedItemPosition() < 0) {
            binding.spinnerTdsFinancialYear.setError(getString(R.string.error_financial_year));
            return false;
        }
        if (binding.spinnerTdsQuarter.getSelectedItemPosition() < 0) {
            binding.spinnerTdsQuarter.setError("Select a quarter");
            return false;
        }
        return true;
    }

    private void download() {
        if (!selectionMade()) {
            return;
        }
        RetailerTDSDownloadDTO dto = new RetailerTDSDownloadDTO();
        fill(dto);
        dto.setFinancialYear((String) binding.spinnerTdsFinancialYear.getSelectedItem());
        dto.setQuarter((String) binding.spinnerTdsQuarter.getSelectedItem());
        // Shown before submitting; show() dismisses it when the matching event arrives.
        DialogUtil.showLoadingDialog(getActivity());
        // The second argument tells RetailerTDSTask which of the two calls this is; email() passes
        // TDS_MAIL_CODE instead.
        ThreadUtils.getDefaultExecutorService().submit(new RetailerTDSTask(dto, RetailerTDSTask.TDS_DOWNLOAD_CODE));
    }

    private void email() {
        String address = Util.getInputLayoutText(binding.inputLayoutInfoAccountTdsEmail);
        // The address is checked before the spinners, so an invalid address is reported even when
        // no year or quarter is selected.
        if (!Util.isValidEmail(address)) {
            Util.setInputLayoutError(binding.inputLayoutInfoAccountTdsEmail, getString(R.string.invalid_email_address));
            return;
        }
        if (!selectionMade()) {
            return;
        }
        RetailerTDSMailRequestDTO dto = new RetailerTDSMailRequestDTO();
        fill(dto);
        dto.setFinancialYear((String) binding.spinnerTdsFinancialYear.getSelectedItem());
        dto.setQuarter((String) binding.spinnerTdsQuarter.getSelectedItem());
        dto.setEmailId(address);
        DialogUtil.showLoadingDialog(getActivity());
        ThreadUtils.getDefaultExecutorService().submit(new RetailerTDSTask(dto, RetailerTDSTask.TDS_MAIL_CODE));
    }

    /**
     * Sets the session, channel, version and language fields every request here needs; taking the
     * base type lets both TDS request DTOs share it.
     */
    private static void fill(com.zalmevex.apblib.dto.GenericRequestDTO dto) {
        dto.setFeSessionId(Util.sessionId());
        dto.setChannel("RAPP");
        dto.setVer(Constants.DEFAULT_VERSION);
        dto.setLangId("001");
    }

    /**
     * Both handlers feed show(), which works because the download and mail responses are both
     * MetaResponse types.
     */
    @Subscribe
    public void onTdsDownloaded(RetailerTDSDownloadEvent event) {
        show(event.getResponse());
    }

    @Subscribe
    public void onTdsMailed(RetailerTDSMailEvent event) {
        show(event.getResponse());
    }

    private void show(MetaResponse response) {
        // Dismissed before the context check so the dialog closes even if the fragment has already
        // been detached.
        DialogUtil.dismissLoadingDialog();
        if (getContext() == null) {
            return;
        }
        // The server's text wins when present; otherwise a null or failed response shows the
        // generic error, and a successful one with a blank message shows "Request submitted".
        String text = response == null ? null : response.getMessageText();
        if (text == null || text.isEmpty()) {
            text = response != null && response.isSuccessful() ? "Request submitted" : getString(R.string.error_occured);
        }
        Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
    }
}
