/*
 * Builds its screen in code: a title, a preview of the decoded receipt and a list of bonded
 * devices. pairedDeviceNames fills devices in the same order as the list's names, so the position
 * of a tap picks the device to print to. print turns the bitmap into printer bytes on the UI
 * thread, sends them on a new thread and reports the outcome with a toast back on the UI thread.
 */
package com.zalmevex.apblib.aadhaarpay.printer;

import android.Manifest;
import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Prints a receipt on a paired Bluetooth receipt printer. The receipt comes as the Base64 image in
 * "receiptBytes" (the "title" extra names it); the agent picks one of the paired devices and the
 * image is sent to it as an ESC/POS raster over the serial port profile.
 */
public class BluetoothPrinterActivity extends AppCompatActivity {

    /**
     * The standard Serial Port Profile UUID; the RFCOMM socket reaches the printer's serial
     * service by it.
     */
    private static final UUID SERIAL_PORT = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    /**
     * Width in pixels that every receipt is scaled to. It must stay a multiple of 8: raster packs
     * 8 pixels per byte, so 384 gives 48 bytes per row, and any other width would read pixels past
     * the bitmap's edge.
     */
    private static final int PRINT_WIDTH = 384;

    /**
     * Stays null when the extra is missing or the bytes are not an image; print then does nothing.
     */
    private Bitmap receipt;
    /**
     * Index-aligned with the names shown in the list, so a tapped position maps directly to a
     * device here.
     */
    private final List<BluetoothDevice> devices = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the receipt out of screenshots and the recent-apps preview.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(getIntent().getStringExtra("title"));
        root.addView(title);

        String receiptBytes = getIntent().getStringExtra("receiptBytes");
        if (receiptBytes != null) {
            // Malformed Base64 throws IllegalArgumentException here, while valid Base64 that is
            // not an image makes decodeByteArray return null.
            byte[] decoded = Base64.decode(receiptBytes, Base64.DEFAULT);
            receipt = BitmapFactory.decodeByteArray(decoded, 0, decoded.length);
        }
        ImageView preview = new ImageView(this);
        preview.setImageBitmap(receipt);
        // A height of 0 with weight 1 on both the preview and the list splits the space below the
        // title evenly between them.
        root.addView(preview, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));

        ListView list = new ListView(this);
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);

        // pairedDeviceNames fills devices as a side effect, so it must run before any click can
        // index into that list.
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, pairedDeviceNames()));
        list.setOnItemClickListener((parent, view, position, id) -> print(devices.get(position)));
    }

    @SuppressLint("MissingPermission")
    private List<String> pairedDeviceNames() {
        List<String> names = new ArrayList<>();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // From Android 12 (S) on, reading bonded devices needs the runtime BLUETOOTH_CONNECT
        // grant. Without it the list stays empty instead of throwing.
        boolean allowed = Build.VERSION.SDK_INT < Build.VERSION_CODES.S
                || ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED;
        if (adapter != null && allowed && adapter.getBondedDevices() != null) {
            for (BluetoothDevice device : adapter.getBondedDevices()) {
                devices.add(device);
                // A device without a readable name is listed by its hardware address.
                names.add(device.getName() != null ? device.getName() : device.getAddress());
            }
        }
        return names;
    }

    @SuppressLint("MissingPermission")
    private void print(BluetoothDevice device) {
        if (receipt == null) {
            return;
        }
        // The conversion runs before the thread starts, so the thread only does the blocking
        // connect and write.
        byte[] data = raster(receipt);
        new Thread(() -> {
            boolean printed;
            // try-with-resources closes the socket after the write, whether the write succeeds or
            // fails.
            try (BluetoothSocket socket = device.createRfcommSocketToServiceRecord(SERIAL_PORT)) {
                socket.connect();
                OutputStream out = socket.getOutputStream();
                out.write(data);
                out.flush();
                printed = true;
            } catch (Exception e) {
                printed = false;
            }
            // Copied into an effectively final local so the UI lambda can capture it.
            boolean result = printed;
            runOnUiThread(() -> Toast.makeText(this, result ? "Printed" : "Printer not reachable", Toast.LENGTH_SHORT).show());
        }).start();
    }

    /** ESC/POS "GS v 0" raster image: one bit a pixel, dark pixels printed, rows MSB first. */
    static byte[] raster(Bitmap source) {
        // Keeps the aspect ratio. A 576×1200 source gives 1200*384/576 = 800 rows. The max guards
        // against a zero width and a height that rounds down to 0.
        int height = Math.max(1, source.getHeight() * PRINT_WIDTH / Math.max(1, source.getWidth()));
        Bitmap image = Bitmap.createScaledBitmap(source, PRINT_WIDTH, height, true);
        int bytesPerRow = PRINT_WIDTH / 8;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // ESC @ resets the printer before the image command and its mode byte 0 that follow.
        out.write(0x1B);
        out.write(0x40);
        out.write(0x1D);
        out.write(0x76);
        out.write(0x30);
        out.write(0);
        // Width in bytes, then height in rows, each low byte first. For 800 rows that is 0x20 then
        // 0x03.
        out.write(bytesPerRow & 0xFF);
        out.write((bytesPerRow >> 8) & 0xFF);
        out.write(height & 0xFF);
        out.write((height >> 8) & 0xFF);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < PRINT_WIDTH; x += 8) {
                int b = 0;
                for (int bit = 0; bit < 8; bit++) {
                    int pixel = image.getPixel(x + bit, y);
                    // Integer luminance weighted 30/59/11 percent, so white gives 255 and black
                    // gives 0.
                    int luminance = (Color.red(pixel) * 30 + Color.green(pixel) * 59 + Color.blue(pixel) * 11) / 100;
                    // Pixels that are half or more transparent stay blank whatever their colour.
                    // An opaque pixel is printed only when its luminance is below 128.
                    if (Color.alpha(pixel) > 127 && luminance < 128) {
                        // Bit 0 sets 0x80, so the leftmost of the 8 pixels becomes the byte's top
                        // bit.
                        b |= 0x80 >> bit;
                    }
                }
                out.write(b);
            }
        }
        // A line feed after the image advances the paper past it.
        out.write(0x0A);
        return out.toByteArray();
    }
}
