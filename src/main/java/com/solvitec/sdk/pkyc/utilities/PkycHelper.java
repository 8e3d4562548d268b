package com.solvitec.sdk.pkyc.utilities;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;

import com.solvitec.sdk.R;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import java.io.IOException;
import java.io.StringReader;

/**
 * Helpers shared by the SDK's KYC screens: the action bar look, and reading the Aadhaar QR code.
 */
public class PkycHelper {

    private PkycHelper() {
    }

    /**
     * Gives the screen's action bar the SDK's colour and the screen's title.
     */
    public static void customizeActionBar(Activity activity, ActionBar actionBar) {
        actionBar.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(activity, R.color.solvitec_sdk_action_bar)));
        actionBar.setTitle(activity.getTitle());
    }

    /**
     * Reads the name and date of birth (or year of birth) from the XML of an Aadhaar QR code. Returns
     * null when the code holds neither; malformed XML throws.
     */
    public static UidQRCode parseUidQRCodeXml(String qrXml) throws XmlPullParserException, IOException {
        if (qrXml == null) {
            return null;
        }
        XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
        parser.setInput(new StringReader(qrXml));
        String name = null;
        String dob = null;
        int event = parser.getEventType();
        while (event != XmlPullParser.END_DOCUMENT) {
            if (event == XmlPullParser.START_TAG && parser.getAttributeCount() > 0) {
                String tagName = parser.getAttributeValue(null, "name");
                if (tagName != null) {
                    name = tagName;
                }
                String tagDob = parser.getAttributeValue(null, "dob");
                if (tagDob == null) {
                    tagDob = parser.getAttributeValue(null, "yob");
                }
                if (tagDob != null) {
                    dob = tagDob;
                }
            }
            event = parser.next();
        }
        if (name == null && dob == null) {
            return null;
        }
        UidQRCode qrCode = new UidQRCode();
        qrCode.setUidQRName(name);
        qrCode.setUidQRDob(dob);
        return qrCode;
    }
}
