package com.zalmevex.apblib.pmsby.response;

import android.os.Parcel;

import com.zalmevex.apblib.dto.CommonResponseDTO;
import com.zalmevex.apblib.payments.dto.InsurancePaymentResponseDto;

/**
 * The payment hub's reply to a PMSBY premium payment. Its data is the payment made, as for the
 * other premium payments, and goes to the same result screen as "payment_data".
 */
public class PmsbYPayHubResponseDto extends CommonResponseDTO<PmsbYPayHubResponseDto.Data> {
    public static class Data extends InsurancePaymentResponseDto.DataBean {

        public Data() {
        }

        protected Data(Parcel in) {
            super(in);
        }

        public static final Creator<Data> CREATOR = new Creator<Data>() {
            @Override
            public Data createFromParcel(Parcel in) {
                return new Data(in);
            }

            @Override
            public Data[] newArray(int size) {
                return new Data[size];
            }
        };
    }
}
