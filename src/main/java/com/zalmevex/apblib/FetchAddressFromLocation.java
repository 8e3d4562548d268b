/*
 * Resolves a latitude and longitude into city, state and street text using the platform Geocoder
 * on the IntentService worker thread, and reports the result to a ResultReceiver. startAction
 * packs the coordinates and receiver into an intent. onHandleIntent unpacks them, looks up one
 * address and sends a bundle keyed "city", "state" and "street". The result code is 1111 on
 * success, and 8888 with empty strings when any exception is raised.
 */
package com.zalmevex.apblib;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.os.ResultReceiver;

import com.zalmevex.apblib.merchant.fragment.FragmentResult;
import com.zalmevex.apblib.util.LogUtils;

import java.util.List;
import java.util.Locale;

/**
 * An {@link IntentService} subclass that resolves a latitude/longitude into
 * city, state and street on a separate handler thread.
 */
public class FetchAddressFromLocation extends IntentService {
    private static final String EXTRA_PARAM1 = "com.zalmevex.apblib.extra.latitude";
    private static final String EXTRA_PARAM2 = "com.zalmevex.apblib.extra.longitude";
    private static final String EXTRA_PARAM3 = "com.zalmevex.apblib.extra.receiver";

    /**
     * Taken from the intent being handled; it is set at the start of each onHandleIntent, before
     * any result is sent.
     */
    private ResultReceiver mReceiver;

    public FetchAddressFromLocation() {
        super("FetchAddressFromLocation");
    }

    /**
     * The receiving side reads these bundle keys, so they must stay in step with it.
     */
    private void deliverResultToReceiver(int resultCode, String city, String state, String area) {
        Bundle bundle = new Bundle();
        bundle.putString("city", city);
        bundle.putString("state", state);
        bundle.putString("street", area);
        mReceiver.send(resultCode, bundle);
    }

    /**
     * Starts this service to look up the address of the given location. If
     * the service is already performing a task this action will be queued.
     *
     * @see IntentService
     */
    public static void startAction(Context context, double lat, double longt, FragmentResult.AddressResultReceiver resultReceiver) {
        Intent intent = new Intent(context, FetchAddressFromLocation.class);
        intent.putExtra(EXTRA_PARAM1, lat);
        intent.putExtra(EXTRA_PARAM2, longt);
        intent.putExtra(EXTRA_PARAM3, resultReceiver);
        // IntentService handles queued intents one at a time, in order.
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            // Missing extras fall back to 0.0 for both coordinates.
            double lat = intent.getDoubleExtra(EXTRA_PARAM1, 0);
            double longt = intent.getDoubleExtra(EXTRA_PARAM2, 0);
            mReceiver = intent.getParcelableExtra(EXTRA_PARAM3);
            Geocoder gcd = new Geocoder(this, Locale.getDefault());
            try {
                // At most one address is requested. An empty list makes get(0) throw, and a null
                // list also throws; both end in the catch below with code 8888.
                List<Address> addresses = gcd.getFromLocation(lat, longt, 1);
                String city = addresses.get(0).getLocality();
                String state = addresses.get(0).getAdminArea();
                String street;

                // Without a thoroughfare, street joins every address line with ", " after each
                // one, so lines "A" and "B" give "A, B, ". A max index of -1 skips the loop and
                // leaves "".
                if (addresses.get(0).getThoroughfare() != null) {
                    street = addresses.get(0).getThoroughfare();
                } else {
                    StringBuilder addressLine = new StringBuilder("");
                    for (int j = 0; j <= addresses.get(0).getMaxAddressLineIndex(); j++) {
                        addressLine.append(addresses.get(0).getAddressLine(j)).append(", ");
                    }
                    street = addressLine.toString();
                }
                deliverResultToReceiver(1111, city, state, street);
            } catch (Exception e) {
                deliverResultToReceiver(8888, "", "", "");
                LogUtils.errorLog("FetchAddressFromLocationService", e.getMessage());
            }
        }
    }
}
