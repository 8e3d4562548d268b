/*
 * A full-screen, non-cancelable dialog that previews spreadsheet rows. onCreate runs on the first
 * show: it inflates the layout, shows the file name, and fills two vertical lists from the same
 * list of maps, one through a header adapter and one through a content adapter. Only the cross
 * button dismisses it.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.List;

public final class PreviewExcelDialog extends Dialog {
    private String fileName;
    /**
     * Passed as it is to both adapters.
     */
    private List<? extends HashMap<String, String>> items;

    private final void populateTables() {
        ((TextView) findViewById(ViewIds.name_file_txt)).setText(fileName);
        ExcelHeaderAdapter excelHeaderAdapter = new ExcelHeaderAdapter(getContext(), items);
        ((RecyclerView) findViewById(ViewIds.excel_content_rv_col)).setLayoutManager(new LinearLayoutManager(getContext()));
        ((RecyclerView) findViewById(ViewIds.excel_content_rv_col)).setNestedScrollingEnabled(false);
        ((RecyclerView) findViewById(ViewIds.excel_content_rv_col)).setAdapter(excelHeaderAdapter);
        ExcelAdapter excelAdapter = new ExcelAdapter(getContext(), items);
        ((RecyclerView) findViewById(ViewIds.excel_content_rv)).setLayoutManager(new LinearLayoutManager(getContext()));
        ((RecyclerView) findViewById(ViewIds.excel_content_rv)).setNestedScrollingEnabled(false);
        ((RecyclerView) findViewById(ViewIds.excel_content_rv)).setAdapter(excelAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(1);
        View view_dialog = getLayoutInflater().inflate(LayoutIds.perview_excel_dialog, null);
        setContentView(view_dialog);
        setCancelable(false);
        Window window = getWindow();
        NullChecks.checkNotNull(window);
        // -1 by -1 fills the screen in both directions. Soft input mode 16 resizes for the
        // keyboard, and gravity 80 anchors the dialog to the bottom.
        window.setLayout(-1, -1);
        window.setSoftInputMode(16);
        window.setGravity(80);
        // Must follow setContentView, because the lists and the text view are looked up through
        // the dialog.
        populateTables();
        findViewById(ViewIds.cross).setOnClickListener(view -> {
            handleCloseClick(PreviewExcelDialog.this, view);
        });
    }

    /**
     * items and fileName are stored as given; only context is null-checked.
     */
    public PreviewExcelDialog(Context context, List<? extends HashMap<String, String>> items, String fileName) {
        super(context, StyleIds2.DialogTheme);
        NullChecks.checkNotNullParameter(context, "context");
        this.items = items;
        this.fileName = fileName;
    }

    private static final void handleCloseClick(PreviewExcelDialog dialog, View view) {
        NullChecks.checkNotNullParameter(dialog, "this$0");
        dialog.dismiss();
    }

    /**
     * The first call runs onCreate, which builds the lists.
     */
    public final void display() {
        show();
    }
}
