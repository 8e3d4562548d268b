/*
 * Holds the Base64 receipt in receiptBytes, taken from the intent or, when that is absent, filled
 * later by the view model's result. Both print buttons need that field set by the time of the
 * click. A loading dialog covers the fetch, and either observer dismisses it. The Bluetooth button
 * passes the Base64 text on unchanged; the other button decodes it here and hands the bitmap to
 * PrintHelper.
 */
package com.zalmevex.apblib.aadhaarpay.printer;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.print.PrintHelper;

import com.garnerex.core.ActivityUtils;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.aadhaarpay.viewmodels.PrintReceiptViewModel;
import com.zalmevex.apblib.databinding.ActivityPrinterBinding;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.Util;

/**
 * Prints an Aadhaar Pay receipt: the one of a transaction ("rrn_number", fetched with
 * PrintReceiptViewModel) or an image the web page made ("receipt_image", Base64). The user picks
 * a Bluetooth printer (BluetoothPrinterActivity) or the system's print service.
 */
public class PrinterActivity extends AppCompatActivity implements View.OnClickListener {

    private ActivityPrinterBinding binding;
    private String receiptBytes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        binding = ActivityPrinterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolBarAm.tvToolbarBalance.setVisibility(View.GONE);
        binding.toolBarAm.tvToolbarAvailable.setVisibility(View.GONE);
        binding.btnBluetoothPrinter.setOnClickListener(this);
        binding.btnWifiPrinter.setOnClickListener(this);

        // The image from the web page wins. The fetch runs only when that extra is absent and an
        // RRN is given; with neither, the first click ends the screen.
        receiptBytes = getIntent().getStringExtra("receipt_image");
        String rrn = getIntent().getStringExtra("rrn_number");
        if (receiptBytes == null && rrn != null) {
            PrintReceiptViewModel viewModel = new ViewModelProvider(this).get(PrintReceiptViewModel.class);
            // Null data leaves receiptBytes null, so a later click shows the not-generated
            // message.
            viewModel.getReceiptLiveData().observe(this, data -> {
                DialogUtil.dismissLoadingDialog();
                receiptBytes = data != null ? data.getReceiptBytes() : null;
            });
            // A failed fetch closes the screen after its message.
            viewModel.getReceiptErrorLiveData().observe(this, message -> {
                DialogUtil.dismissLoadingDialog();
                Util.showToastS(message);
                finish();
            });
            // Shown before the request so that the result observers can dismiss it.
            DialogUtil.showLoadingDialog(this);
            viewModel.getReceiptData(rrn);
        }
    }

    @Override
    public void onClick(View v) {
        // Also covers a click made before the fetch has returned.
        if (receiptBytes == null) {
            Util.showToastS(getString(R.string.receipt_not_generated));
            finish();
            return;
        }
        if (v == binding.btnBluetoothPrinter) {
            Intent intent = new Intent(this, BluetoothPrinterActivity.class);
            intent.putExtra("receiptBytes", receiptBytes);
            ActivityUtils.INSTANCE.startSecureActivity(this, intent);
        } else if (v == binding.btnWifiPrinter) {
            // Decoded here because PrintHelper takes a bitmap rather than Base64 text.
            byte[] decoded = Base64.decode(receiptBytes, Base64.DEFAULT);
            Bitmap receipt = BitmapFactory.decodeByteArray(decoded, 0, decoded.length);
            PrintHelper printer = new PrintHelper(this);
            // SCALE_MODE_FIT fits the whole receipt on the page without cropping.
            printer.setScaleMode(PrintHelper.SCALE_MODE_FIT);
            printer.printBitmap("print", receipt);
        }
    }
}
