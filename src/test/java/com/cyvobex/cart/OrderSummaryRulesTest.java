package com.cyvobex.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cyvobex.cart.view.order.adapter.SoftBundleSummaryAdapter;
import com.cyvobex.cart_common.domain.sharedmodels.CartSubItem;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.LayoutIds4;
import unnamed.SoftBundleViewHolder;
import unnamed.SummaryViewHolder;

/**
 * Reviewing the order rests on the price block of the order summary's rows (CartSummaryViewHolder, here through
 * the soft bundle's row): in the family journey a connection counts with its boosters and top-ups
 * and only the add-ons that are not free; outside it only the connection's price counts; a discount
 * is taken off the net amount, and the gross amount is shown struck through.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderSummaryRulesTest {

    private static final Gson GSON = new Gson();

    /** A soft bundle holding one postpaid connection with three add-ons. */
    private static CartSubItem softBundle(boolean familyJourney, String discount) {
        String addOns = "[{\"cartSubItemId\":\"A-1\",\"serviceName\":\"POSTPAID\",\"itemPrice\":199.0,\"isFreeAddOn\":false,"
                + "\"plan\":{\"topUpDetails\":[{\"amount\":30.0}]}},"
                + "{\"cartSubItemId\":\"A-2\",\"serviceName\":\"POSTPAID\",\"itemPrice\":199.0,\"isFreeAddOn\":true,"
                + "\"plan\":{\"boosters\":[{\"pricePoint\":49}]}},"
                + "{\"cartSubItemId\":\"A-3\",\"serviceName\":\"POSTPAID\",\"itemPrice\":199.0,\"isFreeAddOn\":null}]";
        String connection = "{\"cartSubItemId\":\"P-1\",\"serviceName\":\"POSTPAID\",\"itemPrice\":499.0,"
                + "\"discount\":\"" + discount + "\","
                + "\"cartSubItemAttributes\":{\"isAirtelFamilyJourney\":\"" + familyJourney + "\"},"
                + "\"plan\":{\"boosters\":[{\"pricePoint\":49}]},\"childCartSubItems\":" + addOns + "}";
        return GSON.fromJson("{\"cartSubItemId\":\"SB-1\",\"serviceName\":\"HOME\",\"subServiceName\":\"SOFT_BUNDLE\","
                + "\"itemPrice\":0.0,\"childCartSubItems\":[" + connection + "]}", CartSubItem.class);
    }

    private static View bind(CartSubItem item) {
        Application app = RuntimeEnvironment.getApplication();
        // the theme that the manifest gives the app
        ContextThemeWrapper context = new ContextThemeWrapper(app, app.getApplicationInfo().theme);
        View row = LayoutInflater.from(context).inflate(LayoutIds4.row_item_summary_homes, new FrameLayout(context), false);
        new SoftBundleViewHolder(row).bind(GSON, item);
        return row;
    }

    private static String text(View row, String id) {
        return ((TextView) row.findViewById(row.getResources().getIdentifier(id, "id",
                row.getContext().getPackageName()))).getText().toString();
    }

    private static int visibility(View row, String id) {
        return row.findViewById(row.getResources().getIdentifier(id, "id", row.getContext().getPackageName()))
                .getVisibility();
    }

    @Test
    public void inTheFamilyJourneyBoostersTopUpsAndPaidAddOnsCountButFreeAddOnsDoNot() {
        View row = bind(softBundle(true, "0"));
        // 499 + its booster 49, the paid add-on 199 + its top-up 30, the free add-on's booster 49;
        // the free add-on (and the one not flagged) itself adds nothing.
        String net = text(row, "tvNetUpFrontCost");
        assertTrue(net, net.contains("826"));
        assertEquals(View.GONE, visibility(row, "tvOnlineDiscount"));
    }

    @Test
    public void outsideTheFamilyJourneyOnlyTheConnectionsPriceCounts() {
        View row = bind(softBundle(false, "0"));
        String net = text(row, "tvNetUpFrontCost");
        assertTrue(net, net.contains("499") && !net.contains("826"));
    }

    @Test
    public void aDiscountIsTakenOffTheNetAndTheGrossIsShownStruckThrough() {
        View row = bind(softBundle(true, "26"));
        assertTrue(text(row, "tvNetUpFrontCost"), text(row, "tvNetUpFrontCost").contains("800"));
        assertTrue(text(row, "tvGrossUpFrontCost"), text(row, "tvGrossUpFrontCost").contains("826"));
        TextView gross = row.findViewById(row.getResources().getIdentifier("tvGrossUpFrontCost", "id",
                row.getContext().getPackageName()));
        assertTrue((gross.getPaintFlags() & android.graphics.Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals(View.VISIBLE, visibility(row, "tvOnlineDiscount"));
        assertTrue(text(row, "tvOnlineDiscount"), text(row, "tvOnlineDiscount").contains("26"));
    }

    /** Two DTH connections, only the first with a BBP add-on: that add-on counts once, not again for the second. */
    @Test
    public void aDthAddOnCountsOnlyForTheConnectionThatHasIt() {
        String dth = "{\"cartSubItemId\":\"D-%d\",\"serviceName\":\"DTH\",\"planDetails\":{\"plan\":{\"cost\":{\"value\":\"%d\"}}}%s}";
        String addOn = ",\"cartSubItemAttributes\":{\"AddOnComponents:HD\":{\"code\":\"HD\",\"type\":\"BBP\",\"price\":50.0}}";
        View row = bind(GSON.fromJson("{\"cartSubItemId\":\"SB-2\",\"serviceName\":\"HOME\",\"subServiceName\":\"SOFT_BUNDLE\",\"childCartSubItems\":["
                + String.format(dth, 1, 300, addOn) + "," + String.format(dth, 2, 200, "") + "]}", CartSubItem.class));
        String net = text(row, "tvNetUpFrontCost");
        assertTrue(net, net.contains("550") && !net.contains("600"));
    }

    /** A broadband connection of the soft bundle with two UPS: their prices add once to its upfront cost. */
    @Test
    public void theUpsOfABroadbandConnectionAddTheirPricesOnceToItsUpfrontCost() {
        String ups = "{\"cartSubItemId\":\"U-%d\",\"serviceName\":\"TELEMEDIA\",\"subServiceName\":\"UPS\",\"itemPrice\":1500.0,\"totalPrice\":1500.0}";
        CartSubItem broadband = GSON.fromJson("{\"cartSubItemId\":\"B-1\",\"serviceName\":\"TELEMEDIA\",\"connectionType\":\"EXISTING\","
                + "\"existingNumber\":\"0401234567\",\"itemPrice\":799.0,\"upfrontCosts\":1000.0,\"planDetails\":{},"
                + "\"childCartSubItems\":[" + String.format(ups, 1) + "," + String.format(ups, 2) + "]}", CartSubItem.class);
        Application app = RuntimeEnvironment.getApplication();
        ContextThemeWrapper context = new ContextThemeWrapper(app, app.getApplicationInfo().theme);
        SoftBundleSummaryAdapter adapter = new SoftBundleSummaryAdapter(GSON, new java.util.ArrayList<>(java.util.Arrays.asList(broadband)));
        SummaryViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(context), adapter.getItemViewType(0));
        adapter.onBindViewHolder(holder, 0);
        assertEquals("\u20b9 3000", text(holder.itemView, "upsAmountTv"));
        assertEquals("\u20b9 4000.0", text(holder.itemView, "tvUpFrontCost"));
    }
}
