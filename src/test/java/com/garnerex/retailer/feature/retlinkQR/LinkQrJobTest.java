package com.garnerex.retailer.feature.retlinkQR;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.TextView;

import com.zalmevex.agilelab.eactivation.other.activities.ApbHome;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.fragment.APBFragment2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.HostCamera;

/**
 * Link a QR: from the payments-bank home the retailer opens Link QR, allows the camera and
 * holds QR codes up to it. A QR that is not the bank's is refused with the bank's message; the
 * bank's sticker, confirmed, is linked to the retailer.
 */
@RunWith(RobolectricTestRunner.class)
public class LinkQrJobTest {

    private static Dialog dialogSaying(String start) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView text = dialog == null ? null : dialog.findViewById(R.id.tv_desc);
        return dialog != null && dialog.isShowing() && text != null && text.getText().toString().startsWith(start) ? dialog : null;
    }

    @Test
    public void theBanksQrStickerIsLinkedToTheRetailer() throws Exception {
        APBFragment2 home = ApbHome.signedIn();
        APBActivity scan = ApbHome.tap(home, "Link QR", APBActivity.class);

        HostCamera.holdUp("upi://pay?pa=someone@bank&pn=Someone");
        ApbHome.until(() -> ApbHome.allowed(scan) && dialogSaying("This QR is not a QR of the bank") != null, "the refusal");
        dialogSaying("This QR").findViewById(R.id.btn_ok).performClick();

        HostCamera.holdUp("upi://pay?pa=qr20410001@apbl&pn=APB%20Merchant&tid=QR20410001");
        ApbHome.until(() -> dialogSaying("Do you want to link this QR") != null, "the confirmation");
        dialogSaying("Do you want").findViewById(R.id.btn_ok).performClick();
        ApbHome.until(() -> dialogSaying("Your QR Linked Successfully") != null, "the link");
        HostCamera.holdUp(null);
    }
}
