/*
 * Builds fixed sample objects for CAF creation, inbox detail, payment instrument and payment
 * update results. Each method constructs a new object on every call, and the class holds no
 * fields, so calls do not depend on one another.
 */
package com.zalmevex.agilelabs.simswap.data.model.local;

import com.zalmevex.agilelabs.simswap.data.model.InboxDetailData;
import com.zalmevex.agilelabs.simswap.data.model.InstrumentsData;
import com.zalmevex.agilelabs.simswap.data.model.PaymentInstrumentData;
import com.zalmevex.agilelabs.simswap.data.model.ResponseParams;
import com.zalmevex.agilelabs.simswap.data.model.SimswapCreateCAFResult;
import com.zalmevex.agilelabs.simswap.data.model.SimswapInboxDetailData;
import com.zalmevex.agilelabs.simswap.data.model.SimswapPaymentResponse;
import com.zalmevex.agilelabs.simswap.data.model.SimswapUpdatePaymentData;
import com.zalmevex.agilelabs.simswap.utility.Utils;

import java.util.ArrayList;
import java.util.Collections;

public final class SimswapDummyData {
    public final SimswapCreateCAFResult getDummyCafData() {
        // The message, txnId, lapuTxnId and additionalMessages take the data class's defaults. The
        // QR expiry is fetched from Utils on every call rather than fixed.
        return new SimswapCreateCAFResult(new SimswapPaymentResponse("ECHO back", "RETRY_PAYMENT", "Payment Success", "200", "Payment Fail", "AA1ZZA2AD", "https://burst.shopifycdn.com/photos/waterfall-by-ruins.jpg?width=1850&format=pjpg&exif=1&iptc=1", Utils.INSTANCE.getQRcodeDefaultExpireTime()), "Your sim request will be completed in next 1 hour", null, "H0011XAA", null, null, Collections.emptyMap());
    }

    /**
     * Leads with null and wraps a single InboxDetailData whose two Boolean arguments are both
     * TRUE.
     */
    public final SimswapInboxDetailData getDummyInboxDetailData() {
        return new SimswapInboxDetailData(null, new InboxDetailData("200", "asfdghbvfdcs", "asda2433", "ascd2113", "Payment Done", "234", Boolean.TRUE, Boolean.TRUE, "12", "QR code", "QR code generation failure", "Payment failure reason", "2023-08-04 11:11:11", "QR scan"));
    }

    public final PaymentInstrumentData getDummyPaymentData() {
        // Six instruments are added in a fixed order, so position i in the list is always the i-th
        // entry below.
        ArrayList<InstrumentsData> arrayList = new ArrayList<>();
        arrayList.add(new InstrumentsData("PREPAID_MAIN_ACCOUNT", "Prepaid Add to Bill1", "Current balance: ₹ XXX", Boolean.valueOf((boolean) true), Boolean.valueOf((boolean) false)));
        // Unlike the other entries, this one passes null as its last Boolean, which readers of
        // that field must allow for.
        arrayList.add(new InstrumentsData("QUICK_SILVER_1", "SCAN QR_1", "", Boolean.valueOf((boolean) true), null));
        // Boolean.valueOf(true) returns the shared Boolean.TRUE, so reusing trueValue for the rest
        // of the list gives the same values as before.
        Boolean trueValue = Boolean.valueOf((boolean) true);
        arrayList.add(new InstrumentsData("POSTPAID_MAIN_ACCOUNT", "Postpaid Add to Bill", "Current balance: ₹ XXX", trueValue, trueValue));
        arrayList.add(new InstrumentsData("EZYTAP_PAYMENT", "Ezetap payment", "", trueValue, trueValue));
        // The only entry whose fourth argument is false while its last is true.
        arrayList.add(new InstrumentsData("EZYTAP_PAYMENT_1", "Ezetap payment_1", "", Boolean.valueOf((boolean) false), trueValue));
        arrayList.add(new InstrumentsData("QUICK_SILVER", "SCAN QR", "", Boolean.valueOf((boolean) true), trueValue));
        return new PaymentInstrumentData(null, new ResponseParams(arrayList));
    }

    public final SimswapUpdatePaymentData getDummyUpdatePaymentData() {
        // Same payment response as in getDummyCafData, except that the second argument is SHOW_QR
        // instead of RETRY_PAYMENT.
        return new SimswapUpdatePaymentData(null, new SimswapPaymentResponse("ECHO back", "SHOW_QR", "Payment Success", "200", "Payment Fail", "AA1ZZA2AD", "https://burst.shopifycdn.com/photos/waterfall-by-ruins.jpg?width=1850&format=pjpg&exif=1&iptc=1", Utils.INSTANCE.getQRcodeDefaultExpireTime()));
    }
}
