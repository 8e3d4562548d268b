/*
 * Fetches a transaction's receipt by its RRN and lets the user print it over Bluetooth or through
 * the Android print framework. onCreate builds the binding, then init reads the intent extras,
 * creates the view model and starts the fetch, and only then is the view model's result observed,
 * since the observer needs the view model init created. The observer keeps the Base64 receipt in
 * the receiptBytes field, which both print paths read. A missing receipt or a failed fetch shows a
 * toast and closes the screen.
 */
package com.garnerex.aeps.feature.microatm.view.print;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.aadhaarpay.printer.BluetoothPrinterActivity;
import com.zalmevex.apblib.databinding.ActivityMAtmPrinterBinding;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.Util;
import com.garnerex.aeps.feature.microatm.api.MAtmResult;
import com.garnerex.aeps.feature.microatm.modal.response.print.Data;
import com.garnerex.aeps.feature.microatm.modal.response.print.PrintReceiptResponse;
import com.garnerex.aeps.feature.microatm.others.constants.MAtmConstants;
import com.garnerex.aeps.feature.microatm.others.util.MAtmUtils;
import com.garnerex.core.ActivityUtils;

import java.util.Objects;

import androidx.print.PrintHelper;

public final class MATMPrinterActivity extends AppCompatActivity implements View.OnClickListener {

    private String requestId;
    private String title;

    private ActivityMAtmPrinterBinding binding;
    private MAtmPrinterViewModel mAtmPrinterViewModel;
    /**
     * Base64 text of the receipt image; stays null until a successful fetch returns a receipt.
     */
    private String receiptBytes;

    private void init() {
        try {
            binding.toolBarAm.tvToolbarBalance.setVisibility(View.GONE);
            binding.toolBarAm.tvToolbarAvailable.setVisibility(View.GONE);
            binding.btnBluetoothPrinter.setOnClickListener(this);
            binding.btnWifiPrinter.setOnClickListener(this);

            // Must run before observePrintReceiptData, which subscribes on this view model.
            mAtmPrinterViewModel = new ViewModelProvider(this).get(MAtmPrinterViewModel.class);

            if (getIntent() != null) {
                requestId = getIntent().getStringExtra(MAtmConstants.RRN_NUMBER);
                title = getIntent().getStringExtra(MAtmConstants.TITLE);
                DialogUtil.showLoadingDialog(this);
                // A null RRN extra throws here, so the catch below finishes the activity and no
                // fetch is made.
                Objects.requireNonNull(requestId);
                mAtmPrinterViewModel.getPrintReceiptData(requestId);
            }

            MAtmUtils.INSTANCE.hideKeyboard(this);
        } catch (Exception e) {
            // Any failure during setup closes the screen instead of leaving it half set up.
            finish();
        }
    }

    private void print() {

        if (receiptBytes != null) {
            PrintHelper printer = new PrintHelper(this);
            // 1 is PrintHelper's fit mode, so the whole receipt is scaled to fit within the page.
            printer.setScaleMode(1);
            // The stored text is decoded back to image bytes, and BitmapFactory then turns those
            // bytes into the bitmap that is printed.
            byte[] decodedString = Base64.decode(receiptBytes, Base64.DEFAULT);
            Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
            printer.printBitmap("print", decodedByte);
        } else {
            Util.showToastS(getString(R.string.receipt_not_generated));
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        if (Objects.equals(v, binding.btnBluetoothPrinter)) {

            // Until the receipt arrives this button does nothing, unlike the print path, which
            // closes the screen.
            if (receiptBytes != null) {
                Intent intent = new Intent(this, BluetoothPrinterActivity.class);
                // The still-encoded Base64 string is passed on; the Bluetooth screen gets it as it
                // is.
                intent.putExtra("receiptBytes", receiptBytes);
                if (title != null)
                    intent.putExtra(MAtmConstants.TITLE, title);
                ActivityUtils.INSTANCE.startSecureActivity(this, intent);
            }

        } else if (Objects.equals(v, binding.btnWifiPrinter)) {
            print();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Prevent Screen Shot or Recoding
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        binding = ActivityMAtmPrinterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        init();
        observePrintReceiptData();
    }

    private void observePrintReceiptData() {
        mAtmPrinterViewModel.getResponsePrintReceipt().observe(this, result -> {
            if (result instanceof MAtmResult.Success) {
                DialogUtil.dismissLoadingDialog();
                PrintReceiptResponse printReceiptResponse = (PrintReceiptResponse) result.getData();
                Data data = printReceiptResponse != null ? printReceiptResponse.getData() : null;
                // This local shadows the field; a null at any level (response, data, or bytes)
                // counts as no receipt.
                String receiptBytes = data != null ? data.getReceiptBytes() : null;
                if (receiptBytes == null) {
                    Util.showToastS(getString(R.string.receipt_not_generated));
                    finish();
                    return;
                }
                // Only a non-null receipt is stored, so both print paths can rely on a null check
                // alone.
                this.receiptBytes = receiptBytes;
            } else if (result instanceof MAtmResult.Error) {
                DialogUtil.dismissLoadingDialog();
                Util.showToastS(getString(R.string.receipt_not_generated));
                finish();
             }
        });

    }
}
