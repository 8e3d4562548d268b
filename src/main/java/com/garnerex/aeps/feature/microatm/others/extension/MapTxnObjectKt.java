/*
 * Builds the TxnRequest for a micro ATM transaction from an MAtmTxnData. The card fields are
 * copied one-to-one into a CardDetails, which is then passed with the transaction header fields
 * into the TxnRequest constructor.
 */
package com.garnerex.aeps.feature.microatm.others.extension;

import com.garnerex.aeps.feature.microatm.data.MAtmTxnData;
import com.garnerex.aeps.feature.microatm.modal.request.txn.CardDetails;
import com.garnerex.aeps.feature.microatm.modal.request.txn.TxnRequest;
import com.garnerex.aeps.feature.microatm.others.util.MAtmUtils;

import kotlin.jvm.internal.Intrinsics;

public final class MapTxnObjectKt {
    /**
     * Throws if data is null. No other field is checked, so null values from data pass straight
     * into the request.
     */
    public static final TxnRequest toTxnRequest(MAtmTxnData data) {
        Intrinsics.checkNotNullParameter(data, "<this>");

        CardDetails cardDetails = new CardDetails(data.getCustomerName());
        cardDetails.setServiceConditionCode(data.getServiceCode());
        cardDetails.setCardNo(data.getCardNo());
        cardDetails.setMaskCardNo(data.getMaskCardNo());
        cardDetails.setEntryMode(data.getEntryMode());
        cardDetails.setTrack2Data(data.getTrack2Data());
        cardDetails.setCardExpDate(data.getCardExpDate());
        cardDetails.setPinData(data.getPinData());
        cardDetails.setEmvChipData(data.getEmvChipData());
        cardDetails.setPosDataCode(data.getPosDataCode());
        cardDetails.setCardSequenceNumber(data.getCardSequenceNumber());
        cardDetails.setKsn(data.getKsn());

        // Arguments are positional: the sixth is the fixed string "00", and the client id comes
        // from MAtmUtils, not from data.
        return new TxnRequest(
                data.getTxnTypeServer(),
                data.getRequestId(),
                data.getDateAndTime(),
                data.getAmount(),
                data.getTerminalId(),
                "00",
                data.getAgentId(),
                MAtmUtils.INSTANCE.getClientId(),
                data.getMobileNumber(),
                cardDetails
        );
    }
}
