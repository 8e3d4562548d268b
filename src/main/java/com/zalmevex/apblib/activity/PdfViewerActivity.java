/*
 * Opens the file once in onCreate into descriptor and renderer, which show and onDestroy then
 * share. page keeps the index last drawn, and the buttons ask show for its neighbours. show
 * ignores out-of-range indexes, so taps at either end do nothing. onDestroy closes the renderer,
 * then the descriptor.
 */
package com.zalmevex.apblib.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.zalmevex.apblib.databinding.ActivityOpenPdfLayoutBinding;

import java.io.File;
import java.io.IOException;

/**
 * Shows a downloaded PDF ("path", titled "filename") one page at a time, with previous and next.
 */
public class PdfViewerActivity extends AppCompatActivity {

    private ActivityOpenPdfLayoutBinding binding;
    private ParcelFileDescriptor descriptor;
    private PdfRenderer renderer;
    private int page;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOpenPdfLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        String name = getIntent().getStringExtra("filename");
        binding.tbTop.setTitle(name == null ? "" : name);
        binding.tbTop.setNavigationOnClickListener(v -> finish());
        String path = getIntent().getStringExtra("path");
        try {
            // A missing "path" extra makes new File throw NullPointerException, which the
            // RuntimeException branch catches.
            descriptor = ParcelFileDescriptor.open(new File(path), ParcelFileDescriptor.MODE_READ_ONLY);
            renderer = new PdfRenderer(descriptor);
        } catch (IOException | RuntimeException e) {
            Toast.makeText(this, "Unable to open the file", Toast.LENGTH_SHORT).show();
            finish();
            // Returning here skips wiring the buttons for a screen that is already finishing.
            return;
        }
        binding.previous.setOnClickListener(v -> show(page - 1));
        binding.next.setOnClickListener(v -> show(page + 1));
        // A PDF with zero pages fails the bounds check in show and leaves the page area empty.
        show(0);
    }

    /** Draws the page at index, when there is one, and updates the page text and buttons. */
    private void show(int index) {
        if (renderer == null || index < 0 || index >= renderer.getPageCount()) {
            return;
        }
        page = index;
        // PdfRenderer allows only one open page at a time, and try-with-resources closes this one
        // before the next tap opens another.
        try (PdfRenderer.Page pdfPage = renderer.openPage(index)) {
            // Twice the page size in points, so a 595×842 page renders into a 1190×1684 bitmap.
            Bitmap bitmap = Bitmap.createBitmap(pdfPage.getWidth() * 2, pdfPage.getHeight() * 2,
                    Bitmap.Config.ARGB_8888);
            // Rendering leaves unpainted areas transparent; the white fill makes them look like
            // paper.
            bitmap.eraseColor(Color.WHITE);
            pdfPage.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            binding.image.setImageBitmap(bitmap);
        }
        int count = renderer.getPageCount();
        binding.pagetxt.setText((index + 1) + "/" + count);
        // INVISIBLE keeps each button's space, so the layout does not shift at the first or last
        // page.
        binding.previous.setVisibility(index > 0 ? View.VISIBLE : View.INVISIBLE);
        binding.next.setVisibility(index < count - 1 ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // The renderer is closed before the descriptor it reads from.
            if (renderer != null) {
                renderer.close();
            }
            if (descriptor != null) {
                descriptor.close();
            }
        } catch (IOException ignored) {
            // Closing a read-only file: nothing to recover.
        }
    }
}
