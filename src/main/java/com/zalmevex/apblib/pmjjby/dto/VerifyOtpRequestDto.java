package com.zalmevex.apblib.pmjjby.dto;

public class VerifyOtpRequestDto {
    public static class PmjjByPaymentResponceDto {
        public static class Data {
        }
        private String data;

        public String getData() {
            return data;
        }
    }
    public static class PrIdGeneratorResponceDto {
        private Data data;

        public Data getData() {
            return data;
        }
        /**
         * The data block of the reply: the payment request id that the payment goes on with.
         */
        public static class Data {
            private String prId;

            public String getPrId() {
                return prId;
            }
        }
    }
}
