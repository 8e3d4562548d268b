package com.zalmevex.apblib.retdocs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.agilelab.eactivation.other.activities.ApbHome;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.fragment.APBFragment2;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The retailer's documents: from the payments-bank home the retailer opens Upload docs,
 * which lists the bank's documents of the retailer; a document that has all its files can take no
 * more; a file picked for the shop photo is uploaded, and the bank has it under review when the
 * retailer opens the documents again.
 */
@RunWith(RobolectricTestRunner.class)
public class DocUploadJobTest {

    /** The row at position of the pending (tab 0) or uploaded (tab 1) documents. */
    private static View row(APBActivity docs, int tab, int position) {
        RecyclerView list = docs.getSupportFragmentManager().findFragmentById(R.id.frag_container)
                .getChildFragmentManager().getFragments().get(tab).requireView().findViewById(R.id.view_list_docs);
        ApbHome.until(() -> list.getAdapter() != null && list.findViewHolderForAdapterPosition(position) != null, "the documents");
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Taps the shop photo's attach, chooses a file, and picks one with these bytes in the file chooser. */
    private static void pick(APBActivity docs, byte[] bytes) throws Exception {
        row(docs, 0, 0).findViewById(R.id.iv_add_doc).performClick();
        for (Dialog sheet : ShadowDialog.getShownDialogs()) {
            if (sheet.isShowing() && sheet.findViewById(R.id.view_file) != null) sheet.findViewById(R.id.view_file).performClick();
        }
        ShadowActivity.IntentForResult chooser = shadowOf(docs).getNextStartedActivityForResult();
        shadowOf(docs).getNextStartedActivity();
        File file = new File(docs.getCacheDir(), "shop-front.pdf");
        Files.write(file.toPath(), bytes);
        shadowOf(docs).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    @Test
    public void aFilePickedForADocumentIsUploadedForReview() throws Exception {
        APBFragment2 home = ApbHome.signedIn();
        APBActivity docs = ApbHome.tap(home, "Upload documents", APBActivity.class);
        assertEquals("Shop Photo*", text(row(docs, 0, 0), R.id.tv_doc_title));
        pick(docs, new byte[3 * 1024 * 1024]);
        assertEquals(docs.getString(R.string.select_smaller_file, 2), ShadowToast.getTextOfLatestToast());
        pick(docs, "%PDF-1.4 shop front".getBytes());
        ApbHome.until(() -> row(docs, 0, 0).findViewById(R.id.iv_doc_upload).isEnabled(), "the file attached");
        row(docs, 0, 0).findViewById(R.id.iv_doc_upload).performClick();
        ApbHome.until(() -> !ApbHome.isLoading() && !row(docs, 0, 0).findViewById(R.id.iv_doc_upload).isEnabled(), "the upload");
        assertEquals("", text(row(docs, 0, 0), R.id.tv_doc_error));
        docs.finish();

        APBActivity again = ApbHome.tap(home, "Upload documents", APBActivity.class);
        assertEquals("Shop Photo*", text(row(again, 1, 0), R.id.tv_doc_title));
        assertEquals("Under review", text(row(again, 1, 0), R.id.tv_doc_status));
    }
}
